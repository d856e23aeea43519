/*
 * Static data-binding adapters and helpers that tie a RecyclerView's BaseQuickAdapter to its
 * enclosing SwipeToLoadLayout and an optional EmptyLayout. State lives in view tags: the auto
 * load-more flag, the item spacing, the current decoration and two force flags. Because of this,
 * bindings can arrive in any order, and later calls read the same tags. With auto load-more on,
 * the adapter's own footer drives paging and the layout's load-more stays off. Each page result
 * goes through updateList, which stops refreshing, settles load-more via finishLoading, picks
 * empty or content state, and then either replaces items with a full notify or applies a DiffUtil
 * result. Failures go through showLoadError.
 */
package com.jalnomex.kfx.core.view.binding;

import android.databinding.BindingAdapter;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.CurrentActivityKt;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.error.DataParseException;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.util.ToastUtils;
import com.jalnomex.kfx.core.util.decoration.GridSpacingItemDecoration;
import com.jalnomex.kfx.core.util.decoration.HorizontalSpacingItemDecoration;
import com.jalnomex.kfx.core.util.decoration.SpaceItemDecoration;
import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;
import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener;
import com.jalnomex.kfx.core.widget.swipetoload.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import rx.functions.Func0;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-Binding Adapters for RecyclerView & SwipeToLoadLayout.
 */
@SuppressWarnings("unchecked")
public class ListBindingAdapters {
    /**
     * 结束刷新或加载更多时的延时
     */
    public static final int REFRESH_DELAY_MS = 500;

    /**
     * Adds the decoration on every call, so binding a new value stacks another decoration instead
     * of replacing the old one. itemspacing below tracks its decoration in a tag to avoid that.
     */
    @BindingAdapter("itemDivider")
    public static void setItemDivider(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        if (recyclerView != null && itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Only toggles change animations, and only when the current animator is a SimpleItemAnimator;
     * any other animator, or none, is left as is. Passing false stops the cross-fade on item
     * changes while inserts and removals still animate.
     */
    @BindingAdapter("useDefaultItemAnimator")
    public static void setUseDefaultItemAnimator(RecyclerView recyclerView, boolean use) {
        if (recyclerView != null && recyclerView.getItemAnimator() != null && recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(use);
        }
    }

    /**
     * Spacing decorations depend on the layout manager type. If itemspacing was bound earlier, its
     * value is in the itemspacing tag and the spacing is rebuilt here for the new manager. The
     * rebuild goes through setItemSpacing, so it adds no space before the first item or after the
     * last.
     */
    @BindingAdapter("layoutmanager")
    public static void setLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (recyclerView != null && layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);

            if (recyclerView.getTag(R.id.itemspacing) != null) {
                setItemSpacing(recyclerView, (Integer) recyclerView.getTag(R.id.itemspacing));
            }
        }
    }

    /**
     * Covers autoLoadingMore bound before the adapter. The flag is read back from the
     * RecyclerView's tag, and a BaseQuickAdapter's load-more footer is wired to the
     * SwipeToLoadLayout found as parent or grandparent.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(adapter);

            Object isAutoLoadingMore = recyclerView.getTag(R.id.isAutoLoadingMore);
            if (isAutoLoadingMore != null && isAutoLoadingMore instanceof Boolean && (boolean) isAutoLoadingMore && adapter instanceof BaseQuickAdapter) {
                setupLoadMoreAdapter(findSwipeLayout(recyclerView), recyclerView, true);
            }
        }
    }

    /**
     * Expects the RecyclerView under the id recycler_view inside the layout; without it nothing is
     * stored. The flag goes on both views: finishLoading and updateList read it from the layout,
     * and setAdapter reads it from the RecyclerView. If the adapter is already set it is
     * configured now; otherwise setAdapter does it later.
     */
    @BindingAdapter("autoLoadingMore")
    public static void setAutoLoadingMore(SwipeToLoadLayout swipeToLoadLayout, boolean autoLoadingMore) {
        View swipe_target = swipeToLoadLayout.findViewById(R.id.recycler_view);
        if (swipe_target == null || !(swipe_target instanceof RecyclerView)) {
            return;
        }

        RecyclerView recyclerView = (RecyclerView) swipe_target;

        swipeToLoadLayout.setTag(R.id.isAutoLoadingMore, autoLoadingMore);
        recyclerView.setTag(R.id.isAutoLoadingMore, autoLoadingMore);

        if (autoLoadingMore) {
            //由adapter负责加载更多，关闭SwipeToLoadLayout自身的加载更多
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }

        // Binding false never turns the layout's own load-more back on. setupLoadMoreAdapter then
        // only calls adapter.setEnableLoadMore(false).
        if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof BaseQuickAdapter) {
            setupLoadMoreAdapter(swipeToLoadLayout, recyclerView, autoLoadingMore);
        }
    }

    @BindingAdapter("itemspacing")
    public static void setItemSpacing(RecyclerView recyclerView, Integer spacing) {
        applyItemSpacing(recyclerView, spacing, false, false);
    }

    /**
     * A null or zero spacing returns before touching anything, leaving any earlier decoration and
     * spacing tag as they were. Otherwise the decoration stored in the itemDecoration tag is
     * removed first, so repeated bindings do not stack.
     */
    @BindingAdapter({"itemspacing", "spaceBeforeFirstItem", "spaceAfterLastItem"})
    public static void applyItemSpacing(RecyclerView recyclerView, Integer spacing, boolean spaceBeforeFirstItem, boolean spaceAfterLastItem) {
        if (spacing == null || spacing == 0) {
            return;
        }

        if (recyclerView.getTag(R.id.itemDecoration) instanceof RecyclerView.ItemDecoration) {
            recyclerView.removeItemDecoration((RecyclerView.ItemDecoration) recyclerView.getTag(R.id.itemDecoration));
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        RecyclerView.ItemDecoration itemDecoration = null;
        // GridLayoutManager is checked first because it extends LinearLayoutManager and would
        // otherwise match the linear branch. A grid gets only the before-first flag. Other layout
        // managers, or none yet, get no decoration.
        int scaledSpacing = AutoLayoutUtils.scaleSize(spacing);
        if (layoutManager instanceof GridLayoutManager) {
            itemDecoration = new GridSpacingItemDecoration(scaledSpacing, spaceBeforeFirstItem);
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                itemDecoration = new HorizontalSpacingItemDecoration(scaledSpacing, spaceBeforeFirstItem, spaceAfterLastItem);
            } else {
                itemDecoration = new SpaceItemDecoration(scaledSpacing, spaceBeforeFirstItem, spaceAfterLastItem);
            }
        }

        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setTag(R.id.itemDecoration, itemDecoration);
        }
        // Stored even when no decoration was made, for example before a layout manager exists, so
        // setLayoutManager can apply it later.
        recyclerView.setTag(R.id.itemspacing, spacing);
    }

    /**
     * Applies one page of results. When refresh is true the page replaces the list; otherwise it
     * is appended, and hasMoreData decides whether load-more stays open. Giving both comparators
     * enables a DiffUtil update, but only when auto load-more is off. justCheckEmpty skips
     * stopping the refresh indicator, the load animation and the empty-layout handling.
     */
    public static <T> void updateList(SwipeToLoadLayout swipeToLoadLayout,
                                      BaseQuickAdapter<T, ? extends BaseViewHolder> adapter,
                                      boolean refresh, boolean hasMoreData, List<T> newData,
                                      @Nullable Func2<T, T, Boolean> isSameItem,
                                      @Nullable Func2<T, T, Boolean> isSameContent,
                                      boolean justCheckEmpty) {
        if (swipeToLoadLayout != null && !justCheckEmpty && refresh) {
            swipeToLoadLayout.stopRefreshingDelayed(REFRESH_DELAY_MS);
        }

        // Always passed true here, so in finishLoading the load-more state follows hasMoreData:
        // complete when more pages exist, end otherwise.
        finishLoading(swipeToLoadLayout, refresh, hasMoreData, true);

        if (adapter != null) {
            if (justCheckEmpty) {
                adapter.openLoadAnimation((BaseAnimation) null);
            } else {
                if (swipeToLoadLayout != null) {
                    // The forceNotUserAnimation tag, set by setForceNotUserAnimation, turns the
                    // load animation off; a missing or non-Boolean tag counts as false.
                    Object forceNotUserAnimationObj = swipeToLoadLayout.getTag(R.id.forceNotUserAnimation);
                    boolean forceNotUserAnimation = (forceNotUserAnimationObj instanceof Boolean && (Boolean) forceNotUserAnimationObj);
                    if (forceNotUserAnimation) {
                        adapter.openLoadAnimation((BaseAnimation) null);
                    } else {
                        adapter.openLoadAnimation(1);
                    }
                }
                if (refresh && swipeToLoadLayout != null) {
                    // Empty-state handling runs only on refresh, so an appended empty page never
                    // shows the empty view. Without an EmptyLayout under swipe_target, or when
                    // forceNotUseEmpty is set, an empty page is reported as an error toast
                    // instead.
                    boolean newDataNull = newData == null || newData.size() == 0;

                    EmptyLayout emptyLayout = findEmptyLayout(swipeToLoadLayout);
                    Object forceNotUseEmpty = swipeToLoadLayout.getTag(R.id.forceNotUseEmpty);
                    boolean forceNotUse = (forceNotUseEmpty instanceof Boolean && (Boolean) forceNotUseEmpty);
                    if (forceNotUse || emptyLayout == null) {
                        if (newDataNull) {
                            ToastUtils.showError(CurrentActivityKt.getCurrentActivity(), new DataParseException(StringUtils.getString(R.string.list_data_null)));
                        }
                    } else {
                        if (newDataNull) {
                            // Returns before touching the adapter, so the previous items stay
                            // behind the empty view.
                            emptyLayout.showEmpty(null);
                            return;
                        }

                        emptyLayout.showContent();
                    }
                }
            }

            // Guarantees a list, so the clear, addAll and getData calls below never see null.
            if (adapter.getData() == null) {
                adapter.setNewData(new ArrayList<T>());
            }

            // Defaults to true when there is no layout, which forces the plain replace path. With
            // a layout, a missing tag gives null and counts as off.
            Boolean autoLoadingMore = true;
            if (swipeToLoadLayout != null) {
                autoLoadingMore = (Boolean) swipeToLoadLayout.getTag(R.id.isAutoLoadingMore);
            }
            // Evaluated as (auto load-more on) or (either comparator missing). For example, both
            // comparators given with auto load-more on still takes this branch. Items are changed
            // in the adapter's own list, followed by a full notify.
            if (autoLoadingMore != null && autoLoadingMore || isSameContent == null || isSameItem == null) {
                //autoLoadingMore或未提供比较方法时不使用DiffUtil，直接刷新
                if (refresh) {
                    adapter.getData().clear();
                }

                if (newData != null) {
                    adapter.getData().addAll(newData);
                }

                //noinspection NotifyDataSetChanged
                adapter.notifyDataSetChanged();
            } else {
                // oldData is the adapter's current list object, and newList is built fresh so
                // DiffUtil compares two separate lists. Example: old [A, B] with page [C] and no
                // refresh gives newList [A, B, C], and the diff reports one insert at position 2.
                // On refresh newList is just [C].
                List<T> oldData = adapter.getData();
                final List<T> newList = new ArrayList<T>();

                if (!refresh) {
                    newList.addAll(oldData);
                }
                if (newData != null) {
                    newList.addAll(newData);
                }

                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                    @Override
                    public int getOldListSize() {
                        return oldData == null ? 0 : oldData.size();
                    }

                    @Override
                    public int getNewListSize() {
                        return newList.size();
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        // DiffUtil pairs items with isSameItem first and asks isSameContent only
                        // for pairs it found to be the same item.
                        return isSameItem.call(oldData.get(oldItemPosition), newList.get(newItemPosition));
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        return isSameContent.call(oldData.get(oldItemPosition), newList.get(newItemPosition));
                    }
                });

                // The new list is installed before dispatching, so the adapter's positions already
                // match the notifications it receives.
                adapter.setNewData(newList);
                diffResult.dispatchUpdatesTo(adapter);
            }
        }
    }

    /**
     * Same as updateList with justCheckEmpty false, with optional DiffUtil comparators.
     */
    public static <T> void updateListWithCallbacks(SwipeToLoadLayout swipeToLoadLayout, BaseQuickAdapter<T, BaseViewHolder> adapter, boolean refresh, boolean hasMoreData, List<T> newData, @Nullable Func2<T, T, Boolean> isSameItem, @Nullable Func2<T, T, Boolean> isSameContent) {
        updateList(swipeToLoadLayout, adapter, refresh, hasMoreData, newData, isSameItem, isSameContent, false);
    }

    /**
     * Takes the refresh and has-more flags from the entity's page info, and the items from its
     * list.
     */
    public static <T> void updateListFromEntityWithCallbacks(SwipeToLoadLayout swipeToLoadLayout,
                                                             BaseQuickAdapter<T, ? extends BaseViewHolder> adapter, CommonListEntity<T> listEntity,
                                                             @Nullable Func2<T, T, Boolean> isSameItem,
                                                             @Nullable Func2<T, T, Boolean> isSameContent) {
        updateList(swipeToLoadLayout, adapter, listEntity.getPageInfo().isRefresh(),
                listEntity.getPageInfo().hasMore(), listEntity.getList(), isSameItem, isSameContent, false);
    }

    /**
     * Entity-based update without comparators, so the list is always replaced or appended with a
     * full notify.
     */
    public static <T> void updateListFromEntity(SwipeToLoadLayout swipeToLoadLayout,
                                                BaseQuickAdapter<T, ? extends BaseViewHolder> adapter, CommonListEntity<T> listEntity) {
        updateListFromEntityWithCallbacks(swipeToLoadLayout, adapter, listEntity, null, null);
    }

    public static <T> void updateListSimple(SwipeToLoadLayout swipeToLoadLayout,
                                            BaseQuickAdapter<T, ? extends BaseViewHolder> adapter, boolean isRefreshing, boolean canLoadMore, List<T> pageData) {
        updateList(swipeToLoadLayout, adapter, isRefreshing, canLoadMore, pageData, null, null, false);
    }

    /**
     * Fills the list only when the adapter has no items yet. It runs as a refresh with no further
     * pages and with justCheckEmpty set, so it neither stops the refresh indicator nor switches
     * the empty layout. In auto mode, load-more ends with loadMoreEnd.
     */
    public static <T> void updateListIfEmpty(SwipeToLoadLayout swipeToLoadLayout,
                                             BaseQuickAdapter<T, BaseViewHolder> adapter, List<T> pageData) {
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            updateList(swipeToLoadLayout, adapter, true, false, pageData, null, null, true);
        }
    }

    /**
     * Reports a failed load. On refresh the indicator stops. If a retry callback and an
     * EmptyLayout both exist, the empty layout shows no-network (checked first, whatever the
     * error), the error message, or a generic error. Its retry click calls the callback and shows
     * loading only when the callback returns true. A failed append shows a toast instead.
     * finishLoading then gets false, so load-more stays on after a failed append and off after a
     * failed refresh.
     */
    public static void showLoadError(SwipeToLoadLayout swipeToLoadLayout, boolean refreshing, boolean canLoadMore, Throwable error, Func0<Boolean> retryClickListener) {
        if (swipeToLoadLayout != null) {
            if (refreshing) {
                swipeToLoadLayout.stopRefreshingDelayed(REFRESH_DELAY_MS);

                if (retryClickListener != null) {
                    EmptyLayout emptyLayout = findEmptyLayout(swipeToLoadLayout);

                    if (emptyLayout != null) {
                        emptyLayout.setOnRetryClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (retryClickListener.call()) {
                                    emptyLayout.showLoading();
                                }
                            }
                        });

                        if (!NetworkUtils.isConnected()) {
                            emptyLayout.showNoNetwork();
                        } else if (error != null) {
                            emptyLayout.showError(error.getMessage());
                        } else {
                            emptyLayout.showError(null);
                        }
                    }
                }
            } else {
                if (error != null) {
                    ToastUtils.showToast(swipeToLoadLayout.getContext(), error.getMessage());
                }
            }

            finishLoading(swipeToLoadLayout, refreshing, canLoadMore, false);
        }
    }

    /**
     * Adapts a Runnable to the retry callback. It always returns true, so the loading view appears
     * after every retry click.
     */
    public static void showLoadErrorWithRetry(SwipeToLoadLayout swipeToLoadLayout, boolean refreshing, boolean canLoadMore, Throwable error, final Runnable retry) {
        showLoadError(swipeToLoadLayout, refreshing, canLoadMore, error, new Func0<Boolean>() {
            @Override
            public Boolean call() {
                retry.run();
                return true;
            }
        });
    }

    /**
     * Sets the tag updateList reads to decide whether to skip the load animation.
     */
    public static void setForceNotUserAnimation(SwipeToLoadLayout swipeToLoadLayout, boolean force) {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setTag(R.id.forceNotUserAnimation, force);
        }
    }

    /**
     * Sets the tag that makes updateList use an error toast instead of the empty layout for empty
     * refresh results.
     */
    public static void setForceNotUseEmpty(SwipeToLoadLayout swipeToLoadLayout, boolean force) {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setTag(R.id.forceNotUseEmpty, force);
        }
    }

    private static void setupLoadMoreAdapter(final SwipeToLoadLayout swipeToLoadLayout, RecyclerView recyclerView, boolean autoLoadingMore) {
        if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            // Passing false only calls adapter.setEnableLoadMore(false). The footer and listener from an earlier
            // true call stay set.
            adapter.setEnableLoadMore(autoLoadingMore);

            if (autoLoadingMore) {
                // The footer layout and its loading, failed and end views come from this module's
                // resources.
                adapter.setLoadMoreView(new LoadMoreView() {
                    @Override
                    public int getLayoutId() {
                        return R.layout.layout_swipe_footer_in_adapter;
                    }

                    @Override
                    protected int getLoadingViewId() {
                        return R.id.load_more_loading_view;
                    }

                    @Override
                    protected int getLoadFailViewId() {
                        return R.id.load_more_load_fail_view;
                    }

                    @Override
                    protected int getLoadEndViewId() {
                        return R.id.load_more_load_end_view;
                    }
                });

                // Forwards the adapter's load-more request to the layout's OnLoadMoreListener. The
                // listener is looked up at request time, so one set after binding is still
                // reached. Without a layout, no listener is installed.
                if (swipeToLoadLayout != null) {
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            OnLoadMoreListener loadMoreListener = swipeToLoadLayout.getOnLoadMoreListener();
                            if (loadMoreListener != null) {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Settles load-more after a page. The last flag is true on success (from updateList) and false
     * on failure (from showLoadError). On success enableMore follows canLoadMore; on failure it is
     * true only when the failed load was an append. Example: a failed append gives true so the
     * user can try again, while a failed refresh gives false.
     */
    public static void finishLoading(SwipeToLoadLayout swipeToLoadLayout, boolean refreshing, boolean canLoadMore, boolean justCheckEmpty) {
        boolean enableMore = justCheckEmpty ? canLoadMore : !refreshing;
        try {
            // Throws when the tag is missing, the RecyclerView is absent or its adapter is not a
            // BaseQuickAdapter. The catch then treats the layout as using its own load-more.
            boolean isAutoLoadingMore = (boolean) swipeToLoadLayout.getTag(R.id.isAutoLoadingMore);
            RecyclerView recyclerView = (RecyclerView) swipeToLoadLayout.findViewById(R.id.recycler_view);
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            // Auto mode keeps the layout's own load-more off and lets the adapter footer show
            // complete, end or fail.
            if (isAutoLoadingMore) {
                swipeToLoadLayout.setLoadMoreEnabled(false);
                adapter.setEnableLoadMore(enableMore);
                if (justCheckEmpty) {
                    if (canLoadMore) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreFail();
                }
            } else {
                // Layout mode disables the adapter footer and stops an append's spinner after
                // REFRESH_DELAY_MS. It then sets the layout's load-more to enableMore.
                adapter.setEnableLoadMore(false);
                if (!refreshing) {
                    swipeToLoadLayout.stopLoadingMoreDelayed(REFRESH_DELAY_MS);
                }
                swipeToLoadLayout.setLoadMoreEnabled(enableMore);
            }
        } catch (Exception ignore) {
            if (!refreshing) {
                swipeToLoadLayout.stopLoadingMoreDelayed(REFRESH_DELAY_MS);
            }

            swipeToLoadLayout.setLoadMoreEnabled(enableMore);
        }
    }

    /**
     * Checks the parent, then the grandparent, for a SwipeToLoadLayout, and returns null when
     * neither is one.
     */
    private static SwipeToLoadLayout findSwipeLayout(RecyclerView recyclerView) {
        SwipeToLoadLayout swipeToLoadLayout = null;
        if (recyclerView != null) {
            if (recyclerView.getParent() instanceof SwipeToLoadLayout) {
                swipeToLoadLayout = (SwipeToLoadLayout) recyclerView.getParent();
            } else if (recyclerView.getParent().getParent() instanceof SwipeToLoadLayout) {
                swipeToLoadLayout = (SwipeToLoadLayout) recyclerView.getParent().getParent();
            }
        }
        return swipeToLoadLayout;
    }

    /**
     * Returns the swipe_target child only when it is an EmptyLayout; otherwise returns null.
     */
    private static EmptyLayout findEmptyLayout(SwipeToLoadLayout swipeToLoadLayout) {
        return swipeToLoadLayout != null && swipeToLoadLayout.findViewById(R.id.swipe_target) instanceof EmptyLayout ? (EmptyLayout) swipeToLoadLayout.findViewById(R.id.swipe_target) : null;
    }
}
