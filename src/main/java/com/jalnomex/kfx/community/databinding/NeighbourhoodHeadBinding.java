/*
 * Binds the header of a neighbourhood view, exposing a MapView, a Lottie location marker and a
 * rounded content container. Its one view update is the container's background, applied from a
 * drawable on each full rebind (bit 0x2), which follows construction and every invalidateAll. An
 * address can be passed through setAddress or setVariable, but setAddress stores the reference
 * without marking flags or requesting a rebind.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.MapView;
import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.UserAddressEntity;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class NeighbourhoodHeadBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LottieAnimationView locationMarker;
    public final MapView mapView;
    /**
     * Holds whatever setAddress last received; no observer is registered for it in setAddress.
     */
    private UserAddressEntity mAddress;
    private final AutoLinearLayout rootLayout;
    public final LinearLayout contentContainer;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The background is set only on a full rebind; bit 0x1 alone leads to no view change in
        // this pass.
        if ((dirtyFlags & 0x2L) != 0) {
            // Loads the rounded red shape through the container's context and passes it, with the
            // fixed integer argument, to the gradient adapter.
            DrawableBindingAdapter.setGradientBackground(this.contentContainer, getDrawableFromResource(contentContainer, R.drawable.shape_rounded_rectangle_red), -1);
        }
    }

    public UserAddressEntity getAddress() {
        return mAddress;
    }

    public void setAddress(UserAddressEntity Address) {
        // Stores the value without touching the flags or calling requestRebind, so this call
        // schedules no pass.
        mAddress = Address;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // id of the address variable
            case 12:
                // The cast throws ClassCastException for a value of another type; null is accepted
                // and just stored.
                setAddress((UserAddressEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public static NeighbourhoodHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Layout and ids here both come from the community module's own R.
        return (NeighbourhoodHeadBinding) DataBindingUtil.inflate(inflater, R.layout.neighbourhood_head, root, attachToRoot, bindingComponent);
    }

    public static NeighbourhoodHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.neighbourhood_head, null, false), bindingComponent);
    }

    public static NeighbourhoodHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly; any other tag, null included, throws a RuntimeException
        // naming the tag.
        if (!"layout/neighbourhood_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NeighbourhoodHeadBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAddressChanged((UserAddressEntity) object, fieldId);
        }
        return false;
    }

    private boolean onAddressChanged(UserAddressEntity Address, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true; other ids return false and mark nothing.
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

    public NeighbourhoodHeadBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, matching local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Four slots: 0 the root and 1 the content container, whose tags are cleared below, and 2
        // the map view and 3 the marker from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.locationMarker = (LottieAnimationView) bindings[3];
        this.mapView = (MapView) bindings[2];
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the initial-binding bit, the one bit executeBindings acts on, so the
            // background is reapplied.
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

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): initial binding
    flag mapping end*/

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to the slot the constructor reads from the mapBindings array.
        sViewsWithIds.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.location_marker, 3);
    }
}
