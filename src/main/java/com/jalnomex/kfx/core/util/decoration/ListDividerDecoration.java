/*
 * Builds a vertical-list divider decoration. A builder gathers a color, a height and left and
 * right margins, then hands them to LinearDividerDecoration, whose other constructor arguments are
 * fixed here.
 */
package com.jalnomex.kfx.core.util.decoration;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.jalnomex.kfx.core.R;

/**
 * Dividers of one height and margins below the items of a vertical list (see
 * LinearDividerDecoration).
 */
public class ListDividerDecoration extends LinearDividerDecoration {

    /**
     * Private, so instances come only from Builder.build, which makes the LinearDividerDecoration
     * and passes it to the superclass constructor.
     */
    private ListDividerDecoration(LinearDividerDecoration decoration) {
        super(decoration);
    }

    public static class Builder {

        private int color;
        /**
         * Defaults to 1, while the color defaults to R.color.divider_list and both margins to 0.
         */
        private int height = 1;
        private int leftMargin;
        private int rightMargin;

        public Builder(Context context) {
            this.color = ContextCompat.getColor(context, R.color.divider_list);
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setMargin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        public ListDividerDecoration build() {
            return new ListDividerDecoration(new LinearDividerDecoration(color, Color.TRANSPARENT,
                    height, null, leftMargin, rightMargin, null, false));
        }
    }
}
