/*
 * Gives list code typed access to the five views of item_my_completed_task: a root LinearLayout
 * and four text views for content, status, reward and finish time. The inflate overloads use
 * DataBindingUtil directly, or inflate without a parent and pass the view to bind. bind verifies
 * the root's layout tag and runs the constructor. The constructor pulls each view out by its tag
 * index, clears the tags and marks the binding dirty. No variable is ever set, so a rebind only
 * resets the mark.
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
 * Binds item_my_completed_task. No variables.
 */
public class MyCompletedTaskItemBinding extends android.databinding.ViewDataBinding {

    /**
     * No includes and no id-only views, so mapBindings locates all five views by their binding
     * tags.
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
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView rewardText;
    @NonNull
    public final android.widget.TextView finishTimeText;

    // runtime
    private long dirtyFlags = -1;

    /**
     * The 0 passed to super means no observable fields, matching onFieldChange's constant false.
     */
    public MyCompletedTaskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots follow the tag indexes: 0 the root, 1 contentText, 2 statusText, 3 rewardText, 4
        // finishTimeText. The casts assume exactly that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker that bind tests, so binding this view again
        // throws.
        this.mboundView0.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[3];
        this.rewardText.setTag(null);
        this.finishTimeText = (android.widget.TextView) bindings[4];
        this.finishTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag stands for the whole layout. The field begins at -1, so the binding
            // already counts as pending before this call.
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
        // No variables exist, so every id is refused and false tells the caller nothing was
        // stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the same lock that invalidateAll uses. Nothing else
        // runs, as no expression is bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static MyCompletedTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyCompletedTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MyCompletedTaskItemBinding>inflate(inflater, R.layout.item_my_completed_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyCompletedTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyCompletedTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_my_completed_task, null, false), bindingComponent);
    }

    @NonNull
    public static MyCompletedTaskItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyCompletedTaskItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound root of item_my_completed_task passes. For example, a view tagged
        // layout/item_main_task_list_two_0 throws with its tag in the message.
        if (!"layout/item_my_completed_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCompletedTaskItemBinding(bindingComponent, view);
    }
}
