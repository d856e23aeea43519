/*
 * Gives the share dialog typed access to the sheet's container, its two RecyclerViews and the
 * cancel button, all collected in one pass over the tagged views. The binding holds views only:
 * nothing here sets the lists' adapters or the button's listener. The inflate overloads end either
 * in DataBindingUtil.inflate or in bind, which checks the root's tag. Each rebind just clears
 * mDirtyFlags.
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
 * Binds layout_alert_share_actionsheet. The share sheet: the platform row, the action row and the
 * cancel button in a container at the bottom of a backdrop. The layout has no variables: slot 0 is
 * the root and slots 1 to 4 the views below, in layout order.
 */
public class LayoutAlertShareActionsheetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout dialogContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView shareBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView actionsBar;
    @NonNull
    public final android.widget.TextView cancelButton;

    /**
     * Begins at -1 so a pass is pending before the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public LayoutAlertShareActionsheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots cover the root and four children. The RecyclerView casts hold only while the
        // XML names the support library class.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dialogContainer = (android.widget.LinearLayout) bindings[1];
        this.dialogContainer.setTag(null);
        this.shareBar = (android.support.v7.widget.RecyclerView) bindings[2];
        this.shareBar.setTag(null);
        this.actionsBar = (android.support.v7.widget.RecyclerView) bindings[3];
        this.actionsBar.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[4];
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Called only after every field is set, so the requested pass never finds an unassigned
        // view.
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
        // The sheet declares no variables; false tells the caller the id was not used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the whole pass; none of the five views is written to.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutAlertShareActionsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAlertShareActionsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null parent keeps the root's layout_ attributes as LayoutParams; attachToRoot true
        // also adds the sheet to that parent right away.
        return DataBindingUtil.<LayoutAlertShareActionsheetBinding>inflate(inflater, R.layout.layout_alert_share_actionsheet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutAlertShareActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAlertShareActionsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the FrameLayout's own layout_ attributes are ignored, and its
        // LayoutParams come from wherever it is added.
        return bind(inflater.inflate(R.layout.layout_alert_share_actionsheet, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutAlertShareActionsheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAlertShareActionsheetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or this sheet's root after it was bound once, fails here
        // before any cast runs.
        if (!"layout/layout_alert_share_actionsheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAlertShareActionsheetBinding(bindingComponent, view);
    }
}
