/*
 * Draws a two-stroke tick in the largest centred square inside the padding, scaled by a progress
 * value. startTickAnim runs a ValueAnimator that moves progress from 0 to 1 and redraws on each
 * update, and onDraw turns progress into how much of each stroke is shown.
 */
package com.jalnomex.kfx.core.widget.sweetalert;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A green tick that draws itself: the short stroke first, then the long one.
 */
public class SuccessTickView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long duration = 750;
    /** 0 = nothing drawn, 1 = whole tick. */
    private float progress = 1f;
    private ValueAnimator animator;

    public SuccessTickView(Context context) {
        this(context, null);
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#A5DC86"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setAnimationDuration(long duration) {
        this.duration = duration;
    }

    public void startTickAnim() {
        // A running animation is cancelled so two animators do not write progress at once.
        if (animator != null) {
            animator.cancel();
        }
        progress = 0f;
        invalidate();
        animator = ValueAnimator.ofFloat(0f, 1f);
        // A negative duration is treated as 0.
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation when the view leaves the window, so it no longer updates a detached
        // view.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0 || progress <= 0) {
            return;
        }
        // Stroke width scales with the square: a 96 px square gives 8 px.
        paint.setStrokeWidth(size / 12f);
        float ox = getPaddingLeft() + (w - size) / 2f;
        float oy = getPaddingTop() + (h - size) / 2f;
        // the tick: from the left point down to the bottom, then up to the right point
        float x1 = ox + size * 0.22f, y1 = oy + size * 0.52f;
        float x2 = ox + size * 0.42f, y2 = oy + size * 0.72f;
        float x3 = ox + size * 0.80f, y3 = oy + size * 0.30f;
        // The first 35% of progress draws the short stroke; the rest draws the long stroke.
        float shortPart = 0.35f;
        if (progress <= shortPart) {
            float f = progress / shortPart;
            canvas.drawLine(x1, y1, x1 + (x2 - x1) * f, y1 + (y2 - y1) * f, paint);
        } else {
            // Rescales the remaining progress to 0..1, e.g. progress 0.675 gives f = 0.5, the long
            // stroke drawn halfway.
            float f = (progress - shortPart) / (1f - shortPart);
            canvas.drawLine(x1, y1, x2, y2, paint);
            canvas.drawLine(x2, y2, x2 + (x3 - x2) * f, y2 + (y3 - y2) * f, paint);
        }
    }
}
