/*
 * Gives a RelativeLayout the same helper wiring: generateLayoutParams scales each child's layout
 * sizes, addView then scales its padding, text size and limits, and setLayoutParams or attachment
 * scales this layout's own px sizes a single time.
 */
package com.jalnomex.kfx.core.widget.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose sizes written in "px" (its own and its children's) are scaled from the design
 * width to the screen.
 */
public class AutoRelativeLayout extends RelativeLayout implements AutoLayoutHelper.AutoView {

    private final AutoLayoutHelper helper;

    public AutoRelativeLayout(Context context) {
        this(context, null);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new AutoLayoutHelper(this, attrs);
    }

    @Override
    public AutoLayoutHelper getAutoHelper() {
        return helper;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return helper.onGenerateLayoutParams(super.generateLayoutParams(attrs), attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        helper.onAddView(child, params);
        super.addView(child, index, params);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Null only while the RelativeLayout constructor is still running; such params stay
        // unscaled until onAttachedToWindow.
        if (helper != null) {
            helper.applySelf(params);
        }
        super.setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After attach, applySelf scales the own sizes if no earlier call did, then requests a
        // layout.
        AutoLayoutHelper.applySelf(this);
    }
}
