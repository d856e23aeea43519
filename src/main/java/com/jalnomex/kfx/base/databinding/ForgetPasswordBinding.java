/*
 * Holds direct references to the views of the forget-password layout, with no variables or bound
 * expressions. The static inflate and bind factories create an instance, and the constructor fills
 * the view fields from the array that mapBindings builds using the id-to-index table.
 * invalidateAll then marks the binding dirty. setVariable and onFieldChange always return false,
 * and executeBindings only clears the pending flag.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.base.R;

public class ForgetPasswordBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings gets no
     * included-layout table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot in the bindings array where mapBindings stores that view; slot
     * 0 is not listed because the root is found through its layout tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ed_account_contianer, 1);
        sViewsWithIds.put(R.id.ed_account, 2);
        sViewsWithIds.put(R.id.contianer_verification_code, 3);
        sViewsWithIds.put(R.id.ed_code, 4);
        sViewsWithIds.put(R.id.btn_getVerificationCode, 5);
        sViewsWithIds.put(R.id.ed_password_contianer, 6);
        sViewsWithIds.put(R.id.ed_password, 7);
        sViewsWithIds.put(R.id.btn_register, 8);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    /**
     * Each field is assigned once in the constructor. The cast must match the widget type in the
     * layout, or construction fails with ClassCastException.
     */
    public final android.widget.Button verificationCodeButton;
    public final android.widget.Button registerButton;
    public final android.widget.LinearLayout verificationCodeContainer;
    public final android.widget.EditText accountEdit;
    public final android.widget.LinearLayout accountContainer;
    public final android.widget.EditText verificationCodeEdit;
    public final android.widget.EditText passwordEdit;
    public final android.widget.LinearLayout passwordContainer;

    // runtime
    private long dirtyFlags = -1;

    public ForgetPasswordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the array size: the root at index 0 plus the eight id-mapped views at indices 1
        // through 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, after mapBindings has used it to place the root
        // at index 0.
        this.rootLayout.setTag(null);
        this.verificationCodeButton = (android.widget.Button) bindings[5];
        this.registerButton = (android.widget.Button) bindings[8];
        this.verificationCodeContainer = (android.widget.LinearLayout) bindings[3];
        this.accountEdit = (android.widget.EditText) bindings[2];
        this.accountContainer = (android.widget.LinearLayout) bindings[1];
        this.verificationCodeEdit = (android.widget.EditText) bindings[4];
        this.passwordEdit = (android.widget.EditText) bindings[7];
        this.passwordContainer = (android.widget.LinearLayout) bindings[6];
        // Associates this binding with the root view, and invalidateAll then schedules the first
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is this class's only flag bit. Assigning rather than OR-ing replaces whatever
            // was pending.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is locked so a flag set on another thread is seen; the result is true while any
        // bit remains.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields, so no field change is ever registered or
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags under the lock, so hasPendingBindings turns false once
            // this pass runs; there are no expressions to apply.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ForgetPasswordBinding>inflate(inflater, R.layout.activity_forget_password_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_forget_password_main, null, false), bindingComponent);
    }

    @NonNull
    public static ForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, for example one whose tag is null or
        // another layout's tag. It throws with that tag in the message instead of building a
        // binding whose casts would be wrong.
        if (!"layout/activity_forget_password_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetPasswordBinding(bindingComponent, view);
    }
}
