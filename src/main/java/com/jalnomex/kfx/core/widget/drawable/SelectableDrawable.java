package com.jalnomex.kfx.core.widget.drawable;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * A drawable that takes the select colour while the view is selected or checked, and is drawn as
 * given otherwise.
 */
public class SelectableDrawable extends StateTintDrawable {

    private final int selectColor;

    public SelectableDrawable(Drawable drawable, int selectColor) {
        super(drawable);
        this.selectColor = selectColor;
    }

    @Override
    Integer colorFor(int[] state) {
        return has(state, android.R.attr.state_selected) || has(state, android.R.attr.state_checked)
                ? selectColor : null;
    }

    @Override
    PorterDuff.Mode mode() {
        return PorterDuff.Mode.SRC_IN;
    }
}
