/*
 * Binds the community-center screen: a Banner fed by an observable ad list, above a TabLayout and
 * a ViewPager. setAdList registers the list in observable slot 0, marks bit 0x1 and requests a
 * rebind, and a change reported by the list itself reaches onAdListChanged and marks the same bit.
 * executeBindings then hides the banner when the list is null, shows it otherwise and passes the
 * list to BannerBindingAdapter. A full invalidation sets bit 0x2 instead, which redoes the banner
 * and also reapplies the tab margin.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.CommonAdListEntity;
import com.jalnomex.kfx.core.view.binding.BannerBindingAdapter;
import com.jalnomex.kfx.core.view.binding.TabLayoutBindingAdapters;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;
import com.youth.banner.Banner;

public class CommunityCenterBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Null until setAdList is called; a null value hides the banner on the next pass.
     */
    private CommonAdListEntity mAdList;
    public final Banner banner;
    public final ViewPager contentPager;
    public final TabLayout tabLayout;
    private final AutoLinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonAdListEntity adList = mAdList;
        int adListVisibility = 0;

        // Mask 0x3 covers a new or changed list (0x1) and a full rebind (0x2); for example, after
        // setAdList(null) the flags are 0x1, so the banner becomes GONE and gets null data while
        // the tab margin is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean adListIsNull = adList == null;

            if ((dirtyFlags & 0x3L) != 0) {
                if (adListIsNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // the banner is hidden while there is no ad list
            adListVisibility = adListIsNull ? View.GONE : View.VISIBLE;
        }
        // Only a full rebind, from construction or invalidateAll, applies the margin of 150 to the
        // tabs; setAdList never repeats it.
        if ((0x2L & dirtyFlags) != 0) {
            TabLayoutBindingAdapters.setTabMargin(this.tabLayout, 150);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both calls run for either bit, so the banner always reflects the current mAdList,
            // including when it is null.
            this.banner.setVisibility(adListVisibility);
            BannerBindingAdapter.setBannerData(this.banner, adList);
        }
    }

    public static CommunityCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommunityCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout comes from com.jalnomex.kfx.R, while the id map uses the community module's R.
        return (CommunityCenterBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.activity_community_center, root, attachToRoot, bindingComponent);
    }

    public static CommunityCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommunityCenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.activity_community_center, null, false), bindingComponent);
    }

    public static CommunityCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommunityCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly; any other tag, null included, throws a RuntimeException
        // naming the tag.
        if (!"layout/activity_community_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommunityCenterBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ad list registered by setAdList; the constructor reserves just this
        // one slot.
        switch (localFieldId) {
            case 0:
                return onAdListChanged((CommonAdListEntity) object, fieldId);
        }
        return false;
    }

    private boolean onAdListChanged(CommonAdListEntity AdList, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false and schedules nothing.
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

    public CommunityCenterBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observable slot that setAdList fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Four slots: 0 the root, 1 the banner and 2 the tab layout, whose tags are cleared below,
        // and 3 the pager, taken from the id map in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[1];
        this.banner.setTag(null);
        this.contentPager = (ViewPager) bindings[3];
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the initial-binding bit, which still matches the 0x3 mask, so both the
            // banner and the tab margin are redone.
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
                // The cast throws ClassCastException for a value of another type; null is accepted
                // and hides the banner.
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
        flag 2 (0x4L): adList == null is false
        flag 3 (0x8L): adList == null is true
    flag mapping end*/

    public void setAdList(CommonAdListEntity AdList) {
        // Registers the new list in slot 0 before storing it, so later changes reported by that
        // object reach onFieldChange.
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
        // Only the pager is looked up by id; the root, banner and tab layout are found by their
        // binding tags.
        sViewsWithIds.put(R.id.content_pager, 3);
    }
}
