/*
 * Exposes the views of the task info pager layout, a ViewPager inside an AutoFrameLayout root,
 * with no variables or bound expressions. The constructor looks up both views, clears the root's
 * tag and queues one pass. setVariable and onFieldChange reject everything, and executeBindings
 * only clears mDirtyFlags. Callers fill the pager themselves through the public infoPager field.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.taskcontract.R;

public class TaskInfoPagerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the pager is found by id, at slot 1; slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.info_pager, 1);
    }

    public final android.support.v4.view.ViewPager infoPager;
    private long mDirtyFlags = -1L;
    public final com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout rootLayout;

    public TaskInfoPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed-object slots, as nothing here watches a model.
        super(bindingComponent, root, 0);
        // Two slots: the root and the pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.infoPager = (android.support.v4.view.ViewPager) bindings[1];
        this.rootLayout = (com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Schedules a pass whose sole effect is to clear this flag, after which
                // hasPendingBindings returns false.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id returns false, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static TaskInfoPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TaskInfoPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
            // Inflates fragment_task_info_pager through DataBindingUtil with the given component.
            return DataBindingUtil.<TaskInfoPagerBinding>inflate(inflater, R.layout.fragment_task_info_pager, root, attachToRoot,bindingComponent);
    }

    public static TaskInfoPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TaskInfoPagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
            // Inflates with no parent, then bind checks the root tag.
            return bind(inflater.inflate(R.layout.fragment_task_info_pager, null, false), bindingComponent);
    }

    public static TaskInfoPagerBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TaskInfoPagerBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the fragment_task_info_pager tag, which also rejects a
        // view with no tag.
        if (!"layout/fragment_task_info_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskInfoPagerBinding(bindingComponent, view);
    }
}
