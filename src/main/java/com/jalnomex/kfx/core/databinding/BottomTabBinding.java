/*
 * Turns an inflated bottom-tab view tree into an object with one typed field per tagged view. The
 * static inflate and bind overloads are the entry points. The ones without a component fill in the
 * library default, and every path ends in either DataBindingUtil.inflate or bind, which checks the
 * root's layout tag before the constructor runs. The constructor collects the views in one pass
 * and then marks the binding dirty. mDirtyFlags is the only mutable state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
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
 * Binds layout_bottom_tab. The main page's bottom tabs, with the add button in the middle. The
 * layout has no variables: slot 0 is the root and slots 1 to 6 the views below, in layout order.
 */
public class BottomTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioGroup tabGroup;
    @NonNull
    public final android.widget.RadioButton tabHome;
    @NonNull
    public final android.widget.RadioButton tabTask;
    @NonNull
    public final android.widget.ImageView btnAdd;
    @NonNull
    public final android.widget.RadioButton tabMessage;
    @NonNull
    public final android.widget.RadioButton tabMine;

    /**
     * Starts at -1, with every bit set, so a binding counts as pending from construction on; the
     * constructor's invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public BottomTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 7 has to match the layout's binding slots, root included. The casts below take slots
        // by index, so changing the views in the XML without changing these lines fails with a
        // ClassCastException or a NullPointerException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each binding tag gives the view's plain tag back to app code; on the root it
        // also removes the layout tag that bind checks.
        this.mboundView0.setTag(null);
        this.tabGroup = (android.widget.RadioGroup) bindings[1];
        this.tabGroup.setTag(null);
        this.tabHome = (android.widget.RadioButton) bindings[2];
        this.tabHome.setTag(null);
        this.tabTask = (android.widget.RadioButton) bindings[3];
        this.tabTask.setTag(null);
        this.btnAdd = (android.widget.ImageView) bindings[4];
        this.btnAdd.setTag(null);
        this.tabMessage = (android.widget.RadioButton) bindings[5];
        this.tabMessage.setTag(null);
        this.tabMine = (android.widget.RadioButton) bindings[6];
        this.tabMine.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BottomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BottomTabBinding>inflate(inflater, R.layout.layout_bottom_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BottomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_bottom_tab, null, false), bindingComponent);
    }

    @NonNull
    public static BottomTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so a second bind on the same root fails here with a
        // message ending in null.
        if (!"layout/layout_bottom_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomTabBinding(bindingComponent, view);
    }
}
