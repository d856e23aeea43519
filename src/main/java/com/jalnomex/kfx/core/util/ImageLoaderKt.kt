/*
 * Extension functions that load images into an ImageView through Glide, plus a helper that renders
 * a drawable resource to a Bitmap. Every url goes through handlerImageUrl, which keeps http(s)
 * urls and prefixes any other value with a fixed host. The loaders defer their work with post, so
 * the view's measured width and height can size the request; loadImage and loadUrlAvatarWithSex
 * fill in the default arguments.
 */
package com.jalnomex.kfx.core.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.support.annotation.DrawableRes
import android.support.v7.widget.AppCompatDrawableManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.util.glide.AvatarWithSexLabelTransform
import com.jalnomex.kfx.core.util.glide.CircleBorderTransformation

// Relative paths get the image host prepended; absolute http(s) urls stay as they are
private fun handlerImageUrl(imgUrl: String?): String = imgUrl?.run {
    // A null url skips this block and yields an empty string, not the bare host.
    if (startsWith("http://") || startsWith("https://")) {
        this
    } else {
        "http://images.example/" + this
    }
} ?: ""

/**
 * 将指定图片url加载到view中，该view必须有宽
 */
fun ImageView.setAvatarWithSexLabel(
    imageUrl: String?,
    isFemale: Boolean? = true,
    init: (AvatarWithSexLabelTransform.Builder.() -> Unit)? = null
) {
    // Runs after layout so width and height are measured; before that both may still be zero.
    post {
        val min = minOf(width, height)
        // init runs on the builder before withIsFemale, and a null isFemale is treated as true.
        AvatarWithSexLabelTransform.Builder(context).apply { init?.invoke(this) }
            .withIsFemale(isFemale ?: true)
            .build()
            .let { transf ->
                if (imageUrl.isNullOrEmpty()) {
                    // A null or empty url shows the bundled default avatar, still cropped and
                    // labelled by the same transform.
                    Glide.with(context)
                        .load(R.drawable.default_avatar)
                        .apply {
                            // Sizes the request to the view only when the smaller side is
                            // positive; otherwise no override is set.
                            if (min > 0) {
                                override(width, height)
                            }
                        }
                        .centerCrop()
                        .transform(transf)
                        .into(this)
                } else {
                    Glide.with(context)
                        .load(handlerImageUrl(imageUrl))
                        .apply {
                            if (min > 0) {
                                override(width, height)
                            }
                        }
                        .centerCrop()
                        .transform(transf)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(this)
                }
            }
    }
}

/**
 * 将指定图片url加载到view中，该view必须有宽
 */
fun ImageView.showImage(imageUrl: String?, @DrawableRes placeHolder: Int? = R.drawable.ic_default_image) {
    ((context as? Activity)?.run {
        // Because run is inline, this return leaves showImage itself, so nothing is posted for a
        // destroyed activity.
        if (isDestroyed) {
            return
        }
    })
    post {
        Glide.with(context)
            .load(handlerImageUrl(imageUrl))
            .run {
                // Overrides only when both sides are nonzero; a 0x120 view loads with no override.
                if (width != 0 && height != 0)
                    override(width, height)
                else this
            }
            .centerCrop()
            .apply {
                // A null placeHolder skips the placeholder call.
                placeHolder?.let { this.placeholder(it) }
            }
            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .into(this)

    }
}

/**
 * 将指定图片url加载到圆形view中，该view必须有高宽
 */
fun ImageView.showCircleImage(imageUrl: String?, @DrawableRes placeHolder: Int? = R.drawable.ic_default_image) {
    ((context as? Activity)?.run {
        if (isDestroyed) {
            return
        }
    })
    post {
        // Same pipeline as showImage, with CircleBorderTransformation applied last.
        Glide.with(context)
            .load(handlerImageUrl(imageUrl))
            .run {
                if (width != 0 && height != 0)
                    override(width, height)
                else this
            }
            .centerCrop()
            .apply {
                placeHolder?.let { this.placeholder(it) }
            }
            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .transform(CircleBorderTransformation(context))
            .into(this)
    }
}

// 获取VectorDrawable的bitmap对象
fun Context.getBitmap(vectorDrawableId: Int, imgWidth: Int, imgHeight: Int): Bitmap? {
    var bitmap: Bitmap? = null
    // On Lollipop and later the drawable is drawn into a new ARGB_8888 bitmap.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        var vectorDrawable = AppCompatDrawableManager.get().getDrawable(this, vectorDrawableId)
        vectorDrawable?.run {
            // A zero requested size falls back to the intrinsic size: imgWidth 0 with an intrinsic
            // width of 48 gives a 48-pixel-wide bitmap.
            val bitmapWidth: Int = if (imgWidth == 0) intrinsicWidth else imgWidth
            val bitmapHeight: Int = if (imgHeight == 0) intrinsicHeight else imgHeight
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val canvas: Canvas = Canvas(bitmap!!)
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
            // Returns from getBitmap directly because run is inline.
            return bitmap
        }
    }
    // Reached before Lollipop or when the drawable lookup returned null.
    bitmap = BitmapFactory.decodeResource(resources, vectorDrawableId)
    return bitmap
}

fun ImageView.loadImage(imageUrl: String?) = showImage(imageUrl)

fun ImageView.loadUrlAvatarWithSex(imageUrl: String?, isFemale: Boolean?) = setAvatarWithSexLabel(imageUrl, isFemale)
