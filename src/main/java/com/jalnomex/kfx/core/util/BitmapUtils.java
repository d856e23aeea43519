package com.jalnomex.kfx.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.content.res.AppCompatResources;

/**
 * Bitmaps of drawable resources at a given size.
 */
public class BitmapUtils {

    /**
     * Draws the drawable (bitmap, vector or any other kind) onto a new ARGB_8888 bitmap of
     * width x height; a size of 0 or less takes the drawable's own size. Null when the resource
     * is not found.
     */
    public static Bitmap getBitmap(Context context, @DrawableRes int resId, int width, int height) {
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        int w = width > 0 ? width : Math.max(drawable.getIntrinsicWidth(), 1);
        int h = height > 0 ? height : Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Decodes an image resource scaled to width x height; a resource that is not an encoded image
     * (e.g. a vector) is drawn as by getBitmap.
     */
    public static Bitmap decodeResource(Context context, @DrawableRes int resId, int width, int height) {
        Bitmap decoded = null;
        try {
            decoded = BitmapFactory.decodeResource(context.getResources(), resId);
        } catch (RuntimeException e) {
            // not a decodable image
        }
        if (decoded == null) {
            return getBitmap(context, resId, width, height);
        }
        if (width <= 0 || height <= 0 || (decoded.getWidth() == width && decoded.getHeight() == height)) {
            return decoded;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    public static Bitmap loadBitmap(Context context, @DrawableRes int resId, int width, int height) {
        return decodeResource(context, resId, width, height);
    }
}
