/*
 * Lets data binding turn an int color into a ColorDrawable wherever a layout attribute expects a
 * Drawable.
 */
package com.jalnomex.kfx.core.view.binding;

import android.databinding.BindingConversion;
import android.graphics.drawable.ColorDrawable;

public class ColorBindingConversion {

    @BindingConversion
    public static ColorDrawable toColorDrawable(int color){
        return new ColorDrawable(color);
    }
}
