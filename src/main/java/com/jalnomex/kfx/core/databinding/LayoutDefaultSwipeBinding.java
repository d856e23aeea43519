/*
 * Connects nine list-page variables to the views of one inflated layout using dirty bits. Each
 * setter stores its value, sets its own bit in mDirtyFlags under the object's lock, reports the
 * change and asks for a rebind. executeBindings later takes and clears the bits in one locked step
 * and calls only the helpers whose bit, or the full-refresh bit, is set. setVariable sends the
 * same nine values to those setters by numeric id. The static inflate and bind methods create the
 * view tree or accept one, check its tag and run the constructor, which maps the three views and
 * queues a full first pass.
 */
package com.jalnomex.kfx.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters;
import com.jalnomex.kfx.core.view.binding.SwipeLayoutBindingAdapters;
import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener;
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener;
import com.jalnomex.kfx.core.widget.swipetoload.SwipeToLoadLayout;

/**
 * Binds layout_default_swipe, the app's list page: a SwipeToLoadLayout (slot 0, the root) holding
 * an EmptyLayout (slot 1, id swipe_target) that holds the RecyclerView (slot 2, id recycler_view).
 * The swipe layout is exposed as both swipeLayout and swipeToLoadLayout. Each variable has its own
 * dirty bit, and 0x200 stands for a full refresh.
 */
public class LayoutDefaultSwipeBinding extends ViewDataBinding {
    /**
     * Both lookup tables are null because the layout includes no other layouts and keeps no views
     * reached only by id, so mapBindings collects just the three views in slots 0 to 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final SwipeToLoadLayout swipeLayout;
    /**
     * The constructor assigns swipeLayout's object here, so both names reach the same root view.
     */
    @NonNull
    public final SwipeToLoadLayout swipeToLoadLayout;
    @NonNull
    public final EmptyLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Each of the nine fields below holds the last value given to its setter. executeBindings
     * copies them into locals, so until a rebind runs the views may still show older values.
     */
    @Nullable
    private RecyclerView.ItemDecoration mItemDecoration;
    @Nullable
    private RecyclerView.LayoutManager mLayoutManager;
    @Nullable
    private RecyclerView.Adapter mAdapter;
    private boolean mRefreshEnabled;
    private boolean mLoadMoreEnabled;
    private boolean mAutoLoadingMore;
    @Nullable
    private OnRefreshListener mOnRefreshListener;
    @Nullable
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Space between items in design units, applied through ListBindingAdapters.setItemSpacing; 0
     * leaves the spacing alone.
     */
    private int mDividerHeight;

    /**
     * Bits 0x1 to 0x100 each mark one variable, in setter order from itemDecoration to
     * dividerHeight, and 0x200 marks a full pass. The field starts with every bit set, and the
     * constructor's invalidateAll then replaces that with 0x200.
     */
    private long mDirtyFlags = -1;

    public LayoutDefaultSwipeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the number of views mapped into the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.swipeLayout = (SwipeToLoadLayout) bindings[0];
        // Each mapped view's tag is cleared once its slot is read. setRootTag then links the root
        // view to this binding, and the root's tag no longer holds the layout marker that bind
        // checks.
        this.swipeLayout.setTag(null);
        this.swipeToLoadLayout = this.swipeLayout;
        this.emptyLayout = (EmptyLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Queues a first pass with every branch selected, so the views get the fields' initial
        // values (null, false and 0) even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 alone already selects every branch in
            // executeBindings: each mask there includes it.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the full-refresh bit, means executeBindings still has work. The
            // flags return to 0 only when executeBindings takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids are the same numbers each setter passes to notifyPropertyChanged. In the boolean
        // and int cases the cast unboxes, so a null or wrongly typed value throws instead of being
        // ignored. An unknown id returns false and changes nothing.
        switch (variableId) {
            case 51 :
                setItemDecoration((RecyclerView.ItemDecoration) variable);
                break;
            case 58 :
                setLayoutManager((RecyclerView.LayoutManager) variable);
                break;
            case 4 :
                setAdapter((RecyclerView.Adapter) variable);
                break;
            case 74 :
                setRefreshEnabled((boolean) variable);
                break;
            case 61 :
                setLoadMoreEnabled((boolean) variable);
                break;
            case 95 :
                setAutoLoadingMore((boolean) variable);
                break;
            case 71 :
                setOnRefreshListener((OnRefreshListener) variable);
                break;
            case 70 :
                setOnLoadMoreListener((OnLoadMoreListener) variable);
                break;
            case 96 :
                setDividerHeight((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        // Every setter follows this pattern: store the field, set this variable's own bit under
        // the lock, notify with its id, then request a rebind. The bit is what lets
        // executeBindings touch only the matching view property.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setRefreshEnabled(boolean RefreshEnabled) {
        this.mRefreshEnabled = RefreshEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public boolean getRefreshEnabled() {
        return mRefreshEnabled;
    }

    public void setLoadMoreEnabled(boolean LoadMoreEnabled) {
        this.mLoadMoreEnabled = LoadMoreEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public boolean getLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    public void setAutoLoadingMore(boolean AutoLoadingMore) {
        this.mAutoLoadingMore = AutoLoadingMore;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public boolean getAutoLoadingMore() {
        return mAutoLoadingMore;
    }

    public void setOnRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.mOnRefreshListener = OnRefreshListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Nullable
    public OnRefreshListener getOnRefreshListener() {
        return mOnRefreshListener;
    }

    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.mOnLoadMoreListener = OnLoadMoreListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Nullable
    public OnLoadMoreListener getOnLoadMoreListener() {
        return mOnLoadMoreListener;
    }

    public void setDividerHeight(int DividerHeight) {
        this.mDividerHeight = DividerHeight;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    public int getDividerHeight() {
        return mDividerHeight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable here is a tracked observable field, so there is no local field id to handle
        // and every change report is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and causes another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied outside the lock. A value set after the snapshot may already show
        // here, and its bit will still cause one more pass.
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        RecyclerView.LayoutManager layoutManager = mLayoutManager;
        RecyclerView.Adapter adapter = mAdapter;
        boolean refreshEnabled = mRefreshEnabled;
        boolean loadMoreEnabled = mLoadMoreEnabled;
        boolean autoLoadingMore = mAutoLoadingMore;
        OnRefreshListener onRefreshListener = mOnRefreshListener;
        OnLoadMoreListener onLoadMoreListener = mOnLoadMoreListener;
        int dividerHeight = mDividerHeight;

        // The layout manager goes first: the item spacing and the adapter's load-more setup both
        // depend on it being in place.
        if ((dirtyFlags & 0x202L) != 0) {
            ListBindingAdapters.setLayoutManager(this.recyclerView, layoutManager);
        }
        // Each test pairs one variable's bit with 0x200. Example: after setAdapter and
        // setRefreshEnabled the flags are 0x4 | 0x8 = 0xC. Then 0xC & 0x201 is 0, so the
        // decoration is left alone, while the 0x204 and 0x208 tests below pass.
        if ((dirtyFlags & 0x201L) != 0) {
            ListBindingAdapters.setItemDivider(this.recyclerView, itemDecoration);
        }
        // dividerHeight's bit is 0x100, which gives the mask 0x300.
        if ((dirtyFlags & 0x300L) != 0) {
            ListBindingAdapters.setItemSpacing(this.recyclerView, dividerHeight);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            ListBindingAdapters.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // The refresh and load-more switches are pushed to the root swipe layout, not to the
            // recycler view.
            SwipeLayoutBindingAdapters.setEnabledRefresh(this.swipeLayout, refreshEnabled);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            SwipeLayoutBindingAdapters.setEnabledLoadMore(this.swipeLayout, loadMoreEnabled);
        }
        // After the load-more flag, so adapter-driven loading can switch the layout's own off.
        if ((dirtyFlags & 0x220L) != 0) {
            ListBindingAdapters.setAutoLoadingMore(this.swipeLayout, autoLoadingMore);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // The listeners go straight to the swipe layout's own setters, with no binding
            // adapter, once per change of their bit or on a full pass.
            this.swipeLayout.setOnRefreshListener(onRefreshListener);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.swipeLayout.setOnLoadMoreListener(onLoadMoreListener);
        }
    }

    @NonNull
    public static LayoutDefaultSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDefaultSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and creates the binding for it.
        // attachToRoot decides whether the tree is added to root.
        return DataBindingUtil.<LayoutDefaultSwipeBinding>inflate(inflater, R.layout.layout_default_swipe, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDefaultSwipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDefaultSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.layout_default_swipe, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutDefaultSwipeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDefaultSwipeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must be exactly this string, which marks a view inflated from this
        // layout. Any other view fails here. So does a view bound before, because the constructor
        // has already replaced its tag.
        if (!"layout/layout_default_swipe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDefaultSwipeBinding(bindingComponent, view);
    }
}
