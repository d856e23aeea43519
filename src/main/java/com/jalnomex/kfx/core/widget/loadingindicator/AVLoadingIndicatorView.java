/*
 * Hosts a BallPulseIndicator drawable, fits it to the padded area on every size change and draws
 * it in onDraw. Registering as the drawable's callback lets its invalidations reach invalidate(),
 * so each animation frame redraws the view. The animation runs only while the view is both
 * attached and visible. Attaching, show() and becoming visible start it, while detaching, hide()
 * and any other visibility stop it.
 */
package com.jalnomex.kfx.core.widget.loadingindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jalnomex.kfx.core.widget.loadingindicator.indicators.BallPulseIndicator;

/**
 * Shows an animated loading indicator (three pulsing balls) in its padded area.
 */
public class AVLoadingIndicatorView extends View {

    private final Indicator indicator = new BallPulseIndicator();
    private final int defaultSize;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 48 dp, for example 96 px at density 2, used when the parent leaves the size open.
        defaultSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics()));
        indicator.setCallback(this);
    }

    /** Makes the view visible and starts the animation. */
    public void show() {
        setVisibility(VISIBLE);
        // If the view is not attached yet, onAttachedToWindow starts the animation later.
        if (isAttachedToWindow()) {
            indicator.start();
        }
    }

    /** Stops the animation and hides the view. */
    public void hide() {
        indicator.stop();
        setVisibility(GONE);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Lets the framework accept the indicator as a drawable of this view.
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        if (drawable == indicator) {
            invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // max keeps right and bottom from falling below left and top when the padding exceeds the
        // size.
        indicator.setBounds(getPaddingLeft(), getPaddingTop(), Math.max(getPaddingLeft(), w - getPaddingRight()),
                Math.max(getPaddingTop(), h - getPaddingBottom()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        indicator.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            indicator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before detaching, so no animator keeps running for a view that is off screen.
        indicator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only changes to this view's own visibility count here; an ancestor hiding it does not
        // stop the animation through this path.
        if (changedView == this) {
            if (visibility == VISIBLE && isAttachedToWindow()) {
                indicator.start();
            } else if (visibility != VISIBLE) {
                indicator.stop();
            }
        }
    }
}
