/*
 * Holds the user contract screen's views and drives one of them from state: the intercept cover's
 * visibility follows the loading flag. setLoading and setUserContractEntity each store a value,
 * set their own dirty bit, notify listeners and request a rebind. The entity setter also registers
 * on the entity as observable field 0, so the entity's own change notifications set bit 0x2 again
 * through onFieldChange. executeBindings clears the flags under the lock and sets the cover's
 * visibility only when the loading bit or the full rebind bit is set.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;

/**
 * Binds fragment_user_contract_info: the top bar's buttons, the web view showing the contract, the
 * add-friend button and the touch-intercepting cover. The cover, shown by the layout until the page
 * starts loading, is hidden while loading is true. userContractEntity is kept for the screen to read.
 * Bit 0x1 marks a changed loading flag, 0x2 a changed entity, 0x4 a full rebind.
 */
public class FragmentUserContractInfoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView backButton;
    public final android.widget.TextView friendButton;
    public final android.widget.FrameLayout interceptLayout;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.ImageView refreshButton;
    public final android.widget.ImageView shareButton;
    public final com.jalnomex.kfx.core.widget.ProgressWebView webView;
    // variables
    private boolean mLoading;
    private UserContractEntity mUserContractEntity;

    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserContractInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable field slot, which the entity registration uses as field 0.
        super(bindingComponent, root, 1);
        // Seven slots: the root frame, the back, refresh and share buttons, the web view, the
        // friend button and the intercept layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.refreshButton = (android.widget.ImageView) bindings[2];
        this.refreshButton.setTag(null);
        this.shareButton = (android.widget.ImageView) bindings[3];
        this.shareButton.setTag(null);
        this.webView = (com.jalnomex.kfx.core.widget.ProgressWebView) bindings[4];
        this.webView.setTag(null);
        this.friendButton = (android.widget.TextView) bindings[5];
        this.friendButton.setTag(null);
        this.interceptLayout = (android.widget.FrameLayout) bindings[6];
        this.interceptLayout.setTag(null);
        setRootTag(root);
        // With the flag still false, the first pass leaves the cover VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x4 alone matches the only mask executeBindings
            // tests.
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
        // Id 34 goes to setLoading and 12 to setUserContractEntity; anything else returns false.
        // Null for the loading id fails on unboxing, and a value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
            case 34 :
                setLoading((boolean) variable);
                break;
            case 12 :
                setUserContractEntity((UserContractEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public boolean getLoading() {
        return mLoading;
    }

    public void setUserContractEntity(UserContractEntity UserContractEntity) {
        // Registering before storing moves the listener from the old entity to the new one;
        // passing null only drops the old registration.
        updateRegistration(0, UserContractEntity);
        this.mUserContractEntity = UserContractEntity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public UserContractEntity getUserContractEntity() {
        return mUserContractEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; the boolean returned tells the framework whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeUserContractEntity((UserContractEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserContractEntity(UserContractEntity UserContractEntity, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the entity dirty and returns true so a rebind follows; any other
            // field id returns false and changes nothing.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared together under the lock, so a setter running during this pass
            // sets a bit for the next one.
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        UserContractEntity userContractEntity = mUserContractEntity;
        int loadingViewGONEViewVISIBLE = 0;
        // 0x5 is the loading bit 0x1 or the full rebind bit 0x4. Example: loading true gives GONE,
        // taking the cover away; false gives VISIBLE. A pass with only the entity bit 0x2 skips
        // both blocks, so the cover keeps its last visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            loadingViewGONEViewVISIBLE = loading ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.interceptLayout.setVisibility(loadingViewGONEViewVISIBLE);
        }
    }

    public static FragmentUserContractInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserContractInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching or not as asked, and returns the binding
        // for the layout.
        return DataBindingUtil.<FragmentUserContractInfoBinding>inflate(inflater, R.layout.fragment_user_contract_info, root, attachToRoot, bindingComponent);
    }

    public static FragmentUserContractInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserContractInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_user_contract_info, null, false), bindingComponent);
    }

    public static FragmentUserContractInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserContractInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view not inflated from this layout's root, and for a view already bound,
        // whose tag the constructor cleared.
        if (!"layout/fragment_user_contract_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserContractInfoBinding(bindingComponent, view);
    }
}
