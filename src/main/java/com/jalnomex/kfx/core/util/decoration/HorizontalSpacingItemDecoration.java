/*
 * Puts a gap to the right of each item of a horizontal list, so the space between two items comes
 * from the left item's right offset alone; the first item may also get a left gap and the last a
 * right gap.
 */
package com.jalnomex.kfx.core.util.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap between the items of a horizontal list, optionally also before the first and after the
 * last item.
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean spaceBeforeFirstItem;
    private final boolean spaceAfterLastItem;

    public HorizontalSpacingItemDecoration(int space, boolean spaceBeforeFirstItem, boolean spaceAfterLastItem) {
        this.space = space;
        this.spaceBeforeFirstItem = spaceBeforeFirstItem;
        this.spaceAfterLastItem = spaceAfterLastItem;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The item count of the current layout pass, used to find the last item.
        int count = state.getItemCount();
        outRect.set(0, 0, 0, 0);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == 0 && spaceBeforeFirstItem) {
            outRect.left = space;
        }
        // With 5 items, positions 0 to 3 always get the right gap and position 4 gets it only when
        // spaceAfterLastItem is set.
        if (position < count - 1 || spaceAfterLastItem) {
            outRect.right = space;
        }
    }
}
