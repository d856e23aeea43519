/*
 * Ties the neighbourhood detail screen to two inputs. A NeighboursEntity reaches both the toolbar
 * title and the embedded header binding, and a float sets the title's alpha. The setters record
 * each change as a bit in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, writes only the views whose bits are set, then runs the header binding's own pass. The
 * entity sits in observable slot 0 and the header in slot 1, so property changes on either raise
 * bits through onFieldChange. invalidateAll and hasPendingBindings also reach into the header, so
 * both bindings are refreshed and queried together.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.model.entity.NeighboursEntity;

/**
 * Binds activity_neighbourhood_detail: the collapsing neighbourhood header (the included
 * layout_neighbourhood_detail_head, as headContent), the toolbar, the tabs and the pager.
 * The data variable is handed on to the header's entity and gives the toolbar its title, the village
 * name; toolbarAlpha (0 to 255) is the alpha of that title, so it appears as the header scrolls away.
 * Bit 0x1 marks changed data, 0x2 a changed alpha, 0x4 a full rebind.
 */
public class NeighbourhoodDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new IncludedLayouts(8);
        // The view at index 2, the collapsing toolbar, holds one included layout. The root of that
        // layout lands in bindings slot 3 and becomes headContent.
        sIncludes.setIncludes(2, new String[] {"layout_neighbourhood_detail_head"}, new int[] {3}, new int[] {R.layout.layout_neighbourhood_detail_head});
    }

    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final NeighbourhoodDetailHeadBinding headContent;
    public final com.jalnomex.kfx.core.widget.EmptyLayout loadingView;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    private NeighboursEntity mData;
    private float mToolbarAlpha;

    /**
     * All bits stay set until the constructor's invalidateAll overwrites them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public NeighbourhoodDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots, 0 for the entity and 1 for the header, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Eight slots: 0 to 2 are the coordinator, app bar and collapsing toolbar, 3 is the header
        // binding, and 4 to 7 are the toolbar, tabs, loading view and pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbar.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.toolbar.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[5];
        this.tabLayout.setTag(null);
        this.loadingView = (com.jalnomex.kfx.core.widget.EmptyLayout) bindings[6];
        this.loadingView.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[7];
        this.viewPager.setTag(null);
        // headContent has to be assigned before the invalidateAll call below, which calls into it
        // and would otherwise hit a null field.
        this.headContent = (NeighbourhoodDetailHeadBinding) bindings[3];
        // Makes this binding the container of the header binding.
        setContainedBinding(this.headContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Marks the header dirty too, so a full rebind also refreshes every header view.
        headContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header pass counts as pending here as well, so a caller waiting on this
        // binding also waits for the header.
        if (headContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids leave variableSet false. For id 22, a null value or one that is not a Float
        // throws while being unboxed instead of being ignored.
        boolean variableSet = true;
        switch (variableId) {
            case 15 :
                setData((NeighboursEntity) variable);
                break;
            case 22 :
                setToolbarAlpha((float) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(NeighboursEntity Data) {
        // Drops the observer from the previous entity and attaches it to this one. Later property
        // changes on the new entity then reach onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public NeighboursEntity getData() {
        return mData;
    }

    public void setToolbarAlpha(float ToolbarAlpha) {
        // A primitive has nothing to observe, so unlike setData no registration is made and only
        // this setter raises 0x2.
        this.mToolbarAlpha = ToolbarAlpha;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public float getToolbarAlpha() {
        return mToolbarAlpha;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((NeighboursEntity) object, fieldId);
            case 1 :
                return onChangeHeadContent((NeighbourhoodDetailHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(NeighboursEntity Data, int fieldId) {
        // Only fieldId 0 raises the data bit. Any other field id returns false, and that change
        // triggers no rebind here.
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

    private boolean onChangeHeadContent(NeighbourhoodDetailHeadBinding HeadContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                // A change in the included binding is run by this binding's next pass.
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        // Both fields are read after the lock is released. A setter running concurrently may put
        // its value into this pass and leave its bit for the next one.
        NeighboursEntity data = mData;
        float toolbarAlpha = mToolbarAlpha;
        String dataVillageName = null;
        // 0x5 is the data bit or the full-rebind bit. Example: after setToolbarAlpha alone the
        // flags are 0x2, and 0x2 & 0x5 is 0, so the title and the header entity are left as they
        // were.
        if ((dirtyFlags & 0x5L) != 0) {
            if (data != null) {
                // A null entity leaves dataVillageName null, so the title is set to null and the
                // header receives a null entity.
                dataVillageName = data.getVillageName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The header gets the entity before its pass runs at the end of this method, so it
            // shows the new value in this same pass.
            this.headContent.setEntity(data);
            this.toolbar.setTitle(dataVillageName);
        }
        // 0x6 is the alpha bit or the full-rebind bit. Example: setToolbarAlpha alone gives 0x2,
        // and 0x2 & 0x6 is 2, so only the title colour is written.
        if ((dirtyFlags & 0x6L) != 0) {
            // Values outside 0..255 are clamped; the title stays white.
            int alpha = Math.max(0, Math.min(255, (int) toolbarAlpha));
            this.toolbar.setTitleTextColor(Color.argb(alpha, 255, 255, 255));
        }
        // Runs the header's pending pass here, after its entity was handed over above.
        executeBindingsOn(headContent);
    }

    public static NeighbourhoodDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated root is added to the given parent; with false, the
        // parent only supplies layout params.
        return DataBindingUtil.<NeighbourhoodDetailBinding>inflate(inflater, R.layout.activity_neighbourhood_detail, root, attachToRoot, bindingComponent);
    }

    public static NeighbourhoodDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent attaches nothing and drops the root's layout_ attributes; bind then checks
        // the tag.
        return bind(inflater.inflate(R.layout.activity_neighbourhood_detail, null, false), bindingComponent);
    }

    public static NeighbourhoodDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_neighbourhood_detail fails this check and makes bind
        // throw before a single cast is tried.
        if (!"layout/activity_neighbourhood_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NeighbourhoodDetailBinding(bindingComponent, view);
    }
}
