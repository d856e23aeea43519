package com.jalnomex.kfx.core.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A Toolbar whose title is shown centred on the whole bar, whatever the navigation button and
 * menu take at the sides. The Toolbar's own title view stays empty.
 */
public class CustomToolbar extends Toolbar {

    private TextView titleView;
    private CharSequence title;
    private int titleColor;
    private boolean hasTitleColor;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.toolbarStyle);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextView titleView() {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(18);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return titleView;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        post(ToolbarTaskOne.create(this));
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public void setTitleTextColor(int color) {
        titleColor = color;
        hasTitleColor = true;
        post(ToolbarTaskThree.create(this));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (titleView != null) {
            post(ToolbarTaskTwo.create(this));
        }
    }

    /** Shows the title text. */
    void showTitle() {
        titleView().setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    /** Moves the title so that it is centred on the bar, not on the space between the sides. */
    void centerTitle() {
        if (titleView == null || titleView.getWidth() == 0) {
            return;
        }
        float center = (getWidth() - titleView.getWidth()) / 2f;
        titleView.setTranslationX(center - titleView.getLeft());
    }

    /** Applies the title colour. */
    void colorTitle() {
        if (hasTitleColor) {
            titleView().setTextColor(titleColor);
        }
    }
}
