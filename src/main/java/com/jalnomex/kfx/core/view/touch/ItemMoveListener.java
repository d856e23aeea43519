/*
 * Implemented by adapters that apply a reorder; DragSortCallback passes the from and to positions
 * of each accepted move.
 */
package com.jalnomex.kfx.core.view.touch;

public interface ItemMoveListener {
    void onItemMove(int source, int target);
}
