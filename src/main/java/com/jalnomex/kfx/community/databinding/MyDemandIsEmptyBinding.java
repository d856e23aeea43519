/*
 * Binds the empty-state layout for the user's own demands: a NestedScrollView root holding an icon
 * ImageView and a retry TextView, both found by ID. With no variables and no observed fields, its
 * binding cycle only sets and clears a dirty flag and updates no view. The public btnRetry and
 * ivIcon fields give direct access to the two views. Instances come from inflate or bind, which
 * require the expected root tag.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;

public class MyDemandIsEmptyBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither view has a binding tag; IDs place the icon in slot 1 and the retry button in
        // slot 2, with the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.el_iv_icon, 1);
        sViewsWithIds.put(R.id.el_btn_retry, 2);
    }
    // views
    public final android.widget.TextView btnRetry;
    public final android.widget.ImageView ivIcon;
    private final android.support.v4.widget.NestedScrollView scrollRoot;

    public MyDemandIsEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // No observable local fields, so onFieldChange has no cases and returns false.
        super(bindingComponent, root, 0);
        // Three slots: root, icon and retry button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnRetry = (android.widget.TextView) bindings[2];
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.scrollRoot = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then attaches this binding to the
        // root view.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules a pass that updates no view.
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
            // Reads and clears the flags under the lock; nothing else follows, so the pass changes
            // no view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static MyDemandIsEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyDemandIsEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MyDemandIsEmptyBinding>inflate(inflater, R.layout.layout_my_demand_is_empty, root, attachToRoot, bindingComponent);
    }
    public static MyDemandIsEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyDemandIsEmptyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.layout_my_demand_is_empty, null, false), bindingComponent);
    }
    public static MyDemandIsEmptyBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyDemandIsEmptyBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A missing or different root tag throws a RuntimeException naming the tag found.
        if (!"layout/layout_my_demand_is_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyDemandIsEmptyBinding(bindingComponent, view);
    }
}
