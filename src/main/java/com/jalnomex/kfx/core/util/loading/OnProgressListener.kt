package com.jalnomex.kfx.core.util.loading

import rx.Subscription

/**
 * Progress of one request, as shown by a loading view. Implementers name the three events
 * differently (showLoading/onStart, changeLoadingMsg/setMessage/onProgress, dismissLoading/
 * showResultHtml/onComplete); each group's defaults hand on to one another, so an implementer
 * overrides one member of each group and callers may use any name.
 */
interface OnProgressListener {

    /** Milliseconds a result stays shown before the caller's success action runs. */
    var dismissDelay: Long

    fun setSubscriberArr(vararg subscriberArr: Subscription)

    fun showLoading(): Unit = onStart()

    fun onStart(): Unit = showLoading()

    fun show(): Unit = showLoading()

    fun showProgress(): Unit = showLoading()

    /** Shows the loading state with msg as its text. */
    fun showProgress(msg: String?) {
        showLoading()
        changeLoadingMsg(msg)
    }

    fun changeLoadingMsg(msg: String?): Unit = setMessage(msg)

    fun setMessage(msg: String?): Unit = onProgress(msg)

    fun onProgress(msg: String?): Unit = changeLoadingMsg(msg)

    fun dismissLoading(isSuccess: Boolean, msg: String?, isHtml: Boolean): Unit = showResultHtml(isSuccess, msg, isHtml)

    fun showResultHtml(isSuccess: Boolean, msg: String?, isHtml: Boolean): Unit = onComplete(isSuccess, msg, isHtml)

    fun onComplete(isSuccess: Boolean, msg: String?, isHtml: Boolean): Unit = dismissLoading(isSuccess, msg, isHtml)

    fun dismissLoading(isSuccess: Boolean, msg: String?): Unit = dismissLoading(isSuccess, msg, false)

    fun showResult(isSuccess: Boolean, msg: String?): Unit = dismissLoading(isSuccess, msg, false)

    fun onComplete(isSuccess: Boolean, msg: String?): Unit = dismissLoading(isSuccess, msg, false)

    fun onFinish(isSuccess: Boolean, msg: String?): Unit = dismissLoading(isSuccess, msg, false)

    fun hideProgress(isSuccess: Boolean, msg: String?): Unit = dismissLoading(isSuccess, msg, false)

    fun dismiss(isSuccess: Boolean, msg: String? = null, isHtml: Boolean = false) = dismissLoading(isSuccess, msg, isHtml)
}
