/*
 * Handles a long press on a MultiItemAdapter item view with the same position shift and filters as
 * ItemClickListener, but calls the adapter's longClickListener. It returns true only when that
 * listener is called, so the view system treats every other long press as unconsumed. The
 * constructor is private, so instances come only from create, which
 * MultiItemAdapter.buildViewHolder calls for each new holder.
 */
package com.jalnomex.kfx.core.view.adapter;

import android.view.View;

import com.jalnomex.kfx.core.view.holder.BindingViewHolder;

final class ItemLongClickListener implements View.OnLongClickListener
{

    private final MultiItemAdapter adapter;
    private final BindingViewHolder holder;
    private final View itemView;

    private ItemLongClickListener(MultiItemAdapter adapter, BindingViewHolder holder, View itemView)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.itemView = itemView;
    }

    public static View.OnLongClickListener create(MultiItemAdapter adapter, BindingViewHolder holder, View itemView)
    {
        return new ItemLongClickListener(adapter, holder, itemView);
    }


    @Override
    public boolean onLongClick(View v)
    {
        // Without a listener the long press is not consumed.
        if (adapter.longClickListener == null) return false;
        int position = holder.getAdapterPosition();
        // A position inside the header rows, including NO_POSITION (-1), skips straight to the
        // final return false.
        if (position >= adapter.getHeaderLayoutCount())
        {
            if (adapter.getHeaderLayoutCount() > 0)
            {
                // Same shift as the click handler: holder position 3 becomes item index 2 whenever
                // getHeaderLayoutCount() is positive.
                position = position - 1;
            }
            if (adapter.getItems() == null || position < 0 || position >= adapter.getItems().size())
            {
                return false;
            }
            com.chad.library.adapter.base.entity.MultiItemEntity item = (com.chad.library.adapter.base.entity.MultiItemEntity) adapter.getItems().get(position);
            // Null items and items of the header type are not reported, and the long press stays
            // unconsumed.
            if (item == null || item.getItemType() == adapter.headerType)
                return false;
            adapter.longClickListener.onItemClick(itemView, position, adapter.getItems().get(position));
            // Returning true marks the long press as consumed once the listener has run.
            return true;
        }
        // A long click inside the header area is not reported as consumed.
        return false;
    }
}
