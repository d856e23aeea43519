/*
 * Binds the address-book header. Three rows (top, middle and bottom) get press-feedback colors,
 * and newFriendMarker is exposed for callers to show or hide. No variables or observed fields
 * exist. The constructor maps five views and calls invalidateAll, and the one executeBindings pass
 * that follows sets the row colors from literal values. Later passes only repeat this after
 * another invalidateAll.
 */
package com.jalnomex.kfx.community.databinding;

import android.view.View;

import com.jalnomex.kfx.community.R;

public class AddressbookHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the marker maps by id, to slot 4. The root and the three rows fill slots 0–3
        // through their binding tags.
        sViewsWithIds.put(R.id.marker_new_friend, 4);
    }
    // views
    public final android.widget.LinearLayout bottomLayout;
    public final android.view.View newFriendMarker;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout mboundView0;
    public final android.widget.LinearLayout middleLayout;
    public final android.widget.LinearLayout topLayout;
    private long mDirtyFlags = -1L;

    public AddressbookHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 0 means no local fields are observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.newFriendMarker = (android.view.View) bindings[4];
        this.mboundView0 = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.middleLayout = (android.widget.LinearLayout) bindings[3];
        this.middleLayout.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[2];
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It gates the constant feedback colors.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // This layout declares no variables, so every id is rejected.
            return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can trigger a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The colors are applied only when invalidateAll has set bit 0x1, which the constructor
        // guarantees once.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each row receives the same pair of literal colors: the first for the normal state
            // and the second for the pressed state.
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.bottomLayout, -1, -2009910477);
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.middleLayout, -1, -2009910477);
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.topLayout, -1, -2009910477);
        }
    }
    public static AddressbookHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressbookHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AddressbookHeaderBinding>inflate(inflater, com.jalnomex.kfx.R.layout.layout_addressbook_header, root, attachToRoot, bindingComponent);
    }
    public static AddressbookHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressbookHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then checked by bind.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.layout_addressbook_header, null, false), bindingComponent);
    }
    public static AddressbookHeaderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressbookHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_addressbook_header carries this tag. Any other view
        // throws a RuntimeException.
        if (!"layout/layout_addressbook_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressbookHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): constant bindings
    flag mapping end*/
}
