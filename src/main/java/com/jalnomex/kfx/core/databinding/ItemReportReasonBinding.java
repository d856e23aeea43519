/*
 * Gives a report-reason list row typed access to its label and check box. A row is created either
 * through DataBindingUtil.inflate with a parent, or by inflating with no parent and passing the
 * root through bind, which accepts only this layout's tag. Construction maps the three tagged
 * views, clears their tags, registers the binding on the root and requests one rebind. That rebind
 * writes nothing and only clears the dirty flag.
 */
package com.jalnomex.kfx.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.core.R;

/**
 * Binds item_report_reason. One report reason with its check box. The layout has no variables:
 * slot 0 is the root and slots 1 to 2 the views below, in layout order.
 */
public class ItemReportReasonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView reasonText;
    @NonNull
    public final android.widget.CheckBox checkBox;

    /**
     * The value -1 keeps hasPendingBindings true even before invalidateAll first runs.
     */
    private long mDirtyFlags = -1;

    public ItemReportReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 2 is the highest slot read below, so a size of 3 covers the root and both
        // children. A slot with no matching view would stay null, and the setTag after its cast
        // would throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reasonText = (android.widget.TextView) bindings[1];
        this.reasonText.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[2];
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is declined with false, whatever the value, null included.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (see the 0 passed to super), so no field change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root, attachToRoot decides whether the row is added to root now or only
        // takes its LayoutParams from it, which is what list adapters need.
        return DataBindingUtil.<ItemReportReasonBinding>inflate(inflater, R.layout.item_report_reason, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_report_reason, null, false), bindingComponent);
    }

    @NonNull
    public static ItemReportReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReportReasonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from another layout, or one whose tag the constructor has already
        // cleared, ends here with the current tag in the message.
        if (!"layout/item_report_reason_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportReasonBinding(bindingComponent, view);
    }
}
