/*
 * Holds the views of the Alipay withdrawal screen and derives one text from two variables.
 * setIsBindAlipay and setEntity each store their value, set their own dirty bit and schedule a
 * pass. executeBindings then sets alipayAccountText to the account of entity only when
 * isBindAlipay is true and entity is non-null, and to null otherwise. The amount field, balance
 * text, submit button and bind layout are not bound here, so the screen drives them.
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
 * Binds fragment_deposit_alipay. The variables isBindAlipay and entity (the bound Alipay account)
 * decide the account text: it shows the account only while an account is bound.
 */
public class DepositAlipayFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout bindAlipayLayout;
    @NonNull
    public final android.widget.TextView alipayAccountText;
    @NonNull
    public final android.widget.EditText amountEdit;
    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final android.widget.Button submitButton;
    // variables
    private boolean isBindAlipay;
    /**
     * Stays null until setEntity is called; while it is null the account text is null whatever
     * isBindAlipay holds.
     */
    private com.jalnomex.kfx.core.model.entity.IdCardEntity entity;

    // runtime
    private long dirtyFlags = -1;

    public DepositAlipayFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six tagged views are collected: the root at index 0, then five children in binding index
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bindAlipayLayout = (android.widget.LinearLayout) bindings[1];
        this.bindAlipayLayout.setTag(null);
        this.alipayAccountText = (android.widget.TextView) bindings[2];
        this.alipayAccountText.setTag(null);
        this.amountEdit = (android.widget.EditText) bindings[3];
        this.amountEdit.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[4];
        this.balanceText.setTag(null);
        this.submitButton = (android.widget.Button) bindings[5];
        this.submitButton.setTag(null);
        setRootTag(root);
        // First pass after construction: with the variables at their defaults (false and null),
        // the account text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit, above the variable bits 0x1 (isBindAlipay) and 0x2
            // (entity).
            dirtyFlags = 0x4L;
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
            case 102 :
                // The cast unboxes a Boolean; a null value throws NullPointerException and a value
                // of another type throws ClassCastException.
                setIsBindAlipay((boolean) variable);
                break;
            case 12 :
                // A value of another type fails the cast; null is accepted and makes the next pass
                // write a null account text.
                setEntity((com.jalnomex.kfx.core.model.entity.IdCardEntity) variable);
                break;
            default :
                // Unknown ids return false, telling the caller this layout has no such variable.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsBindAlipay(boolean isBindAlipay) {
        this.isBindAlipay = isBindAlipay;
        synchronized (this) {
            // Marks only this variable's bit; pending bits for entity or a full invalidation are
            // kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    public boolean getIsBindAlipay() {
        return this.isBindAlipay;
    }

    public void setEntity(@Nullable com.jalnomex.kfx.core.model.entity.IdCardEntity entity) {
        this.entity = entity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies this binding's property listeners, then schedules a pass; repeated calls before
        // it runs collapse into one update.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public com.jalnomex.kfx.core.model.entity.IdCardEntity getEntity() {
        return this.entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and cleared under the lock, so a setter running during the pass sets
            // its bit again and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        boolean isBindAlipay = this.isBindAlipay;
        // Each variable is read once so the account text comes from one consistent pair.
        com.jalnomex.kfx.core.model.entity.IdCardEntity entity = this.entity;

        // 0x7 joins all three bits, so a change to either variable or an invalidateAll rewrites
        // the text; the one expression depends on both variables, hence the single combined check.
        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.String accountText = null;
            // read isBindAlipay ? entity.account : null
            if (isBindAlipay && entity != null) {
                accountText = entity.getAccount();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.alipayAccountText, accountText);
        }
    }

    @NonNull
    public static DepositAlipayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DepositAlipayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DepositAlipayFragmentBinding>inflate(inflater, R.layout.fragment_deposit_alipay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DepositAlipayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DepositAlipayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_deposit_alipay, null, false), bindingComponent);
    }

    @NonNull
    public static DepositAlipayFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DepositAlipayFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_deposit_alipay is accepted; any other view throws before
        // construction.
        if (!"layout/fragment_deposit_alipay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DepositAlipayFragmentBinding(bindingComponent, view);
    }
}
