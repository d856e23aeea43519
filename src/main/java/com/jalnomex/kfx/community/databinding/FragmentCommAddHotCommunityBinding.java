/*
 * Holds the views and variables for a layout whose root FrameLayout wraps one included swipe
 * layout, and passes six variables down into that included binding. Each setter stores its value,
 * sets its own bit in dirtyFlags under the object lock, notifies observers and asks for a rebind.
 * executeBindings later copies and clears those bits, hands only the changed values to the
 * included binding, and then runs that binding's pending work. invalidateAll and changes reported
 * by the included binding also write to the same flags, so every update reaches the views through
 * executeBindings.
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
import android.widget.FrameLayout;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding;
import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener;
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener;

public class FragmentCommAddHotCommunityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x80. Bits: 0x1 means the included binding changed, 0x2 refreshEnabled, 0x4 layoutManager,
     * 0x8 adapter, 0x10 loadMoreEnabled, 0x20 refreshListener, 0x40 loadMoreListener, and 0x80 a
     * full rebind.
     */
    private long dirtyFlags = -1L;

    // views
    public final LayoutDefaultSwipeBinding layoutDefaultSwipe;
    // variables
    private boolean refreshEnabled;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private boolean loadMoreEnabled;
    private OnRefreshListener refreshListener;
    private final FrameLayout rootLayout;
    private OnLoadMoreListener loadMoreListener;

    static {
        // Two slots in all: index 0 is the root, and its include list puts layout_default_swipe
        // into slot 1 of the bindings array. sViewsWithIds stays null because no other view is
        // captured by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"layout_default_swipe"},
                new int[]{1},
                new int[]{R.layout.layout_default_swipe});
        sViewsWithIds = null;
    }

    public FragmentCommAddHotCommunityBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, slot 0, which onFieldChange maps to the
        // included swipe binding.
        super(bindingComponent, root, 1);

        // The casts below rely on slot 0 being the FrameLayout root and slot 1 being the included
        // binding; a different layout would make them throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);

        this.layoutDefaultSwipe = (LayoutDefaultSwipeBinding) bindings[1];
        setContainedBinding(this.layoutDefaultSwipe);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Marks everything for the first pass, so all six variables reach the included binding
        // even at their defaults of false and null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because 0x80 appears in every mask in executeBindings,
            // so this one bit forces all six values to be pushed. The include is invalidated as
            // well so its own views are refreshed.
            dirtyFlags = 0x80L;
        }
        layoutDefaultSwipe.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pending change in either this binding or the included one counts as pending. The
            // include is checked outside this lock because it keeps its own flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultSwipe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            case 74:
                setRefreshEnabled((boolean) variable);
                break;
            case 58:
                setLayoutManager((RecyclerView.LayoutManager) variable);
                break;
            case 4:
                setAdapter((RecyclerView.Adapter) variable);
                break;
            case 61:
                setLoadMoreEnabled((boolean) variable);
                break;
            case 71:
                setRefreshListener((OnRefreshListener) variable);
                break;
            case 70:
                setLoadMoreListener((OnLoadMoreListener) variable);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutDefaultSwipe((LayoutDefaultSwipeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutDefaultSwipe(LayoutDefaultSwipeBinding LayoutDefaultSwipe, int fieldId) {
        // Only field id 0 from the include sets 0x1. That bit is in no mask in executeBindings, so
        // it leads only to the executeBindingsOn call at the end and not to any value being pushed
        // again.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Every setter follows this order: store the value, set its own bit under the lock, notify
     * with the variable's id, then request a rebind. For example, setRefreshEnabled(true) sets
     * 0x2, so the next pass pushes only refreshEnabled.
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public boolean getRefreshEnabled() {
        return this.refreshEnabled;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public RecyclerView.Adapter getAdapter() {
        return this.adapter;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public boolean getLoadMoreEnabled() {
        return this.loadMoreEnabled;
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public OnRefreshListener getRefreshListener() {
        return this.refreshListener;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public OnLoadMoreListener getLoadMoreListener() {
        return this.loadMoreListener;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs after this point
        // sets its bit again and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final boolean refreshEnabled = this.refreshEnabled;
        final android.support.v7.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        final android.support.v7.widget.RecyclerView.Adapter adapter = this.adapter;
        final boolean loadMoreEnabled = this.loadMoreEnabled;
        final OnRefreshListener refreshListener = this.refreshListener;
        final OnLoadMoreListener loadMoreListener = this.loadMoreListener;

        // Each mask pairs one variable's bit with 0x80. Example: after only setAdapter the flags
        // are 0x8; 0x8 & 0x88 is nonzero, so the adapter is pushed, while 0x8 & 0x84 is zero, so
        // the layout manager is left alone.
        if ((dirtyFlags & 0x88L) != 0) {
            this.layoutDefaultSwipe.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.layoutDefaultSwipe.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.layoutDefaultSwipe.setLoadMoreEnabled(loadMoreEnabled);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.layoutDefaultSwipe.setOnLoadMoreListener(loadMoreListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.layoutDefaultSwipe.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.layoutDefaultSwipe.setRefreshEnabled(refreshEnabled);
        }
        // Runs the included binding's own pending bindings in this same pass, after the values
        // above have been handed to it.
        executeBindingsOn(layoutDefaultSwipe);
    }

    public static FragmentCommAddHotCommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommAddHotCommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for the resulting view.
        return DataBindingUtil.<FragmentCommAddHotCommunityBinding>inflate(inflater, com.jalnomex.kfx.community.R.layout.fragment_comm_add_hot_community, root, attachToRoot, bindingComponent);
    }

    public static FragmentCommAddHotCommunityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommAddHotCommunityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the view is inflated detached, then checked and wrapped by bind.
        return bind(inflater.inflate(com.jalnomex.kfx.community.R.layout.fragment_comm_add_hot_community, null, false), bindingComponent);
    }

    public static FragmentCommAddHotCommunityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommAddHotCommunityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag. Any other tag, including null, throws
        // RuntimeException instead of building a binding over the wrong view.
        if (!"layout/fragment_comm_add_hot_community_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommAddHotCommunityBinding(bindingComponent, view);
    }

}
