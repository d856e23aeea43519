/*
 * Exposes the toolbar, tab layout and pager of activity_main_task_list as typed fields on a
 * binding that has no variables, so executeBindings just resets the dirty flags and no view is
 * written. A static inflate or bind constructs it; the constructor maps four slots and sets the
 * dirty bit, so hasPendingBindings stays true until the first pass.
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
 * Binds activity_main_task_list: toolbar, tabs and pager of the task lists. No variables.
 */
public class MainTaskListActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * Both lookups are null, so the four slots are found only through the layout's binding tags.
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
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    // runtime
    private long dirtyFlags = -1;

    public MainTaskListActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Zero observed fields; each cast below expects slots 0 to 3 to be LinearLayout, Toolbar,
        // TabLayout and ViewPager, in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag now that the view is mapped, leaving the tag slot free.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.tabLayout.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        this.viewPager.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables a single bit suffices; it only makes hasPendingBindings report
            // true until executeBindings runs.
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
        // No variable id is accepted, so this returns false for each call and sets nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags under the lock is the whole pass, as no view carries an expression.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static MainTaskListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTaskListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MainTaskListActivityBinding>inflate(inflater, R.layout.activity_main_task_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainTaskListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTaskListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_main_task_list, null, false), bindingComponent);
    }

    @NonNull
    public static MainTaskListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTaskListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's marker raises a RuntimeException showing the tag
        // it has.
        if (!"layout/activity_main_task_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainTaskListActivityBinding(bindingComponent, view);
    }
}
