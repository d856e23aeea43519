/*
 * Shows the signed-in user's nickname, avatar and a QR code built from the user's id. onCreate
 * takes the user from UserSession and sets the name and avatar as a side step. It then turns the
 * id into the text QR_PREFIX + userId, passes that text through QrCodeMapper, casts the result to
 * a Bitmap and puts it on the QR image view. An error anywhere in the chain is only logged, so the
 * QR view stays empty.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.schedule
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.databinding.ActivityMyQrCodeBinding

/**
 * 我的二维码：头像、昵称和带用户编号的二维码，供他人扫描添加
 */
@Route(path = "/vipcenter/my_qr_code")
class MyQrCodeActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityMyQrCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_qr_code)
        showResTitle(R.string.vip_my_qr_code, true)
        UserSession.getUser()
                .doOnNext { user ->
                    binding.tvUserName.text = user.nickName
                    Glide.with(this).load(user.userImage).into(binding.ivAvatar)
                }
                .map { QR_PREFIX + it.userId }
                .map(QrCodeMapper.getInstance())
                .cast(Bitmap::class.java)
                .schedule()
                .bindView(this)
                .subscribe({ binding.ivQrCode.setImageBitmap(it) },
                        { Log.e("MyQrCodeActivity", "Failed to show QR code", it) })
    }

    companion object {
        /** What a scanned code of a user begins with; the user's id follows. */
        const val QR_PREFIX = "kfx://user/"

        /**
         * Edge length handed to syncEncodeQRCode, which builds a square code image of this size.
         */
        private const val QR_SIZE = 480

        /** Encodes [content] in a QR code image. */
        @JvmStatic
        fun createQrCode(content: String): Bitmap = QRCodeEncoder.syncEncodeQRCode(content, QR_SIZE)
    }
}
