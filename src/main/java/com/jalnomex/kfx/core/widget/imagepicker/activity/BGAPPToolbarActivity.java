/*
 * Builds the window in code: a black FrameLayout holding a content container that fills it and,
 * added after it so it is drawn on top, a translucent Toolbar of action bar height. Only after
 * setContentView does onCreate call the subclass hooks, in the order initView, setListener,
 * processLogic, so a subclass can already reach the bar and the container there. Titles go either
 * through the Toolbar's own title or a TextView inside it.
 */
package com.jalnomex.kfx.core.widget.imagepicker.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Base of the photo screens: the content fills the window and a translucent top bar with a back
 * button and a title lies over it (so it can slide away). A subclass sets its content in
 * initView, its listeners in setListener and loads its data in processLogic.
 */
public abstract class BGAPPToolbarActivity extends AppCompatActivity {

    /**
     * Holds whatever setContentLayout inflated; the top bar is not inside it.
     */
    private FrameLayout contentContainer;
    private Toolbar topBar;
    private TextView centerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        contentContainer = new FrameLayout(this);
        root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        topBar = new Toolbar(this);
        // An alpha of 0x99 over black leaves the content visible through the bar.
        topBar.setBackgroundColor(0x99000000);
        topBar.setTitleTextColor(Color.WHITE);
        Drawable back = ContextCompat.getDrawable(this, android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        if (back != null) {
            // mutate keeps the white filter from reaching other users of the same drawable
            // resource.
            back = back.mutate();
            back.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            topBar.setNavigationIcon(back);
        }
        topBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        centerTitle = new TextView(this);
        centerTitle.setTextColor(Color.WHITE);
        centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerTitle.setSingleLine();
        // Shown or hidden by setPageTitle; placed by the CENTER gravity of its Toolbar params.
        topBar.addView(centerTitle, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TypedValue tv = new TypedValue();
        // Uses the theme's actionBarSize in pixels; without that attribute the bar wraps its
        // content.
        int height = getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.actionBarSize, tv, true)
                ? TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics())
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Added after the content so FrameLayout draws it above, overlapping the top of the
        // content.
        root.addView(topBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        setContentView(root);

        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    /** Inflates the layout as the content under the top bar. */
    protected void setContentLayout(@LayoutRes int layoutResID) {
        // Removing first makes each call replace the previous content.
        contentContainer.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, contentContainer, true);
    }

    @SuppressWarnings("unchecked")
    protected <VT extends View> VT getViewById(@IdRes int id) {
        // Unchecked cast: a wrong VT fails with ClassCastException where the result is assigned,
        // and an id not found gives null.
        return (VT) findViewById(id);
    }

    public Toolbar getTopBar() {
        return topBar;
    }

    /** Shows the title in the middle of the bar (center) or at its start. */
    public void setPageTitle(CharSequence title, boolean center) {
        // Only one of the two titles is visible, so switching modes clears the other.
        if (center) {
            topBar.setTitle(null);
            centerTitle.setText(title);
            centerTitle.setVisibility(View.VISIBLE);
        } else {
            centerTitle.setVisibility(View.GONE);
            topBar.setTitle(title);
        }
    }

    public void setPageTitleRes(@StringRes int title, boolean center) {
        setPageTitle(getString(title), center);
    }
}
