/*
 * Binds a collapsing-toolbar form of the community center: a Banner inside an AppBarLayout and
 * CollapsingToolbarLayout, with a Toolbar, title, TabLayout and ViewPager. The one variable is an
 * observable ad list; setAdList registers it in slot 0, marks bit 0x1 and requests a rebind, and
 * changes the list reports arrive through onAdListChanged on the same bit. executeBindings hands
 * the list to BannerBindingAdapter on either bit and leaves every other view to callers through
 * the public fields. The banner's visibility is not changed here, so a null list leaves it as the
 * layout set it.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.CommonAdListEntity;
import com.jalnomex.kfx.core.view.binding.BannerBindingAdapter;
import com.youth.banner.Banner;

public class CommunityCenterCoordinatorBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Null until setAdList is called; executeBindings passes it to the banner even when null.
     */
    private CommonAdListEntity mAdList;
    public final AppBarLayout appBarLayout;
    public final Banner banner;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TabLayout tabLayout;
    public final TextView title;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    private final CoordinatorLayout rootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonAdListEntity adList = mAdList;
        // Mask 0x3 fires on a new or changed list (0x1) and on a full rebind (0x2); for example,
        // flags 0x2 right after construction with no list set call setBannerData with null.
        if ((dirtyFlags & 0x3L) != 0) {
            BannerBindingAdapter.setBannerData(this.banner, adList);
        }
    }

    public static CommunityCenterCoordinatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommunityCenterCoordinatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Here the layout comes from the community module's own R, the same R that supplies the
        // ids in sViewsWithIds.
        return (CommunityCenterCoordinatorBinding) DataBindingUtil.inflate(inflater, R.layout.activity_community_center_coordinator, root, attachToRoot, bindingComponent);
    }

    public static CommunityCenterCoordinatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommunityCenterCoordinatorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_community_center_coordinator, null, false), bindingComponent);
    }

    public static CommunityCenterCoordinatorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommunityCenterCoordinatorBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly; any other tag, null included, throws a RuntimeException
        // naming the tag.
        if (!"layout/activity_community_center_coordinator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommunityCenterCoordinatorBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the single observable slot, holding the ad list.
        switch (localFieldId) {
            case 0:
                return onAdListChanged((CommonAdListEntity) object, fieldId);
        }
        return false;
    }

    private boolean onAdListChanged(CommonAdListEntity AdList, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false, so no rebind is marked.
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

    public CommunityCenterCoordinatorBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, for the ad list registered in setAdList.
        super(bindingComponent, root, 1);
        // Eight slots: 0 the root and 1 the banner, whose tags are cleared below, and 2 to 7 taken
        // from the id map in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.banner = (Banner) bindings[1];
        this.banner.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[3];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[6];
        this.title = (TextView) bindings[5];
        this.toolbar = (Toolbar) bindings[4];
        this.viewPager = (ViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the initial-binding bit; it matches the 0x3 mask, so the banner is
            // refilled from mAdList on the next pass.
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
            // id of the adList variable
            case 12:
                // The cast throws ClassCastException for a value of another type; null is
                // accepted.
                setAdList((CommonAdListEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): adList
        flag 1 (0x2L): initial binding
    flag mapping end*/

    public void setAdList(CommonAdListEntity AdList) {
        // Registers the new list in slot 0 before storing it, so changes that object reports later
        // reach onFieldChange.
        updateRegistration(0, AdList);
        this.mAdList = AdList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 12 to listeners of this binding, then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public CommonAdListEntity getAdList() {
        return mAdList;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to the slot the constructor reads from the mapBindings array.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
}
