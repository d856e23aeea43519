/*
 * Holds typed references to the four views of the confirmed-Alipay layout so callers can read and
 * fill them directly. The static inflate and bind methods all reach the constructor, which maps
 * the tree once and queues a first pass. With no bound variables, the dirty flag only tracks
 * whether a pass is pending, and executeBindings just clears it.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class BindingAlipayIsokBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are found by id and slot 0 is the root, which gives the 4 slots passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.alipay_name, 1);
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.edit_ali_userNumber, 2);
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.vip_binding_sure, 3);
    }
    // views
    public final android.widget.TextView numberView;
    public final android.widget.TextView nameView;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout mboundView0;
    public final android.widget.Button confirmButton;

    public BindingAlipayIsokBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 2 is the view with id edit_ali_userNumber, held as a TextView named numberView;
        // slot 1, alipay_name, becomes nameView.
        this.numberView = (android.widget.TextView) bindings[2];
        this.nameView = (android.widget.TextView) bindings[1];
        this.mboundView0 = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        // The root's layout marker is cleared once mapping has used it; setRootTag then stores
        // this binding on root.
        this.mboundView0.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; invalidateAll sets it, and requestRebind schedules the
                // pass that clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        // This layout has no variables, so every id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock is all a pass does; afterwards
        // hasPendingBindings is false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static BindingAlipayIsokBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingAlipayIsokBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BindingAlipayIsokBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_binding_alipay_isok, root, attachToRoot, bindingComponent);
    }
    public static BindingAlipayIsokBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingAlipayIsokBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root is inflated without parent layout params, and attaching it is
        // left to the caller.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_binding_alipay_isok, null, false), bindingComponent);
    }
    public static BindingAlipayIsokBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingAlipayIsokBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException, with the tag in the message, when the view isn't this layout's
        // root, for example a view from another layout.
        if (!"layout/fragment_binding_alipay_isok_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingAlipayIsokBinding(bindingComponent, view);
    }
}
