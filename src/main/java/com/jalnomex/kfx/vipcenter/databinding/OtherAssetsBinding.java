/*
 * Binds the other-assets screen: a text view for the balance and three row layouts that the caller
 * wires up. A ShareAssentEntity given through setAssets or setVariable is kept in the assets
 * field, raises a flag and requests a rebind. On a later frame, executeBindings reads the entity's
 * normAsset, passes it through StringUtils.formatIntegerMoney and writes the result into
 * assetsText. The three rows receive no bound data. Two flag bits drive the refresh: 0x1 for a new
 * assets value and 0x2 for a full invalidation.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.vipcenter.R;

/**
 * Binds fragment_other_assets. The variable assets (id 12) gives the balance shown at the top.
 */
public class OtherAssetsBinding extends android.databinding.ViewDataBinding {

    /**
     * Null: no included layout brings its own binding.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all five views come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView assetsText;
    @NonNull
    public final android.widget.LinearLayout itemAssetsDetail;
    @NonNull
    public final android.widget.LinearLayout itemAssetsRecord;
    @NonNull
    public final android.widget.LinearLayout itemAssetsExplain;
    // variables
    private com.jalnomex.kfx.core.model.entity.ShareAssentEntity assets;

    // runtime
    private long dirtyFlags = -1;

    public OtherAssetsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are registered, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0);
        // 5 tagged views: the root at index 0, assetsText at 1, then the three rows at 2 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind on this view fail its check.
        this.mboundView0.setTag(null);
        this.assetsText = (android.widget.TextView) bindings[1];
        this.assetsText.setTag(null);
        this.itemAssetsDetail = (android.widget.LinearLayout) bindings[2];
        this.itemAssetsDetail.setTag(null);
        this.itemAssetsRecord = (android.widget.LinearLayout) bindings[3];
        this.itemAssetsRecord.setTag(null);
        this.itemAssetsExplain = (android.widget.LinearLayout) bindings[4];
        this.itemAssetsExplain.setTag(null);
        setRootTag(root);
        // Queues the first pass, so assetsText gets a value even if setAssets is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1. That does no harm, because executeBindings tests
            // both bits together and either one gives the same refresh.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // 12 is the only id accepted. The cast throws ClassCastException if an object of
            // another type arrives under this id.
            case 12 :
                setAssets((com.jalnomex.kfx.core.model.entity.ShareAssentEntity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAssets(@Nullable com.jalnomex.kfx.core.model.entity.ShareAssentEntity assets) {
        // The value is stored before the flag is raised, so the pass triggered below sees it. Null
        // is allowed and is bound as a missing balance.
        this.assets = assets;
        synchronized (this) {
            // OR-ing keeps a 0x2 already set by invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that property 12 changed, apart from the
        // view refresh.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Returns the last value stored, even if no pass has shown it yet.
     */
    @Nullable
    public com.jalnomex.kfx.core.model.entity.ShareAssentEntity getAssets() {
        return this.assets;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so one pass works with a single entity even if setAssets runs
        // meanwhile.
        com.jalnomex.kfx.core.model.entity.ShareAssentEntity assets = this.assets;

        // The mask 0x3 covers both bits. After setAssets(x) the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the text refreshes. After the constructor the flags are 0x2, which is also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String assetsNormAsset = null;
            // With assets null, assetsNormAsset stays null, and null is what the formatter
            // receives.
            if (assets != null) {
                // read assets.normAsset
                assetsNormAsset = assets.getNormAsset();
            }
            // read StringUtils.formatIntegerMoney(assets.normAsset)
            java.lang.String formattedAssets = com.jalnomex.kfx.core.util.StringUtils.formatIntegerMoney(assetsNormAsset);
            // The binding adapter skips the write when the new text matches the current one.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assetsText, formattedAssets);
        }
    }

    @NonNull
    public static OtherAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtherAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and attachToRoot decides whether the root is added to
        // it.
        return DataBindingUtil.<OtherAssetsBinding>inflate(inflater, R.layout.fragment_other_assets, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OtherAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtherAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root's layout_ attributes unresolved.
        return bind(inflater.inflate(R.layout.fragment_other_assets, null, false), bindingComponent);
    }

    @NonNull
    public static OtherAssetsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtherAssetsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A foreign view, or one this class has already bound, fails here with its tag in the
        // message.
        if (!"layout/fragment_other_assets_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OtherAssetsBinding(bindingComponent, view);
    }
}
