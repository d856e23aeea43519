/*
 * Holds typed references to the seven views of item_main_task_list, an avatar, nickname, reward,
 * content, position and distance, with no variables, so no view content is written here. A static
 * inflate or bind builds it, the constructor maps the views and sets the dirty bit, and
 * executeBindings only resets that bit, after which hasPendingBindings returns false.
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
 * Binds item_main_task_list. No variables.
 */
public class MainTaskListItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null, so mapBindings fills the seven slots from the layout's binding tags alone,
     * with no included layouts and no id-only views.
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
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView nickNameText;
    @NonNull
    public final android.widget.TextView rewardText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView positionText;
    @NonNull
    public final android.widget.TextView distanceText;

    // runtime
    private long dirtyFlags = -1;

    public MainTaskListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No fields are observed; the casts below need slot 0 to be the private LinearLayout, slot
        // 1 an ImageView and slots 2 to 6 TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is cleared after mapping so the view's tag is free for other use.
        this.mboundView0.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[3];
        this.rewardText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.positionText = (android.widget.TextView) bindings[5];
        this.positionText.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[6];
        this.distanceText.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables one bit is enough; it keeps hasPendingBindings true until
            // executeBindings clears it.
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
        // Each variable id is rejected, so this always returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the flags under the lock, as none of the seven views has a bound
        // expression.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static MainTaskListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTaskListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MainTaskListItemBinding>inflate(inflater, R.layout.item_main_task_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTaskListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.item_main_task_list, null, false), bindingComponent);
    }

    @NonNull
    public static MainTaskListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTaskListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view lacking this layout's marker tag fails with a RuntimeException that names the tag
        // found.
        if (!"layout/item_main_task_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainTaskListItemBinding(bindingComponent, view);
    }
}
