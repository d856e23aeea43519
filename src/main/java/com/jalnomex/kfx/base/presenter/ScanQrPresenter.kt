/*
 * Decodes QR codes from a local image and routes the scanned text to an in-app action.
 * parseQRFromLocalPath decodes the image inside an Observable and passes the text to
 * dealScanResult. dealScanResult first tries the text as JSON: "addGroup" calls the group API and
 * then opens the chat, and "addFriend" opens a profile. If the text is not JSON, it handles URLs:
 * register links open a profile and other URLs open a web view. Any text it does not handle is
 * shown in an alert on the activity that ActivityManager reports as current.
 */
package com.jalnomex.kfx.base.presenter

import android.app.Activity
import android.support.v4.app.FragmentActivity
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder
import com.blankj.utilcode.util.RegexUtils
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.contract.ScanQrContract
import com.jalnomex.kfx.core.app.ActivityManager
import com.jalnomex.kfx.core.app.openGroupChat
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.openWebView
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.api.GroupChatApi
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.debugToast
import com.jalnomex.kfx.core.util.getAsString2
import com.jalnomex.kfx.core.util.ioToMain
import com.jalnomex.kfx.core.util.parseUrlParams
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.util.withProgress
import com.jalnomex.kfx.core.view.fragment.dialog.AlertFragmentDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import rx.Observable
import rx.Subscriber
import rx.functions.Action1
import javax.inject.Inject

class ScanQrPresenter @Inject constructor(
    private val view: ScanQrContract.View,
    private val groupModel: GroupChatApi
) : BasePresenter(), ScanQrContract.Presenter {

    override fun parseQRFromLocalPath(
        imagePath: String,
        onProgressListener: OnProgressListener?
    ) {
        // Decoding runs when the Observable is subscribed. A failed decode reaches
        // view.scanFailed, and decoded text goes to dealScanResult with the same progress
        // listener.
        Observable.create(QrDecodeSubscriber(imagePath))
            .ioToMain()
            .bindView(view)
            .withProgress(onProgressListener)
            .subscribe({
                // The Boolean from dealScanResult is not used here.
                this@ScanQrPresenter.dealScanResult(it, onProgressListener)
            }, {
                this@ScanQrPresenter.view.scanFailed(it)
            })
    }

    private class QrDecodeSubscriber(private val imagePath: String) : Observable.OnSubscribe<String> {
        /**
         * Emits either one value or one error, and never calls onCompleted.
         */
        override fun call(subscriber: Subscriber<in String>) {
            val content = QRCodeDecoder.syncDecodeQRCode(imagePath)
            // A null result and an empty result both count as a failed scan.
            if (content.isNullOrEmpty()) {
                subscriber.onError(RuntimeException(StringUtils.getString(R.string.scan_failed)))
            } else {
                subscriber.onNext(content)
            }
        }
    }

    override fun dealScanResult(
        scanText: String?,
        onProgressListener: OnProgressListener?
    ): Boolean {
        if (scanText.isNullOrEmpty()) return false
        // Without a current activity nothing is opened or shown.
        val activity = ActivityManager.instance.currentActivity ?: return false
        // JSON payload: join a group or add a friend
        try {
            val jsonParser = JsonParser()
            // Plain text, or JSON that is not an object, throws here and moves control to the
            // catch block.
            val jsonObject = jsonParser.parse(scanText).asJsonObject
            // A missing action defaults to "", which matches no branch. Unmatched JSON leaves the
            // try block without an exception and ends in the result dialog.
            when (jsonObject.getAsString2("action", "")) {
                "addGroup" -> {
                    val groupId = jsonObject.getAsString2("groupId", "")
                    groupModel
                        .scanCodeToGroupChat(groupId)
                        .withProgress(onProgressListener)
                        .ioToMain()
                        .bindView(view)
                        .subscribe(
                            GroupAddSubscriber(activity),
                            ErrorToastSubscriber(activity)
                        )
                    // Returns true once the request is sent, before the server answers. A failure
                    // is shown later as a toast.
                    return true
                }
                "addFriend" -> {
                    val userCode = jsonObject.getAsString2("userId", "")
                    AppNavigator.openUserProfile(activity, userCode, true)
                    return true
                }
            }
        } catch (e: Exception) {
            // Not JSON: handle register links and other URLs
            if (RegexUtils.isURL(scanText)) {
                activity.debugToast(scanText)
                // Register links are checked before the generic web-view branch. A register link
                // without a userId therefore opens no web view and ends in the dialog.
                if (scanText.contains("/register.html?")) {
                    val params = scanText.parseUrlParams()
                    val userCode = params["userId"]
                    if (userCode.isNullOrEmpty().not()) {
                        activity.debugToast(userCode)
                        AppNavigator.openUserProfile(activity, userCode!!, true)
                        return true
                    }
                } else if (scanText.isEmpty().not()) {
                    activity.openWebView("", scanText, true, true)
                    return true
                }
            }
        }
        (activity as? FragmentActivity)?.let {
            AlertFragmentDialog.AlertBuilder(it)
                .setCancelable(false)
                .setTitle(it.getString(R.string.scan_result))
                .setMessage(scanText)
                .setTouchOutsideCancelable(true)
                .build()
                .show()
        }

        // Returns false even after the dialog has been shown.
        return false
    }

    private class ErrorToastSubscriber(private val activity: Activity) : Action1<Throwable> {
        override fun call(t: Throwable?) {
            // The toast gets the throwable's message, which may be null.
            activity.toast(t?.message)
        }
    }

    private class GroupAddSubscriber(private val activity: Activity) :
        Action1<CommonListEntity<JsonObject>> {
        override fun call(t: CommonListEntity<JsonObject>?) {
            // Missing ids fall back to empty strings, so openGroupChat is still called.
            val groupId = t?.jsonMap?.get("groupId") ?: ""
            val imGroupId = t?.jsonMap?.get("imGroupId") ?: ""
            activity.openGroupChat(groupId, imGroupId, true)
        }
    }

}
