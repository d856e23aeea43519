/*
 * Glide transformation that redraws a bitmap with rounded corners of a fixed radius given in dp, 4
 * by default.
 */
package com.easemob.easeui.util;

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

public class RoundedCornerTransformation extends BitmapTransformation {
	private float radius = 0f; // 图像圆角的弧度

	public RoundedCornerTransformation(Context context) {
		this(context, 4);
	}

	/**
	 * 构造函数
	 * @param context
	 * @param dp 圆角的大小
	 */
	public RoundedCornerTransformation(Context context, int dp) {
		super(context);
		// Converts dp to pixels with the system display density: 5 dp at density 2 gives a radius
		// of 10 pixels.
		this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		// outWidth and outHeight are ignored; the result keeps the source bitmap's size.
		return roundBitmap(pool, toTransform);
	}

	private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
		Bitmap result = null;
		if (bitmap == null) {
			return result;
		}
		// Reuses a pooled ARGB_8888 bitmap of the same size when one exists and creates one
		// otherwise; the clamped shader paints the source into the rounded rectangle.
		result = pool.get(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawRoundRect(rectF, radius, radius, paint);

		return result;
	}

	@Override
	public String getId() {
		// The rounded radius is part of the cache key, so different radii are cached apart, while
		// radii that round to the same integer share one key.
		return getClass().getName() + Math.round(radius);
	}
}
