/*
 * Binds the Alipay form to two inputs, an isOk flag and an IdCardEntity, and pushes them into
 * three views. Setting either variable ORs in its dirty bit, notifies listeners and schedules a
 * rebind; a change reported by the observed entity sets the same bit through onFieldChange.
 * executeBindings takes and clears the bits under the lock, then recomputes and writes only the
 * views whose masks match: isOk drives the button label and which of the account text or number
 * field shows, and the entity drives the account text. invalidateAll sets a third bit that both
 * masks include, so it refreshes everything.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class BindingAlipayBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only ali_userName is found by id; slots 1 to 3 are found by their binding tags in the
        // layout.
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.ali_userName, 4);
    }
    // views
    public final android.widget.TextView alipayNameView;
    public final android.widget.TextView accountView;
    public final android.widget.EditText alipayNumberEditText;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout mboundView0;
    public final android.widget.Button confirmButton;
    // variables
    private java.lang.Boolean mIsOk;
    /**
     * Observed through local field 0, which setIdCardEntity registers.
     */
    private com.jalnomex.kfx.core.model.entity.IdCardEntity mIdCardEntity;

    public BindingAlipayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setIdCardEntity fills with the entity.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.alipayNameView = (android.widget.TextView) bindings[4];
        this.accountView = (android.widget.TextView) bindings[1];
        // Clearing the binding tags on the views that take bound values leaves no stale tag on
        // them after mapping.
        this.accountView.setTag(null);
        this.alipayNumberEditText = (android.widget.EditText) bindings[2];
        this.alipayNumberEditText.setTag(null);
        this.mboundView0 = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[3];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all bit; it lies inside both the 0x6 and 0x5 masks, so the next pass
                // rewrites every bound view even if neither variable was set.
                mDirtyFlags = 0x4L;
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
        // Id 32 goes to setIsOk and id 12 to setIdCardEntity; any other id returns false. The
        // casts throw ClassCastException on a value of the wrong type.
        boolean variableSet = true;
        switch (variableId) {
            case 32 :
                setIsOk((java.lang.Boolean) variable);
                break;
            case 12 :
                setIdCardEntity((com.jalnomex.kfx.core.model.entity.IdCardEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsOk(java.lang.Boolean IsOk) {
        this.mIsOk = IsOk;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        // requestRebind only schedules executeBindings, so several setter calls before the next
        // frame fold into one pass.
        super.requestRebind();
    }
    public java.lang.Boolean getIsOk() {
        return mIsOk;
    }
    public void setIdCardEntity(com.jalnomex.kfx.core.model.entity.IdCardEntity IdCardEntity) {
        // Registering before storing moves the change listener from any previous entity to this
        // one; passing null just drops it.
        updateRegistration(0, IdCardEntity);
        this.mIdCardEntity = IdCardEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public com.jalnomex.kfx.core.model.entity.IdCardEntity getIdCardEntity() {
        return mIdCardEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdCardEntity((com.jalnomex.kfx.core.model.entity.IdCardEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks the entity dirty and returns true; other field
     * ids return false and cause no rebind.
     */
    private boolean onChangeIdCardEntity(com.jalnomex.kfx.core.model.entity.IdCardEntity IdCardEntity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read after the lock is released, so a pass uses the values seen at
        // this point.
        java.lang.Boolean isOk = mIsOk;
        com.jalnomex.kfx.core.model.entity.IdCardEntity idCardEntity = mIdCardEntity;
        java.lang.String confirmText = null;
        int accountVisibility = 0;
        int numberVisibility = 0;
        java.lang.String idCardEntityAccount = null;

        // Mask 0x6 means isOk or all. Example: after setIsOk(true) the flags are 0x2, so this
        // block runs and the 0x5 block below does not, leaving the account text as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                // read android.databinding.DynamicUtil.safeUnbox(isOk)
                boolean isOkValue = android.databinding.DynamicUtil.safeUnbox(isOk);
            if((dirtyFlags & 0x6L) != 0) {
                if(isOkValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // True gives the first label, a visible account view and a gone number field;
                // false swaps both visibilities and uses the second label.
                confirmText = isOkValue ? "更换绑定" : "确认绑定";
                accountVisibility = isOkValue ? android.view.View.VISIBLE : android.view.View.GONE;
                numberVisibility = isOkValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x5 means entity or all; with a null entity the account stays null, and null is
        // what gets written to accountView.
        if ((dirtyFlags & 0x5L) != 0) {



                if (idCardEntity != null) {
                    // read idCardEntity.account
                    idCardEntityAccount = idCardEntity.getAccount();
                }
        }
        // The view writes repeat the masks so that each view is touched only when its own inputs
        // changed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.accountView.setVisibility(accountVisibility);
            this.alipayNumberEditText.setVisibility(numberVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, confirmText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountView, idCardEntityAccount);
        }
    }
    // dirty flag: 0x1 idCardEntity, 0x2 isOk, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static BindingAlipayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingAlipayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BindingAlipayBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_binding_alipay, root, attachToRoot, bindingComponent);
    }
    public static BindingAlipayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingAlipayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_binding_alipay, null, false), bindingComponent);
    }
    public static BindingAlipayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingAlipayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_binding_alipay_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingAlipayBinding(bindingComponent, view);
    }
}
