/*
 * Shows a paged four-column grid of people in one of two modes chosen by an Intent extra: a
 * group's members, or the user's friends for picking one. onCreate injects the presenter, inflates
 * the list stub, wires load-more and item clicks for the mode, and asks for page 1 with 50 per
 * page. The View2 callbacks record the page number that the next load-more builds on, and update
 * the shared adapter. In member mode, a long press can remove a member after confirmation.
 */
package com.jalnomex.kfx.community.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewStub;

import com.jalnomex.kfx.community.CommunityConstants;
import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.contract.PersonInfoContract;
import com.jalnomex.kfx.community.databinding.GroupMemberBinding;
import com.jalnomex.kfx.community.component.DaggerUserListComponent;
import com.jalnomex.kfx.community.di.module.model.FriendModelModule;
import com.jalnomex.kfx.community.di.module.model.GroupInfoModelModule;
import com.jalnomex.kfx.community.di.module.view.PersonInfoViewModule;
import com.jalnomex.kfx.community.presenter.PersonInfoPresenter;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;
import com.jalnomex.kfx.core.util.DialogUtils;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters;
import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener;

import java.util.List;

import javax.inject.Inject;

/**
 * User List Activity
 * <pre>
 *     1. Group Member provider
 *     2. Select My Friends provider
 * </pre>
 */

public class UserListActivity extends BaseActivity implements PersonInfoContract.View2 {
	/**
	 * Values of the page type extra; start puts the first and startSelectFriends the second.
	 */
	public static final int    TYPE_GROUP_MEMBERS = 0;
	public static final int    TYPE_FRIENDS = 1;
	public static final String PAGE_TYPE_EXTRA = "EXTRA_PAGE_TYPE";
	@Inject
	PersonInfoPresenter                          presenter;
	/**
	 * The last page number reported by onPersonsLoaded; each load-more asks for the page after it.
	 */
	int                                          pageNumber;
	/**
	 * Read once in onCreate; it decides which load, click and retry calls are made.
	 */
	int                                          pageType;
	/**
	 * Set only in member mode, and null otherwise.
	 */
	GroupEntity                                  group;
	/**
	 * Assigned in the stub's inflate callback, which runs inside the inflate call, so it is ready
	 * once inflate returns.
	 */
	LayoutDefaultSwipeBinding                    listBinding;
	private DataBindingAdapter<PersonInfoEntity> adapter;

	/**
	 * start group member list
	 *
	 * @param context context
	 * @param group   group
	 */
	public static void start(Context context, GroupEntity group) {
		// The group is stored under its class name as the key, which onCreate reads back in member
		// mode.
		Intent intent = new Intent(context, UserListActivity.class);
		intent.putExtra(GroupEntity.class.getName(), group);
		intent.putExtra(PAGE_TYPE_EXTRA, TYPE_GROUP_MEMBERS);
		context.startActivity(intent);
	}

	/**
	 * start friend list
	 *
	 * @param context context
	 */
	public static void startSelectFriends(Context context) {
		// No group extra is sent in this mode.
		Intent intent = new Intent(context, UserListActivity.class);
		intent.putExtra(PAGE_TYPE_EXTRA, TYPE_FRIENDS);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra falls back to member mode.
		pageType = getIntent().getIntExtra(PAGE_TYPE_EXTRA, TYPE_GROUP_MEMBERS);
		// Injection has to come before any use of presenter below.
		DaggerUserListComponent.builder()
			.setGroupInfoModelModule(new GroupInfoModelModule(this))
			.setPresenterModule(new PersonInfoViewModule(UserListActivity.this))
			.setNetworkModule(new FriendModelModule(this))
			.build().inject(this);
		GroupMemberBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_group_member);
		// A single adapter serves both modes; only the click wiring below differs.
		adapter = new DataBindingAdapter<>(CommunityConstants.MY_GROUP_TYPE, R.layout.item_group_member);
		// Inflates only if not already inflated; the listener set first stores the list binding
		// during the inflate call.
		if (!binding.stub.isInflated()) {
			binding.stub.setOnInflateListener(new ViewStub.OnInflateListener() {
				@Override
				public void onInflate(ViewStub stub, View view) {
					listBinding = DataBindingUtil.bind(view);
				}
			});
			binding.stub.getViewStub().inflate();
		}
		listBinding.setAdapter(adapter);
		// Four columns per row.
		listBinding.setLayoutManager(new GridLayoutManager(this, 4));
		// Pull-to-refresh is off; more rows come only through load-more.
		listBinding.setRefreshEnabled(false);
		listBinding.setLoadMoreEnabled(true);
		ListBindingAdapters.setForceNotUserAnimation(listBinding.swipeLayout, true);
		//noinspection ConstantConditions
		if (pageType == TYPE_GROUP_MEMBERS) {
			group = getIntent().getParcelableExtra(GroupEntity.class.getName());
			showTitle(getString(R.string.group_member), true);
			listBinding.setOnLoadMoreListener(new OnLoadMoreListener() {
				@Override
				public void onLoadMore() {
					// Reads pageNumber when the callback fires, so after page 2 has loaded this
					// asks for page 3; false marks it as not a refresh, and 50 is the page size.
					presenter.loadPersonsByCellCode(false, String.valueOf(group.getCommunityId()), pageNumber + 1, 50);
				}
			});
			// Tapping a member opens that person's info page by user id.
			adapter.setItemClickListener((view, position, entity) -> AppNavigator.openPersonInfo(this, entity.getUserId(), false));
			adapter.setItemLongClickListener(UserListItemLongClickListener.create(this));
			// First load: refresh set, page 1, 50 per page.
			presenter.loadPersonsByCellCode(true, String.valueOf(group.getCommunityId()), 1, 50);
		} else if (pageType == TYPE_FRIENDS) {
			showResTitle(R.string.select_my_friend, true);
			listBinding.setOnLoadMoreListener(new OnLoadMoreListener() {
				@Override
				public void onLoadMore() {
					// Same paging as member mode: the stored page plus one, 50 rows, not a
					// refresh.
					presenter.loadPersons(false, pageNumber + 1, 50);
				}
			});
			// the selected friend is posted back to whoever opened this page
			adapter.setItemClickListener((view, position, entity) -> {
				RxBus.getInstance().postWithPayload(5, entity);
				finish();
			});
			// First friend load: refresh set, page 1, 50 per page.
			presenter.loadPersons(true, 1, 50);
		}
	}

	/**
	 * A long press on a member lets the group's owner take that member out of the group; it does
	 * nothing for anyone else, nor on the owner's own entry.
	 */
	void onItemLongClick(View v, int position, PersonInfoEntity entity) {
		// Needs group to be set, which only member mode does.
		String owner = group.getUserId();
		// A null entity or a null owner id also returns early, before any dialog is built.
		if (entity == null || owner == null || !owner.equals(UserSession.getUserId()) || owner.equals(entity.getUserId())) {
			return;
		}
		// The loading dialog and the removeMember call sit inside the confirm action, so neither
		// happens unless the user confirms; the prompt names the member by nickname.
		DialogUtils.createConfirmDialog(this, null, getString(R.string.remove_member_hint, entity.getNickName()),
				() -> presenter.removeMember(String.valueOf(group.getCommunityId()), entity,
						DialogUtils.createLoadingDialog(this, R.string.commiting, R.string.delete_success)))
				.show();
	}

	@Override
	public void onMemberRemoved(PersonInfoEntity person) {
		// Drops that person from the shown list without reloading.
		adapter.removeItem(person);
	}

	@Override
	public void onPersonsLoaded(CommonListEntity<PersonInfoEntity> data) {
		// Stores the page this data came from; the next load-more asks for this number plus one.
		pageNumber = data.getPageInfo().getPageNumber();
		ListBindingAdapters.updateListFromEntity(listBinding.swipeLayout, adapter, data);
	}

	@Override
	public void showPersons(List<PersonInfoEntity> friends) {
		ListBindingAdapters.updateListIfEmpty(listBinding.swipeLayout, adapter, friends);
	}

	@Override
	public void onLoadPersonsFailed(int tag, boolean refresh, boolean loadMore, Throwable throwable) {
		// The retry action restarts from page 1 as a refresh in either mode, whatever page failed.
		ListBindingAdapters.showLoadErrorWithRetry(listBinding.swipeLayout, refresh, loadMore, throwable, () -> {
			if (pageType == TYPE_GROUP_MEMBERS) {
				presenter.loadPersonsByCellCode(true, String.valueOf(group.getCommunityId()), 1, 50);
			} else if (pageType == TYPE_FRIENDS) {
				presenter.loadPersons(true, 1, 50);
			}
		});
	}
}
