package com.jalnomex.kfx.core.util.loading

import rx.Subscription

/**
 * Every event runs the local callback first and is then forwarded to delegate, if one is set.
 */
class _OnProgressListener : OnProgressListener {

    override var dismissDelay: Long = 0

    var delegate: OnProgressListener? = null

    private var showLoading: (() -> Unit)? = null

    private var dismissFun: ((isSuccess: Boolean, msg: String, isHtml: Boolean) -> Unit)? = null

    private var msgChange: ((msg: String) -> Unit)? = null

    private val sbs: ArrayList<Subscription> = ArrayList()

    fun onDismiss(onDismiss: ((isSuccess: Boolean, msg: String, isHtml: Boolean) -> Unit)?) {
        this.dismissFun = onDismiss
    }

    fun setOnDismiss(onDismiss: ((isSuccess: Boolean, msg: String, isHtml: Boolean) -> Unit)?) = onDismiss(onDismiss)

    /** Builder form of the delegate setter, for the init block of createLoading. */
    @JvmName("delegateTo")
    fun setDelegate(delegate: OnProgressListener?) {
        this.delegate = delegate
    }


    override fun showLoading() {
        showLoading?.invoke()
        delegate?.showLoading()
    }

    fun onShowLoading(showLoading: () -> Unit) {
        this.showLoading = showLoading
    }

    fun setShowLoading(showLoading: () -> Unit) = onShowLoading(showLoading)

    fun showLoading(showLoading: () -> Unit) = onShowLoading(showLoading)

    override fun dismissLoading(isSuccess: Boolean, msg: String?) {
        // The two-argument form always reports msg as plain text, not HTML.
        dismissLoading(isSuccess, msg, false)
    }

    override fun dismissLoading(isSuccess: Boolean, msg: String?, isHtml: Boolean) {
        // A null msg reaches both dismiss callbacks as an empty string.
        dismissFun?.invoke(isSuccess, msg ?: "", isHtml)
        delegate?.dismissLoading(isSuccess, msg ?: "", isHtml)
        // Subscriptions are cancelled only after both callbacks ran; ones already unsubscribed are
        // skipped. A success comes when the request has completed, with its result still on its
        // way to the main thread, so only a failure cancels.
        if (!isSuccess) unsubscribeAll()
    }

    private fun unsubscribeAll() {
        sbs.forEach {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
        sbs.clear()
    }

    override fun setSubscriberArr(vararg subscriberArr: Subscription) {
        sbs.removeAll { it.isUnsubscribed }
        subscriberArr.forEach {
            sbs.add(it)
        }
    }

    override fun changeLoadingMsg(msg: String?) {
        msgChange?.invoke(msg ?: "")
        // The delegate gets msg as passed, possibly null; only the local callback gets "".
        delegate?.changeLoadingMsg(msg)
    }

    fun onLoadingTextChange(onLoadingTextChange: ((msg: String) -> Unit)?) {
        msgChange = onLoadingTextChange
    }
}
