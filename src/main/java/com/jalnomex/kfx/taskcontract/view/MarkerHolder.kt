package com.jalnomex.kfx.taskcontract.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.v4.app.Fragment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.animation.ScaleAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.jalnomex.kfx.core.util.dp2px
import com.jalnomex.kfx.core.util.glide.CircleBorderTransformation
import com.jalnomex.kfx.core.widget.autolayout.auto
import com.jalnomex.kfx.taskcontract.R
import org.jetbrains.anko.appcompat.v7.tintedImageView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageBitmap
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.support.v4.UI

/**
 * To display the marker at the proper the focus and scale state.
 *
 * @param fragment: which can to used to provide the context essential.
 * @param data: the specific data which contains the image url.
 * @param imageFun: gives the image url of the data.
 * @param action: adds the rendered view as a marker to the map.
 * @property selected: whether this marker is currently at the focus.
 * @property lowDevice: if your device is not good enough to play the animation
 *  of the marker, maybe here is the answer.
 * @property marker: some people would use the property to config it by themself.
 * @property imageLoader: you may additionally want to release some resources.
 * @property markerSize: the diameter of the marker.
 * @property userImageSize: 圆形用户头像的直径.
 * @property markerScale: 地图缩放比例控制每个点的scale大小.
 * @property roundBitmap: the loaded avatar bitmap.
 */
class MarkerHolder<T>(
        val fragment: Fragment, internal val data: T,
        val imageFun: ((T) -> String?), val action: ((BitmapDescriptor) -> Marker?)) {

    var marker: Marker? = null
    var imageLoader: SimpleTarget<Bitmap>? = null

    private var selected = false
    private var lowDevice = false
    private var markerSize = 0
    private var userImageSize = 0
    var roundBitmap: Bitmap? = null
    private var markerScale = 1f

    var isSelected: Boolean
        get() = selected
        set(value) {
            this.selected = value
            // The old marker is removed first because refreshMarker adds a new one through action.
            // The new one reuses the current roundBitmap and does not reload the image.
            marker?.remove()
            refreshMarker(selected)
        }

    var isLowDevice: Boolean
        get() = lowDevice
        set(value) {
            this.lowDevice = value
        }

    /**
     * Renders the marker to the map at the given map scale, never below 1.
     */
    fun renderToMap(mapScale: Float = 1f) {
        // Scales below 1 are clamped, so the marker is never drawn larger than its base size.
        markerScale = if (mapScale < 1f) 1f else mapScale
        loadImage()
    }

    /**
     * Loading the avatar image with a round border, then refreshing the marker.
     */
    fun loadImage() {
        imageLoader = Glide.with(fragment.activity)
                .load(imageFun.invoke(data))
                .asBitmap()
                .centerCrop()
                .override(auto(110f), auto(110f))
                .transform(CircleBorderTransformation(fragment.activity))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                        roundBitmap = resource
                        refreshMarker(selected)
                    }

                    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                        super.onLoadFailed(e, errorDrawable)
                        // A failed load still draws the marker. It keeps any bitmap loaded
                        // earlier, or uses the default avatar if there is none.
                        refreshMarker(selected)
                    }
                })
    }

    private fun refreshMarker(selected: Boolean) {

        // The marker shrinks as the map scale grows, so it keeps the same size on screen. For
        // example, 120dp at density 3 is 360px, and at scale 1.5 it becomes 240px.
        markerSize = (dp2px(fragment.activity, if (selected) 150f else 120f) / if (markerScale < 1f) 1f else markerScale).toInt()
        // The avatar takes 72% of the marker's diameter, so a 240px marker gets a 172px avatar.
        userImageSize = (markerSize * 0.72).toInt()
        val descriptor = BitmapDescriptorFactory.fromView(initView(selected))
        if (descriptor != null) {
            marker?.remove()
            marker = action(descriptor)
            if (!lowDevice) {
                // A newly selected marker grows from 0.8 to full size, and a deselected one
                // shrinks from 1.25.
                val animation = if (selected) ScaleAnimation(0.8f, 1f, 0.8f, 1f)
                else ScaleAnimation(1.25f, 1f, 1.25f, 1f)
                animation.setDuration(300)
                marker?.setAnimation(animation)
                marker?.startAnimation()
            }
            //tag存储本类实例
            marker?.setObject(this)
        }
    }

    /**
     * Builds the marker view: a background with the avatar image in it.
     */
    private fun initView(selected: Boolean): View {
        return fragment.UI {
            // These params fix the view's size, which fromView uses to size the bitmap.
            val params = ViewGroup.LayoutParams(markerSize, markerSize)
            frameLayout {
                backgroundResource = if (selected)
                    R.drawable.marker_bg_primary else R.drawable.marker_bg_white
                tintedImageView {
                    if (roundBitmap != null) {
                        imageBitmap = roundBitmap
                    } else {
                        imageResource = R.drawable.ic_default_avatar
                    }
                    scaleType = ImageView.ScaleType.FIT_XY
                }.lparams {
                    width = userImageSize
                    height = userImageSize
                    // The avatar sits 10.8% of the diameter below the top edge, centred
                    // horizontally.
                    topMargin = (markerSize * 0.108).toInt()
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }.layoutParams = params
        }.view
    }

    /**
     * upper module may recycle the image target and marker in the map.
     *
     * 释放bitmap 和 marker
     */
    fun recycle() {
        // Clearing the request cancels a pending load, so its callback cannot add a marker after
        // recycling.
        imageLoader?.request?.clear()
        // Detaching this holder before removal stops the marker's object from still pointing at
        // it.
        marker?.setObject(null)
        marker?.remove()
        marker = null
    }
}
