/*
 * Wraps the email-binding layout so callers reach its email field, code field and two buttons as
 * typed fields without looking them up by id. The static inflate and bind methods all end in the
 * constructor, which maps the view tree once and queues a first binding pass. No variables are
 * bound, so the dirty-flag methods only record that a pass is pending, and executeBindings clears
 * that record.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class BindEmailBinding extends android.databinding.ViewDataBinding  {

    /**
     * No other layouts are included, so mapBindings receives null for included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-bearing view to its slot in the array from mapBindings; slot 0 is the root, so
     * the ids use slots 1 to 4 of the 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.et_email, 1);
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.et_verify_code, 2);
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.btn_getVerificationCode, 3);
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.btn_bind_email, 4);
    }
    // views
    public final android.widget.TextView bindEmailView;
    public final android.widget.Button getCodeButton;
    public final android.widget.EditText emailEditText;
    public final android.widget.EditText verifyCodeEditText;
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root once and fills the array by slot; the 0 passed to super means no
     * observable fields are tracked.
     */
    public BindEmailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slot 4 is the view with id btn_bind_email, held here as a TextView under the name
        // bindEmailView.
        this.bindEmailView = (android.widget.TextView) bindings[4];
        this.getCodeButton = (android.widget.Button) bindings[3];
        this.emailEditText = (android.widget.EditText) bindings[1];
        this.verifyCodeEditText = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker that bind checks, after mapping
        // has already used it.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on root, and invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses; any nonzero value makes
                // hasPendingBindings return true.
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
        // This layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock is the whole pass, since no view here takes
        // a bound value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static BindEmailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindEmailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout comes from the com.jalnomex.kfx R class, not the vipcenter one used for the ids
        // above.
        return (BindEmailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_bind_email, root, attachToRoot, bindingComponent);
    }
    public static BindEmailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindEmailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params, then bind checks
        // its tag before wrapping it.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_bind_email, null, false), bindingComponent);
    }
    public static BindEmailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindEmailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag isn't this layout's marker, such as one from another layout or one
        // already bound, throws here instead of being mapped wrongly.
        if (!"layout/fragment_bind_email_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindEmailBinding(bindingComponent, view);
    }
}
