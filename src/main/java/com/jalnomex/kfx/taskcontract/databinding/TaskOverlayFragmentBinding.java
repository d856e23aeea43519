/*
 * Gives the overlay fragment typed access to its three views: a root LinearLayout, tabLayout and
 * viewPager. Inflation uses DataBindingUtil, or a parentless inflate handed to bind, which checks
 * the root's layout tag. The constructor takes the views out of the tree by tag index, clears the
 * tags and marks the binding dirty. With no variables to bind, a rebind only resets that mark.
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
 * Binds fragment_task_overlay: tabs over a pager. No variables.
 */
public class TaskOverlayFragmentBinding extends android.databinding.ViewDataBinding {

    /**
     * No includes and no id-only views, so all three views come from their binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    // runtime
    private long dirtyFlags = -1;

    /**
     * 0 observed fields go to super, and onFieldChange accordingly never asks for a rebind.
     */
    public TaskOverlayFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots by tag index: 0 the root, 1 tabLayout, 2 viewPager. The casts rely on this
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the root's layout tag, so bind will not accept this view a second time.
        this.mboundView0.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.tabLayout.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag covers the whole layout. The field starts at -1, meaning bindings are
            // pending from construction.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock shared with invalidateAll. No expressions
        // exist, so nothing is applied.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static TaskOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TaskOverlayFragmentBinding>inflate(inflater, R.layout.fragment_task_overlay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TaskOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Called with no parent, the root's layout_ attributes are not applied before the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_task_overlay, null, false), bindingComponent);
    }

    @NonNull
    public static TaskOverlayFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskOverlayFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's unbound root passes. A root tagged layout/layout_task_main_page_0
        // throws here.
        if (!"layout/fragment_task_overlay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskOverlayFragmentBinding(bindingComponent, view);
    }
}
