/*
 * Lists hot communities page by page. A Dagger component builds GroupCategoryListPresenter with
 * the group list model and a view module bound to this activity. The presenter's loadGroups(page,
 * 20) reports back through onGroupsLoaded and onLoadGroupsFailed. The fragment's refresh asks for
 * page 1 and load-more asks for the page after the one last stored. Clicking a community opens it.
 */
package com.jalnomex.kfx.community.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalnomex.kfx.community.CommunityConstants;
import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.contract.GroupMembersContract;
import com.jalnomex.kfx.community.databinding.CommAddHotCommunityBinding;
import com.jalnomex.kfx.community.component.DaggerCommAddHotCommunityComponent;
import com.jalnomex.kfx.community.di.module.model.GroupListModelModule;
import com.jalnomex.kfx.community.di.module.view.CommAddHotCommunityViewModule;
import com.jalnomex.kfx.community.presenter.GroupCategoryListPresenter;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter;
import com.jalnomex.kfx.core.view.fragment.BaseListFragment;

import javax.inject.Inject;

public class CommAddHotCommunityActivity extends BaseActivity implements GroupMembersContract.View2 {

  @Inject GroupCategoryListPresenter presenter;

  /**
   * The initializer keeps the field non-null before onCreate, where it is replaced by the fragment
   * that actually hosts the adapter.
   */
  BaseListFragment<GroupEntity> listFragment = new BaseListFragment<>();

  public static void start(Context context) {
    context.startActivity(new Intent(context, CommAddHotCommunityActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come first: the listeners and the first load below all call presenter.
    DaggerCommAddHotCommunityComponent.builder()
        .groupListModelModule(new GroupListModelModule(this))
        .commAddHotCommunityViewModule(new CommAddHotCommunityViewModule(this))
        .build()
        .inject(this);
    final CommAddHotCommunityBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_comm_add_hot_community);
    showResTitle(R.string.comm_add_hot_community, true);

    DataBindingAdapter<GroupEntity> groupAdapter =
        new DataBindingAdapter<>(CommunityConstants.MY_GROUP_TYPE,
            R.layout.item_add_hot_community);
    groupAdapter.setItemClickListener(
        (view, position, entity) -> AppNavigator.openCommunity(this, entity));
    listFragment = BaseListFragment.newInstance(null, groupAdapter);
    listFragment.setBindingListener(fragmentBinding -> {
      fragmentBinding.setOnRefreshListener(() -> presenter.loadGroups(1, 20));
      fragmentBinding.setOnLoadMoreListener(
          () -> presenter.loadGroups(listFragment.getPage() + 1, 20));
    });

    setContainerId(R.id.fragment_container);
    replaceFragment(listFragment);

    // The first load starts here, straight from onCreate, without a stored list first.
    presenter.loadGroups(1, 20);
  }

  @Override public void onGroupsLoaded(CommonListEntity<GroupEntity> groupEntities) {
    // The page number comes from the server's page info, so the next load-more continues from the
    // page the server actually returned.
    listFragment.setPage(groupEntities.getPageInfo().getPageNumber());
    listFragment.setEntity(groupEntities);
  }

  @Override public void onLoadGroupsFailed(Throwable e, boolean isRefresh, boolean isLoading) {
    // Retry reloads page 1 whichever page failed.
    listFragment.setLoadStateWithRunnable(isRefresh, isLoading, e,
        () -> presenter.loadGroups(1, 20));
  }
}
