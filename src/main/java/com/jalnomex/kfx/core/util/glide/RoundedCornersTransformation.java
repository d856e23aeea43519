/*
 * Draws a Glide-loaded bitmap again at its own size, clipped to a rounded rectangle. The corner
 * radius is given in dp and converted to pixels once in the constructor.
 */
package com.jalnomex.kfx.core.util.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {
    private float radius = 0f;

    public RoundedCornersTransformation(Context context) {
        // Uses a 4 dp corner radius by default.
        this(context, 4);
    }

    public RoundedCornersTransformation(Context context, int dp) {
        super(context);
        // The radius uses the system display density, not the passed context: at density 3.0, 4 dp
        // becomes 12 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool,toTransform,radius);
    }
    private static Bitmap roundCorners(BitmapPool pool, Bitmap toTransform, float radius){
        if (toTransform == null) return null;

        // Glide's pool may return null, and then a new bitmap of the same size is created.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source pixels at their own positions, so the round-rect draw
        // copies the image and leaves the corners transparent.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The rounded radius is added to the id, so a 12 px instance yields the class name
        // followed by "12" and is told apart from other radii.
        return getClass().getName() + Math.round(radius);
    }
}
