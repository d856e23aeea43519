/*
 * Reads QR codes from the camera preview or from a picked image and passes the text to the
 * presenter. The camera opens once the preview surface exists and camera permission is granted,
 * and it is released when the surface or the activity goes away. Preview frames are decoded one at
 * a time under the decoding flag. A found text goes to dealScanResult, which decides whether the
 * screen closes or scanning resumes two seconds later. Images from the gallery go to the
 * presenter's own parser.
 */
package com.jalnomex.kfx.base.view.activity

import android.Manifest
import android.content.Intent
import android.databinding.DataBindingUtil
import android.hardware.Camera
import android.os.Bundle
import android.view.Menu
import android.view.SurfaceHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.contract.DaggerSyncComponent
import com.jalnomex.kfx.base.contract.ScanQrContract
import com.jalnomex.kfx.base.databinding.ScanQrCodeActivityBinding
import com.jalnomex.kfx.core.di.model.GroupChatModelModule
import com.jalnomex.kfx.core.util.ImageSelector
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindLifecycle
import com.jalnomex.kfx.core.util.createLoadingDialog
import com.jalnomex.kfx.core.util.initTopBar
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.tbruyelle.rxpermissions.RxPermissions
import rx.Observable
import rx.functions.Action1
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 扫一扫：相机取景识别二维码，也可以从相册选一张二维码图片
 *
 * A decoded text goes to the presenter; when it opened a page (a group chat, a user's page, a web
 * page) this screen closes, otherwise the text is shown and scanning goes on.
 */
@Route(path = "/base/scan_qr_code")
class ScanQrCodeActivity : BaseAppCompatActivity(), ScanQrContract.View, SurfaceHolder.Callback,
        Camera.PreviewCallback {

    val presenter: ScanQrContract.Presenter by lazy {
        DaggerSyncComponent.builder()
                .setSyncModule(this)
                .setContextModule(GroupChatModelModule(this))
                .build()
                .getPresenter()
    }

    private lateinit var binding: ScanQrCodeActivityBinding

    private var camera: Camera? = null

    /** True while a frame is being decoded, so frames arriving meanwhile are skipped. */
    private val decoding = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_qr_code)
        initTopBar(binding.toolbar, true) { finish() }
        binding.toolbar.title = getString(R.string.scan_qr_code)
        binding.surfaceView.holder.addCallback(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Cleared first so that the item is not added twice when the menu is built again.
        menu.clear()
        // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
        menu.add(R.string.select_image)
                .setShowAsActionFlags(2)
                .setOnMenuItemClickListener {
                    ImageSelector.openGallery(this)
                    true
                }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ImageSelector.REQUEST_GALLERY) {
            // Only the first picked path is parsed; an empty pick does nothing.
            ImageSelector.handleResult(this, requestCode, resultCode, data, Action1 { paths ->
                paths.firstOrNull()?.let { presenter.parseQRFromLocalPath(it, createLoadingDialog()) }
            })
        }
    }

    override fun scanFailed(throwable: Throwable) {
        toast(throwable.message)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The camera opens only after the permission answer; a refusal opens nothing and shows a
        // toast.
        RxPermissions(this).request(Manifest.permission.CAMERA).subscribe { granted ->
            if (granted) {
                openCamera(holder)
            } else {
                toast(getString(R.string.camera_permission_error))
            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseCamera()
    }

    private fun openCamera(holder: SurfaceHolder) {
        // The permission answer can come after leaving or more than once, so an open camera or a
        // finishing activity stops here.
        if (camera != null || isFinishing) return
        try {
            // Camera.open() takes the first back-facing camera and returns null when there is
            // none; nothing below then runs.
            camera = Camera.open()
            camera?.apply {
                // Turns the preview for a portrait screen; the byte arrays passed to
                // onPreviewFrame keep the sensor's orientation.
                setDisplayOrientation(90)
                setPreviewDisplay(holder)
                setPreviewCallback(this@ScanQrCodeActivity)
                startPreview()
            }
        } catch (e: Exception) {
            // A partly set-up camera is released and nulled, so a later open is not blocked.
            releaseCamera()
            toast(e.message)
        }
    }

    private fun releaseCamera() {
        camera?.apply {
            // The callback is removed before stopping, so no frame reaches this activity after
            // release.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        // Nulled so a second call, from surfaceDestroyed and then onDestroy, does nothing.
        camera = null
    }

    /** Decodes a preview frame (NV21) off the main thread; a frame without a QR code is dropped. */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        val size = camera?.parameters?.previewSize ?: return
        // compareAndSet lets one frame in at a time; every other frame is dropped until the flag
        // is cleared.
        if (data == null || !decoding.compareAndSet(false, true)) return
        Observable.fromCallable {
            // An NV21 frame starts with its full-size luminance plane, so the whole frame is the
            // crop: left and top 0, width and height the preview size, no mirroring.
            val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                    size.width, size.height, false)
            try {
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: Exception) {
                // A frame without a readable code yields null rather than an error.
                null
            }
        }.applySchedulers()
                .bindLifecycle(this)
                .subscribe({ text ->
                    if (text.isNullOrEmpty()) {
                        // No text clears the flag so the next frame is tried; the error branch
                        // does the same.
                        decoding.set(false)
                    } else {
                        onScanned(text)
                    }
                }, { decoding.set(false) })
    }

    private fun onScanned(text: String) {
        if (presenter.dealScanResult(text)) {
            finish()
        } else {
            // The text is shown in a dialog; scanning starts again a moment later.
            binding.surfaceView.postDelayed({ decoding.set(false) }, 2000)
        }
    }
}
