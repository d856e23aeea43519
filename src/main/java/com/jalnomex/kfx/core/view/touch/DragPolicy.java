/*
 * Lets a caller decide whether a dragged holder may drop on a target, and which adapter positions
 * the resulting move reports. DragSortCallback asks it on each move.
 */
package com.jalnomex.kfx.core.view.touch;

import android.support.v7.widget.RecyclerView;

public interface DragPolicy {
    boolean canDrop(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    int getFromPosition(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    int getToPosition(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);
}
