/*
 * Builds dividers for a vertical list: Builder collects color, height, fixed margins and
 * providers, then build hands them to a LinearDividerDecoration, which does the offsets and
 * drawing. build adapts a MarginProvider into an InsetProvider. The private constructor copies the
 * built decoration's settings, so instances come only from Builder.
 */
package com.jalnomex.kfx.core.util.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.jalnomex.kfx.core.R;

/**
 * Dividers below the items of a vertical list, with per-position margins (see
 * LinearDividerDecoration).
 */
public class HorizontalDividerItemDecoration extends LinearDividerDecoration {

    /** Per-position margins of a divider from the left and right edge. */
    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    /**
     * The copy takes the paints' colors, height, providers, insets and skipLast of the decoration
     * made in build.
     */
    private HorizontalDividerItemDecoration(LinearDividerDecoration decoration) {
        super(decoration);
    }

    public static class Builder {

        private final Context context;
        private int color;
        /**
         * One pixel by default; LinearDividerDecoration also turns 0 or less into 1.
         */
        private int size = 1;
        private int leftMargin;
        private int rightMargin;
        private MarginProvider marginProvider;
        private ItemSpacing.SpaceSizeProvider sizeProvider;
        /**
         * Only its sign is read: build passes orientation < 0 as skipLast, so 0 and positive
         * values keep the last divider.
         */
        private int orientation;

        public Builder(Context context) {
            this.context = context;
            this.color = ContextCompat.getColor(context, R.color.list_item_divider_color);
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder setColor(int color) {
            return color(color);
        }

        /** A color resource; a value that is no resource id is taken as the color itself. */
        public Builder colorRes(int colorRes) {
            // ContextCompat.getColor throws Resources.NotFoundException for an id with no color
            // resource, and the catch then passes the value on as an ARGB color.
            try {
                return color(ContextCompat.getColor(context, colorRes));
            } catch (Resources.NotFoundException e) {
                return color(colorRes);
            }
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /**
         * Used for every position unless a margin provider is set; then the provider's values are
         * drawn instead, whichever was set last.
         */
        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        public Builder marginProvider(MarginProvider provider) {
            this.marginProvider = provider;
            return this;
        }

        public Builder setMarginProvider(MarginProvider provider) {
            return marginProvider(provider);
        }

        /** Divider height per position; 0 hides the divider there. */
        public Builder setSpaceSizeProvider(ItemSpacing.SpaceSizeProvider provider) {
            this.sizeProvider = provider;
            return this;
        }

        /** A negative orientation leaves the last item without a divider. */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            // Copied to a final local so the anonymous InsetProvider keeps the provider set at
            // build time; changing the builder afterwards does not reach the built decoration.
            final MarginProvider margins = marginProvider;
            InsetProvider insets = margins == null ? null : new InsetProvider() {
                @Override
                public int start(int position, RecyclerView parent) {
                    return margins.dividerLeftMargin(position, parent);
                }

                @Override
                public int end(int position, RecyclerView parent) {
                    return margins.dividerRightMargin(position, parent);
                }
            };
            // The background is Color.TRANSPARENT, which is 0, so LinearDividerDecoration skips
            // the full-width strip and draws only the inset bar.
            return new HorizontalDividerItemDecoration(new LinearDividerDecoration(color,
                    Color.TRANSPARENT, size, sizeProvider, leftMargin, rightMargin, insets,
                    orientation < 0));
        }
    }
}
