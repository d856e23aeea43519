/*
 * Binds a read-only merchant profile screen: it finds the views of one inflated layout, holds a
 * MerchantEntity and copies seven of its strings into text views. Setting the merchant, or a
 * change the merchant reports with field id 0, sets dirty bit 0 and asks for a rebind.
 * executeBindings then takes and clears the dirty flags under a lock. It writes the texts only
 * when bit 0 or the full-rebind bit 2 is set. The static inflate and bind factories build
 * instances, and bind rejects any view whose tag does not name this layout.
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

public class FragmentShowMerchantEnterBinding extends ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and resolves only this
     * layout's own views.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that have no binding expression to slots 8 to 17 of the array that
     * mapBindings returns. Slots 0 to 7 hold the views that have expressions, which are found by
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.merchant_abbreviation, 8);
        sViewsWithIds.put(R.id.merchant_name, 9);
        sViewsWithIds.put(R.id.merchant_introduction, 10);
        sViewsWithIds.put(R.id.location_area, 11);
        sViewsWithIds.put(R.id.location_area_text, 12);
        sViewsWithIds.put(R.id.location_detail, 13);
        sViewsWithIds.put(R.id.legal_person_name, 14);
        sViewsWithIds.put(R.id.legal_person_idcard, 15);
        sViewsWithIds.put(R.id.business_license, 16);
        sViewsWithIds.put(R.id.ninePhoto, 17);
    }

    /**
     * The LinearLayout rows, ninePhotoLayout and locationAreaText are only exposed through these
     * fields; executeBindings never writes to them.
     */
    public final LinearLayout businessLicenseLayout;
    public final TextView businessNumberText;
    public final LinearLayout legalPersonIdCardLayout;
    public final TextView idCardText;
    public final LinearLayout legalPersonNameLayout;
    public final TextView legalPersonText;
    public final LinearLayout locationAreaLayout;
    public final TextView locationAreaText;
    public final LinearLayout locationDetailLayout;
    public final TextView detailsAddressText;
    public final LinearLayout merchantAbbreviationLayout;
    public final TextView sellerSimpleText;
    public final LinearLayout merchantIntroductionLayout;
    public final TextView sellerAbstractText;
    public final LinearLayout merchantNameLayout;
    public final TextView sellerNameText;
    public final BGASortableNinePhotoLayout ninePhotoLayout;
    
    /**
     * Root view of the layout, taken from slot 0 of the bindings array.
     */
    public final EmptyLayout emptyLayout;
    // variables
    private boolean mSelected;
    /**
     * Observed through local field slot 0 (see setMerchant), so its change notifications reach
     * onFieldChange.
     */
    private MerchantEntity mMerchant;

    // bit 0: merchant, bit 2: rebind everything
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding around an already inflated root; the bind and inflate factories check the
     * root's layout tag before calling this.
     */
    public FragmentShowMerchantEnterBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which updateRegistration(0, ...) uses
        // for the merchant.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills an 18-slot array: tagged views go to their tag index,
        // and the ids in sViewsWithIds go to their mapped slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.businessLicenseLayout = (LinearLayout) bindings[16];
        this.businessNumberText = (TextView) bindings[7];
        // Each view that carried a binding tag has the tag cleared once it has been looked up.
        this.businessNumberText.setTag(null);
        this.legalPersonIdCardLayout = (LinearLayout) bindings[15];
        this.idCardText = (TextView) bindings[6];
        this.idCardText.setTag(null);
        this.legalPersonNameLayout = (LinearLayout) bindings[14];
        this.legalPersonText = (TextView) bindings[5];
        this.legalPersonText.setTag(null);
        this.locationAreaLayout = (LinearLayout) bindings[11];
        this.locationAreaText = (TextView) bindings[12];
        this.locationDetailLayout = (LinearLayout) bindings[13];
        this.detailsAddressText = (TextView) bindings[4];
        this.detailsAddressText.setTag(null);
        this.merchantAbbreviationLayout = (LinearLayout) bindings[8];
        this.sellerSimpleText = (TextView) bindings[1];
        this.sellerSimpleText.setTag(null);
        this.merchantIntroductionLayout = (LinearLayout) bindings[10];
        this.sellerAbstractText = (TextView) bindings[3];
        this.sellerAbstractText.setTag(null);
        this.merchantNameLayout = (LinearLayout) bindings[9];
        this.sellerNameText = (TextView) bindings[2];
        this.sellerNameText.setTag(null);
        this.ninePhotoLayout = (BGASortableNinePhotoLayout) bindings[17];
        this.emptyLayout = (EmptyLayout) bindings[0];
        this.emptyLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind, so the texts are filled even if no merchant is ever set;
        // in that case they are filled with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setSelected((boolean) variable);
        }
        else if (12 == variableId) {
            setMerchant((MerchantEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the flag; unlike setMerchant, it sets no dirty bit and requests no rebind.
     */
    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public boolean isSelected() {
        return mSelected;
    }

    /**
     * Registers the new merchant for change events, stores it, marks bit 0 and schedules a rebind.
     * Passing null clears all seven texts on the next bind.
     */
    public void setMerchant(MerchantEntity merchant) {
        // Slot 0 is moved to the new object, so notifications from the previous merchant stop
        // reaching onFieldChange.
        updateRegistration(0, merchant);
        this.mMerchant = merchant;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public MerchantEntity getMerchant() {
        return mMerchant;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMerchant((MerchantEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the merchant dirty and returns true. Any other field id is ignored, so
     * the texts stay as they are until setMerchant or invalidateAll runs.
     */
    private boolean onChangeMerchant(MerchantEntity Merchant, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Takes a copy of the flags and clears them under the same lock the setters use. A change
        // made while views are being written therefore sets a new bit and triggers another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String merchantLegalPerson = null;
        java.lang.String merchantSellerAbstract = null;
        java.lang.String merchantBusinessNumber = null;
        java.lang.String merchantIdCard = null;
        java.lang.String merchantDetailsAddress = null;
        com.jalnomex.kfx.core.model.entity.MerchantEntity merchant = mMerchant;
        java.lang.String merchantSellerName = null;
        java.lang.String merchantSellerSimple = null;

        // Mask 0x5 combines bit 0 (merchant) and bit 2 (full rebind). For example, after
        // setMerchant the flags are 0x1, and 0x1 & 0x5 = 0x1, so the getters are read; when the
        // flags are 0, nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null merchant leaves all seven strings null.
                if (merchant != null) {
                    // read merchant.legalPerson
                    merchantLegalPerson = merchant.getLegalPerson();
                    // read merchant.sellerAbstract
                    merchantSellerAbstract = merchant.getSellerAbstract();
                    // read merchant.businessNumber
                    merchantBusinessNumber = merchant.getBusinessNumber();
                    // read merchant.idCard
                    merchantIdCard = merchant.getIdCard();
                    // read merchant.detailsAddress
                    merchantDetailsAddress = merchant.getDetailsAddress();
                    // read merchant.sellerName
                    merchantSellerName = merchant.getSellerName();
                    // read merchant.sellerSimple
                    merchantSellerSimple = merchant.getSellerSimple();
                }
        }
        // Uses the same mask as the read step, so the texts are written exactly when fresh values
        // were read. Null values are passed to setText too, which replaces the previous merchant's
        // text.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.businessNumberText, merchantBusinessNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardText, merchantIdCard);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.legalPersonText, merchantLegalPerson);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailsAddressText, merchantDetailsAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sellerSimpleText, merchantSellerSimple);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sellerAbstractText, merchantSellerAbstract);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sellerNameText, merchantSellerName);
        }
    }

    /**
     * Inflates with the default binding component. The overloads that take a parent go through
     * DataBindingUtil, which attaches the view to the parent only when attachToRoot is true.
     */
    public static FragmentShowMerchantEnterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShowMerchantEnterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentShowMerchantEnterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_show_merchant_enter, root, attachToRoot, bindingComponent);
    }
    public static FragmentShowMerchantEnterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent view and then goes through bind and its tag check.
     */
    public static FragmentShowMerchantEnterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_show_merchant_enter, null, false), bindingComponent);
    }
    public static FragmentShowMerchantEnterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only the layout's root carries the expected tag. Any other view, including one with a null
     * tag, throws RuntimeException before a binding is built.
     */
    public static FragmentShowMerchantEnterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_show_merchant_enter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShowMerchantEnterBinding(bindingComponent, view);
    }
}
