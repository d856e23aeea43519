/*
 * Gathers Android screen helpers: toolbar setup from theme attributes, image picking through
 * ImageSelector, data-binding content views, one-shot AMap location, conversion of a location to
 * UserAddressEntity, toasts, logging, loading dialogs, sharing and action-bar menu items. The
 * location path runs from locateByWithEmptyLayout into locatePosition, which asks for permission
 * via RxPermissions, starts a single high-accuracy fix and reports through a (granted, location,
 * error) callback. The EmptyLayout variant keeps the layout's original error layout in a view tag,
 * so it can swap in a permission layout and restore the original later. Several functions only
 * forward to others under another name, or as top-level forms for callers without a receiver.
 */
package com.jalnomex.kfx.core.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v4.view.MenuItemCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.Toolbar
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.model.error.ApiException
import com.jalnomex.kfx.core.model.error.PermissionException
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.widget.EmptyLayout
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils
import com.jalnomex.kfx.core.widget.menu.CommonActionProvider
import com.tbruyelle.rxpermissions.RxPermissions
import rx.functions.Action1
import java.io.File

/***********Nav************/
//初始化顶部栏
fun AppCompatActivity.initTopBar(toolbar: Toolbar?, hasReturnButton: Boolean = true, action: (() -> Unit)?) {
    // Resolves R.attr.titleStyle in the current theme to a style resource, then reads two
    // attributes from that style: index 0 is the element color (default white) and index 1 is the
    // background (default transparent).
    val typedValue = TypedValue()
    theme.resolveAttribute(R.attr.titleStyle, typedValue, true)
    val typedArray = theme.obtainStyledAttributes(typedValue.resourceId, intArrayOf(R.attr.topBarElementColor, R.attr.topBarBackgroundColor))
    val topBarColor = typedArray.getColor(0, Color.parseColor("#ffffff"))
    val topBarBackgroundColor = typedArray.getColor(1, Color.TRANSPARENT)
    toolbar?.setBackgroundColor(topBarBackgroundColor)
    // The TypedArray is recycled once both colors are read, so it must not be used after this
    // point.
    typedArray.recycle()
    setSupportActionBar(toolbar)
    // The !! requires an action bar to exist after setSupportActionBar; the title text is hidden
    // either way.
    supportActionBar!!.setDisplayShowTitleEnabled(false)
    // Sets the height only if the toolbar already has layout params; the dimen value is scaled by
    // AutoLayoutUtils first.
    toolbar?.layoutParams?.height = AutoLayoutUtils.scale(resources.getDimensionPixelSize(R.dimen.top_bar_height))
    if (hasReturnButton) {
        // On API 21 and above, the back icon is tinted with the element color. Below that, a white
        // element color keeps ic_navigate_before_24dp and any other color switches to the black
        // back icon.
        if (Build.VERSION.SDK_INT >= 21) {
            val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_navigate_before_24dp)
            drawable?.let {
                DrawableCompat.setTint(it, topBarColor)
                toolbar?.navigationIcon = drawable
            }
        } else {
            toolbar?.setNavigationIcon(if (topBarColor == Color.parseColor("#ffffff")) {
                R.drawable.ic_navigate_before_24dp
            } else {
                R.drawable.ic_navigate_back_black_24dp
            })
        }
        // The click only runs action, so with a null action the button does nothing and the
        // activity stays open.
        toolbar?.setNavigationOnClickListener {
            action?.invoke()
        }
    } else {
        // Without a return button, both the icon and the listener are cleared.
        toolbar?.setNavigationIcon(null)
        toolbar?.setNavigationOnClickListener(null)
    }
}

/***********Image************/
fun FragmentActivity.pickImage(maxCount: Int = 1, currentPosition: Int? = null, selectedImages: ArrayList<String>? = null, previewImages: ArrayList<String>? = selectedImages) {
    // With no prior selection (either list null, or selectedImages empty), a fresh gallery pick
    // starts through the permission request. Otherwise the picker opens on the existing selection
    // at currentPosition, or at 0 when it is null.
    if (selectedImages == null || previewImages == null || selectedImages.size <= 0) {
        ImageSelector.requestGalleryPermission(this, maxCount)
    } else {
        ImageSelector.pickImages(this, maxCount, selectedImages, previewImages, currentPosition
                ?: 0)
    }
}

fun Activity.onImageResult(requestCode: Int, resultCode: Int, data: Intent?, action: (ArrayList<String>) -> Unit) {
    // The Kotlin lambda is wrapped in an rx Action1 because ImageSelector.handleResult takes that
    // type.
    ImageSelector.handleResult(this, requestCode, resultCode, data, Action1(action))
}

/***********Locate************/
fun <T: ViewDataBinding> Activity.bindContentView(@LayoutRes layoutId: Int): T {
    // T is inferred at the call site; DataBindingUtil sets the layout as content and returns its
    // binding.
    return DataBindingUtil.setContentView(this, layoutId)
}

fun FragmentActivity.locatePosition(locationAction: ((Boolean, AMapLocation?, Exception?) -> Unit)? = null) {
    // RxPermissions emits a single true only when both coarse and fine location are granted.
    RxPermissions(this)
            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { granted ->
                if (granted) { //定位
                    // One fresh high-accuracy fix: the cache is off, a single location is
                    // requested, and mock locations are allowed only when AppConstants.isLocalTest
                    // is set.
                    val locationOption = AMapLocationClientOption().apply {
                        locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                        isMockEnable = AppConstants.isLocalTest
                        setLocationCacheEnable(false)
                        //单次定位
                        isOnceLocation = true
                    }
                    AMapLocationClient(this).run {
                        setLocationOption(locationOption)
                        setLocationListener(object: AMapLocationListener {
                            override fun onLocationChanged(location: AMapLocation?) {
                                // A null location is ignored, so locationAction is not called at
                                // all in that case.
                                location?.let {
                                    // On success, the location is saved through the user service
                                    // (when one is available) before the caller is told.
                                    if(it.errorCode == AMapLocation.LOCATION_SUCCESS){
                                        //定位成功
                                        getUserService()?.saveLocation(it)
                                        locationAction?.invoke(true, it, null)
                                    } else if(it.errorCode == 13) {
                                        locationAction?.invoke(false, null, ApiException(StringUtils.getString(R.string.location_network_locate_error)))
                                    } else {
                                        if (Build.VERSION.SDK_INT <= 21) {
                                            locationAction?.invoke(false, null, ApiException(StringUtils.getString(R.string.current_location_error1)))
                                        } else {
                                            locationAction?.invoke(false, null, ApiException(StringUtils.getString(R.string.current_location_error)))
                                        }
                                    }
                                }
                            }
                        })
                        startLocation()
                    }
                } else {
                    // On denial, the error is a PermissionException; locateByWithEmptyLayout
                    // checks for that type to pick its permission branch.
                    locationAction?.invoke(false, null, PermissionException(0, StringUtils.getString(R.string.loaction_permission_error)))
                }
            }
}

fun FragmentActivity.locateByWithEmptyLayout(emptyLayout: EmptyLayout?, @StringRes errorStringRes: Int, onProgressListener: OnProgressListener? = null, saveLocation: (AMapLocation) -> Unit) {
    // Progress and the loading state start before the asynchronous permission and location result
    // arrives.
    onProgressListener?.onStart()
    emptyLayout?.showLoading()
    // On the first call, the layout's current errorLayout is stored under the
    // origin_error_layout_id tag. Later calls, including retries, read it back, so the permission
    // layout swapped in below is never taken as the original. R.layout.layout_error is the
    // fallback when neither value exists.
    locatePosition { permissionGranted, location, exception ->
        val originErrorLayoutId = emptyLayout?.getTag(R.id.origin_error_layout_id) as? Int
                ?: emptyLayout?.errorLayout.also {
                    emptyLayout?.setTag(R.id.origin_error_layout_id, it)
                }
                ?: R.layout.layout_error
        (if (!permissionGranted && exception is PermissionException) { //无定位权限
            // For a permission denial, the error layout becomes the permission layout, shows the
            // errorStringRes text, and its button opens this app's system settings page.
            emptyLayout?.errorLayout = R.layout.layout_error_premission_locate
            val err = getString(errorStringRes)
            emptyLayout?.showHint(err)
            emptyLayout?.setOnErrorButtonClickListener { view ->
                //跳转到应用设置页
                view.context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", view.context.packageName, null)))
            }
            // Some marks that the permission branch ran; None sends the result to the normal
            // success or failure handling.
            Some(onProgressListener?.onFinish(false, err))
        } else None).let {
            if (it is Some) {
                it.consume()
            } else if (it is None) {
                // Any non-permission outcome restores the original error layout first, undoing an
                // earlier permission swap.
                emptyLayout?.errorLayout = originErrorLayoutId
                if (location != null) { //成功定位
                    // On success, the retry button is cleared, the content is shown, the location
                    // goes to saveLocation, and then onFinish(true) is called.
                    emptyLayout?.setOnErrorButtonClickListener(null)
                    emptyLayout?.showSuccess()
                    saveLocation(location)
                    onProgressListener?.onFinish(true, null)
                } else { //定位失败
                    // On failure, the error button reruns the whole flow with the same arguments;
                    // the shown hint may be null when no exception came back.
                    emptyLayout?.setOnErrorButtonClickListener {
                        locateByWithEmptyLayout(emptyLayout, errorStringRes, onProgressListener, saveLocation)
                    }
                    emptyLayout?.showHint(exception?.message)
                    onProgressListener?.onFinish(false, exception?.message)
                }
            } else {
                throw IllegalAccessException()
            }
        }
    }
}

/** Asks for the location permission and locates once, like locatePosition. */
fun FragmentActivity.hasPermission(locationAction: ((Boolean, AMapLocation?, Exception?) -> Unit)?) =
    locatePosition(locationAction)

/**
 * The JvmName is needed because this function and the extension hasPermission above compile to the
 * same JVM signature (FragmentActivity, Function3).
 */
@JvmName("hasPermissionOf")
fun hasPermission(activity: FragmentActivity, locationAction: ((Boolean, AMapLocation?, Exception?) -> Unit)?) =
    activity.locatePosition(locationAction)

fun locate(activity: FragmentActivity, locationAction: ((Boolean, AMapLocation?, Exception?) -> Unit)?) =
    activity.locatePosition(locationAction)

/** Locates into an EmptyLayout, like locateByWithEmptyLayout. */
fun FragmentActivity.startLocation(emptyLayout: EmptyLayout?, @StringRes errorStringRes: Int, onProgressListener: OnProgressListener? = null, saveLocation: (AMapLocation) -> Unit) =
    locateByWithEmptyLayout(emptyLayout, errorStringRes, onProgressListener, saveLocation)

fun FragmentActivity.requestLocation(emptyLayout: EmptyLayout?, @StringRes errorStringRes: Int, onProgressListener: OnProgressListener? = null, saveLocation: (AMapLocation) -> Unit) =
    locateByWithEmptyLayout(emptyLayout, errorStringRes, onProgressListener, saveLocation)

fun AMapLocation.toUserAddress(describeTitle: String? = null): UserAddressEntity = toUserAddressEntity(describeTitle)

fun AMapLocation.toUserAddressEntity(describeTitle: String? = null): UserAddressEntity {
    return UserAddressEntity().apply {
        // Null city, district and province become "". formatAddress joins district, street and
        // street number with no separator, so "A", null, "5" gives "A5". Street, street number and
        // poiName are copied as they are, nulls included.
        city = this@toUserAddressEntity.city ?: ""
        district = this@toUserAddressEntity.district ?: ""
        formatAddress = (this@toUserAddressEntity.district ?: "") + (this@toUserAddressEntity.street ?: "") + (this@toUserAddressEntity.streetNum ?: "")
        province = this@toUserAddressEntity.province ?: ""
        street = this@toUserAddressEntity.street
        streetNum = this@toUserAddressEntity.streetNum
        latitude = this@toUserAddressEntity.latitude
        longitude = this@toUserAddressEntity.longitude
        poiName = this@toUserAddressEntity.poiName
        this.describeTitle = describeTitle
    }
}

/***********Toast************/
fun Fragment.debugToast(message: String?) {
    // A fragment with no activity shows nothing.
    activity?.debugToast(message)
}

fun Context.debugToast(message: String?) {
    // Passes isDebug as true; ToastUtils decides how debug toasts are shown.
    toast(message, true)
}

fun Fragment.toast(message: String?, isDebug: Boolean = false, length: Int = Toast.LENGTH_SHORT) = activity?.toast(message, isDebug, length)

fun Context.toast(message: String?, isDebug: Boolean = false, length: Int = Toast.LENGTH_SHORT) {
    // A null message shows nothing. Only Toast.LENGTH_LONG gives a long toast; any other length
    // value is short.
    message?.let {
        ToastUtils.createToast(this, message, isDebug, length == Toast.LENGTH_LONG)
    }
}

fun toast(context: Context?, msg: String?) {
    context?.toast(msg)
}

fun toast(fragment: Fragment?, msg: String?) {
    fragment?.toast(msg)
}

/** Writes msg to the debug log. */
fun debug(msg: String?) {
    LogUtils.logDebug(msg)
}

/** A loading dialog (see DialogUtils.createLoadingDialog) on this activity. */
fun FragmentActivity.createLoadingDialog(): OnProgressListener = DialogUtils.createLoadingDialog(this)

/**
 * The JvmName avoids the clash with the extension createLoadingDialog, which has the same JVM
 * signature.
 */
@JvmName("createLoadingDialogOn")
fun createLoadingDialog(activity: FragmentActivity): OnProgressListener = DialogUtils.createLoadingDialog(activity)

fun shareImageFile(activity: Activity, file: File) = ShareUtils.shareImageFile(activity, file)

/**
 * The item is always shown as an action icon. The click returns clickAction's result, or true
 * (consumed) when clickAction is null.
 */
fun Menu.addIconMenu(textResource: Int, iconRes: Int = R.drawable.ic_more_horiz_white, clickAction: (() -> Boolean)?) {
    add(textResource)
            ?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            ?.setIcon(iconRes)
            ?.setOnMenuItemClickListener {
                return@setOnMenuItemClickListener clickAction?.invoke() ?: true
            }
}

fun Context.addSimpleMenu(menu: Menu?, textResource: Int, clickAction: ((View) -> Unit)?) {
    // CommonActionProvider builds the action view through this lambda. The TextView gets the
    // label, and its clicks are throttled before clickAction receives it.
    val showLayout: (TextView) -> View = { textView ->
        textView.setText(textResource)
        textView.throttleFirstClick {
            clickAction?.invoke(textView)
        }
        textView
    }
    val menuItem = menu?.add(textResource)?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
    MenuItemCompat.setActionProvider(menuItem,  CommonActionProvider(this, showLayout))
}

fun Context.addMenu(menu: Menu?, textResource: Int, onInflateAction: ((TextView) -> View)? = null): CommonActionProvider {
    // onInflateAction may return a different view to show instead of the TextView; with no action,
    // the labelled TextView itself is shown.
    val showLayout: (TextView) -> View = { textView ->
        textView.setText(textResource)
        onInflateAction?.invoke(textView) ?: textView
    }
    val actionProvider = CommonActionProvider(this, showLayout)
    val menuItem = menu?.add(textResource)?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
    MenuItemCompat.setActionProvider(menuItem, actionProvider)
    // Returns the provider so the caller can reach the action view later.
    return actionProvider
}
