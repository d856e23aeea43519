/*
 * Binds a group-info screen: a swipe-to-load layout holding a RecyclerView and an EmptyLayout,
 * plus several rows exposed only as view references. Each setter stores its value, sets one dirty
 * bit under the lock, notifies property observers and requests a rebind. executeBindings then
 * snapshots and clears the bits and pushes only the changed values to the views, through static
 * list and swipe-layout adapter methods. invalidateAll sets bit 0x8000, which every mask includes,
 * so the first pass after construction applies every variable. Later passes apply only what a
 * setter touched.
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

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener;
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener;

public class FragmentGroupInfoV2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings finds slots 1 to 3 and the root in slot 0 without this table; slots 4 to 11 come
     * from these ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.group_name, 4);
        sViewsWithIds.put(R.id.group_name_text, 5);
        sViewsWithIds.put(R.id.group_qr_code, 6);
        sViewsWithIds.put(R.id.main_group_name, 7);
        sViewsWithIds.put(R.id.main_group_name_two, 8);
        sViewsWithIds.put(R.id.clean_chat_record, 9);
        sViewsWithIds.put(R.id.sb_block_group_message, 10);
        sViewsWithIds.put(R.id.purchase_task_sure, 11);
    }

    // views
    public final android.widget.LinearLayout cleanChatRecord;
    public final android.widget.LinearLayout groupName;
    public final android.widget.TextView groupNameText;
    public final android.widget.LinearLayout groupQrCode;
    public final android.widget.LinearLayout mainGroupName;
    public final android.widget.TextView mainGroupNameTwo;
    private final android.support.v4.widget.NestedScrollView rootScrollView;
    public final android.widget.Button purchaseTaskSure;
    public final RecyclerView recyclerView;
    public final com.kyleduo.switchbutton.SwitchButton sbBlockGroupMessage;
    public final com.jalnomex.kfx.core.widget.EmptyLayout emptyLayoutView;
    public final com.jalnomex.kfx.core.widget.swipetoload.SwipeToLoadLayout swipeToLoadLayout;
    // variables
    private RecyclerView.ItemDecoration mItemDecoration;
    private int mLoadingLayout;
    private GroupEntity mGroupEntity;
    private RecyclerView.LayoutManager mLayoutManager;
    private boolean mNestedScrollEnabled;
    private OnRefreshListener mRefreshListener;
    private boolean mHasMoreData;
    private boolean mRefreshEnabled;
    private RecyclerView.Adapter mAdapter;
    private boolean mRefreshing;
    private int mEmptyLayout;
    private OnLoadMoreListener mLoadMoreListener;
    private int mItemCount;
    private int mErrorLayout;
    private boolean mLoadMoreEnabled;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8000 is bit 15, and every mask in executeBindings contains it. For example, 0x8000
            // & 0x8200 is nonzero, so a full invalidation sets the adapter again along with
            // everything else.
            dirtyFlags = 32768;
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
    public boolean setVariable(int variableId, Object variable) {
        // Each case casts the value and calls the matching setter, which passes the same id to
        // notifyPropertyChanged. A null for a boolean or int variable throws NullPointerException
        // on unboxing. A value of the wrong type throws ClassCastException, and an unknown id
        // returns false.
        switch (variableId) {
            case 74 :
                setRefreshEnabled((boolean) variable);
                return true;
            case 56 :
                setErrorLayout((int) variable);
                return true;
            case 83 :
                setHasMoreData((boolean) variable);
                return true;
            case 55 :
                setEmptyLayout((int) variable);
                return true;
            case 7 :
                setRefreshing((boolean) variable);
                return true;
            case 51 :
                setItemDecoration((RecyclerView.ItemDecoration) variable);
                return true;
            case 57 :
                setLoadingLayout((int) variable);
                return true;
            case 12 :
                setGroupEntity((GroupEntity) variable);
                return true;
            case 58 :
                setLayoutManager((RecyclerView.LayoutManager) variable);
                return true;
            case 4 :
                setAdapter((RecyclerView.Adapter) variable);
                return true;
            case 84 :
                setNestedScrollEnabled((boolean) variable);
                return true;
            case 61 :
                setLoadMoreEnabled((boolean) variable);
                return true;
            case 71 :
                setRefreshListener((OnRefreshListener) variable);
                return true;
            case 53 :
                setItemCount((int) variable);
                return true;
            case 70 :
                setLoadMoreListener((OnLoadMoreListener) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot; the constructor reserves exactly one.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupEntity((GroupEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupEntity(GroupEntity groupEntity, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1. Returning true makes the base class schedule a rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during the pass
        // sets its bit on the cleared field and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are read after the lock is released, so a value may be newer than the flag
        // snapshot. That value is applied now, and again on the pass its own bit triggers.
        boolean refreshEnabled = mRefreshEnabled;
        int errorLayout = mErrorLayout;
        boolean hasMoreData = mHasMoreData;
        int emptyLayout = mEmptyLayout;
        boolean refreshing = mRefreshing;
        android.support.v7.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        int loadingLayout = mLoadingLayout;
        android.support.v7.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        android.support.v7.widget.RecyclerView.Adapter adapter = mAdapter;
        boolean nestedScrollEnabled = mNestedScrollEnabled;
        boolean loadMoreEnabled = mLoadMoreEnabled;
        OnRefreshListener refreshListener = mRefreshListener;
        int itemCount = mItemCount;
        OnLoadMoreListener loadMoreListener = mLoadMoreListener;

        // 0x8200 is bit 9 (adapter) plus bit 15, so the adapter is set only after setAdapter or on
        // a full pass.
        if ((dirtyFlags & 0x8200L) != 0) {
            com.jalnomex.kfx.core.view.binding.ListBindingAdapters.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            com.jalnomex.kfx.core.view.binding.ListBindingAdapters.setItemDivider(this.recyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            com.jalnomex.kfx.core.view.binding.ListBindingAdapters.setLayoutManager(this.recyclerView, layoutManager);
        }
        // Only bit 15 matches here, so the default item animator is switched off on the first pass
        // and after invalidateAll, never by a setter.
        if ((dirtyFlags & 0x8000L) != 0) {
            com.jalnomex.kfx.core.view.binding.ListBindingAdapters.setUseDefaultItemAnimator(this.recyclerView, false);
        }
        // 0xa408 combines hasMoreData (0x8), nestedScrollEnabled (0x400), itemCount (0x2000) and
        // bit 15. A change to any one of the three recomputes spacing with all three current
        // values. itemCount is boxed to Integer for this call.
        if ((dirtyFlags & 0xa408L) != 0) {
            com.jalnomex.kfx.core.view.binding.ListBindingAdapters.applyItemSpacing(this.recyclerView, (java.lang.Integer) itemCount, nestedScrollEnabled, hasMoreData);
        }
        // The EmptyLayout's three layout ids each have their own bit: empty 0x10, error 0x4,
        // loading 0x80. Changing one does not reapply the others.
        if ((dirtyFlags & 0x8010L) != 0) {
            this.emptyLayoutView.setEmptyLayout(emptyLayout);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            this.emptyLayoutView.setErrorLayout(errorLayout);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            this.emptyLayoutView.setLoadingLayout(loadingLayout);
        }
        // The refreshing variable (bit 0x20) starts or stops the layout's refresh.
        if ((dirtyFlags & 0x8020L) != 0) {
            com.jalnomex.kfx.core.view.binding.SwipeLayoutBindingAdapters.setRefreshing(this.swipeToLoadLayout, refreshing);
        }
        // Bit 0x800 (loadMoreEnabled) toggles load-more, and bit 0x2 in the next step toggles
        // pull-to-refresh. Each is independent of the other.
        if ((dirtyFlags & 0x8800L) != 0) {
            com.jalnomex.kfx.core.view.binding.SwipeLayoutBindingAdapters.setEnabledLoadMore(this.swipeToLoadLayout, loadMoreEnabled);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            com.jalnomex.kfx.core.view.binding.SwipeLayoutBindingAdapters.setEnabledRefresh(this.swipeToLoadLayout, refreshEnabled);
        }
        // Each listener is reassigned only when its own setter ran or on a full pass: 0xc000 for
        // load-more, 0x9000 for refresh. A null listener is passed through as is.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.swipeToLoadLayout.setOnLoadMoreListener(loadMoreListener);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            this.swipeToLoadLayout.setOnRefreshListener(refreshListener);
        }
    }
    /**
     * Holds -1 only until the constructor's invalidateAll replaces it with 0x8000.
     */
    private long dirtyFlags = -1L;
    public FragmentGroupInfoV2Binding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, the slot 0 that onFieldChange switches on.
        super(bindingComponent, root, 1);
        // Twelve slots: the root in slot 0, the three tag-located views in 1 to 3, and the ids in
        // 4 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cleanChatRecord = (android.widget.LinearLayout) bindings[9];
        this.groupName = (android.widget.LinearLayout) bindings[4];
        this.groupNameText = (android.widget.TextView) bindings[5];
        this.groupQrCode = (android.widget.LinearLayout) bindings[6];
        this.mainGroupName = (android.widget.LinearLayout) bindings[7];
        this.mainGroupNameTwo = (android.widget.TextView) bindings[8];
        this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Tags are cleared on the root and on the three views executeBindings updates; the
        // id-located views keep theirs.
        this.rootScrollView.setTag(null);
        this.purchaseTaskSure = (android.widget.Button) bindings[11];
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.sbBlockGroupMessage = (com.kyleduo.switchbutton.SwitchButton) bindings[10];
        this.emptyLayoutView = (com.jalnomex.kfx.core.widget.EmptyLayout) bindings[2];
        this.emptyLayoutView.setTag(null);
        this.swipeToLoadLayout = (com.jalnomex.kfx.core.widget.swipetoload.SwipeToLoadLayout) bindings[1];
        this.swipeToLoadLayout.setTag(null);
        setRootTag(root);
        // This sets bit 0x8000 and requests a rebind. The first pass therefore applies every
        // variable at its default, for example a null adapter and layout id 0 on the EmptyLayout.
        invalidateAll();
    }
    public static FragmentGroupInfoV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupInfoV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id comes from the com.jalnomex.kfx R class, not the imported community R used
        // for the view ids.
        return DataBindingUtil.<FragmentGroupInfoV2Binding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_group_info_v2, root, attachToRoot, bindingComponent);
    }
    public static FragmentGroupInfoV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupInfoV2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied, then checks
        // the tag through bind.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_group_info_v2, null, false), bindingComponent);
    }
    public static FragmentGroupInfoV2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupInfoV2Binding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws before any slot cast in the
        // constructor.
        if (!"layout/fragment_group_info_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGroupInfoV2Binding(bindingComponent, view);
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * observers with the variable id, then request a rebind. Storing first means the pass
     * triggered by the bit reads the new value.
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        this.mRefreshEnabled = refreshEnabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public boolean getRefreshEnabled() {
        return this.mRefreshEnabled;
    }

    public void setErrorLayout(int errorLayout) {
        this.mErrorLayout = errorLayout;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public int getErrorLayout() {
        return this.mErrorLayout;
    }

    /**
     * Bit 0x8 is read only by the 0xa408 spacing step.
     */
    public void setHasMoreData(boolean hasMoreData) {
        this.mHasMoreData = hasMoreData;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public boolean getHasMoreData() {
        return this.mHasMoreData;
    }

    public void setEmptyLayout(int emptyLayout) {
        this.mEmptyLayout = emptyLayout;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public int getEmptyLayout() {
        return this.mEmptyLayout;
    }

    public void setRefreshing(boolean refreshing) {
        this.mRefreshing = refreshing;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public boolean getRefreshing() {
        return this.mRefreshing;
    }

    /**
     * Bit 0x40 triggers only the item divider step.
     */
    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public RecyclerView.ItemDecoration getItemDecoration() {
        return this.mItemDecoration;
    }

    public void setLoadingLayout(int loadingLayout) {
        this.mLoadingLayout = loadingLayout;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public int getLoadingLayout() {
        return this.mLoadingLayout;
    }

    /**
     * Unlike the other setters, this only stores the entity. It sets no dirty bit, registers no
     * observer and requests no rebind, so calling it changes no view.
     */
    public void setGroupEntity(GroupEntity groupEntity) {
        this.mGroupEntity = groupEntity;
    }
    public GroupEntity getGroupEntity() {
        return this.mGroupEntity;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public RecyclerView.LayoutManager getLayoutManager() {
        return this.mLayoutManager;
    }

    /**
     * Bit 0x200 triggers only the setAdapter step.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public RecyclerView.Adapter getAdapter() {
        return this.mAdapter;
    }

    /**
     * Bit 0x400 feeds only the spacing step, together with hasMoreData and itemCount.
     */
    public void setNestedScrollEnabled(boolean nestedScrollEnabled) {
        this.mNestedScrollEnabled = nestedScrollEnabled;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public boolean getNestedScrollEnabled() {
        return this.mNestedScrollEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.mLoadMoreEnabled = loadMoreEnabled;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public boolean getLoadMoreEnabled() {
        return this.mLoadMoreEnabled;
    }

    /**
     * Bit 0x1000 is matched only by the 0x9000 mask, so only the refresh listener is reassigned.
     */
    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public OnRefreshListener getRefreshListener() {
        return this.mRefreshListener;
    }

    /**
     * Bit 0x2000 is itemCount's share of the 0xa408 spacing mask.
     */
    public void setItemCount(int itemCount) {
        this.mItemCount = itemCount;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public int getItemCount() {
        return this.mItemCount;
    }

    /**
     * Bit 0x4000 is matched only by the 0xc000 mask, so this reassigns the load-more listener and
     * nothing else.
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public OnLoadMoreListener getLoadMoreListener() {
        return this.mLoadMoreListener;
    }
    /* flag mapping
        flag 0 (0x1L): groupEntity
        flag 1 (0x2L): refreshEnabled
        flag 2 (0x4L): errorLayout
        flag 3 (0x8L): hasMoreData
        flag 4 (0x10L): emptyLayout
        flag 5 (0x20L): refreshing
        flag 6 (0x40L): itemDecoration
        flag 7 (0x80L): loadingLayout
        flag 8 (0x100L): layoutManager
        flag 9 (0x200L): adapter
        flag 10 (0x400L): nestedScrollEnabled
        flag 11 (0x800L): loadMoreEnabled
        flag 12 (0x1000L): refreshListener
        flag 13 (0x2000L): itemCount
        flag 14 (0x4000L): loadMoreListener
        flag 15 (0x8000L): null
    flag mapping end*/
}
