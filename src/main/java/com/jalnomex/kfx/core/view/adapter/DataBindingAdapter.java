package com.jalnomex.kfx.core.view.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

import com.jalnomex.kfx.core.view.holder.BindingViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: A common data binding adapter, it will
 * bind data to view that has been designed as binding layout.<br>
 * This generic DataBindingAdapter provide limited functions, you can extend it if you
 * want to implement continually
 */
public class DataBindingAdapter<T> extends BaseItemAdapter<T>
{

    /**
     * Configure this binding adapter
     */
    private final BindingConfig bindingConfig;

    /**
     * A callback interface which will be triggered after view holder has been bind some data
     */
    public interface DataBindingListener
    {

        /**
         * Called after the item has been set to the binding, before pending bindings are executed
         */
        void onBind(BindingViewHolder viewHolder, int position);
    }

    /**
     * Create an instance without a dataBindingListener
     */
    public DataBindingAdapter(int variableId, @LayoutRes int layoutId)
    {
        this(variableId, layoutId, null);
    }

    /**
     * A null listener is still stored in the config list and skipped at bind time.
     */
    public DataBindingAdapter(int variableId, @LayoutRes int layoutId,
                              DataBindingListener dataBindingListener)
    {
        super(layoutId, new ArrayList<T>());
        bindingConfig = new BindingConfig(variableId, layoutId, dataBindingListener);
        isFirstOnly(true);
    }

    /**
     * Bind data to a view holder. After that, the listeners will be triggered if they have ever been set
     */
    @Override
    protected void convert(BaseViewHolder helper, T item)
    {
        int position = helper.getAdapterPosition();

        BindingViewHolder bindingViewHolder = null;
        if (helper instanceof BindingViewHolder)
        {
            bindingViewHolder = (BindingViewHolder) helper;
        }

        // A holder that is not a BindingViewHolder has no binding to fill, so the item is left
        // unbound and no listener runs.
        if (bindingViewHolder == null) return;

        ViewDataBinding binding = bindingViewHolder.getBinding();

        binding.setVariable(bindingConfig.variableId, item);

        if (bindingConfig.listeners != null)
        {
            for (int i = 0; i < bindingConfig.listeners.size(); i++)
            {
                DataBindingListener listener = bindingConfig.listeners.get(i);
                // The constructor stores its listener even when it is null, so each entry is
                // checked before it is called.
                if (listener != null)
                {
                    listener.onBind(bindingViewHolder, position);
                }
            }
        }

        // Runs after the listeners, so anything they set on the binding is applied now rather than
        // on the next frame.
        binding.executePendingBindings();
    }

    /**
     * Adds to the listener list rather than replacing it; every listener added here runs on each
     * bind, in the order added.
     */
    public void setItemClickListener(DataBindingListener itemClickListener)
    {
        bindingConfig.listeners.add(itemClickListener);
    }

    /**
     * The same as setItemClickListener: adds a listener run on every bind.
     */
    public void setOnBindViewHolderListener(DataBindingListener bindListener)
    {
        setItemClickListener(bindListener);
    }

    /**
     * Use to config this binding adapter
     */
    public static class BindingConfig
    {

        public BindingConfig(int variableId, @LayoutRes int layoutId, DataBindingListener dataBindingListener)
        {
            this.variableId = variableId;
            this.layoutId = layoutId;
            listeners.add(dataBindingListener);
        }

        private int variableId;

        @LayoutRes
        private int layoutId;

        private List<DataBindingListener> listeners = new ArrayList<>();
    }
}
