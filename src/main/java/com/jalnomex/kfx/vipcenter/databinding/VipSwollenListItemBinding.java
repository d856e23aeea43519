/*
 * Binds one row of item_vip_swollen_list to a VipSwollenListEntity, showing its create date, type
 * name and amount. The amount, its label and a badge are coloured by the amount's sign. setEntity
 * stores the entity, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2; both
 * fall in the 0x3 mask that executeBindings tests, so either one rewrites every view at once. The
 * amount is divided by 100 as a float before it is shown. A single chosen colour goes to three
 * views, so they always match.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.model.entity.VipSwollenListEntity;

public class VipSwollenListItemBinding extends ViewDataBinding {
    public final TextView mAmountText;
    public final TextView mAmountLabelText;
    private final TextView mCreateDateText;
    public final RelativeLayout mRootLayout;
    public final TextView mTypeText;
    private final TextView mNegativeBadge;

    private VipSwollenListEntity mEntity;

    private long mDirtyFlags = -1;
    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;

    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
        flag mapping end
        */
    static {
        sIncludedLayouts = null;
        sViewsWithIds = null;
    }

    public VipSwollenListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root; indices 1 to 5 are the type, create date, amount, amount label and
        // badge, all found by binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds);
        this.mCreateDateText = (TextView) bindings[2];
        this.mCreateDateText.setTag(null);
        this.mNegativeBadge = (TextView) bindings[5];
        this.mNegativeBadge.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTypeText = (TextView) bindings[1];
        this.mTypeText.setTag(null);
        this.mAmountText = (TextView) bindings[3];
        this.mAmountText.setTag(null);
        this.mAmountLabelText = (TextView) bindings[4];
        this.mAmountLabelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 replaces any pending 0x1 bit; that is harmless because 0x2 alone also
            // passes the 0x3 test.
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // Only id 12 is accepted; other ids return false, and a value of the wrong type throws
            // ClassCastException at the cast.
            case 12:
                setEntity((VipSwollenListEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(VipSwollenListEntity Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x3 mask, so a new entity rewrites the dates, texts,
            // colours and badge together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public VipSwollenListEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        VipSwollenListEntity entity = mEntity;
        java.lang.String entityCreateDate = null;
        java.lang.String entityTypeName = null;
        int negativeBadgeColor = 0;
        int negativeBadgeVisibility = 0;
        int entityAmountInt = 0;
        java.lang.String entityAmountInt2 = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null entity leaves both strings null and the amount 0, which takes the
            // non-negative branch: the badge is hidden and the amount text is "0.0".
            if (entity != null) {
                // read entity.createDate
                entityCreateDate = entity.getCreateDate();
                // read entity.typeName
                entityTypeName = entity.getTypeName();
                // read entity.amount
                entityAmountInt = entity.getAmount();
            }


            // Zero counts as non-negative, so only strictly negative amounts get the first colour
            // and a visible badge.
            boolean entityAmountIntBoolean1 = (entityAmountInt) < 0;
            // Converting to float before dividing keeps the fraction: 1250 becomes 12.5 and shows
            // as "12.5", and -300 shows as "-3.0".
            float entityAmountInt1 = (entityAmountInt);
            if ((dirtyFlags & 0x3L) != 0) {
                if (entityAmountIntBoolean1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


            // Negative amounts show the badge; zero and positive amounts hide it.
            negativeBadgeVisibility = entityAmountIntBoolean1 ?
                    View.VISIBLE : View.GONE;
            // Both colours are opaque ARGB values; the first goes with negative amounts and the
            // second with zero and positive ones.
            negativeBadgeColor = entityAmountIntBoolean1 ? 0xFFF95032 : 0xFF33CC00;
            // amount is stored in hundredths
            entityAmountInt2 = java.lang.String.valueOf(entityAmountInt1 / 100);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mCreateDateText, entityCreateDate);
            // The badge colour is set even while the badge is hidden, so it is already right if a
            // later rebind makes the badge visible.
            this.mNegativeBadge.setTextColor(negativeBadgeColor);
            this.mNegativeBadge.setVisibility(negativeBadgeVisibility);
            TextViewBindingAdapter.setText(this.mTypeText, entityTypeName);
            TextViewBindingAdapter.setText(this.mAmountText, entityAmountInt2);
            // The amount and its label reuse the badge colour, so all three views share the
            // sign-based colour.
            this.mAmountText.setTextColor(negativeBadgeColor);
            this.mAmountLabelText.setTextColor(negativeBadgeColor);
        }
    }

    public static VipSwollenListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VipSwollenListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                    DataBindingComponent bindingComponent) {
        return DataBindingUtil.<VipSwollenListItemBinding>inflate(inflater, R.layout.item_vip_swollen_list, root,
                attachToRoot, bindingComponent);
    }

    public static VipSwollenListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VipSwollenListItemBinding inflate(LayoutInflater inflater,
                                                    DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_vip_swollen_list, null, false), bindingComponent);
    }

    public static VipSwollenListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VipSwollenListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws, so only a root inflated from item_vip_swollen_list
        // can be bound.
        if (!"layout/item_vip_swollen_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipSwollenListItemBinding(bindingComponent, view);
    }
}
