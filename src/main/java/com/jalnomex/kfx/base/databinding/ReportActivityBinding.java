/*
 * Wraps an inflated report screen and exposes its toolbar, reason list, description field and
 * submit button as fields, with no includes and no data variables. The static inflate and bind
 * paths all end in the constructor, which maps the five slots once and marks the binding dirty.
 * The dirtyFlags bitmask is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, which has no view values to apply.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.base.R;

/**
 * Binds activity_report. No variables.
 */
public class ReportActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null means no views are mapped by id alone.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v7.widget.RecyclerView reasonList;
    @NonNull
    public final android.widget.EditText descriptionEdit;
    @NonNull
    public final android.widget.Button submitButton;

    // runtime
    private long dirtyFlags = -1;

    public ReportActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root LinearLayout at 0, then toolbar, reason list, description field and
        // submit button at 1 to 4, in the order the casts expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag mapBindings relied on, leaving the tag free for app code.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.reasonList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.reasonList.setTag(null);
        this.descriptionEdit = (android.widget.EditText) bindings[3];
        this.descriptionEdit.setTag(null);
        this.submitButton = (android.widget.Button) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        // dirtyFlags drops from its initial -1 to 0x1, and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No includes, so the local flag is all there is to invalidate.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction this is true because the flag is 0x1, and false
            // once executeBindings has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock invalidateAll holds, so a concurrent invalidation sets
        // the flag again afterwards instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload takes a specific one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_report under root and returns the binding for its root
        // view.
        return DataBindingUtil.<ReportActivityBinding>inflate(inflater, R.layout.activity_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks the tag and binds.
        return bind(inflater.inflate(R.layout.activity_report, null, false), bindingComponent);
    }

    @NonNull
    public static ReportActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from activity_report carries this tag; any other view, a null tag included,
        // throws a RuntimeException.
        if (!"layout/activity_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReportActivityBinding(bindingComponent, view);
    }
}
