/*
 * Community home screen with two pager tabs, hot communities and hot shares, each a
 * BaseListFragment fed by CommunityListPresenter. The presenter answers through the
 * ListResultListener methods below. A plain List from the store replaces the items, and a server
 * page also updates the fragment's page number. An RxBus listener patches a listed community
 * changed elsewhere. A banner ad list is loaded into the binding, and the search menu item opens
 * CommAddCommunityActivity.
 */
package com.jalnomex.kfx.community.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnomex.kfx.community.CommunityConstants;
import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.contract.ListCallbacks;
import com.jalnomex.kfx.community.databinding.CommunityCenterBinding;
import com.jalnomex.kfx.community.component.DaggerCommunityHomePageComponent;
import com.jalnomex.kfx.community.di.module.model.GroupListModelModule;
import com.jalnomex.kfx.community.di.module.model.GroupUserContractModelModule;
import com.jalnomex.kfx.community.di.module.view.CommunityHomePageViewModule;
import com.jalnomex.kfx.community.presenter.CommunityListPresenter;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.di.model.AdModelModule;
import com.jalnomex.kfx.core.model.entity.CommonAdListEntity;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter;
import com.jalnomex.kfx.core.view.adapter.FragmentPageAdapter;
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter;
import com.jalnomex.kfx.core.view.fragment.BaseListFragment;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/community/homepage")
public class CommunityHomePageActivity extends BaseActivity implements ListCallbacks.ListResultListener {
	/**
	 * Kept as a field because the RxBus handler reads and updates its items.
	 */
	DataBindingAdapter<GroupEntity> hotCommunityAdapter;
	BaseListFragment<GroupEntity> hotCommunityFragment;
	BaseListFragment<UserContractEntity> shareFragment;

	@Inject CommunityListPresenter presenter;

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the binding listeners, which call presenter.
		DaggerCommunityHomePageComponent.builder()
				.communityHomePageViewModule(new CommunityHomePageViewModule(this))
				.groupListModelModule(new GroupListModelModule(this))
				.groupUserContractModelModule(new GroupUserContractModelModule(this))
				.build()
				.inject(this);
		final CommunityCenterBinding binding =
				DataBindingUtil.setContentView(this, R.layout.activity_community_center);
		showResTitle(R.string.community, true);
		// Four layouts keyed 0 to 3 share one adapter for the contract list.
		MultiItemAdapter.ItemTypeConfig config0 =
				new MultiItemAdapter.ItemTypeConfig(0, CommunityConstants.MY_GROUP_TYPE,
						R.layout.item_user_contract);
		MultiItemAdapter.ItemTypeConfig config1 =
				new MultiItemAdapter.ItemTypeConfig(1, CommunityConstants.MY_GROUP_TYPE,
						R.layout.item_user_contract_one_image);
		MultiItemAdapter.ItemTypeConfig config2 =
				new MultiItemAdapter.ItemTypeConfig(2, CommunityConstants.MY_GROUP_TYPE,
						R.layout.item_user_contract_two_image);
		MultiItemAdapter.ItemTypeConfig config3 =
				new MultiItemAdapter.ItemTypeConfig(3, CommunityConstants.MY_GROUP_TYPE,
						R.layout.item_user_contract_three_image);
		MultiItemAdapter multiAdapter =
				new MultiItemAdapter<UserContractEntity>(config0, config1, config2, config3);
		multiAdapter.setItemClickListener((view, position, entity) ->
				AppNavigator.openUserContract(this, (UserContractEntity) entity));
		hotCommunityAdapter =
				new DataBindingAdapter<>(CommunityConstants.MY_GROUP_TYPE, R.layout.item_add_hot_community);
		hotCommunityAdapter.setItemClickListener((view, position, entity) ->
				AppNavigator.openCommunity(this, entity));
		hotCommunityFragment = BaseListFragment.newInstance(
				getString(R.string.hot_item_community), hotCommunityAdapter);
		// The first load runs when the fragment's binding is ready and passes cache true, so the
		// stored list shows before the server page. Refresh and load-more pass false and only hit
		// the server.
		hotCommunityFragment.setBindingListener(fragmentBinding -> {
			fragmentBinding.setOnRefreshListener(() -> presenter.onLoading(false, 1, 20));
			fragmentBinding.setOnLoadMoreListener(
					() -> presenter.onLoading(false, hotCommunityFragment.getPage() + 1, 20));
			presenter.onLoading(true, 1, 20);
		});
		shareFragment = BaseListFragment.newInstance(getString(R.string.hot_share), multiAdapter);
		shareFragment.setBindingListener(fragmentBinding -> {
			fragmentBinding.setOnRefreshListener(() -> presenter.onLoaded(false, 1, 20));
			fragmentBinding.setOnLoadMoreListener(
					() -> presenter.onLoaded(false, shareFragment.getPage() + 1, 20));
			presenter.onLoaded(true, 1, 20);
		});
		FragmentPageAdapter pagerAdapter =
				new FragmentPageAdapter<BaseListFragment>(getSupportFragmentManager(),
						new BaseListFragment[]{hotCommunityFragment, shareFragment});

		binding.contentPager.setAdapter(pagerAdapter);
		binding.tabLayout.setupWithViewPager(binding.contentPager, false);

		// Keeps a listed hot community in sync when it was changed elsewhere
		RxBus.bindLifecycle(this)
				.setEventCode(2)
				.setOnNext(event -> {
					List list = hotCommunityAdapter.getItems();
					if (event.getPayload() instanceof GroupEntity && list != null) {
						for (int i = 0; i < list.size(); i++) {
							GroupEntity item = (GroupEntity) list.get(i);
							GroupEntity changed = (GroupEntity) event.getPayload();
							if (item.getCommunityId() == changed.getCommunityId()) {
								item.setMemberCount(changed.getMemberCount());
								item.setName(changed.getName());
								item.setIcon(changed.getIcon());
								item.setDescribe(changed.getDescribe());
								hotCommunityAdapter.notifyItemChanged(i);
								return;
							}
						}
					}
				})
				.subscribe();

		// Loads the banner list for the community_banner slot. Errors are ignored, so the banner
		// keeps whatever the binding held before.
		AdModelModule adModelModule = new AdModelModule(this);
		adModelModule.getHomePageAdvertisementModel()
				.getCommonAds(UserSession.getAccessToken(), "community_banner")
				.compose(RxTransformers.ioMain())
				.compose(RxTransformers.bindUntilDestroy(this))
				.subscribe(new rx.Subscriber() {
					@Override public void onCompleted() {

					}

					@Override public void onError(Throwable e) {

					}

					@Override public void onNext(Object listEntity) {
						onAdLoaded((CommonAdListEntity) listEntity);
					}

					private void onAdLoaded(CommonAdListEntity listEntity) {
						binding.setAdList(listEntity);
					}
				});
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.search)
				.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
				.setIcon(R.drawable.ic_menu_search)
				.setOnMenuItemClickListener(item -> {
					CommAddCommunityActivity.start(this);
					// Returning false leaves the click unconsumed, so normal menu handling still
					// runs after the screen starts.
					return false;
				});
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Server page: the fragment stores its page number for load-more.
	 */
	@Override public void onGroupsLoaded(CommonListEntity<GroupEntity> groupEntities) {
		hotCommunityFragment.setPage(groupEntities.getPageInfo().getPageNumber());
		hotCommunityFragment.setEntity(groupEntities);
	}

	/**
	 * Stored list: only the items are replaced, and the page number is left as it was.
	 */
	@Override public void onGroupsLoaded(List<GroupEntity> groupEntities) {
		hotCommunityFragment.setItems(groupEntities);
	}

	/**
	 * Retry reloads page 1 from the server without the stored list.
	 */
	@Override public void onGroupsError(int page, boolean cache, boolean withProgress,
			Throwable e) {
		hotCommunityFragment.setLoadStateWithRunnable(cache, withProgress, e,
				() -> presenter.onLoading(false, 1, 20));
	}

	@Override public void onContractsLoaded(CommonListEntity<UserContractEntity> contractEntities) {
		shareFragment.setPage(contractEntities.getPageInfo().getPageNumber());
		shareFragment.setEntity(contractEntities);
	}

	@Override public void onContractsLoaded(List<UserContractEntity> contractEntities) {
		shareFragment.setItems(contractEntities);
	}

	/**
	 * Retry reloads the first contract page from the server without the stored list.
	 */
	@Override public void onContractsError(int page, boolean cache, boolean withProgress,
			Throwable e) {
		shareFragment.setLoadStateWithRunnable(cache, withProgress, e,
				() -> presenter.onLoaded(false, 1, 20));
	}
}
