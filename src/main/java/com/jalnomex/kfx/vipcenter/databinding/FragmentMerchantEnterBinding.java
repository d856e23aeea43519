/*
 * Holds references to a merchant entry form under a root EmptyLayout. The form has eighteen views
 * found by id: eight layout-and-text pairs, a photo grid and a submit text. A MerchantEntity and
 * an editable flag can be set by id through setVariable or through their own setters.
 * executeBindings reads neither of them and only clears the dirty flags, so nothing in this class
 * writes to the views. A change notification for local field 0 with field id 0 sets bit 0x1, and
 * invalidateAll sets bit 0x4.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.core.model.entity.MerchantEntity;
import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout;
import com.jalnomex.kfx.vipcenter.R;

public class FragmentMerchantEnterBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Slots 1 to 16 hold layout-text pairs, each layout directly before its text. The photo
        // grid is at 17 and the submit text at 18, and slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.merchant_abbreviation, 1);
        viewsWithIds.put(R.id.merchant_abbreviation_text, 2);
        viewsWithIds.put(R.id.merchant_name, 3);
        viewsWithIds.put(R.id.merchant_name_text, 4);
        viewsWithIds.put(R.id.merchant_introduction, 5);
        viewsWithIds.put(R.id.merchant_introduction_text, 6);
        viewsWithIds.put(R.id.location_area, 7);
        viewsWithIds.put(R.id.location_area_text, 8);
        viewsWithIds.put(R.id.location_detail, 9);
        viewsWithIds.put(R.id.location_detail_text, 10);
        viewsWithIds.put(R.id.legal_person_name, 11);
        viewsWithIds.put(R.id.legal_person_name_text, 12);
        viewsWithIds.put(R.id.legal_person_idcard, 13);
        viewsWithIds.put(R.id.legal_person_idcard_text, 14);
        viewsWithIds.put(R.id.business_license, 15);
        viewsWithIds.put(R.id.business_license_text, 16);
        viewsWithIds.put(R.id.ninePhoto, 17);
        viewsWithIds.put(R.id.sure_submit, 18);
    }

    public final LinearLayout businessLicenseLayout;
    public final TextView businessLicenseText;
    public final LinearLayout legalPersonIdcardLayout;
    public final TextView legalPersonIdcardText;
    public final LinearLayout legalPersonNameLayout;
    public final TextView legalPersonNameText;
    public final LinearLayout locationAreaLayout;
    public final TextView locationAreaText;
    public final LinearLayout locationDetailLayout;
    public final TextView locationDetailText;
    public final LinearLayout merchantAbbreviationLayout;
    public final TextView merchantAbbreviationText;
    public final LinearLayout merchantIntroductionLayout;
    public final TextView merchantIntroductionText;
    public final LinearLayout merchantNameLayout;
    public final TextView merchantNameText;
    public final BGASortableNinePhotoLayout ninePhotoLayout;
    public final EmptyLayout emptyLayout;
    public final TextView sureSubmitText;
    // variables
    private MerchantEntity merchantEntity;
    /**
     * Unboxed from a Boolean in setVariable; it is stored but never read by executeBindings.
     */
    private boolean editable;

    @Override
    protected void executeBindings() {
        // Nothing is bound here: the pass only takes and clears the flags, so neither variable
        // changes any view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentMerchantEnterBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observable local field, index 0, whose changes onFieldChange routes to
        // onMerchantEntityChanged.
        super(bindingComponent, root, 1
        );
        // Only the root's binding tag is cleared; the eighteen views found through viewsWithIds
        // are left unchanged.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds);        this.businessLicenseLayout = (LinearLayout) bindings[15];
        this.businessLicenseText = (TextView) bindings[16];
        this.legalPersonIdcardLayout = (LinearLayout) bindings[13];
        this.legalPersonIdcardText = (TextView) bindings[14];
        this.legalPersonNameLayout = (LinearLayout) bindings[11];
        this.legalPersonNameText = (TextView) bindings[12];
        this.locationAreaLayout = (LinearLayout) bindings[7];
        this.locationAreaText = (TextView) bindings[8];
        this.locationDetailLayout = (LinearLayout) bindings[9];
        this.locationDetailText = (TextView) bindings[10];
        this.merchantAbbreviationLayout = (LinearLayout) bindings[1];
        this.merchantAbbreviationText = (TextView) bindings[2];
        this.merchantIntroductionLayout = (LinearLayout) bindings[5];
        this.merchantIntroductionText = (TextView) bindings[6];
        this.merchantNameLayout = (LinearLayout) bindings[3];
        this.merchantNameText = (TextView) bindings[4];
        this.ninePhotoLayout = (BGASortableNinePhotoLayout) bindings[17];
        this.emptyLayout = (EmptyLayout) bindings[0];
        this.emptyLayout.setTag(null);
        this.sureSubmitText = (TextView) bindings[18];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4, separate from the 0x1 bit that onMerchantEntityChanged uses.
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
        boolean variableSet = true;
        // Id 34 must carry a non-null Boolean: null throws NullPointerException on unboxing and
        // any other type throws ClassCastException. Id 12 takes a MerchantEntity or null, and
        // other ids return false.
        if (34 == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setMerchantEntity((com.jalnomex.kfx.core.model.entity.MerchantEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditable(boolean Editable) {
        // Stores the value only, with no dirty bit and no rebind request.
        this.editable = Editable;
    }
    public boolean isEditable() {
        return editable;
    }
    public void setMerchantEntity(MerchantEntity MerchantEntity) {
        // Stores the entity only; it neither sets a dirty bit nor registers the entity for change
        // notifications.
        this.merchantEntity = MerchantEntity;
    }
    public MerchantEntity getMerchantEntity() {
        return merchantEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one declared in the constructor; any other index returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onMerchantEntityChanged((MerchantEntity) object, fieldId);
        }
        return false;
    }
    private boolean onMerchantEntityChanged(MerchantEntity MerchantEntity, int fieldId) {
        // Only field id 0 marks bit 0x1 and reports the change as handled; any other field id
        // returns false and leaves the flags as they are.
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

    public static FragmentMerchantEnterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantEnterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMerchantEnterBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_merchant_enter, root, attachToRoot, bindingComponent);
    }
    public static FragmentMerchantEnterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantEnterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs bind's tag check.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_merchant_enter, null, false), bindingComponent);
    }
    public static FragmentMerchantEnterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantEnterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact layout tag is rejected with a RuntimeException, so the slots
        // are never mapped over another layout.
        if (!"layout/fragment_merchant_enter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMerchantEnterBinding(bindingComponent, view);
    }
}
