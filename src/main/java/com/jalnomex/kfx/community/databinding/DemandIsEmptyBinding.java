/*
 * Binds the empty-state layout for demands: a NestedScrollView root holding an icon ImageView
 * found by ID. It declares no variables and observes no fields, so after construction its binding
 * cycle only sets and clears a dirty flag and changes no view. Instances come from inflate or
 * bind, and bind requires the expected root tag.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;

public class DemandIsEmptyBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The icon has no binding tag; its ID places it in slot 1, with the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.el_iv_icon, 1);
    }
    // views
    public final android.widget.ImageView ivIcon;
    private final android.support.v4.widget.NestedScrollView scrollRoot;

    public DemandIsEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, so onFieldChange returns false for every input.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.scrollRoot = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then attaches this binding to the
        // root view.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules a pass, which finds no view to update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // unused
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock; no view depends on them, so the pass ends
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static DemandIsEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DemandIsEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DemandIsEmptyBinding>inflate(inflater, R.layout.layout_demand_is_empty, root, attachToRoot, bindingComponent);
    }
    public static DemandIsEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DemandIsEmptyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.layout_demand_is_empty, null, false), bindingComponent);
    }
    public static DemandIsEmptyBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DemandIsEmptyBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A missing or different root tag throws a RuntimeException that includes the tag found.
        if (!"layout/layout_demand_is_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DemandIsEmptyBinding(bindingComponent, view);
    }
}
