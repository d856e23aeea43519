/*
 * Gives typed access to the views of the purchase-task layout, which has no bound variables or
 * expressions. The constructor looks up the views, clears the root's tag and queues a pass.
 * setVariable and onFieldChange accept nothing, and executeBindings only clears mDirtyFlags, so
 * hasPendingBindings is true from construction until the first pass runs. Callers obtain instances
 * through inflate or bind and work with the public view fields directly.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.taskcontract.R;

public class PurchaseTaskBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds the ids of all six child views, stored at slots 1 to 6; slot 0 is the root, found by
     * its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.purchase_task_pay_style, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.write_money, 3);
        sViewsWithIds.put(R.id.purchase_task_amount_hint, 4);
        sViewsWithIds.put(R.id.purchase_task_sure, 5);
        sViewsWithIds.put(R.id.text_hint, 6);
    }

    public final android.widget.TextView amountHintText;
    public final android.widget.TextView payStyleText;
    public final android.widget.Button sureButton;
    public final android.widget.TextView textHint;
    public final android.widget.TextView titleText;
    public final android.widget.EditText writeMoneyEdit;
    private long mDirtyFlags = -1L;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout rootLayout;

    public PurchaseTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed-object slots, since nothing in this layout watches a model.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.amountHintText = (android.widget.TextView) bindings[4];
        this.payStyleText = (android.widget.TextView) bindings[1];
        this.sureButton = (android.widget.Button) bindings[5];
        this.textHint = (android.widget.TextView) bindings[6];
        this.titleText = (android.widget.TextView) bindings[2];
        this.writeMoneyEdit = (android.widget.EditText) bindings[3];
        this.rootLayout = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending state with one bit; executeBindings has no view to update,
                // so this only schedules the pass that clears it.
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
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags so hasPendingBindings reports false afterwards; no view changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PurchaseTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PurchaseTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
            return DataBindingUtil.<PurchaseTaskBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_purchase_task, root, attachToRoot,bindingComponent);
    }

    public static PurchaseTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PurchaseTaskBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
            return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_purchase_task, null, false), bindingComponent);
    }

    public static PurchaseTaskBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PurchaseTaskBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the root view carries the fragment_purchase_task tag, and a view with no
        // tag throws as well.
        if (!"layout/fragment_purchase_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PurchaseTaskBinding(bindingComponent, view);
    }
}
