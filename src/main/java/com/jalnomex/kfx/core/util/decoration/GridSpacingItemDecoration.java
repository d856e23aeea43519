/*
 * Gives the cells of a vertical GridLayoutManager list equal gaps by splitting spacing across the
 * columns of a row with integer division. The column is position modulo span count, so every item
 * counts as one span.
 */
package com.jalnomex.kfx.core.util.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal gaps between the cells of a GridLayoutManager grid (vertical); with includeEdge the
 * outer edges get the same gap.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reset first so an item with no adapter position, or under another layout manager, gets
        // no offset.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION
                || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        if (includeEdge) {
            // With spacing 12 and 3 spans, columns get left/right 12/4, 8/8 and 4/12: neighbouring
            // gaps add to 12 and every cell gives up 16.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With spacing 12 and 3 spans, columns get left/right 0/8, 4/4 and 8/0: inner gaps are
            // 12, outer edges 0, and every cell gives up 8.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, so the first row sits flush with the top.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
