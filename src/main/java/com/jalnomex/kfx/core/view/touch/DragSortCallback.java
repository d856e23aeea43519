/*
 * An ItemTouchHelper callback for drag-to-reorder. Long-press drag and swipe are both off, so a
 * drag starts only when something calls startDrag on the helper. Grid layouts may drag in four
 * directions; other layouts drag only vertically. On each move it asks the DragPolicy, or, with no
 * policy set, requires matching view types. It reports accepted moves to the adapter when the
 * adapter implements ItemMoveListener. Holders that implement DragStateListener are told when a
 * drag starts and ends.
 */
package com.jalnomex.kfx.core.view.touch;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

public class DragSortCallback extends ItemTouchHelper.Callback {

    private DragPolicy dropPolicy;

    public void setDropPolicy(DragPolicy dropPolicy) {
        this.dropPolicy = dropPolicy;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager ||
                layoutManager instanceof StaggeredGridLayoutManager) {

            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }

        // The swipe flags are 0, which matches isItemViewSwipeEnabled returning false.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        // When a policy is set, the view-type check is skipped and positions come from the policy
        // instead of from the holders' adapter positions.
        if (dropPolicy != null) {
            if (dropPolicy.canDrop(source, target)) {
                if (recyclerView.getAdapter() instanceof ItemMoveListener) {
                    ((ItemMoveListener) recyclerView.getAdapter())
                            .onItemMove(
                                    dropPolicy.getFromPosition(source, target),
                                    dropPolicy.getToPosition(source, target));
                }
                // Returning true tells ItemTouchHelper the move happened, whether or not the
                // adapter was notified.
                return true;
            }
        } else if (source.getItemViewType() == target.getItemViewType()) {
            if (recyclerView.getAdapter() instanceof ItemMoveListener) {
                ((ItemMoveListener) recyclerView.getAdapter()).onItemMove(
                        source.getAdapterPosition(), target.getAdapterPosition());
            }

            return true;
        }

        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state counts as a drag start, because with swipe disabled, dragging is the
        // only active state.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof DragStateListener) {
                ((DragStateListener) viewHolder).onDragStart();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView runs when the interaction ends and the view is restored, which pairs onDragEnd
        // with onDragStart above.
        if (viewHolder instanceof DragStateListener) {
            ((DragStateListener) viewHolder).onDragEnd();
        }

        super.clearView(recyclerView, viewHolder);
    }
}
