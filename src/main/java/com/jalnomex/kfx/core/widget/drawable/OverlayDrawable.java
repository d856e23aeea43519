package com.jalnomex.kfx.core.widget.drawable;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * A drawable that shows its press: while the view is pressed or focused, the focus colour is laid
 * over it (only where it has pixels, so a rounded shape stays rounded).
 */
public class OverlayDrawable extends StateTintDrawable {

    private final int focusColor;

    public OverlayDrawable(Drawable drawable, int focusColor) {
        super(drawable);
        this.focusColor = focusColor;
    }

    @Override
    Integer colorFor(int[] state) {
        return has(state, android.R.attr.state_pressed) || has(state, android.R.attr.state_focused)
                ? focusColor : null;
    }

    @Override
    PorterDuff.Mode mode() {
        return PorterDuff.Mode.SRC_ATOP;
    }
}
