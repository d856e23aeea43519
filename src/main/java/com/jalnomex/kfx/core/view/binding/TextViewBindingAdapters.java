/*
 * Data-binding adapters for text views: compound drawables with explicit scaled sizes, text colour
 * lists for the selected or pressed state, an editor-action listener on EditText, and HTML text.
 */
package com.jalnomex.kfx.core.view.binding;

import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;

public class TextViewBindingAdapters {
    /**
     * setCompoundDrawables uses the drawable's own bounds, so the bounds are set first from the
     * scaled width and height. Each of these four adapters clears the other three sides, so on one
     * view only the last drawable bound stays.
     */
    @BindingAdapter({"compoundDrawableTop", "drawableWidth", "drawableHeight"})
    public static void setCompoundDrawableTop(TextView textView, Drawable drawable, int drawableWidth, int drawableHeight) {
        drawable.setBounds(0, 0, AutoLayoutUtils.scaleSize(drawableWidth),
                AutoLayoutUtils.scaleSize(drawableHeight));

        textView.setCompoundDrawables(null, drawable, null, null);
    }

    @BindingAdapter({"compoundDrawableLeft", "drawableWidth", "drawableHeight"})
    public static void setCompoundDrawableLeft(TextView textView, Drawable drawable, int drawableWidth, int drawableHeight) {
        drawable.setBounds(0, 0, AutoLayoutUtils.scaleSize(drawableWidth),
                AutoLayoutUtils.scaleSize(drawableHeight));

        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @BindingAdapter({"compoundDrawableRight", "drawableWidth", "drawableHeight"})
    public static void setCompoundDrawableRight(TextView textView, Drawable drawable, int drawableWidth, int drawableHeight) {
        drawable.setBounds(0, 0, AutoLayoutUtils.scaleSize(drawableWidth),
                AutoLayoutUtils.scaleSize(drawableHeight));

        textView.setCompoundDrawables(null, null, drawable, null);
    }

    @BindingAdapter({"compoundDrawableBottom", "drawableWidth", "drawableHeight"})
    public static void setCompoundDrawableBottom(TextView textView, Drawable drawable, int drawableWidth, int drawableHeight) {
        drawable.setBounds(0, 0, AutoLayoutUtils.scaleSize(drawableWidth),
                AutoLayoutUtils.scaleSize(drawableHeight));

        textView.setCompoundDrawables(null, null, null, drawable);
    }

    @BindingAdapter("onEditorActionListener")
    public static void setOnEditorActionListener(EditText editText, TextView.OnEditorActionListener onEditorActionListener) {
        editText.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * ColorStateList takes the first entry whose states match. The empty set matches everything,
     * so it must stay last as the fallback. Example: a selected view gets selectedColor and any
     * other gets unSelectedColor. Both values are colour ints, not resource ids.
     */
    @BindingAdapter({"selectedTextColor", "unSelectedTextColor"})
    public static void setSelectedTextColor(TextView textView, int selectedColor, int unSelectedColor) {
        int[][] states = {
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };

        int[] colors = {
                selectedColor,
                unSelectedColor
        };

        textView.setTextColor(new ColorStateList(states, colors));
    }

    /**
     * Same ordering rule with state_pressed: the pressed colour shows only while the view is
     * pressed.
     */
    @BindingAdapter({"pressedTextColor", "unPressTextColor"})
    public static void setPressedTextColor(TextView textView, int pressedColor, int unPressedColor) {
        int[][] states = {
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };

        int[] colors = {
                pressedColor,
                unPressedColor
        };

        textView.setTextColor(new ColorStateList(states, colors));
    }

    /**
     * Null becomes an empty string, so fromHtml is never given null and a null binding clears the
     * view.
     */
    @BindingAdapter("htmlText")
    public static void setHtmlText(TextView textView, String htmlText) {
        if (htmlText == null) {
            htmlText = "";
        }

        textView.setText(Html.fromHtml(htmlText));
    }
}
