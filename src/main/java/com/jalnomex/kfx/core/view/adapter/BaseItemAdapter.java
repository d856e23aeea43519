/*
 * Keeps a RecyclerView adapter whose data indexes leave out header rows, and converts between data
 * indexes and adapter positions in both directions. On each new holder, click and long click
 * handlers turn the holder's adapter position back into a data index before calling the registered
 * callbacks. Outgoing notifications go the other way: registerAdapterDataObserver wraps the
 * observer in ObserverWrapper, which adds getHeaderLayoutCount() to every position, so callers
 * notify with raw data indexes. The data lives in the superclass mData and is exposed as an
 * ArrayList through getItems.
 */
package com.jalnomex.kfx.core.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.view.holder.BindingViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Common base adapter that offsets item positions by the header count
 * and reports item clicks and long clicks.
 */
public abstract class BaseItemAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder>
{

    /**
     * Receives the item view, the item's data index with header rows left out, and the item at
     * that index.
     */
    public interface ItemClickCallback<T>
    {
        void onItemClick(View view, int position, T itemData);
    }

    /**
     * Both listeners are package-visible so subclasses' handlers can read them; while null, clicks
     * are ignored and long clicks return false.
     */
    ItemClickCallback<T> longClickListener;
    ItemClickCallback<T> clickListener;

    /**
     * The wrapper created by the latest registration; register and unregister compare its observer
     * by identity.
     */
    private ObserverWrapper dataObserver;

    /**
     * Overrides the raw-typed library getter so callers of getData receive the same list as
     * getItems.
     */
    @Override
    public List getData()
    {
        return getItems();
    }

    public BaseItemAdapter(int layoutResId, ArrayList<T> data)
    {
        super(layoutResId, data);
    }

    public BaseItemAdapter(ArrayList<T> data)
    {
        super(data);
    }

    /**
     * Returns the index unchanged; removeItem passes its index through here, so a subclass
     * override changes the position it notifies.
     */
    public int toPosition(int position)
    {
        return position;
    }

    public T getItemAt(int position)
    {
        // Takes an adapter position; with getHeaderLayoutCount() equal to 1, position 3 returns data item 2.
        // Positions outside the data return null.
        position = position - getHeaderLayoutCount();
        if (getItems() != null && position >= 0 && position < getItems().size())
        {
            return getItems().get(position);
        }
        return null;
    }

    public ArrayList<T> getItems()
    {
        // The constructors take ArrayList, and setItems and setNewData copy any other List into
        // one, which keeps this cast valid for data stored through them.
        return (ArrayList<T>) super.getData();
    }

    public void setItems(List<T> datas)
    {
        // Replaces the data without notifying observers; an ArrayList is stored as is and shared
        // with the caller, while other lists are copied, and a null list reaches addAll and throws
        // NullPointerException.
        if (datas instanceof ArrayList)
        {
            super.mData = datas;
        }
        else
        {
            ArrayList<T> items = new ArrayList<>();
            items.addAll(datas);
            super.mData = items;
        }
    }

    @Override
    public void setNewData(List<T> list)
    {
        ArrayList<T> items = new ArrayList<>();
        // An ArrayList goes to the library unchanged; any other non-null list is copied, and null
        // becomes the empty list created above.
        if (list instanceof ArrayList)
        {
            super.setNewData(list);
        }
        else
        {
            if (list != null)
            {
                items.addAll(list);
            }
            super.setNewData(items);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View itemView)
    {
        final BindingViewHolder holder = new BindingViewHolder(itemView);

        // The child with id item_clickable_container takes the clicks when the layout has one;
        // otherwise the whole item view does.
        View clickableView = itemView.findViewById(R.id.item_clickable_container) != null ? itemView.findViewById(R.id
                .item_clickable_container) : itemView;

        clickableView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (clickListener == null) return;
                // Read at click time so it reflects inserts and removals since binding;
                // NO_POSITION (-1) is below any header count and reaches no callback.
                int position = holder.getAdapterPosition();
                if (position >= getHeaderLayoutCount())
                {
                    // Subtracts the full getHeaderLayoutCount() here; for example, holder position 5 with getHeaderLayoutCount() equal
                    // to 2 reports data item 3.
                    position = position - getHeaderLayoutCount();
                    if (position >= getItems().size() || getItems().get(position) == null)
                        return;
                    // The callback gets the full item view, not the container that was tapped.
                    clickListener.onItemClick(itemView, position, getItems().get(position));
                }
            }
        });

        clickableView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                if (longClickListener == null) return false;
                int position = holder.getAdapterPosition();
                if (position >= getHeaderLayoutCount())
                {
                    // Shifts by exactly one whenever there is any header; for example, with 2
                    // headers, holder position 5 gives data index 4.
                    if (getHeaderLayoutCount() > 0)
                    {
                        position = position - 1;
                    }
                    if (getItems() == null || position < 0 || position >= getItems().size())
                    {
                        return false;
                    }
                    longClickListener.onItemClick(itemView, position, getItems().get(position));
                    return true;
                }
                // The long click is reported as consumed only when it reaches the listener.
                return false;
            }
        });

        return holder;
    }

    public void removeItem(T item)
    {
        // The index is taken before removal, because indexOf would no longer find the item
        // afterwards; both calls act on the first equal element.
        int index = mData.indexOf(item);
        mData.remove(item);
        // The notification passes through ObserverWrapper, which adds the header count.
        notifyItemRemoved(toPosition(index));
    }

    public void refreshItem(T item)
    {
        int index = mData.indexOf(item);
        // Notifies the raw data index; the registered ObserverWrapper adds getHeaderLayoutCount() before the
        // RecyclerView sees it.
        notifyItemChanged(index);
    }

    /**
     * Replaces any earlier listener; passing null stops click reporting.
     */
    public void setItemClickListener(ItemClickCallback<T> itemClickListener)
    {
        this.clickListener = itemClickListener;
    }

    public ItemClickCallback<T> getItemClickListener()
    {
        return clickListener;
    }

    public void setItemLongClickListener(ItemClickCallback<T> longClickListener)
    {
        this.longClickListener = longClickListener;
    }

    public ItemClickCallback<T> getItemLongClickListener()
    {
        return longClickListener;
    }

    /**
     * Only one wrapper is remembered: registering the same observer again reuses it, while a
     * different observer replaces the field, so unregistering the earlier one later takes the
     * raw-observer branch.
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer)
    {
        // Each call registers a wrapper around the given observer, which adds getHeaderLayoutCount()
        // to positions before forwarding.
        if (dataObserver == null || dataObserver.observer != observer)
            dataObserver = new ObserverWrapper(observer, this);
        super.registerAdapterDataObserver(dataObserver);
    }

    /**
     * Registers without a wrapper, so this observer receives positions exactly as notified, with
     * no header offset.
     */
    public void registerObserverDirect(RecyclerView.AdapterDataObserver observer)
    {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer)
    {
        // A matched wrapper is removed and forgotten, so a later registration of the same observer
        // builds a new one.
        if (dataObserver != null && dataObserver.observer == observer)
        {
            super.unregisterAdapterDataObserver(dataObserver);
            dataObserver = null;
        }
        else
        {
            super.unregisterAdapterDataObserver(observer);
        }
    }

    /**
     * Forwards data changes to the wrapped observer, shifting positions by the header count
     */
    private class ObserverWrapper extends RecyclerView.AdapterDataObserver
    {

        /**
         * The adapter is kept so that each notification reads the current header count, not the
         * count at registration.
         */
        public ObserverWrapper(RecyclerView.AdapterDataObserver observer, BaseItemAdapter adapter)
        {
            this.observer = observer;
            this.adapter = adapter;
        }

        RecyclerView.AdapterDataObserver observer;
        private BaseItemAdapter adapter;

        @Override
        public void onChanged()
        {
            // A full change carries no position, so it is forwarded unchanged.
            observer.onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount)
        {
            // For example, with getHeaderLayoutCount() equal to 1, a change at data index 0 is reported at adapter
            // position 1.
            observer.onItemRangeChanged(adapter.getHeaderLayoutCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload)
        {
            // The payload passes through untouched; only the start position shifts.
            observer.onItemRangeChanged(adapter.getHeaderLayoutCount() + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount)
        {
            observer.onItemRangeInserted(adapter.getHeaderLayoutCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount)
        {
            // Both ends shift; for example, with one header, a move from 0 to 2 is reported as 1
            // to 3.
            observer.onItemRangeMoved(adapter.getHeaderLayoutCount() + fromPosition, adapter.getHeaderLayoutCount() + toPosition, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount)
        {
            observer.onItemRangeRemoved(adapter.getHeaderLayoutCount() + positionStart, itemCount);
        }
    }
}
