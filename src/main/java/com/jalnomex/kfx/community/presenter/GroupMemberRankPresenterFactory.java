package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.GroupMemberRankContract;
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new GroupMemberRankPresenter for each get(), with no caching.
 */
public final class GroupMemberRankPresenterFactory implements Factory<GroupMemberRankPresenter> {
  private final MembersInjector<GroupMemberRankPresenter> groupMemberRankPresenterMembersInjector;
  private final Provider<GroupMemberRankContract.View2> viewProvider;
  private final Provider<NeighbourhoodModel> modelProvider;

  public GroupMemberRankPresenterFactory(
      MembersInjector<GroupMemberRankPresenter> groupMemberRankPresenterMembersInjector,
      Provider<GroupMemberRankContract.View2> viewProvider,
      Provider<NeighbourhoodModel> modelProvider) {
    // Enforced only with assertions enabled; a null provider otherwise fails in get().
    assert groupMemberRankPresenterMembersInjector != null;
    this.groupMemberRankPresenterMembersInjector = groupMemberRankPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public GroupMemberRankPresenter get() {
    // The view comes first, then the NeighbourhoodModel. Member injection happens after
    // construction.
    return MembersInjectors.injectMembers(
        groupMemberRankPresenterMembersInjector,
        new GroupMemberRankPresenter(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<GroupMemberRankPresenter>create(
          MembersInjector<GroupMemberRankPresenter> groupMemberRankPresenterMembersInjector,
          Provider<GroupMemberRankContract.View2> viewProvider,
          Provider<NeighbourhoodModel> modelProvider) {
    return new GroupMemberRankPresenterFactory(
        groupMemberRankPresenterMembersInjector,
        viewProvider,
        modelProvider);
  }
}
