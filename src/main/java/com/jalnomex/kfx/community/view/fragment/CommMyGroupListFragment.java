/*
 * Shows the user's groups in a list with pull-to-refresh and no load-more. Dagger injects the
 * presenter in onCreate. When the binding is ready, the list layout, dividers and adapter are set
 * up. On first view creation the presenter loads groups and three bus subscriptions open.
 * Presenter callbacks pass results to ListBindingAdapters, which updates the adapter and swipe
 * layout. The add, remove and update bus actions and the refresh helpers in this package work
 * directly on the package-private presenter, adapter and loader fields.
 */
package com.jalnomex.kfx.community.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseIntArray;

import com.jalnomex.kfx.community.CommunityConstants;
import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.contract.GroupListContract;
import com.jalnomex.kfx.community.component.DaggerCommMyGroupListComponent;
import com.jalnomex.kfx.community.di.module.model.GroupListModelModule;
import com.jalnomex.kfx.community.di.module.view.GroupListViewModule;
import com.jalnomex.kfx.community.presenter.GroupListPresenter;
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.util.DialogUtils;
import com.jalnomex.kfx.core.util.decoration.DecorationFactory;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters;
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;

import java.util.List;

import javax.inject.Inject;

public class CommMyGroupListFragment
        extends BaseDataBindingFragment<LayoutDefaultSwipeBinding>
        implements GroupListContract.View2 {

    @Inject
    GroupListPresenter presenter;

    /**
     * Package-private so the bus actions can edit its item list directly.
     */
    DataBindingAdapter<GroupEntity> adapter;

    /**
     * Loading dialog created in onBindingReady and passed to every loadGroups call, including
     * those from RefreshListener and RefreshTask.
     */
    OnProgressListener loader;


    public static CommMyGroupListFragment newInstance() {
        Bundle args = new Bundle();
        CommMyGroupListFragment fragment = new CommMyGroupListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model module gets the host context, and the view module gets this fragment as the
        // View2 target. Injecting in onCreate sets presenter before any view callback uses it.
        DaggerCommMyGroupListComponent
                .builder()
                .groupListModelModule(new GroupListModelModule(resolveHost()))
                .groupListViewModule(new GroupListViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_default_swipe;
    }

    @Override
    public void onBindingReady(LayoutDefaultSwipeBinding binding) {
        loader = DialogUtils.createLoadingDialog(resolveHost());

        binding.setRefreshEnabled(true);
        binding.setLoadMoreEnabled(false);
        ListBindingAdapters.setForceNotUseEmpty(binding.swipeLayout, true);
        // Divider decoration whose per-row size comes from ItemSpacingProvider (one scaled unit),
        // with space sizes of 25 scaled units and 0, drawn in list_item_divider_color.
        binding.setItemDecoration(
                new DecorationFactory.Builder(resolveHost())
                        .setOffset(-1)
                        .setSizeProvider(ItemSpacingProvider.getInstance())
                        .setSpaceSize(
                                AutoLayoutUtils.scaleSize(25F),
                                 0)
                        .setColor(ContextCompat.getColor(resolveHost(),  R.color.list_item_divider_color))
                        .build()
        );
        binding.setLayoutManager(new LinearLayoutManager(resolveHost()));
        binding.setOnRefreshListener(RefreshListener.create(this));
        // The existing adapter is reused if onBindingReady runs again, so its items are kept; the
        // click listener is still reattached below.
        if (adapter == null) {
            adapter = new DataBindingAdapter<>(
                    CommunityConstants.MY_GROUP_TYPE, R.layout.item_my_group);
        }
        adapter.setItemClickListener(ItemClickListener.create(this));
        binding.setAdapter(adapter);
    }

    /**
     * No-op for this screen; list contents change through the other View2 callbacks and the bus
     * actions.
     */
    @Override
    public void onGroupsUpdated(String tag, List<GroupEntity> data) {

    }

    @Override
    public void onFirstCreateView() {
        super.onFirstCreateView();
        // The first load passes true; the pull refresh and the error retry both pass false.
        presenter.loadGroups(true, loader);
        // Bus codes 14, 10 and 2 map to adding, removing and replacing one group. bindLifecycle
        // ties each subscription to this fragment's lifecycle.
        RxBus.bindLifecycle(this)
                .setEventCode(14)
                .setOnNext(AddGroupAction.create(this))
                .subscribe();
        RxBus.bindLifecycle(this)
                .setEventCode(10)
                .setOnNext(RemoveGroupAction.create(this))
                .subscribe();
        RxBus.bindLifecycle(this)
                .setEventCode(2)
                .setOnNext(UpdateGroupAction.create(this))
                .subscribe();
    }

    @Override
    public void onGroupsLoaded(CommonListEntity<GroupEntity> entity, SparseIntArray types) {
        // Hands the paged result to the shared helper, which writes it into the adapter and
        // updates the swipe layout state.
        ListBindingAdapters.updateListFromEntity(getBinding().swipeLayout, adapter, entity);
    }

    @Override
    public void showGroups(List<GroupEntity> data, SparseIntArray types) {
        // A separate path from onGroupsLoaded that gives a plain list to updateListIfEmpty with
        // the same adapter and layout.
        ListBindingAdapters.updateListIfEmpty(getBinding().swipeLayout, adapter, data);
    }

    @Override
    public void onLoadGroupsFailed(boolean isEmpty, boolean isLastPage, Throwable error) {
        // The helper shows the error state, and its retry runs RefreshTask, which reloads the same
        // way a pull refresh does.
        ListBindingAdapters.showLoadErrorWithRetry(
                getBinding().swipeLayout, isEmpty, isLastPage, error, RefreshTask.create(this));
    }
}
