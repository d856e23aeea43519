/*
 * Shows the user's invite code, invite link and a QR code of that link, and lets them copy or
 * share these. onCreate binds the layout, wires the click handlers, then asks the presenter to
 * load the code and the link. The presenter answers through the View callbacks, which store each
 * result in the data binding. When the link arrives it is encoded into a QR bitmap off the main
 * thread, and onDestroy recycles that bitmap.
 */
package com.jalnomex.kfx.base.view.activity

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.contract.DaggerSettingsComponent
import com.jalnomex.kfx.base.contract.InviteFriendContract
import com.jalnomex.kfx.base.databinding.ActivityRequestFriendTwoBinding
import com.jalnomex.kfx.base.di.module.model.InviteFriendModelModule
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.util.BitmapUtils
import com.jalnomex.kfx.core.util.ShareUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.bindDialog
import com.jalnomex.kfx.core.util.bindLifecycle
import com.jalnomex.kfx.core.util.createLoadingDialog
import com.jalnomex.kfx.core.util.ioToMain
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.fragment.dialog.ShareActionSheetFragmentDialog
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils
import rx.functions.Action0
import rx.functions.Action1
import rx.Observable

@Route(path = "/base/invite_friend")
class RequestFriendActivity:BaseAppCompatActivity(), InviteFriendContract.View {

    /**
     * Built on first access in initData, with this activity passed to the component both as the
     * view and to the model module.
     */
    private val presenterLazy = lazy { DaggerSettingsComponent.builder().setSettingsModule(this)
            .setDataModule(InviteFriendModelModule(this)).build().getPresenter() }
    val presenter by presenterLazy

    var dataBinding: ActivityRequestFriendTwoBinding? = null

    /**
     * Built on the first share tap; both actions read referrerUrl from the binding when they run,
     * so they see whatever link has loaded by then.
     */
    private val shareDialogLazy = lazy {
        ShareActionSheetFragmentDialog.Builder(this)
                .addSecondAction(Action0 {
                    ClipboardUtils.copyText(dataBinding?.referrerUrl)
                    toast(this, getString(R.string.url_copy_success))
                })
                .addFirstAction(ShareActionSheetFragmentDialog.OnMediaSelectedListener { media ->
                    //分享代码
                    ShareUtils.shareToMedia(self(),media,getString(R.string.kfx_application_name),
                            dataBinding?.referrerUrl,getString(R.string.app_share_text),null,"【${getString(R.string.kfx_application_name)}】" + String.format(getString(R.string.app_share_content),dataBinding?.referrerUrl))
                })
                .build()
    }
    val shareDialog by shareDialogLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView and initData, since every later binding access is a null-safe
        // call that silently does nothing while dataBinding is null.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_request_friend_two)
        showResTitle(R.string.request_friend,true)

        initView()
        initData()

    }

    private fun initData(){
        presenter.loadReferrerCode()
        presenter.loadReferrerUrl()

        // Subscription is bound to the activity lifecycle, and errors go to IgnoreErrorAction, so
        // a failed user lookup just leaves the nickname unset.
        UserSession.getUser().ioToMain().bindLifecycle(this)
                .subscribe({
                    dataBinding?.let { dataBinding ->
                        dataBinding.setNickName(it.nickName)
                    }
                }, IgnoreErrorAction)

    }

    private fun initView(){
        dataBinding?.shareButton?.throttleFirstClick {
            shareDialog.show()
        }
        dataBinding?.copyCodeLayout?.throttleFirstClick {
            // The code is only in the binding after getReferrerCode has run, so tapping earlier
            // copies no loaded code.
            ClipboardUtils.copyText(dataBinding?.referrerCode)
            toast(this, getString(R.string.request_code))
        }
        dataBinding?.shareDetailLayout?.throttleFirstClick {

            //跳转到分享详情
            AppNavigator.startShareDetail(this)
        }
        dataBinding?.inviteRecordLayout?.throttleFirstClick {
            //跳转到邀请记录
            AppNavigator.startInviteRecord(this)
        }
    }

    /**
     * Encoding runs off the main thread with a loading dialog shown meanwhile; the image is 360
     * scaled by AutoLayoutUtils, black on white, with the launcher icon decoded at 30 by 30 as its
     * logo.
     */
    private fun composeQRCode(content:String){
        Observable.just(content)
                .map {
                    QRCodeEncoder.syncEncodeQRCode(it,AutoLayoutUtils.getScaledSize(360f),Color.BLACK, Color.WHITE,
                            BitmapUtils.decodeResource(self(),R.mipmap.ic_launcher,30,30))
                }.ioToMain().bindLifecycle(this)
                .bindDialog(createLoadingDialog(this))
                .subscribe({
                    dataBinding?.qrCodeImage?.setImageBitmap(it)
                },{
                    // On failure the image view is left as it was and only a toast is shown.
                    toast(this,getString(R.string.create_qr_code_failed))
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the QR bitmap's memory, but only when the drawable is a BitmapDrawable whose
        // bitmap exists and is not already recycled.
        val drawable = dataBinding?.qrCodeImage!!.drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
        }
    }

    override fun getReferrerCode(referrerCode: String) {
        dataBinding?.referrerCode = referrerCode
    }

    override fun getReferrerCodeFail(e: Throwable) {
        toast(this,e.message)
    }

    override fun getReferrerUrl(referrerUrl: String) {
        dataBinding?.referrerUrl = referrerUrl
        // Every successful link load stores the link and builds a new QR code from it.
        composeQRCode(referrerUrl)
    }

    override fun getReferrerUrlFail(e: Throwable) {
        toast(this,e.message)
    }

    /** 只是是为了不处理onError */
    private object IgnoreErrorAction : Action1<Throwable> {
        override fun call(e: Throwable) {
            // ignore error
        }
    }
}
