/*
 * A subclass supplies the frame drawing and the animators. This class owns the shared paint, moves
 * the canvas to the top left of the bounds before each frame, and starts and stops the animators.
 * Update listeners are kept in a map by animator and attached on each start, because stop strips
 * every update listener from a running animator. The animators are made once, on the first start,
 * and reused after that.
 */
package com.jalnomex.kfx.core.widget.loadingindicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A loading animation drawn as a drawable: a subclass draws one frame in its own bounds (origin
 * at the top left) and makes the animators that change what it draws.
 */
public abstract class Indicator extends Drawable implements Animatable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keyed by animator instance, so a listener must be registered for the same objects that
     * onCreateAnimators returns. A listener registered while the animators are running is attached
     * only on the next start.
     */
    private final Map<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    private ArrayList<ValueAnimator> animators;
    /**
     * Stored here and applied to the paint at draw time; setAlpha itself does not redraw.
     */
    private int alpha = 255;

    public Indicator() {
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // save and restore keep the translation from reaching the host's later drawing.
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        paint.setAlpha(alpha);
        draw(canvas, paint);
        canvas.restore();
    }

    /** Registers a listener that runs while the animator runs (added on start, removed on stop). */
    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        updateListeners.put(animator, listener);
    }

    @Override
    public void start() {
        if (animators == null) {
            animators = onCreateAnimators();
        }
        // If already running, restarting would jump the animators back to their start.
        if (isRunning()) {
            return;
        }
        for (ValueAnimator animator : animators) {
            ValueAnimator.AnimatorUpdateListener listener = updateListeners.get(animator);
            if (listener != null) {
                // Removed first so the same listener is never added twice.
                animator.removeUpdateListener(listener);
                animator.addUpdateListener(listener);
            }
            animator.start();
        }
        // Draws the first frame at once.
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animators == null) {
            return;
        }
        for (ValueAnimator animator : animators) {
            if (animator.isStarted()) {
                // Listeners are removed first so that end(), which jumps each animator to its end
                // value, doesn't push that value into the subclass's state.
                animator.removeAllUpdateListeners();
                animator.end();
            }
        }
    }

    @Override
    public boolean isRunning() {
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            // A single started animator is enough to count as running.
            if (animator.isStarted()) {
                return true;
            }
        }
        return false;
    }

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    public void postInvalidate() {
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
