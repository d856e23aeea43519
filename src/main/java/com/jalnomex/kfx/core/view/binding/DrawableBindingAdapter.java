/*
 * Binding adapters that build view backgrounds and image drawables from layout attributes.
 * Gradient shapes are copied from their constant state and mutated before recoloring, so the new
 * color does not reach other users of the same resource. The pressable variants wrap the result in
 * an OverlayDrawable with the shared focus color. The feedback variant hands both colors to
 * BackgroundDrawables. For the background adapters, a null drawable makes the background
 * transparent.
 */
package com.jalnomex.kfx.core.view.binding;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.util.BackgroundDrawables;
import com.jalnomex.kfx.core.widget.drawable.OverlayDrawable;

public class DrawableBindingAdapter {

    @BindingAdapter(value = {"gradientDrawable", "drawableColor"})
    public static void setGradientBackground(
            View view, Drawable drawable, int color) {

        if (drawable == null) {
            view.setBackgroundColor(
                    ContextCompat.getColor(view.getContext(), android.R.color.transparent));
        } else {
            // Only a GradientDrawable is recolored and given the focus overlay; any other drawable
            // is set as given and the color argument is ignored.
            if (drawable instanceof GradientDrawable) {
                Drawable.ConstantState constantState = drawable.getConstantState();
                GradientDrawable shape = (GradientDrawable) constantState.newDrawable().mutate();
                shape.setColor(color);

                int focusColor = ContextCompat.getColor(view.getContext(), R.color.normal_focus_backgruond_color);

                view.setBackground(new OverlayDrawable(shape, focusColor));
            } else {
                view.setBackground(drawable);
            }
        }
    }

    /**
     * Works like setGradientBackground, but the recolored shape is set without the focus overlay.
     */
    @BindingAdapter(value = {"baseDrawable", "drawableColor"})
    public static void setBaseBackground(View view, Drawable drawable, int color) {
        if (drawable == null) {
            view.setBackgroundColor(
                    ContextCompat.getColor(view.getContext(), android.R.color.transparent));
        } else {
            if (drawable instanceof GradientDrawable) {
                Drawable.ConstantState constantState = drawable.getConstantState();
                GradientDrawable shape = (GradientDrawable) constantState.newDrawable().mutate();
                shape.setColor(color);

                view.setBackground(shape);
            } else {
                view.setBackground(drawable);
            }
        }
    }

    @BindingAdapter({"tintImageDrawable"})
    public static void setTintImageDrawable(ImageView view, Drawable drawable) {
        // A null drawable leaves the current image in place instead of clearing it.
        if (drawable != null) {
            int focusColor = ContextCompat.getColor(view.getContext(), R.color.normal_focus_backgruond_color);

            // Wrapping and then mutating gives a copy whose later changes do not affect the shared
            // state of the source drawable.
            drawable = DrawableCompat.wrap(drawable).mutate();
            view.setImageDrawable(new OverlayDrawable(drawable, focusColor));
        }
    }

    @BindingAdapter(value = {"feedBackNormalColor", "feedBackPressColor"})
    public static void setFeedBackColors(View view, int normalColor, int pressColor) {
        BackgroundDrawables.applyBackground(normalColor, pressColor, view);
    }
}
