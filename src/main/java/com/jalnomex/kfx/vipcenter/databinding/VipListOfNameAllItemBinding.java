/*
 * Holds the views of one row in the total ranking list: a rank label, an avatar image, a nickname
 * and an income text, each exposed as a public field. Inflation or bind leads to the constructor,
 * which looks up the five tagged views, clears their tags, registers itself on the root and queues
 * one pass. executeBindings only resets the single pending flag and writes no view. Anything shown
 * in the row therefore comes from code that sets these fields directly.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.vipcenter.R;

/**
 * Binds vip_item_list_of_name_all, one row of the total income ranking. No variables.
 */
public class VipListOfNameAllItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null: the row includes no layouts with their own bindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is reached by its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView rankText;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView nickNameText;
    @NonNull
    public final android.widget.TextView incomeText;

    // runtime
    private long dirtyFlags = -1;

    public VipListOfNameAllItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are registered, so field changes never trigger a pass.
        super(bindingComponent, root, 0);
        // 5 views: the root LinearLayout at index 0, then rank, avatar, nickname and income at 1
        // to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here. Afterwards, bind on the same view fails the layout-tag
        // check.
        this.mboundView0.setTag(null);
        this.rankText = (android.widget.TextView) bindings[1];
        this.rankText.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[3];
        this.nickNameText.setTag(null);
        this.incomeText = (android.widget.TextView) bindings[4];
        this.incomeText.setTag(null);
        // Lets DataBindingUtil.getBinding recover this binding from the row view.
        setRootTag(root);
        // Queues the only pass this class does anything in, which merely clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit used.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The -1 initial value counts as pending until the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every id, because nothing is declared to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never has work, because super received 0 observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the lock is the whole pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static VipListOfNameAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipListOfNameAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The list parent supplies layout params. attachToRoot decides whether the row is added to
        // that parent at once.
        return DataBindingUtil.<VipListOfNameAllItemBinding>inflate(inflater, R.layout.vip_item_list_of_name_all, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VipListOfNameAllItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipListOfNameAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row's own layout_ attributes are not applied against
        // one.
        return bind(inflater.inflate(R.layout.vip_item_list_of_name_all, null, false), bindingComponent);
    }

    @NonNull
    public static VipListOfNameAllItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipListOfNameAllItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag was already cleared by binding, is rejected
        // here.
        if (!"layout/vip_item_list_of_name_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipListOfNameAllItemBinding(bindingComponent, view);
    }
}
