/*
 * Handles a tap on a MultiItemAdapter item view: it converts the holder's current adapter position
 * into an index in getItems() and passes that item to the adapter's clickListener. Taps with no
 * listener, outside the data, on a null item, or on an item whose getItemType() equals
 * adapter.headerType are dropped. The constructor is private, so instances come only from create,
 * which MultiItemAdapter.buildViewHolder calls once for each holder it builds.
 */
package com.jalnomex.kfx.core.view.adapter;

import android.view.View;

import com.jalnomex.kfx.core.view.holder.BindingViewHolder;

final class ItemClickListener implements View.OnClickListener
{

    private final MultiItemAdapter adapter;
    private final BindingViewHolder holder;
    private final View itemView;

    private ItemClickListener(MultiItemAdapter adapter, BindingViewHolder holder, View itemView)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.itemView = itemView;
    }

    public static View.OnClickListener create(MultiItemAdapter adapter, BindingViewHolder holder, View itemView)
    {
        return new ItemClickListener(adapter, holder, itemView);
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.clickListener == null) return;
        // Read at click time so the index follows inserts and removals made after binding.
        int position = holder.getAdapterPosition();
        if (position >= adapter.getHeaderLayoutCount())
        {
            if (adapter.getHeaderLayoutCount() > 0)
            {
                // Shifts by exactly one whenever getHeaderLayoutCount() is positive; for example, holder position 3
                // becomes item index 2.
                position = position - 1;
            }
            if (adapter.getItems() == null || position < 0 || position >= adapter.getItems().size())
            {
                return;
            }
            com.chad.library.adapter.base.entity.MultiItemEntity item = (com.chad.library.adapter.base.entity.MultiItemEntity) adapter.getItems().get(position);
            // Items of the header type are section headers, so taps on them are not reported.
            if (item == null || item.getItemType() == adapter.headerType)
                return;

            // The reported position is the shifted index, not the adapter position.
            adapter.clickListener.onItemClick(itemView, position, adapter.getItems().get(position));
        }
    }
}
