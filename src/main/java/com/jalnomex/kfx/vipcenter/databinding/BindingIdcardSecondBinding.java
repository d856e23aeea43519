/*
 * Wraps the second ID-card step, a name label and a confirm button under the root, as typed
 * fields. The static inflate and bind methods lead to the constructor, which maps the tree once
 * and queues a pass. No variables are bound, so the flag only marks that a pass is pending, and
 * executeBindings clears it.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class BindingIdcardSecondBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two id-mapped views plus the root make up the 3 slots passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.idcard_name, 1);
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.binding_idcard_sure, 2);
    }
    // views
    public final android.widget.Button confirmButton;
    public final android.widget.TextView nameView;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout mboundView0;

    public BindingIdcardSecondBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slot 2 is binding_idcard_sure, held as confirmButton; slot 1 is idcard_name, held as
        // nameView.
        this.confirmButton = (android.widget.Button) bindings[2];
        this.nameView = (android.widget.TextView) bindings[1];
        this.mboundView0 = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        // Clearing the root's plain tag means a later bind on this view fails the tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; requestRebind schedules the pass that zeroes it.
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
        // Without variables, every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock keeps hasPendingBindings consistent with a concurrent
        // invalidateAll; the pass writes no views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static BindingIdcardSecondBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingIdcardSecondBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root, and the returned binding
        // wraps the newly inflated layout.
        return (BindingIdcardSecondBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_binding_idcard_second, root, attachToRoot, bindingComponent);
    }
    public static BindingIdcardSecondBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingIdcardSecondBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_binding_idcard_second, null, false), bindingComponent);
    }
    public static BindingIdcardSecondBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingIdcardSecondBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag isn't this layout's root marker throws RuntimeException, with that
        // tag in the message.
        if (!"layout/fragment_binding_idcard_second_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingIdcardSecondBinding(bindingComponent, view);
    }
}
