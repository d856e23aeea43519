/*
 * Data binding adapters that size a view from the layout_width and layout_height attributes and
 * give it a colour background. Each size is passed through AutoLayoutUtils.scaleSize, and then the
 * view's padding on that axis is added, so the bound value sizes the content area and not the
 * outer box.
 */
package com.jalnomex.kfx.core.view.binding;

import android.databinding.BindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;
import com.jalnomex.kfx.core.widget.drawable.OverlayDrawable;

public class ViewBindings {
    /**
     * Does nothing while the view has no layout params. Example: a scaled width of 100 with 8
     * start padding and 8 end padding sets the width to 116.
     */
    @BindingAdapter("layout_width")
    public static void setLayoutWidth(View view, int width) {
        if (view.getLayoutParams() != null) {
            width = AutoLayoutUtils.scaleSize(width);
            view.getLayoutParams().width = width + view.getPaddingStart() + view.getPaddingEnd();
            view.requestLayout();
        }
    }

    @BindingAdapter("layout_height")
    public static void setLayoutHeight(View view, int height) {
        if (view.getLayoutParams() != null) {
            height = AutoLayoutUtils.scaleSize(height);
            view.getLayoutParams().height = height + view.getPaddingTop() + view.getPaddingBottom();
            view.requestLayout();
        }
    }

    @BindingAdapter("bgColor")
    public static void setBgColor(View view, int color) {
        // The bound colour and the bgColor_overlay resource colour are both handed to
        // OverlayDrawable, which becomes the view's background.
        view.setBackground(new OverlayDrawable(
                new ColorDrawable(color),
                ContextCompat.getColor(view.getContext(), R.color.bgColor_overlay)));
    }

    /**
     * Carries no binding annotation, so callers invoke it directly to set both axes with a single
     * requestLayout.
     */
    public static void setLayoutSize(View view, int width, int height) {
        if (view.getLayoutParams() != null) {
            width = AutoLayoutUtils.scaleSize(width);
            view.getLayoutParams().width = width + view.getPaddingStart() + view.getPaddingEnd();
            height = AutoLayoutUtils.scaleSize(height);
            view.getLayoutParams().height = height + view.getPaddingTop() + view.getPaddingBottom();
            view.requestLayout();
        }
    }
}
