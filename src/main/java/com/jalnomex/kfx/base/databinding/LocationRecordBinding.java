/*
 * Binds a saved address, a UserAddressEntity, into a swipeable list row. The first text shows the
 * POI name with an optional bracketed title, and the second shows the formatted address or, when
 * that is null, a province-city-district line. The entity is registered as observed field 0, so
 * both setAddressEntity and property changes on the entity set bit 0x1 and request a rebind;
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the lock, derives
 * branch bits from which strings are present, and writes both text views when 0x1 or 0x2 is set.
 * The delete button and the clickable container carry no bound data and are only exposed as
 * fields.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.model.entity.UserAddressEntity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class LocationRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_clickable_container, 3);
        sViewsWithIds.put(R.id.btn_delete, 4);
    }
    // views
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final LinearLayout clickableContainer;
    @NonNull
    private final SwipeMenuLayout swipeMenuLayout;
    @NonNull
    private final TextView poiNameView;
    @NonNull
    private final TextView addressView;
    // variables
    @Nullable
    private UserAddressEntity addressEntity;
    // status bits
    private long dirtyFlags = -1L;
    public LocationRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot, local field 0, holds the address entity.
        super(bindingComponent, root, 1);
        // Five slots: 0 to 2 come from binding tags (the swipe root, the POI name and the
        // address), and 3 to 4 come from the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.deleteButton = (TextView) bindings[4];
        this.clickableContainer = (LinearLayout) bindings[3];
        this.swipeMenuLayout = (SwipeMenuLayout) bindings[0];
        this.swipeMenuLayout.setTag(null);
        this.poiNameView = (TextView) bindings[1];
        this.poiNameView.setTag(null);
        this.addressView = (TextView) bindings[2];
        this.addressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 12 goes to setAddressEntity; any other id returns false.
            case 12 :
                setAddressEntity((UserAddressEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setAddressEntity(@Nullable UserAddressEntity addressEntity) {
        // Moves the property listener to the new entity before storing it, so edits inside the
        // entity trigger onFieldChange; a null entity only unregisters the old one.
        updateRegistration(0, addressEntity);
        this.addressEntity = addressEntity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public UserAddressEntity getAddressEntity() {
        return this.addressEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAddressEntityChanged((UserAddressEntity) object, fieldId);
        }
        return false;
    }
    private boolean onAddressEntityChanged(UserAddressEntity ObservableObject, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the all-properties id; marking 0x1 and returning true schedules a
            // rebind, while other ids return false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so changes arriving during the bind
        // get a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String addressEntityDescribeTitle = null;
        java.lang.String addressEntityFormatAddress = null;
        java.lang.String wrappedDescribeTitle = null;
        UserAddressEntity addressEntity = this.addressEntity;
        java.lang.String addressEntityPoiName = null;
        boolean formatAddressIsNull;
        boolean describeTitleEmpty;
        // Read again on an entity change or an invalidate. A null entity leaves all three strings
        // null, which counts as an empty title and a null address.
        if ((dirtyFlags & 0x3L) != 0) {
            if (addressEntity != null) {
                addressEntityDescribeTitle = addressEntity.getDescribeTitle();
                addressEntityFormatAddress = addressEntity.getFormatAddress();
                addressEntityPoiName = addressEntity.getPoiName();
            }
            // TextUtils.isEmpty treats both null and "" as empty, but the address test below
            // checks only for null. An empty formatted address is therefore shown as it is,
            // without falling back to the region line.
            describeTitleEmpty = TextUtils.isEmpty(addressEntityDescribeTitle);
            formatAddressIsNull = addressEntityFormatAddress == null;
            // These branch bits stay in the local copy: 0x10 and 0x20 for title present or empty,
            // and 0x4 and 0x8 for formatted address present or null.
            if((dirtyFlags & 0x3L) != 0) {
                if(describeTitleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(formatAddressIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            formatAddressIsNull = false;
            describeTitleEmpty = false;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // For example, title "Home" gives "(Home)".
            wrappedDescribeTitle = "(" + addressEntityDescribeTitle + ")";
        }
        java.lang.String regionText;
        // Province, city and district are read only when the formatted address is null; for
        // example, "Guangdong", "Shenzhen" and "Nanshan" give "Guangdong-Shenzhen-Nanshan".
        if ((dirtyFlags & 0x8L) != 0) {
            java.lang.String addressEntityDistrict;
            java.lang.String addressEntityProvince;
            java.lang.String addressEntityCity;
            if (addressEntity != null) {
                addressEntityDistrict = addressEntity.getDistrict();
                addressEntityProvince = addressEntity.getProvince();
                addressEntityCity = addressEntity.getCity();
            } else {
                addressEntityCity = null;
                addressEntityProvince = null;
                addressEntityDistrict = null;
            }
            regionText = addressEntityProvince + "-" + addressEntityCity + "-" + addressEntityDistrict;
        } else {
            regionText = null;
        }
        java.lang.String addressDetail;
        java.lang.String poiNameText;
        if ((dirtyFlags & 0x3L) != 0) {
            addressDetail = formatAddressIsNull ? regionText : addressEntityFormatAddress;
            // For example, POI "Central Library" with title "Work" gives "Central Library(Work)";
            // an empty title adds nothing.
            poiNameText = addressEntityPoiName + (describeTitleEmpty ? "" : wrappedDescribeTitle);
        } else {
            poiNameText = null;
            addressDetail = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.poiNameView, poiNameText);
            TextViewBindingAdapter.setText(this.addressView, addressDetail);
        }
    }
    @NonNull
    public static LocationRecordBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LocationRecordBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LocationRecordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_location_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LocationRecordBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LocationRecordBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and binds through
        // bind.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_location_record, null, false), bindingComponent);
    }
    @NonNull
    public static LocationRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LocationRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_location_record can be bound; anything else raises a
        // RuntimeException with the tag it found.
        if (!"layout/item_location_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocationRecordBinding(bindingComponent, view);
    }
}
