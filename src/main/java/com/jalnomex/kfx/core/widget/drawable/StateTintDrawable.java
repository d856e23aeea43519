/*
 * Wraps another drawable and forwards drawing, bounds, sizes, alpha and invalidation to it. On
 * each state change the subclass's colorFor picks a colour, and the inner drawable gets a
 * PorterDuff filter of that colour in the subclass's mode, or loses its filter for null.
 */
package com.jalnomex.kfx.core.widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a wrapped drawable, recoloured by a colour filter that depends on the view state.
 */
abstract class StateTintDrawable extends Drawable implements Drawable.Callback {

    private final Drawable inner;
    /**
     * The colour whose filter is on the inner drawable now, or null; onStateChange compares
     * against it so the filter is rebuilt only when the colour changes.
     */
    private Integer appliedColor;

    StateTintDrawable(Drawable inner) {
        this.inner = inner;
        // Routes the inner drawable's invalidate and schedule calls back here, where they are
        // passed on to this drawable's own callback.
        inner.setCallback(this);
    }

    /** The filter colour for the state, or null to draw the drawable as it is. */
    abstract Integer colorFor(int[] state);

    /** How the filter colour is laid on the drawable. */
    abstract PorterDuff.Mode mode();

    @Override
    public void draw(Canvas canvas) {
        inner.draw(canvas);
    }

    @Override
    public boolean isStateful() {
        // Always stateful, so views hand it their state even if the inner drawable ignores state.
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean changed = inner.setState(state);
        Integer color = colorFor(state);
        // E.g. on release after a press the colour goes from the focus colour to null, so the
        // filter is cleared and a redraw is requested.
        if (color == null ? appliedColor != null : !color.equals(appliedColor)) {
            appliedColor = color;
            inner.setColorFilter(color == null ? null : new PorterDuffColorFilter(color, mode()));
            changed = true;
        }
        if (changed) {
            invalidateSelf();
        }
        return changed;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        inner.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return inner.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return inner.getIntrinsicHeight();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return inner.getPadding(padding);
    }

    @Override
    public void setAlpha(int alpha) {
        inner.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // An outside filter goes to the inner drawable, where the next colour change replaces it.
        inner.setColorFilter(colorFilter);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return inner.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    static boolean has(int[] state, int attr) {
        for (int s : state) {
            if (s == attr) {
                return true;
            }
        }
        return false;
    }
}
