package com.jalnomex.kfx.core.util.decoration;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.jalnomex.kfx.core.R;

/**
 * Builds list dividers (see LinearDividerDecoration). Methods taking one size set the divider
 * height, methods taking two set the start and end insets.
 */
public final class DecorationFactory {

    private DecorationFactory() {
    }

    /** Per-position insets of a divider. */
    public interface SizeProvider {
        int getStartSize(int position, RecyclerView parent);

        int getEndSize(int position, RecyclerView parent);
    }

    public static class Builder {

        private int dividerColor;
        private int backgroundColor = Color.TRANSPARENT;
        private int height = 1;
        private ItemSpacing.SpaceSizeProvider heightProvider;
        private int startInset;
        private int endInset;
        private SizeProvider insetProvider;
        private int offset;

        /** The divider color defaults to the list divider color of the theme's resources. */
        public Builder(Context context) {
            dividerColor = ContextCompat.getColor(context, R.color.list_item_divider_color);
        }

        public Builder color(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder dividerColor(int color) {
            return color(color);
        }

        public Builder setColor(int color) {
            return color(color);
        }

        /** Color of the strip behind the divider, seen in its insets. */
        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** Divider height in pixels; 0 or less means 1 pixel. */
        public Builder size(int height) {
            this.height = height;
            return this;
        }

        public Builder dividerSize(int height) {
            return size(height);
        }

        public Builder margin(int height) {
            return size(height);
        }

        public Builder size(int startInset, int endInset) {
            return margin(startInset, endInset);
        }

        public Builder margin(int startInset, int endInset) {
            this.startInset = startInset;
            this.endInset = endInset;
            return this;
        }

        public Builder setSpaceSize(int startInset, int endInset) {
            return margin(startInset, endInset);
        }

        public Builder sizeProvider(SizeProvider provider) {
            this.insetProvider = provider;
            return this;
        }

        /** Divider height per position. */
        public Builder setSizeProvider(ItemSpacing.SpaceSizeProvider provider) {
            this.heightProvider = provider;
            return this;
        }

        /** A negative offset leaves the last item without a divider. */
        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            LinearDividerDecoration.InsetProvider insets = insetProvider == null ? null
                    : new LinearDividerDecoration.InsetProvider() {
                        private final SizeProvider provider = insetProvider;

                        @Override
                        public int start(int position, RecyclerView parent) {
                            return provider.getStartSize(position, parent);
                        }

                        @Override
                        public int end(int position, RecyclerView parent) {
                            return provider.getEndSize(position, parent);
                        }
                    };
            return new LinearDividerDecoration(dividerColor, backgroundColor, height, heightProvider,
                    startInset, endInset, insets, offset < 0);
        }
    }
}
