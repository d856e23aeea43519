/*
 * Shows one PropertyDetailEntity as a row of five text views: type name, creation date, formatted
 * amount, a sign view and a symbol view. Callers get an instance from inflate or bind, then pass
 * the entity through setPropertyDetail or setVariable; the setter sets a dirty bit and asks the
 * base class to schedule a rebind. executeBindings later takes and clears the dirty bits under the
 * object lock, reads the entity, and writes text, color and visibility to the views, so view
 * writes happen only there. The entity is registered for change notifications under local slot 0,
 * so a change it reports through onFieldChange marks the row dirty again.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jalnomex.kfx.R;

public class PropertyDetailItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Both null, so mapBindings gets no included layouts and no id-only views to look up.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout container;
    public final android.widget.TextView tvAmount;
    // variables
    private com.jalnomex.kfx.core.model.entity.PropertyDetailEntity propertyDetail;
    // bit 0: propertyDetail changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to the base class is the number of observed slots, matching the single slot 0
     * used by updateRegistration.
     */
    public PropertyDetailItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the 6 tagged views of the layout into an array indexed by their binding tag;
        // the casts below rely on that index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag so the view's tag is free for other use once mapped.
        this.container.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[3];
        this.tvAmount.setTag(null);
        this.tvCreateDate = (android.widget.TextView) bindings[2];
        this.tvCreateDate.setTag(null);
        this.tvSign = (android.widget.TextView) bindings[5];
        this.tvSign.setTag(null);
        this.tvSymbol = (android.widget.TextView) bindings[4];
        this.tvSymbol.setTag(null);
        this.tvTypeName = (android.widget.TextView) bindings[1];
        this.tvTypeName.setTag(null);
        // Links the root view to this binding so the library can look the binding up from the
        // view.
        setRootTag(root);
        // Schedules the first full bind so the views are filled even before an entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 1; executeBindings tests mask 0x3, so this
                // alone forces every view to be rewritten.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the starting value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 12 is the only variable this layout accepts; any other id returns false and changes
        // nothing, while a value of the wrong type fails the cast with ClassCastException.
        if (12 == variableId) {
            setPropertyDetail((com.jalnomex.kfx.core.model.entity.PropertyDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPropertyDetail(com.jalnomex.kfx.core.model.entity.PropertyDetailEntity PropertyDetail) {
        // Registering first moves the change listener from the old entity to the new one; a null
        // entity only drops the old registration.
        updateRegistration(0, PropertyDetail);
        this.propertyDetail = PropertyDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 12 changed, before the views are
        // refreshed.
        notifyPropertyChanged(12);
        // Only schedules executeBindings; the views are not updated inside this call.
        super.requestRebind();
    }

    public com.jalnomex.kfx.core.model.entity.PropertyDetailEntity getPropertyDetail() {
        return propertyDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; other slots are reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onPropertyDetailChanged((com.jalnomex.kfx.core.model.entity.PropertyDetailEntity) object, fieldId);
        }
        return false;
    }
    private boolean onPropertyDetailChanged(com.jalnomex.kfx.core.model.entity.PropertyDetailEntity PropertyDetail, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty; returning true asks the base class to schedule
            // a rebind, while other field ids return false and cause none.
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
        // Taking and clearing the bits in one locked step means a setter that runs during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyDetailItemCreateDate = null;
        int tvSignVisibility = 0;
        java.lang.String formattedAmount = null;
        java.lang.String propertyDetailItemTypeName = null;
        int amountTextColor = 0;
        java.lang.Integer propertyDetailItemAmount = null;
        boolean propertyDetailItemAmountNegative = false;
        com.jalnomex.kfx.core.model.entity.PropertyDetailEntity propertyDetail = this.propertyDetail;

        // With neither bit 0 nor bit 1 set, nothing is read and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity leaves text and amount null; safeUnbox turns the null amount into
                // 0, which is not negative. Example: amount -500 gives tvSign GONE and the first
                // color, while amount 0 or null gives tvSign VISIBLE and the second color.
                if (propertyDetail != null) {
                    // read propertyDetail.createDate
                    propertyDetailItemCreateDate = propertyDetail.getCreateDate();
                    // read propertyDetail.typeName
                    propertyDetailItemTypeName = propertyDetail.getTypeName();
                    // read propertyDetail.amount
                    propertyDetailItemAmount = propertyDetail.getAmount();
                }

                // read propertyDetail.amount < 0
                propertyDetailItemAmountNegative = android.databinding.DynamicUtil.safeUnbox(propertyDetailItemAmount) < 0;
                // read StringUtils.formatMoney(propertyDetail.amount)
                formattedAmount = com.jalnomex.kfx.core.util.StringUtils.formatMoney(propertyDetailItemAmount);
            // Records which side of the sign test was taken in the local copy of the flags only;
            // mDirtyFlags is not changed here.
            if((dirtyFlags & 0x3L) != 0) {
                if(propertyDetailItemAmountNegative) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read propertyDetail.amount < 0 ? View.GONE : View.VISIBLE
                tvSignVisibility = propertyDetailItemAmountNegative ? android.view.View.GONE : android.view.View.VISIBLE;
                // negative amounts are drawn in red, others in green
                amountTextColor = propertyDetailItemAmountNegative ? 0xfff95032 : 0xff33cc00;
        }
        // All six view writes share one mask, so a change in any one entity field rewrites every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvSymbol.setTextColor(amountTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeName, propertyDetailItemTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateDate, propertyDetailItemCreateDate);
            this.tvSign.setTextColor(amountTextColor);
            this.tvSign.setVisibility(tvSignVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, formattedAmount);
            this.tvAmount.setTextColor(amountTextColor);
        }
    }
    /**
     * Taken from bindings[1]; shows the entity's type name.
     */
    private final android.widget.TextView tvTypeName;
    /**
     * Taken from bindings[2]; shows the creation date.
     */
    private final android.widget.TextView tvCreateDate;
    /**
     * Taken from bindings[5]; hidden for negative amounts.
     */
    private final android.widget.TextView tvSign;
    public final android.widget.TextView tvSymbol;

    /**
     * Uses the default binding component for any adapters.
     */
    public static PropertyDetailItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PropertyDetailItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The library inflates item_property_detail and builds this binding type from the layout's
        // root tag.
        return (PropertyDetailItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_property_detail, root, attachToRoot, bindingComponent);
    }
    public static PropertyDetailItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PropertyDetailItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_property_detail, null, false), bindingComponent);
    }
    public static PropertyDetailItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PropertyDetailItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view from any other layout throws
        // RuntimeException instead of being mapped to the wrong children.
        if (!"layout/item_property_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PropertyDetailItemBinding(bindingComponent, view);
    }
}
