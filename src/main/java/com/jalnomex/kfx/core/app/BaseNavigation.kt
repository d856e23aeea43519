@file:JvmName("BaseNavigation")

package com.jalnomex.kfx.core.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.jalnomex.kfx.core.util.ShareUtils
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.toast
import rx.Observable
import java.io.File

/**
 * Navigation to the base module's screens: the web view, the image preview, the QR code scan, the
 * saved addresses and the community selector.
 */

const val PATH_IMAGE_PREVIEW = "/imagepicker/image_preview"
const val PATH_SCAN_QR_CODE = "/base/scan_qr_code"
const val PATH_ADDRESS_LIST = "/base/address_list"
const val PATH_COMMUNITY_SELECTOR = "/base/community_selector"

/** The saved addresses; the one picked (or added) comes back on RxBus 22 as a UserAddressEntity. */
fun Context.openAddressList() {
    ARouter.getInstance().build(PATH_ADDRESS_LIST).navigation(this)
}

/** Picks a place on the map and saves it as an address; it comes back on RxBus 22. */
fun Context.openLocationPicker() {
    ARouter.getInstance().build(PATH_ADDRESS_LIST)
            .withBoolean("EXTRA_ADD_ADDRESS", true)
            .navigation(this)
}

/**
 * Picks a residential compound nearby; the result (under [requestCode]) carries it as the
 * Parcelable extra EXTRA_COMMUNITY_DATA.
 */
fun Activity.openForResult(requestCode: Int) {
    ARouter.getInstance().build(PATH_COMMUNITY_SELECTOR).navigation(this, requestCode)
}

/** Scans a QR code with the camera (or from a picture of the album). */
fun Context.openScanQrCode() {
    ARouter.getInstance().build(PATH_SCAN_QR_CODE).navigation(this)
}

/**
 * Shows one image full screen; a long press saves it into [saveDir] (the phone's pictures folder
 * when null) or shares it.
 */
fun Context.previewImage(saveDir: File?, image: String) {
    ARouter.getInstance().build(PATH_IMAGE_PREVIEW)
            .withBoolean("EXTRA_IS_SINGLE_PREVIEW", true)
            .withString("EXTRA_FILE_PATH", image)
            .withSerializable("EXTRA_SAVE_IMG_DIR", saveDir)
            .navigation(this)
}

@JvmName("previewImageOf")
fun previewImage(context: Context, saveDir: File?, image: String) = context.previewImage(saveDir, image)

/** Opens a page in the app's web view, as [AppNavigator.openUrl]. */
fun Context.openWebView(title: String?, url: String, whiteTitle: Boolean, showShare: Boolean) =
        AppNavigator.openUrl(this, title, url, whiteTitle, showShare)

/**
 * Shares an image (a web address or a local path) with another app: it is fetched into [saveDir]
 * (the app's cache when null) and handed on as a file.
 */
fun Context.shareImage(saveDir: File?, image: String) {
    val activity = this as? Activity ?: return
    Observable.fromCallable {
        val fetched = Glide.with(activity).load(image)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
        val dir = saveDir ?: File(activity.cacheDir, "share")
        dir.mkdirs()
        val file = File(dir, "share_" + fetched.name)
        fetched.copyTo(file, true)
    }.applySchedulers()
            .subscribe({ ShareUtils.shareImageFile(activity, it) }, { activity.toast(it.message) })
}

/** The main page on its messages tab, from a push message. */
fun Context.openMessagePage() {
    ARouter.getInstance().build(AppNavigator.PATH_MAIN)
            .withString(EXTRA_MAIN_TAB, MAIN_TAB_MESSAGE)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(this)
}

/** The main page's tab to show (MAIN_TAB_MESSAGE). */
const val EXTRA_MAIN_TAB = "main_tab"
const val MAIN_TAB_MESSAGE = "message"
