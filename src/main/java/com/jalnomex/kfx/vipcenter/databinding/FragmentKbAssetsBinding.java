/*
 * Binds a layout of three money figures and four pressable rows to one ShareAssentEntity.
 * setShareAssentEntity stores the entity, sets dirty bit 0x1 and requests a rebind. invalidateAll,
 * which the constructor calls last, sets bit 0x2. executeBindings takes and clears the shared
 * mDirtyFlags under the instance lock. It reads the three amounts, formats each non-null one with
 * StringUtils.formatIntegerMoney and shows "-" for a null one, and on a full invalidation it also
 * applies white and pressed feedback colors to the four rows. The static inflate and bind methods
 * create instances.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.core.model.entity.ShareAssentEntity;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.vipcenter.R;

public class FragmentKbAssetsBinding extends ViewDataBinding {

    /**
     * Shows the consumable amount; the setText calls in executeBindings put today's income in
     * mboundView2 and the cash amount in mboundView3.
     */
    private final TextView mboundView1;
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Maps the error row's view id to binding slot 8, so mapBindings finds it by id; slots 0
        // to 7 are reached through binding tags in the layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_assets_error, 8);
    }

    public final LinearLayout assetsLayoutA;
    public final LinearLayout assetsLayoutB;
    public final LinearLayout assetsLayoutC;
    public final LinearLayout assetsLayoutD;
    public final LinearLayout errorLayout;
    private final TextView mboundView2;
    private final TextView mboundView3;
    public final EmptyLayout emptyLayout;
    // variables
    private ShareAssentEntity mShareAssentEntity;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the shared flags in one locked step, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shareAssentEntityConsumableAsset = null;
        java.lang.String shareAssentEntityCashAsset = null;
        java.lang.String shareAssentEntityTodayIncome = null;
        boolean shareAssentEntityConsumableAssetNull = false;
        boolean shareAssentEntityCashAssetNull = false;
        boolean shareAssentEntityTodayIncomeNull = false;
        java.lang.String formattedConsumableAsset = null;
        java.lang.String formattedCashAsset = null;
        java.lang.String formattedTodayIncome = null;
        java.lang.String consumableAssetText = null;
        java.lang.String cashAssetText = null;
        java.lang.String todayIncomeText = null;
        com.jalnomex.kfx.core.model.entity.ShareAssentEntity shareAssentEntity = mShareAssentEntity;

        // Bit 0x1 (new entity) or 0x2 (invalidateAll) means the texts must be recomputed; a null
        // entity leaves all three amounts null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (shareAssentEntity != null) {
                shareAssentEntityConsumableAsset = shareAssentEntity.getConsumableAsset();
                shareAssentEntityCashAsset = shareAssentEntity.getCashAsset();
                shareAssentEntityTodayIncome = shareAssentEntity.getTodayIncome();
            }
            shareAssentEntityConsumableAssetNull = shareAssentEntityConsumableAsset == null;
            shareAssentEntityCashAssetNull = shareAssentEntityCashAsset == null;
            shareAssentEntityTodayIncomeNull = shareAssentEntityTodayIncome == null;

            // Derived bits go only into the local copy. In each pair the lower bit (0x4, 0x10,
            // 0x40) means the amount is non-null and must be formatted, and the upper bit (0x8,
            // 0x20, 0x80) means it is null.
            if ((dirtyFlags & 0x3L) != 0) {
                if (shareAssentEntityConsumableAssetNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (shareAssentEntityCashAssetNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (shareAssentEntityTodayIncomeNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // Formatting runs only for amounts marked non-null just above. Example: a new entity whose
        // cash amount is null gives flags 0x1|0x20, so this call is skipped and cashAssetText
        // becomes "-".
        if ((dirtyFlags & 0x10L) != 0) {
            formattedCashAsset = StringUtils.formatIntegerMoney(shareAssentEntityCashAsset);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            formattedTodayIncome = StringUtils.formatIntegerMoney(shareAssentEntityTodayIncome);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            formattedConsumableAsset = StringUtils.formatIntegerMoney(shareAssentEntityConsumableAsset);
        }

        // The null flags, not the formatted values, choose each text, so a null amount reaches its
        // view as "-" and never as null.
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing value is shown as "-"
            consumableAssetText = ((shareAssentEntityConsumableAssetNull) ? ("-") : (formattedConsumableAsset));
            cashAssetText = ((shareAssentEntityCashAssetNull) ? ("-") : (formattedCashAsset));
            todayIncomeText = ((shareAssentEntityTodayIncomeNull) ? ("-") : (formattedTodayIncome));
        }
        // Only a full invalidation (bit 0x2) reapplies the row feedback colors; setting a new
        // entity alone leaves them, since they do not depend on it.
        if ((dirtyFlags & 0x2L) != 0) {
            DrawableBindingAdapter.setFeedBackColors(this.assetsLayoutA, getColorFromResource(this.assetsLayoutA, R.color.white), getColorFromResource(this.assetsLayoutA, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.assetsLayoutB, getColorFromResource(this.assetsLayoutB, R.color.white), getColorFromResource(this.assetsLayoutB, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.assetsLayoutC, getColorFromResource(this.assetsLayoutC, R.color.white), getColorFromResource(this.assetsLayoutC, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.assetsLayoutD, getColorFromResource(this.assetsLayoutD, R.color.white), getColorFromResource(this.assetsLayoutD, R.color.pressed_background_cover_color));
        }
        // Example: right after construction the flags are 0x2 and no entity is set, so all three
        // views show "-".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, consumableAssetText);
            TextViewBindingAdapter.setText(this.mboundView2, todayIncomeText);
            TextViewBindingAdapter.setText(this.mboundView3, cashAssetText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Pulls the nine views out of the inflated tree and clears the binding tags on the views it
     * drives. It then tags the root so the binding can be found from it and schedules a first full
     * pass through invalidateAll; the 0 passed to super means no observable fields.
     */
    public FragmentKbAssetsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.assetsLayoutA = (LinearLayout) bindings[6];
        this.assetsLayoutA.setTag(null);
        this.assetsLayoutB = (LinearLayout) bindings[5];
        this.assetsLayoutB.setTag(null);
        this.assetsLayoutC = (LinearLayout) bindings[4];
        this.assetsLayoutC.setTag(null);
        this.assetsLayoutD = (LinearLayout) bindings[7];
        this.assetsLayoutD.setTag(null);
        // errorLayout comes through viewsWithIds rather than a binding tag, so its tag is not
        // cleared.
        this.errorLayout = (LinearLayout) bindings[8];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.emptyLayout = (EmptyLayout) bindings[0];
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which executeBindings treats as a full refresh of
                // texts and row colors.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until executeBindings clears the field.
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
        // Only id 12 is accepted, and it must carry a ShareAssentEntity or null or the cast throws
        // ClassCastException; any other id returns false and changes nothing.
        if (12 == variableId) {
            setShareAssentEntity((com.jalnomex.kfx.core.model.entity.ShareAssentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShareAssentEntity(ShareAssentEntity ShareAssentEntity) {
        // Marks only bit 0x1, so the next pass recomputes the texts but not the row colors; null
        // is allowed and shows "-" in every text.
        this.mShareAssentEntity = ShareAssentEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public ShareAssentEntity getShareAssentEntity() {
        return mShareAssentEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Inflates through DataBindingUtil with the given parent and attach flag, using the default
     * binding component.
     */
    public static FragmentKbAssetsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKbAssetsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentKbAssetsBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_kb_assets, root, attachToRoot, bindingComponent);
    }
    public static FragmentKbAssetsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then passes the root through bind's tag
     * check.
     */
    public static FragmentKbAssetsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_kb_assets, null, false), bindingComponent);
    }
    public static FragmentKbAssetsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKbAssetsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, raises
        // a RuntimeException instead of producing a binding over the wrong views.
        if (!"layout/fragment_kb_assets_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKbAssetsBinding(bindingComponent, view);
    }
}
