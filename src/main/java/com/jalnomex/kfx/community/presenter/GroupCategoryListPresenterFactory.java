/*
 * A Dagger factory that builds a GroupCategoryListPresenter from a GroupStore and a
 * GroupMembersContract View2, then runs the members injector on the new instance before returning
 * it. No presenter is reused across get() calls.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.GroupMembersContract;
import com.jalnomex.kfx.core.model.api.GroupStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupCategoryListPresenterFactory implements Factory<GroupCategoryListPresenter> {
  private final MembersInjector<GroupCategoryListPresenter> groupCategoryListPresenterMembersInjector;
  private final Provider<GroupStore> modelProvider;
  private final Provider<GroupMembersContract.View2> viewProvider;

  /**
   * The null checks are assert statements, so they run only with assertions enabled and cannot be
   * relied on to stop a null argument.
   */
  public GroupCategoryListPresenterFactory(
      MembersInjector<GroupCategoryListPresenter> groupCategoryListPresenterMembersInjector,
      Provider<GroupStore> modelProvider,
      Provider<GroupMembersContract.View2> viewProvider) {
    assert groupCategoryListPresenterMembersInjector != null;
    this.groupCategoryListPresenterMembersInjector = groupCategoryListPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public GroupCategoryListPresenter get() {
    // The store is passed before the view because this presenter's constructor takes them in that
    // order, the reverse of GroupAnnouncementPresenter.
    return MembersInjectors.injectMembers(
        groupCategoryListPresenterMembersInjector,
        new GroupCategoryListPresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static Factory<GroupCategoryListPresenter>create(
          MembersInjector<GroupCategoryListPresenter> groupCategoryListPresenterMembersInjector,
          Provider<GroupStore> modelProvider,
          Provider<GroupMembersContract.View2> viewProvider) {
    return new GroupCategoryListPresenterFactory(
        groupCategoryListPresenterMembersInjector,
        modelProvider,
        viewProvider);
  }
}
