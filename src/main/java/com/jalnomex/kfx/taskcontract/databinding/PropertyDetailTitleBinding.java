/*
 * Shows the itemTitle of a PropertyDetailEntity split at fixed positions across two text views:
 * characters 0 to 4 on the left and 5 to 6 on the right. Example: a title "ABCDEFG" gives "ABCDE"
 * and "FG". The flow matches the row binding: setPropertyDetail or setVariable with id 12 sets a
 * dirty bit and schedules a rebind, onFieldChange for slot 0 marks the title dirty again, and
 * executeBindings takes the bits under the lock and writes both views. Obtain an instance through
 * inflate or bind, which checks the root view's layout tag.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jalnomex.kfx.R;

public class PropertyDetailTitleBinding extends android.databinding.ViewDataBinding {

    /**
     * Both null, so mapBindings gets no included layouts and no id-only views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout root;
    /**
     * Taken from bindings[1]; receives the first five characters of the title.
     */
    private final android.widget.TextView tvTitleLeft;
    private final android.widget.TextView tvTitleRight;
    // variables
    private com.jalnomex.kfx.core.model.entity.PropertyDetailEntity propertyDetail;
    // bit 0: propertyDetail changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public PropertyDetailTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the 3 tagged views into an array indexed by binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvTitleLeft = (android.widget.TextView) bindings[1];
        this.tvTitleLeft.setTag(null);
        this.tvTitleRight = (android.widget.TextView) bindings[2];
        this.tvTitleRight.setTag(null);
        // Here root is the constructor's View parameter, which shadows the LinearLayout field of
        // the same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 forces a full rewrite, since executeBindings tests mask 0x3.
                mDirtyFlags = 2L;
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
        // Only id 12 is accepted; any other id returns false and leaves the binding unchanged.
        if (12 == variableId) {
            setPropertyDetail((com.jalnomex.kfx.core.model.entity.PropertyDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPropertyDetail(com.jalnomex.kfx.core.model.entity.PropertyDetailEntity PropertyDetail) {
        // Moves the change listener from the old entity to the new one; null only drops the old
        // registration.
        updateRegistration(0, PropertyDetail);
        this.propertyDetail = PropertyDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Defers the view update to executeBindings.
        super.requestRebind();
    }

    public com.jalnomex.kfx.core.model.entity.PropertyDetailEntity getPropertyDetail() {
        return propertyDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPropertyDetailChanged((com.jalnomex.kfx.core.model.entity.PropertyDetailEntity) object, fieldId);
        }
        return false;
    }
    private boolean onPropertyDetailChanged(com.jalnomex.kfx.core.model.entity.PropertyDetailEntity PropertyDetail, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the title dirty and asks for a rebind by returning true.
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
        // Reading and clearing in one locked step keeps bits set by a concurrent setter for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyDetailItemTitleSubstring05 = null;
        java.lang.String propertyDetailItemTitleSubstring57 = null;
        java.lang.String propertyDetailItemTitle = null;
        com.jalnomex.kfx.core.model.entity.PropertyDetailEntity propertyDetail = this.propertyDetail;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity leaves the title null, so both views end up with null text.
                if (propertyDetail != null) {
                    // read propertyDetail.itemTitle
                    propertyDetailItemTitle = propertyDetail.getItemTitle();
                }

                // A non-null title must have at least 7 characters, or substring throws
                // StringIndexOutOfBoundsException during binding.
                if(propertyDetailItemTitle != null) {
                    // read propertyDetail.itemTitle.substring(0, 5)
                    propertyDetailItemTitleSubstring05 = propertyDetailItemTitle.substring(0, 5);
                    // read propertyDetail.itemTitle.substring(5, 7)
                    propertyDetailItemTitleSubstring57 = propertyDetailItemTitle.substring(5, 7);
                }
        }
        // Both views are written together whenever bit 0 or bit 1 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleLeft, propertyDetailItemTitleSubstring05);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleRight, propertyDetailItemTitleSubstring57);
        }
    }

    public static PropertyDetailTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PropertyDetailTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Builds this binding from item_property_detail_title through the library's tag lookup.
        return (PropertyDetailTitleBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_property_detail_title, root, attachToRoot, bindingComponent);
    }
    public static PropertyDetailTitleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PropertyDetailTitleBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_property_detail_title, null, false), bindingComponent);
    }
    public static PropertyDetailTitleBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PropertyDetailTitleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws RuntimeException instead of being mapped.
        if (!"layout/item_property_detail_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PropertyDetailTitleBinding(bindingComponent, view);
    }
}
