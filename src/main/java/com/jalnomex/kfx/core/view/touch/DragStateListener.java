/*
 * Implemented by view holders that react when DragSortCallback starts and ends dragging them.
 */
package com.jalnomex.kfx.core.view.touch;

public interface DragStateListener {

    void onDragStart();

    void onDragEnd();
}
