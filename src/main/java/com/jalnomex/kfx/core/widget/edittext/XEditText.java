/*
 * An AppCompatEditText that keeps a grey clear icon in the end compound slot. A text watcher and
 * focus changes call updateClearButton, which shows the icon only while the field is focused and
 * not empty; onTouchEvent turns a touch released over the icon into clearing the text.
 */
package com.jalnomex.kfx.core.widget.edittext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText with a clear button at its end, shown while it has focus and text; a tap on it
 * empties the field.
 */
public class XEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable d = ContextCompat.getDrawable(context, android.support.v7.appcompat.R.drawable.abc_ic_clear_material);
        if (d != null) {
            clearDrawable = DrawableCompat.wrap(d).mutate();
            DrawableCompat.setTint(clearDrawable, Color.GRAY);
            // setCompoundDrawablesRelative uses the drawable's bounds as they are, so intrinsic
            // bounds are set here.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    private void updateClearButton() {
        if (clearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && length() > 0;
        Drawable[] ds = getCompoundDrawablesRelative();
        // Index 2 is the end slot; the other slots are passed back unchanged, and nothing is reset
        // when the icon is already in the wanted state.
        if ((ds[2] == clearDrawable) != show) {
            setCompoundDrawablesRelative(ds[0], ds[1], show ? clearDrawable : null, ds[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && clearDrawable != null
                && getCompoundDrawablesRelative()[2] == clearDrawable) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The hit zone reaches inward from the end edge by the icon width, the drawable
            // padding and the end padding, e.g. 48 + 8 + 16 = 72 px, so on a 500 px wide field x
            // >= 428 left to right, or x <= 72 right to left.
            int size = clearDrawable.getBounds().width() + getCompoundDrawablePadding() + (rtl ? getPaddingLeft() : getPaddingRight());
            if (rtl ? x <= size : x >= getWidth() - size) {
                // Empties the field; the watcher then hides the icon.
                setText(null);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
