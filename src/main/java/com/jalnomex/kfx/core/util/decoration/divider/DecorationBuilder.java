/*
 * Makes a RecyclerView decoration that leaves room for a divider drawable above and/or below the
 * items of one adapter view type, and draws it there. DividerDecorationBuilder collects the type,
 * the drawable resource and the sides. TypeDividerDecoration loads the drawable lazily from the
 * list's context. Its getItemOffsets opens a gap of the divider's height on the chosen sides, and
 * onDraw paints the drawable into that same gap.
 */
package com.jalnomex.kfx.core.util.decoration.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Builders of decorations for lists of several item types.
 */
public final class DecorationBuilder {

    private DecorationBuilder() {
    }

    /**
     * Draws a divider drawable above and/or below each item of one view type (e.g. the section
     * titles of a list).
     */
    public static class DividerDecorationBuilder {

        private final int viewType;
        @DrawableRes
        private int drawableRes;
        private boolean showTop;
        private boolean showBottom;

        public DividerDecorationBuilder(int viewType) {
            this.viewType = viewType;
        }

        /**
         * If this is left at 0, no drawable is loaded, so the decoration adds no gap and draws
         * nothing.
         */
        public DividerDecorationBuilder drawable(@DrawableRes int drawableRes) {
            this.drawableRes = drawableRes;
            return this;
        }

        public DividerDecorationBuilder showTop(boolean showTop) {
            this.showTop = showTop;
            return this;
        }

        public DividerDecorationBuilder showBottom(boolean showBottom) {
            this.showBottom = showBottom;
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            return new TypeDividerDecoration(viewType, drawableRes, showTop, showBottom);
        }
    }

    private static final class TypeDividerDecoration extends RecyclerView.ItemDecoration {

        private final int viewType;
        private final int drawableRes;
        private final boolean showTop;
        private final boolean showBottom;
        /**
         * Cached after the first successful load. It stays null until then, or if loading gives
         * nothing, and in that case each call tries again.
         */
        private Drawable divider;

        TypeDividerDecoration(int viewType, int drawableRes, boolean showTop, boolean showBottom) {
            this.viewType = viewType;
            this.drawableRes = drawableRes;
            this.showTop = showTop;
            this.showBottom = showBottom;
        }

        /** Loaded on first use, when a context is at hand; 0 height without a drawable. */
        private int dividerHeight(RecyclerView parent) {
            if (divider == null && drawableRes != 0) {
                divider = ContextCompat.getDrawable(parent.getContext(), drawableRes);
            }
            // A drawable that reports no intrinsic height, such as a plain color (−1), still gets
            // a 1-pixel band.
            return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
        }

        private boolean isOfType(View view, RecyclerView parent) {
            // Views being removed have no adapter position, and a list without an adapter matches
            // nothing.
            int position = parent.getChildAdapterPosition(view);
            return position != RecyclerView.NO_POSITION && parent.getAdapter() != null
                    && parent.getAdapter().getItemViewType(position) == viewType;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, 0);
            if (isOfType(view, parent)) {
                int height = dividerHeight(parent);
                // Each side's offset is either the divider's height or 0. E.g. a 2-pixel drawable
                // with only showBottom gives bottom 2 and top 0.
                outRect.top = showTop ? height : 0;
                outRect.bottom = showBottom ? height : 0;
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            int height = dividerHeight(parent);
            // With no drawable there is nothing to paint, and the offsets are 0 as well.
            if (height == 0) {
                return;
            }
            // Dividers span the list's width inside its horizontal padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!isOfType(child, parent)) {
                    continue;
                }
                if (showTop) {
                    // The band ends at the child's top, inside the gap that getItemOffsets opened
                    // above it.
                    divider.setBounds(left, child.getTop() - height, right, child.getTop());
                    divider.draw(canvas);
                }
                if (showBottom) {
                    divider.setBounds(left, child.getBottom(), right, child.getBottom() + height);
                    divider.draw(canvas);
                }
            }
        }
    }
}
