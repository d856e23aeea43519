package com.jalnomex.kfx.core.view.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.core.view.holder.BindingViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;

public class MultiItemAdapter<T extends com.chad.library.adapter.base.entity.MultiItemEntity> extends
        BaseItemAdapter<T>
{

    /**
     * View type given to null items; its layout must be registered through registerUndefinedLayoutId(int) before such an
     * item is shown.
     */
    private static final int UNDEFINED_VIEW_TYPE = -255;

    private OnItemAttachListener bindListener;

    /**
     * Item type of the pinned header items; clicks on items of this type are ignored
     */
    int headerType = -1;

    /**
     * A map to configure item layout id to item view type, key is the view type, and value is the
     * layout id
     */
    private SparseArray<Integer> layoutIds;

    /**
     * A map of item type configs, key is the view type
     */
    private SparseArray<ItemTypeConfig> typeConfigs = new SparseArray<>();

    /**
     * Simple description for this listener
     * <br>It is called after an item has been bound to its view holder
     */
    public interface OnItemAttachListener
    {

        /**
         * Occur after the item has been bound to the view holder
         */
        void onItemAttached(BindingViewHolder baseViewHolder);
    }

    /**
     * Simple description for this class: Use to config the layout and binding variable for an item type
     */
    public static class ItemTypeConfig
    {

        public ItemTypeConfig(int itemType, int variableId, @LayoutRes int layoutId)
        {
            this.itemType = itemType;
            this.variableId = variableId;
            this.layoutId = layoutId;
        }

        /**
         * The item type, constant should be define unique
         */
        private int itemType;

        /**
         * The item layout id
         */
        @LayoutRes
        private int layoutId;

        /**
         * The binding variable id, related to a variable in the layout
         */
        private int variableId;

        /**
         * Listener called after an item of this type has been bound
         */
        private OnItemAttachListener attachListener;

        public void setAttachListener(OnItemAttachListener attachListener)
        {
            this.attachListener = attachListener;
        }

        public OnItemAttachListener getAttachListener()
        {
            return attachListener;
        }
    }

    /**
     * Create an instance with the given item type configs
     */
    public MultiItemAdapter(ItemTypeConfig... configs)
    {
        super(null);

        if (configs != null)
        {
            for (ItemTypeConfig config : configs)
            {
                // Layout and config are keyed by the same item type, so a later config with the
                // same type overwrites both.
                registerLayoutId(config.itemType, config.layoutId);
                typeConfigs.put(config.itemType, config);
            }
        }

        openLoadAnimation((com.chad.library.adapter.base.animation.BaseAnimation) null);

        isFirstOnly(true);
    }


    /**
     * Set the item type of the pinned header items
     */
    public void setHeaderType(int headerType)
    {
        this.headerType = headerType;
    }

    public int getHeaderType()
    {
        return headerType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        // headerType is read at attach time, so setHeaderType must be called before the adapter is
        // attached to the RecyclerView.
        com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, headerType);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder)
    {
        super.onViewAttachedToWindow(holder);
        com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil.onViewAttachedToWindow(holder, this, headerType);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view)
    {
        return buildViewHolder(view);
    }

    /**
     * Creates a binding view holder whose item view reports clicks and long clicks
     */

    protected BindingViewHolder buildViewHolder(View view)
    {
        BindingViewHolder holder = new BindingViewHolder(view);
        // Both wrappers read the holder position at click time, so a recycled holder reports its
        // current position.
        view.setOnClickListener(ItemClickListener.create(this, holder, view));
        view.setOnLongClickListener(ItemLongClickListener.create(this, holder, view));
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item)
    {
        bindItem(helper, item);
    }


    /**
     * bind data to a view holder, and a listener will be triggered after
     * the view holder has been bind if it has ever set
     */
    protected void bindItem(BaseViewHolder helper, T item)
    {

        int itemViewType = helper.getItemViewType();
        // An item whose view type has no config is left unbound, including null items of
        // UNDEFINED_VIEW_TYPE.
        ItemTypeConfig config = typeConfigs.get(itemViewType);
        if (config != null)
        {
            BindingViewHolder viewHolder = null;
            if (helper instanceof BindingViewHolder)
            {
                viewHolder = (BindingViewHolder) helper;
            }

            if (viewHolder == null)
            {
                return;
            }

            ViewDataBinding binding = viewHolder.getBinding();

            binding.setVariable(config.variableId, item);

            // The per-type listener runs before the common one, and both see the item already set
            // on the binding.
            if (config.attachListener != null)
            {
                config.attachListener.onItemAttached(viewHolder);
            }

            if (bindListener != null)
            {
                bindListener.onItemAttached(viewHolder);
            }

            // Runs after both listeners so any values they set are applied in this same pass.
            binding.executePendingBindings();
        }
    }

    /**
     * Set a common listener that triggered while view holder has been bound
     */
    public void setBindListener(OnItemAttachListener bindListener)
    {
        this.bindListener = bindListener;
    }

    @Override
    protected int getDefItemViewType(int position)
    {
        // A null item maps to UNDEFINED_VIEW_TYPE rather than throwing.
        T item = mData.get(position);
        if (item != null)
        {
            return item.getItemType();
        }

        return UNDEFINED_VIEW_TYPE;
    }

    /**
     * Register the layout for items of UNDEFINED_VIEW_TYPE (-255)
     */
    protected void registerUndefinedLayoutId(@LayoutRes int layoutId)
    {
        registerLayoutId(UNDEFINED_VIEW_TYPE, layoutId);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType)
    {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    private int getLayoutId(int viewType)
    {
        // Every view type that is shown must have a registered layout; an unregistered type yields
        // null here, and unboxing it throws.
        return layoutIds.get(viewType);
    }

    private void registerLayoutId(int viewType, @LayoutRes int layoutId)
    {
        // Created on the first registration; an adapter built with no configs keeps it null until
        // registerUndefinedLayoutId(int) is called.
        if (layoutIds == null)
        {
            layoutIds = new SparseArray<>();
        }
        layoutIds.put(viewType, layoutId);
    }
}
