/*
 * Holds the neighbourhood screen's views and pushes six plain variables into the list and the
 * swipe layout. Each setter stores its value, sets its own bit in mDirtyFlags under this object's
 * lock, notifies listeners of the id and requests a rebind. executeBindings later takes and clears
 * the flags in one locked step and calls only the binding adapters whose bits are set. The
 * constructor looks up the seven views, clears their tags and calls invalidateAll, so the first
 * pass applies every variable. The static inflate methods go through DataBindingUtil or through
 * bind, which checks the root view's tag first.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters;
import com.jalnomex.kfx.core.view.binding.SwipeLayoutBindingAdapters;

/**
 * Binds fragment_neighbourhood: the map with its animation, the search bar and the list of
 * neighbourhoods in a SwipeToLoadLayout. The variables switch refresh and load-more, set the list's
 * item spacing (design units), layout manager and adapter; showDivider is kept for the screen to read.
 * Each variable has its own dirty bit; 0x40 is a full rebind.
 */
public class FragmentNeighbourhoodBinding extends ViewDataBinding {

    /**
     * Both null: the layout has no included layouts and no views found by id alone, so mapBindings
     * finds all seven views by their binding tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final com.jalnomex.kfx.core.widget.EmptyLayout loadingLayout;
    public final com.amap.api.maps.MapView mapView;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.jalnomex.kfx.core.widget.swipetoload.SwipeToLoadLayout refreshLayout;
    public final android.widget.LinearLayout searchLayout;
    // variables
    private boolean mEnableRefresh;
    private boolean mEnableLoadMore;
    private boolean mShowDivider;
    private int mItemSpace;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x40 before
     * any pass runs. Every read and write of it happens under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentNeighbourhoodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots in the order the constructor reads them: 0 is the root, then map, animation,
        // search bar, swipe layout, loading layout and list.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared after lookup; the root's own tag is cleared too, and
        // setRootTag then stores this binding on the root instead.
        this.mboundView0.setTag(null);
        this.mapView = (com.amap.api.maps.MapView) bindings[1];
        this.mapView.setTag(null);
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.animationView.setTag(null);
        this.searchLayout = (android.widget.LinearLayout) bindings[3];
        this.searchLayout.setTag(null);
        this.refreshLayout = (com.jalnomex.kfx.core.widget.swipetoload.SwipeToLoadLayout) bindings[4];
        this.refreshLayout.setTag(null);
        this.loadingLayout = (com.jalnomex.kfx.core.widget.EmptyLayout) bindings[5];
        this.loadingLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // A full rebind here makes the first pass push every variable, even one never set, as
        // false, 0 or null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x40 alone matches every mask in executeBindings, so any
            // single bits already pending add nothing.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, whether from a setter or from a full rebind that has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id goes to its setter. A value of the wrong type throws ClassCastException,
        // and null for one of the boolean or int ids fails on unboxing. Unknown ids return false
        // so the caller can tell the variable is not part of this layout.
        switch (variableId) {
            case 25 :
                setEnableRefresh((boolean) variable);
                break;
            case 26 :
                setEnableLoadMore((boolean) variable);
                break;
            case 28 :
                setShowDivider((boolean) variable);
                break;
            case 29 :
                setItemSpace((int) variable);
                break;
            case 58 :
                setLayoutManager((RecyclerView.LayoutManager) variable);
                break;
            case 4 :
                setAdapter((RecyclerView.Adapter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEnableRefresh(boolean EnableRefresh) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 reads the new
        // value. requestRebind only schedules the pass, so several setters called in a row can
        // share one.
        this.mEnableRefresh = EnableRefresh;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public boolean getEnableRefresh() {
        return mEnableRefresh;
    }

    public void setEnableLoadMore(boolean EnableLoadMore) {
        this.mEnableLoadMore = EnableLoadMore;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public boolean getEnableLoadMore() {
        return mEnableLoadMore;
    }

    public void setShowDivider(boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public boolean getShowDivider() {
        return mShowDivider;
    }

    public void setItemSpace(int ItemSpace) {
        this.mItemSpace = ItemSpace;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public int getItemSpace() {
        return mItemSpace;
    }

    public void setLayoutManager(RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step; a setter called during the pass
            // sets a fresh bit and is picked up by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so all adapters in this pass use the same
        // values.
        boolean enableRefresh = mEnableRefresh;
        boolean enableLoadMore = mEnableLoadMore;
        boolean showDivider = mShowDivider;
        int itemSpace = mItemSpace;
        RecyclerView.LayoutManager layoutManager = mLayoutManager;
        RecyclerView.Adapter adapter = mAdapter;
        // The layout manager goes first: the spacing decoration depends on its type.
        if ((dirtyFlags & 0x50L) != 0) {
            ListBindingAdapters.setLayoutManager(this.recyclerView, layoutManager);
        }
        // 0x48 is the spacing bit 0x8 or the full rebind bit. Example: after setItemSpace alone
        // the flags are 0x8, so only this call runs and the layout manager and adapter are left as
        // they are.
        if ((dirtyFlags & 0x48L) != 0) {
            ListBindingAdapters.setItemSpacing(this.recyclerView, itemSpace);
        }
        // 0x60 is the adapter bit 0x20 or the full rebind bit; a null adapter is handed on as it
        // is.
        if ((dirtyFlags & 0x60L) != 0) {
            ListBindingAdapters.setAdapter(this.recyclerView, adapter);
        }
        // The two swipe calls test separate bits, so changing refresh (0x1) leaves load-more
        // untouched; on a full rebind both run, since 0x41 and 0x42 each include 0x40.
        if ((dirtyFlags & 0x41L) != 0) {
            SwipeLayoutBindingAdapters.setEnabledRefresh(this.refreshLayout, enableRefresh);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            SwipeLayoutBindingAdapters.setEnabledLoadMore(this.refreshLayout, enableLoadMore);
        }
    }

    public static FragmentNeighbourhoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil; the four-argument form takes one
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNeighbourhoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it or not as asked, and returns
        // the binding made for it.
        return DataBindingUtil.<FragmentNeighbourhoodBinding>inflate(inflater, R.layout.fragment_neighbourhood, root, attachToRoot, bindingComponent);
    }

    public static FragmentNeighbourhoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNeighbourhoodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the XML's layout params on the root are not resolved against
        // a container, and then bound.
        return bind(inflater.inflate(R.layout.fragment_neighbourhood, null, false), bindingComponent);
    }

    public static FragmentNeighbourhoodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNeighbourhoodBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout's root. The constructor clears the root's
        // tag, so binding the same view a second time also throws here.
        if (!"layout/fragment_neighbourhood_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNeighbourhoodBinding(bindingComponent, view);
    }
}
