/*
 * Gives typed access to the six views of the first ID-card step: a name label, title, number
 * input, submit button and agreement text under the root. Each static factory ends in the
 * constructor, which maps the view tree once through the id table and queues a binding pass. No
 * variables or observables are bound, so the dirty flag only marks a pending pass, and
 * executeBindings clears it.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class BindingIdcardFirstBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids fill slots 1 to 5 and the root takes slot 0, matching the 6 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.idcard_name, 1);
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.textView, 2);
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.idcard_number, 3);
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.purchase_task_sure, 4);
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.user_agreement, 5);
    }
    // views
    public final android.widget.TextView nameView;
    /**
     * Cast to the core XEditText type, so a view of another class at idcard_number makes the
     * constructor throw ClassCastException.
     */
    public final com.jalnomex.kfx.core.widget.edittext.XEditText numberEditText;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout mboundView0;
    public final android.widget.Button submitButton;
    public final android.widget.TextView titleView;
    public final android.widget.TextView agreementView;

    public BindingIdcardFirstBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.nameView = (android.widget.TextView) bindings[1];
        this.numberEditText = (com.jalnomex.kfx.core.widget.edittext.XEditText) bindings[3];
        this.mboundView0 = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 4 is purchase_task_sure, held as submitButton; slot 2, textView, is titleView, and
        // slot 5, user_agreement, is agreementView.
        this.submitButton = (android.widget.Button) bindings[4];
        this.titleView = (android.widget.TextView) bindings[2];
        this.agreementView = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is used; any nonzero value counts as pending.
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock ends the pass; no view takes a bound value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static BindingIdcardFirstBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingIdcardFirstBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so the cast from the base
        // type matches this layout.
        return (BindingIdcardFirstBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_binding_idcard_first, root, attachToRoot, bindingComponent);
    }
    public static BindingIdcardFirstBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingIdcardFirstBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind checks the root tag before wrapping it.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_binding_idcard_first, null, false), bindingComponent);
    }
    public static BindingIdcardFirstBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingIdcardFirstBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view lacking this layout's root tag makes this throw, including one already passed
        // through the constructor, which clears that tag.
        if (!"layout/fragment_binding_idcard_first_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingIdcardFirstBinding(bindingComponent, view);
    }
}
