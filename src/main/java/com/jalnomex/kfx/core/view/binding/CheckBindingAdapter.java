/*
 * Adds an onCheckChanged layout attribute that passes the bound listener straight to the checkbox,
 * and binding null removes the earlier listener.
 */
package com.jalnomex.kfx.core.view.binding;

import android.databinding.BindingAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class CheckBindingAdapter {

    @BindingAdapter(value = {"onCheckChanged"})
    public static void setOnCheckChanged(CheckBox checkBox, CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }
}
