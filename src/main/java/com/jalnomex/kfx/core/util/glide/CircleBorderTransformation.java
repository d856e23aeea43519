/*
 * Crops the centred square of a Glide-loaded bitmap into a circle and can draw a coloured ring
 * around it. transform ignores the requested output size and passes the bitmap and border settings
 * to cropCircle, which takes a reusable bitmap from Glide's pool or allocates one.
 */
package com.jalnomex.kfx.core.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleBorderTransformation extends BitmapTransformation {
    //边框宽度
    private int borderWidth=-1;
    //边框颜色
    private int borderColor=-1;
    public CircleBorderTransformation(Context context) {
        super(context);
    }

    public CircleBorderTransformation(Context context, int borderWidth, int borderColor) {
        super(context);
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform,borderWidth,borderColor);
    }

    private static Bitmap cropCircle(BitmapPool pool, Bitmap source,int borderWidth,int borderColor) {
        if (source == null) return null;

        // The side is the shorter dimension, and x and y centre the square: a 300x200 source gives
        // size 200, x = 50 and y = 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // The pool may have no bitmap of this size and config, so a fresh one is created when it
        // returns null.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // A radius of half the side makes the circle touch all four edges of the square, so
        // everything outside it stays transparent.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if(borderWidth>0){
            Paint borderPaint=new Paint();
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // draw only the outline so the image stays visible
            borderPaint.setStyle(Paint.Style.STROKE);
            // A 360-degree sweep over the whole square draws a complete ring along the circle's
            // outline.
            canvas.drawArc(new RectF(0, 0, size, size), 0, 360, false, borderPaint);
        }
        return result;
    }

    @Override
    public String getId() {
        // The id is only the class name, so instances with different border width or colour report
        // the same id.
        return getClass().getName();
    }
}
