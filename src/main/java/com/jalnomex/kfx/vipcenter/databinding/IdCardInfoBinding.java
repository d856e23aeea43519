/*
 * Shows a stored IdCardEntity on the ID card info screen: the card holder and account are read
 * from the entity, passed through StringUtils masking helpers and written to the name and account
 * views. The entity arrives through setIdCardEntity or setVariable, which register it for change
 * callbacks, set dirty bit 0x1 and schedule a rebind; a change event from the entity sets the same
 * bit through onFieldChange. executeBindings takes and clears the flags under the lock, and
 * rewrites both texts whenever bit 0x1 or the all bit 0x2 is set. The type, phone and relieve
 * views are exposed for callers and never written by this class.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class IdCardInfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Three views are found by id; the name and account views in slots 1 and 2 are found by
        // their binding tags, which are cleared below.
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.idcard_type, 3);
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.idcard_phone_number, 4);
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.relieve_binding, 5);
    }
    // views
    public final android.widget.TextView accountView;
    public final android.widget.TextView idCardTypeView;
    public final android.widget.TextView nameView;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout mboundView0;
    public final android.widget.TextView phoneNumberView;
    public final android.widget.Button relieveBindingButton;
    // variables
    private com.jalnomex.kfx.core.model.entity.IdCardEntity mIdCardEntity;

    public IdCardInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which the entity uses.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.accountView = (android.widget.TextView) bindings[2];
        this.accountView.setTag(null);
        this.idCardTypeView = (android.widget.TextView) bindings[3];
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.phoneNumberView = (android.widget.TextView) bindings[4];
        this.mboundView0 = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relieveBindingButton = (android.widget.Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit; with the 0x3 mask below, a pass after invalidateAll rewrites
                // both texts even if no entity was set.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 12 is accepted; a value of another type throws ClassCastException at the cast.
        switch (variableId) {
            case 12 :
                setIdCardEntity((com.jalnomex.kfx.core.model.entity.IdCardEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIdCardEntity(com.jalnomex.kfx.core.model.entity.IdCardEntity IdCardEntity) {
        // Moves the change listener from the previous entity to this one before storing it; null
        // just unregisters.
        updateRegistration(0, IdCardEntity);
        this.mIdCardEntity = IdCardEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that id 12 changed; the view update itself waits for the
        // scheduled pass.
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
                // Slot 0 is the only registered observable, so other slots fall through to false.
                return onChangeIdCardEntity((com.jalnomex.kfx.core.model.entity.IdCardEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdCardEntity(com.jalnomex.kfx.core.model.entity.IdCardEntity IdCardEntity, int fieldId) {
        // Only field id 0 marks the entity dirty; other field ids return false and trigger no
        // pass.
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
        java.lang.String accountText = null;
        // Read once after the lock is released, so the pass works from a single reference.
        com.jalnomex.kfx.core.model.entity.IdCardEntity idCardEntity = mIdCardEntity;
        java.lang.String idCardEntityAccount = null;
        java.lang.String idCardEntityCardHolder = null;
        java.lang.String nameText = null;

        // Example: setIdCardEntity(e) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so both
        // getters run and both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity both strings stay null, yet the masking helpers are still
                // called with null and their results are written.
                if (idCardEntity != null) {
                    // read idCardEntity.cardHolder
                    idCardEntityCardHolder = idCardEntity.getCardHolder();
                    // read idCardEntity.account
                    idCardEntityAccount = idCardEntity.getAccount();
                }

                // read com.jalnomex.kfx.core.util.StringUtils.maskAllButFirst(idCardEntity.cardHolder)
                nameText = com.jalnomex.kfx.core.util.StringUtils.maskAllButFirst(idCardEntityCardHolder);
                // read com.jalnomex.kfx.core.util.StringUtils.maskMiddle(idCardEntity.account)
                accountText = com.jalnomex.kfx.core.util.StringUtils.maskMiddle(idCardEntityAccount);
        }
        // Uses the same mask as above, so the views are written exactly when the strings were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountView, accountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static IdCardInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IdCardInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Here both the layout and the ids come from the vipcenter R class.
        return (IdCardInfoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.vipcenter.R.layout.antivity_id_card_info, root, attachToRoot, bindingComponent);
    }
    public static IdCardInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IdCardInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.vipcenter.R.layout.antivity_id_card_info, null, false), bindingComponent);
    }
    public static IdCardInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IdCardInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The marker checked is this layout's root tag; after the constructor clears it, binding
        // the same view again throws.
        if (!"layout/antivity_id_card_info_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IdCardInfoBinding(bindingComponent, view);
    }
}
