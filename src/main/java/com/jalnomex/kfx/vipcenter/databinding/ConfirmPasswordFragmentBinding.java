/*
 * Holds the views of the confirm-password screen and keeps one variable, mobile, in step with
 * mobileText. setMobile stores the number, sets its dirty bit and schedules a pass.
 * executeBindings then writes StringUtils2.mask(mobile) into mobileText and leaves the password
 * field and confirm text to the screen. Bit 0x1 stands for mobile and 0x2 for a full invalidation,
 * and either leads to the same single text update.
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
 * Binds fragment_confirm_password. The variable mobile is the number whose change the password
 * confirms; it is shown masked.
 */
public class ConfirmPasswordFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mobileText;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.TextView tvConfirm;
    // variables
    private java.lang.String mobile;

    // runtime
    private long dirtyFlags = -1;

    public ConfirmPasswordFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects four tagged views, the root plus three children, from the inflated tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileText = (android.widget.TextView) bindings[1];
        this.mobileText.setTag(null);
        this.etPassword = (android.widget.EditText) bindings[2];
        this.etPassword.setTag(null);
        this.tvConfirm = (android.widget.TextView) bindings[3];
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so mobileText is written even if setMobile is never called;
        // mobile is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything stale and is tested together with the mobile bit 0x1.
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
            // Routes the generic variable id to setMobile; a value that is not a String fails the
            // cast with ClassCastException.
            case 101 :
                setMobile((java.lang.String) variable);
                break;
            default :
                // Any other id returns false so the caller knows this layout lacks that variable.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMobile(@Nullable java.lang.String mobile) {
        this.mobile = mobile;
        synchronized (this) {
            // Sets only the mobile bit, so a pending full invalidation (0x2) is kept.
            dirtyFlags |= 0x1L;
        }
        // Tells this binding's property listeners that mobile changed, then asks for a pass;
        // several setMobile calls before the pass runs still yield one update with the last value.
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Nullable
    public java.lang.String getMobile() {
        return this.mobile;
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
            // Flags are copied and cleared under the lock; a setMobile arriving during the pass
            // sets its bit again and gets a pass of its own.
            this.dirtyFlags = 0;
        }
        // The rest of the pass works on this single read of mobile.
        java.lang.String mobile = this.mobile;

        // 0x3 covers both bits: after setMobile (0x1) or invalidateAll (0x2) the text is
        // rewritten, and with flags at 0 the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // read StringUtils2.mask(mobile)
            java.lang.String maskedMobile = com.jalnomex.kfx.core.util.StringUtils2.mask(mobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, maskedMobile);
        }
    }

    @NonNull
    public static ConfirmPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ConfirmPasswordFragmentBinding>inflate(inflater, R.layout.fragment_confirm_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ConfirmPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_confirm_password, null, false), bindingComponent);
    }

    @NonNull
    public static ConfirmPasswordFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmPasswordFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view whose root tag is not this layout's, so a wrong layout fails here
        // rather than in the casts.
        if (!"layout/fragment_confirm_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConfirmPasswordFragmentBinding(bindingComponent, view);
    }
}
