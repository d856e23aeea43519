/*
 * Gives the add-address screen typed references to thirteen views and holds one variable.
 * setUserAddressEntity only stores the object: it sets no dirty bit, notifies no observers and
 * asks for no rebind, and executeBindings only clears the flags. So what is shown depends only on
 * the screen's own code, and the entity is simply kept for getUserAddressEntity.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.base.R;

/**
 * Binds fragment_add_address. The variable userAddressEntity is the address being added; no view
 * reads it, the screen fills the views itself.
 */
public class AddAddressFragmentBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts and no id table for mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Public so the screen can drive them; the binding writes to none of them.
     */
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.FrameLayout mapLayout;
    /**
     * The binding only finds the AMap map view and calls none of the map's lifecycle methods; the
     * host has to forward those itself.
     */
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    @NonNull
    public final android.widget.LinearLayout addressInfoLayout;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.LinearLayout positionDetailLayout;
    @NonNull
    public final android.widget.EditText describeTitleEdit;
    @NonNull
    public final android.widget.LinearLayout showOrderLayout;
    @NonNull
    public final com.jalnomex.kfx.core.widget.EmptyLayout emptyLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView doneButton;
    // variables
    private com.jalnomex.kfx.core.model.entity.UserAddressEntity userAddressEntity;

    // runtime
    private long dirtyFlags = -1;

    public AddAddressFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 13 slots, indexes 0 to 12 below, with 0 as the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.mapLayout = (android.widget.FrameLayout) bindings[2];
        this.mapLayout.setTag(null);
        this.mapView = (com.amap.api.maps.MapView) bindings[3];
        this.mapView.setTag(null);
        this.loadingAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[4];
        this.loadingAnimation.setTag(null);
        this.addressInfoLayout = (android.widget.LinearLayout) bindings[5];
        this.addressInfoLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[6];
        this.addressText.setTag(null);
        this.positionDetailLayout = (android.widget.LinearLayout) bindings[7];
        this.positionDetailLayout.setTag(null);
        this.describeTitleEdit = (android.widget.EditText) bindings[8];
        this.describeTitleEdit.setTag(null);
        this.showOrderLayout = (android.widget.LinearLayout) bindings[9];
        this.showOrderLayout.setTag(null);
        this.emptyLayout = (com.jalnomex.kfx.core.widget.EmptyLayout) bindings[10];
        this.emptyLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.recyclerView.setTag(null);
        this.doneButton = (android.widget.TextView) bindings[12];
        this.doneButton.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the variable never sets a bit of its own.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first pass; setting the entity never makes
            // it true again.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 62 stores the value and returns true even though no view changes. A value of
            // another type throws ClassCastException, null is accepted, and any other id returns
            // false.
            case 62 :
                setUserAddressEntity((com.jalnomex.kfx.core.model.entity.UserAddressEntity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserAddressEntity(@Nullable com.jalnomex.kfx.core.model.entity.UserAddressEntity userAddressEntity) {
        // The object is only kept: getUserAddressEntity returns this same object, and later
        // changes to it are not watched.
        this.userAddressEntity = userAddressEntity;
    }

    @Nullable
    public com.jalnomex.kfx.core.model.entity.UserAddressEntity getUserAddressEntity() {
        return this.userAddressEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings turns false; no view is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only if attachToRoot is true.
        return DataBindingUtil.<AddAddressFragmentBinding>inflate(inflater, R.layout.fragment_add_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root through bind() and its tag check.
        return bind(inflater.inflate(R.layout.fragment_add_address, null, false), bindingComponent);
    }

    @NonNull
    public static AddAddressFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddAddressFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root, not yet bound, carries this tag; anything else throws with the
        // tag it has.
        if (!"layout/fragment_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddAddressFragmentBinding(bindingComponent, view);
    }
}
