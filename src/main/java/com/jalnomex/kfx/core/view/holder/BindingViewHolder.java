/*
 * A list view holder that keeps an optional data binding for its item view, plus a sparse map of
 * tags where callers can attach per-holder data. Both constructors run AutoLayoutUtils.adjust on
 * the root view. The View constructor also tries to bind the view and leaves the binding null when
 * that throws.
 */
package com.jalnomex.kfx.core.view.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;
import com.chad.library.adapter.base.BaseViewHolder;

public class BindingViewHolder extends BaseViewHolder {

    private SparseArray<Object> tags = new SparseArray<>();

    private ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        AutoLayoutUtils.adjust(binding.getRoot());
    }

    public BindingViewHolder(View view) {
        super(view);

        AutoLayoutUtils.adjust(view);
        try {
            binding = DataBindingUtil.bind(view);
        } catch (Exception e) {
            // the view is not a data binding layout
        }
    }

    /**
     * Returns null when the holder was built from a View whose bind attempt failed.
     */
    public ViewDataBinding getBinding() {
        return binding;
    }

    public SparseArray<Object> getTags() {
        return tags;
    }
}
