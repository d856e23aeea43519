/*
 * Wraps an inflated fragment_contract_property view, whose root is the project's EmptyLayout, and
 * exposes total, task and share asset texts, a detail LinearLayout and an out button as public
 * fields. The constructor finds the six tagged views, clears their tags and schedules a first
 * pass. With no variables or observable fields, a pass only resets the pending flag, so the
 * fragment sets every text itself. The static inflate methods return instances through
 * DataBindingUtil or through bind, which checks the root tag.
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
 * Binds fragment_contract_property. No variables.
 */
public class ContractPropertyFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so every view comes from its binding tag rather than from an id lookup.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final com.jalnomex.kfx.core.widget.EmptyLayout mboundView0;
    @NonNull
    public final android.widget.TextView totalAssetsText;
    @NonNull
    public final android.widget.TextView taskAssetsText;
    @NonNull
    public final android.widget.TextView shareAssetsText;
    @NonNull
    public final android.widget.LinearLayout detailLayout;
    @NonNull
    public final android.widget.Button outButton;

    // runtime
    private long dirtyFlags = -1;

    public ContractPropertyFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots in layout order; index 0 is the EmptyLayout root, and the casts below assume
        // each index holds the type named.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.jalnomex.kfx.core.widget.EmptyLayout) bindings[0];
        // Clears the tag that mapBindings used, leaving the root's tag free.
        this.mboundView0.setTag(null);
        this.totalAssetsText = (android.widget.TextView) bindings[1];
        this.totalAssetsText.setTag(null);
        this.taskAssetsText = (android.widget.TextView) bindings[2];
        this.taskAssetsText.setTag(null);
        this.shareAssetsText = (android.widget.TextView) bindings[3];
        this.shareAssetsText.setTag(null);
        // The detail layout is exposed as a container, so the fragment can add rows to it or
        // change its visibility.
        this.detailLayout = (android.widget.LinearLayout) bindings[4];
        this.detailLayout.setTag(null);
        this.outButton = (android.widget.Button) bindings[5];
        this.outButton.setTag(null);
        // Links the root to this binding so a lookup from the view finds it.
        setRootTag(root);
        // Marks the binding pending and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag and means a full rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between construction and the first pass, and again after each invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the reset happen under one lock so that a concurrent flag is kept; no
            // view is written.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ContractPropertyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContractPropertyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and attaches the view when asked.
        return DataBindingUtil.<ContractPropertyFragmentBinding>inflate(inflater, R.layout.fragment_contract_property, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContractPropertyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContractPropertyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so no parent's layout params are applied, then binds.
        return bind(inflater.inflate(R.layout.fragment_contract_property, null, false), bindingComponent);
    }

    @NonNull
    public static ContractPropertyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContractPropertyFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout throws a RuntimeException here instead of failing on a cast.
        if (!"layout/fragment_contract_property_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContractPropertyFragmentBinding(bindingComponent, view);
    }
}
