/*
 * Holds typed references to the views of a list screen: a status EmptyLayout, a TabLayout and a
 * ViewPager under a LinearLayout root. Every static inflate and bind method ends in the
 * constructor. The constructor finds the views in the inflated tree through the id table, attaches
 * this binding to the root and marks it dirty. There are no variables, so setVariable rejects
 * every id and a binding pass only clears the dirty bit.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;

public class ActivityMainListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the array returned by mapBindings. The slot
        // numbers must match the casts in the constructor, and slot 0 is the root. This id comes
        // from com.jalnomex.kfx.R, while the next two come from the community R class.
        sViewsWithIds.put(R.id.activity_status_layout, 1);
        sViewsWithIds.put(com.jalnomex.kfx.community.R.id.tab_layout, 2);
        sViewsWithIds.put(com.jalnomex.kfx.community.R.id.view_pager, 3);
    }

    // views
    public final com.jalnomex.kfx.core.widget.EmptyLayout activityStatusLayout;
    /**
     * The root stays private here; callers reach it through getRoot on the base class.
     */
    private final android.widget.LinearLayout rootLayout;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewPager;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It stays set until executeBindings clears it, so
            // hasPendingBindings returns true after each invalidation until the next pass.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. With nothing to apply, the pass only
        // resets the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Starts as -1 (every bit set), but the constructor's invalidateAll call replaces it with 1
     * before any caller gets the binding.
     */
    private long dirtyFlags = -1L;
    public ActivityMainListBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable fields, so there is nothing for onFieldChange to react to.
        super(bindingComponent, root, 0);
        // Four slots: the root in slot 0 plus the three ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityStatusLayout = (com.jalnomex.kfx.core.widget.EmptyLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag means bind would reject this root if called on it again.
        // setRootTag then attaches this binding to the root so DataBindingUtil can look it up from
        // the view.
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    public static ActivityMainListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which may be null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing the parent lets LayoutInflater apply the root's XML layout params from it,
        // whether or not the view is attached.
        return DataBindingUtil.<ActivityMainListBinding>inflate(inflater, R.layout.activity_activity_main_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied. It then goes
        // through bind, which runs the tag check.
        return bind(inflater.inflate(R.layout.activity_activity_main_list, null, false), bindingComponent);
    }
    public static ActivityMainListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards the slot casts in the constructor. A view from another layout, or one with no tag
        // (equals returns false for null), throws here.
        if (!"layout/activity_activity_main_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
