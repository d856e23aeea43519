/*
 * Wraps an inflated activity_out_contract_property view and exposes its root LinearLayout, assets
 * text, amount EditText, two share texts and out button as fields. The constructor finds the six
 * tagged views once and then marks the binding dirty. There are no variables or observable fields,
 * so a rebind only clears the pending flag, and the screen's own code must fill and read these
 * views. The static inflate overloads create instances either through DataBindingUtil or by
 * inflating and then calling bind, which checks the root tag before wrapping.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.taskcontract.R;

/**
 * Binds activity_out_contract_property. No variables: the screen fills and reads the views itself.
 */
public class ActivityOutContractPropertyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left null, so every view is found through the binding tags in the layout rather than by
     * plain id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textAssets;
    @NonNull
    public final android.widget.EditText editAmount;
    @NonNull
    public final android.widget.TextView textSevenShare;
    @NonNull
    public final android.widget.TextView textThreeShare;
    @NonNull
    public final android.widget.Button buttonOut;

    // runtime
    private long dirtyFlags = -1;

    public ActivityOutContractPropertyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns one slot per tagged view, six here, with index 0 as
        // the root; the casts below rely on this order matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings just read, so each view's tag is free again once the
        // view has been found.
        this.mboundView0.setTag(null);
        this.textAssets = (android.widget.TextView) bindings[1];
        this.textAssets.setTag(null);
        this.editAmount = (android.widget.EditText) bindings[2];
        this.editAmount.setTag(null);
        this.textSevenShare = (android.widget.TextView) bindings[3];
        this.textSevenShare.setTag(null);
        this.textThreeShare = (android.widget.TextView) bindings[4];
        this.textThreeShare.setTag(null);
        this.buttonOut = (android.widget.Button) bindings[5];
        this.buttonOut.setTag(null);
        // Marks the root as owned by this binding, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Raises the pending flag and schedules the first pass; until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, and it means a full rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the -1 starting value and the 0x1 set by invalidateAll count as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused and the caller learns that
        // nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps a flag that another thread sets between the two
        // steps from being lost; no view is written, since nothing is bound.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOutContractPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOutContractPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout under root and return this binding type for it.
        return DataBindingUtil.<ActivityOutContractPropertyBinding>inflate(inflater, R.layout.activity_out_contract_property, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOutContractPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOutContractPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent's layout params are applied, then checks and wraps
        // the root.
        return bind(inflater.inflate(R.layout.activity_out_contract_property, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOutContractPropertyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOutContractPropertyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout lacks this root tag and is rejected with a RuntimeException
        // rather than cast wrongly.
        if (!"layout/activity_out_contract_property_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOutContractPropertyBinding(bindingComponent, view);
    }
}
