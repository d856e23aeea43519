/*
 * Overrides the linear snap rules so a fling settles with an item's start on the list's start edge
 * after padding. findSnapView picks the child whose start is nearest that edge, and
 * calculateDistanceToFinalSnap returns how far it still is from the edge. Both share one
 * OrientationHelper cached per layout manager.
 */
package com.jalnomex.kfx.core.widget.recycler;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps a flung horizontal list so that an item starts at the list's start edge.
 */
public class RecyclerSnapHelper extends LinearSnapHelper {

    private OrientationHelper helper;
    private RecyclerView.LayoutManager helperFor;

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        // Rebuilt when the layout manager changes. A layout manager that scrolls vertically gets a
        // vertical helper; any other gets a horizontal one.
        if (helper == null || helperFor != layoutManager) {
            helper = layoutManager.canScrollVertically()
                    ? OrientationHelper.createVerticalHelper(layoutManager)
                    : OrientationHelper.createHorizontalHelper(layoutManager);
            helperFor = layoutManager;
        }
        return helper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        // Positive when the item starts after the edge: a start at 150 px with 16 px padding gives
        // 134 px to scroll.
        int distance = helper(layoutManager).getDecoratedStart(targetView) - helper(layoutManager).getStartAfterPadding();
        if (layoutManager.canScrollHorizontally()) {
            // Only the axis the layout manager scrolls on gets the distance; the other stays 0.
            out[0] = distance;
        } else {
            out[1] = distance;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper h = helper(layoutManager);
        View closest = null;
        int best = Integer.MAX_VALUE;
        int start = h.getStartAfterPadding();
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int d = Math.abs(h.getDecoratedStart(child) - start);
            // Strict less-than keeps the first of equally near children; with no children, null is
            // returned.
            if (d < best) {
                best = d;
                closest = child;
            }
        }
        return closest;
    }
}
