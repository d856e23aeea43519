/*
 * Shows a group's avatar, name and a QR code for joining it, all built from the fragment arguments
 * set by the caller. On first view creation the id and the fixed action "addGroup" go into a map
 * that Gson turns into JSON text. initQrCode encodes that text into a bitmap through an Rx chain
 * and puts it in the image view, or shows an alert if encoding fails.
 */
package com.jalnomex.kfx.community.view

import android.graphics.Bitmap
import android.graphics.Color
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.databinding.FragmentMyGroupChatScanqrBinding
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.loading.RxTransformers
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils
import com.google.gson.Gson
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1

class MyGroupChatScanQrFragment : BaseDataBindingFragment<FragmentMyGroupChatScanqrBinding>() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_my_group_chat_scanqr
    }

    override fun initViews(binding: FragmentMyGroupChatScanqrBinding?) {
    }

    override fun onFirstCreateView() {
        super.onFirstCreateView()
        //头像
        val  imgUrls =  arguments.getString(AppNavigator.qrGroupIconKey())
        // Comma-separated icon URLs become one avatar image each; the !! throws if the argument is
        // absent.
        val photoList = ArrayList<String>(imgUrls!!.split(","))
        binding.groupAvatar.setIcons(photoList)
        //群名称
        binding.groupNameText.text=arguments.getString(AppNavigator.qrGroupNameKey())

        // For group id "123" the data is a JSON object with "groupId":"123" and
        // "action":"addGroup", keys in the HashMap's iteration order.
        val params = hashMapOf<String,String>()
        params["groupId"] = arguments.getString(AppNavigator.qrGroupIdKey())
        params["action"] = "addGroup"
        val data = Gson().toJson(params)
        initQrCode(data)
    }

    private fun initQrCode(qr: String) {
        // The bitmap side is AutoLayoutUtils' pixel count for 360 dp; observeOn(mainThread) keeps
        // onNext, which touches the view, on the main thread.
        Observable.just(qr)
                .compose(RxTransformers.ioMain())
                .map(Func1<String, Bitmap> { s -> QRCodeEncoder.syncEncodeQRCode(s, AutoLayoutUtils.getPxByDp(360f), Color.BLACK) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Bitmap>() {
                    override fun onNext(bitmap: Bitmap) {
                        binding.qrCodeImage.setImageBitmap(bitmap)
                    }

                    override fun onCompleted() {

                    }

                    // Any error in the chain, including an encoding failure, ends in the
                    // create_qr_code_failed alert, and the image stays empty.
                    override fun onError(e: Throwable) {
                        DialogUtils.createAlerter(resolveHost(), R.string.create_qr_code_failed).show()
                    }
                })
    }
}
