/*
 * Binds one selectable bank-card row. The constructor pulls six views out of the inflated layout.
 * The only output driven by data is the checkbox, which takes its checked state from the item's
 * dataChecked. setItem and invalidateAll record pending work in dirtyFlags under the object's lock
 * and ask for a rebind. executeBindings later takes and clears those flags under the same lock and
 * applies them. The static inflate and bind methods are the entry points, and bind refuses any
 * view whose tag does not name this layout.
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
 * Binds item_withdraw_deposit_selectable, one bank card to withdraw to. The variable item (id 12)
 * gives the checked state; icon, account and clicks are set by the list.
 */
public class WithdrawDepositSelectableItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout itemSelectView;
    @NonNull
    public final android.widget.ImageView cardIconView;
    @NonNull
    public final android.widget.TextView accountView;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.TextView cardDetailView;
    // variables
    private com.jalnomex.kfx.core.model.entity.IdCardEntity item;

    // runtime
    private long dirtyFlags = -1;

    public WithdrawDepositSelectableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding watches.
        super(bindingComponent, root, 0);
        // mapBindings fills six slots in the order used below. Each cast throws ClassCastException
        // if the layout's view in that slot has a different type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemSelectView = (android.widget.LinearLayout) bindings[1];
        this.itemSelectView.setTag(null);
        this.cardIconView = (android.widget.ImageView) bindings[2];
        this.cardIconView.setTag(null);
        this.accountView = (android.widget.TextView) bindings[3];
        this.accountView.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[4];
        this.checkBox.setTag(null);
        this.cardDetailView = (android.widget.TextView) bindings[5];
        this.cardDetailView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings push state before any setItem call; with item still
        // null, the checkbox starts unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                // A value of the wrong type under id 12 throws ClassCastException here. Any other
                // id returns false, telling the caller this layout does not use that variable.
                setItem((com.jalnomex.kfx.core.model.entity.IdCardEntity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.jalnomex.kfx.core.model.entity.IdCardEntity item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public com.jalnomex.kfx.core.model.entity.IdCardEntity getItem() {
        return this.item;
    }

    /**
     * No observable fields are registered (the constructor passes 0 to super), so there is never a
     * field change to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step. A setItem that lands after this point
        // raises its bit again and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.jalnomex.kfx.core.model.entity.IdCardEntity item = this.item;

        // The mask 0x3 covers both the item bit and the invalidate bit, so either setItem or
        // invalidateAll refreshes the checkbox.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean itemDataChecked = false;
            // A null item leaves itemDataChecked false, so the box is cleared rather than keeping
            // the state from a previous item.
            if (item != null) {
                // read item.dataChecked
                itemDataChecked = item.getDataChecked();
            }
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemDataChecked);
        }
    }

    @NonNull
    public static WithdrawDepositSelectableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawDepositSelectableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WithdrawDepositSelectableItemBinding>inflate(inflater, R.layout.item_withdraw_deposit_selectable, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WithdrawDepositSelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawDepositSelectableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_withdraw_deposit_selectable, null, false), bindingComponent);
    }

    @NonNull
    public static WithdrawDepositSelectableItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawDepositSelectableItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this layout exactly. A view from another layout, or one with no tag,
        // throws, and the message includes the tag actually found, for example "view:null".
        if (!"layout/item_withdraw_deposit_selectable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawDepositSelectableItemBinding(bindingComponent, view);
    }
}
