/*
 * Wraps an inflated main-action screen and exposes its week-day text, date text and action
 * RecyclerView as fields, with no includes and no data variables. The constructor maps the four
 * slots once and marks the binding dirty. The dirtyFlags bitmask still follows the library's
 * cycle: invalidateAll sets it, hasPendingBindings reports it, and executeBindings only clears it,
 * because no view here has a bound value.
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
 * Binds fragment_main_action. No variables: the screen sets the date texts and the action grid.
 */
public class MainActionBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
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
    public final android.widget.TextView tvWeekDay;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.support.v7.widget.RecyclerView actionItems;

    // runtime
    private long dirtyFlags = -1;

    public MainActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root LinearLayout at 0, then the two TextViews and the RecyclerView at 1
        // to 3, in the order the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to locate the view, leaving getTag free for app
        // code.
        this.mboundView0.setTag(null);
        this.tvWeekDay = (android.widget.TextView) bindings[1];
        this.tvWeekDay.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[2];
        this.tvDate.setTag(null);
        this.actionItems = (android.support.v7.widget.RecyclerView) bindings[3];
        this.actionItems.setTag(null);
        setRootTag(root);
        // The initial -1 (all bits set) becomes 0x1 and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no includes, setting the local flag is the whole invalidation.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after construction the flag is 0x1, so this is true until the first
            // executeBindings sets it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reset under the same lock as invalidateAll so a concurrent invalidation sets the flag
        // again afterwards instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static MainActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload accepts a specific one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_main_action under root and returns the binding for its
        // root view.
        return DataBindingUtil.<MainActionBinding>inflate(inflater, R.layout.fragment_main_action, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks the tag and binds.
        return bind(inflater.inflate(R.layout.fragment_main_action, null, false), bindingComponent);
    }

    @NonNull
    public static MainActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from fragment_main_action carries this tag; any other view, or one with no tag,
        // gets a RuntimeException.
        if (!"layout/fragment_main_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActionBinding(bindingComponent, view);
    }
}
