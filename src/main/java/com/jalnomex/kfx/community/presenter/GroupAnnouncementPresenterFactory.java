/*
 * A Dagger factory that builds a GroupAnnouncementPresenter from an AnnouncementContract View2 and
 * a GroupAnnouncementStore, then applies the members injector to it before returning it. Each
 * get() reads both providers and yields a new presenter.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.AnnouncementContract;
import com.jalnomex.kfx.core.model.api.GroupAnnouncementStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupAnnouncementPresenterFactory implements Factory<GroupAnnouncementPresenter> {
  private final MembersInjector<GroupAnnouncementPresenter> groupAnnouncementPresenterMembersInjector;
  /**
   * Supplies the view that receives publish, update and load results.
   */
  private final Provider<AnnouncementContract.View2> viewProvider;
  private final Provider<GroupAnnouncementStore> modelProvider;

  /**
   * These asserts reject null arguments only when assertions are enabled. Java leaves them off by
   * default, so they are not a guaranteed guard.
   */
  public GroupAnnouncementPresenterFactory(
      MembersInjector<GroupAnnouncementPresenter> groupAnnouncementPresenterMembersInjector,
      Provider<AnnouncementContract.View2> viewProvider,
      Provider<GroupAnnouncementStore> modelProvider) {
    assert groupAnnouncementPresenterMembersInjector != null;
    this.groupAnnouncementPresenterMembersInjector = groupAnnouncementPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public GroupAnnouncementPresenter get() {
    // The view comes before the store because the presenter constructor declares them in that
    // order.
    return MembersInjectors.injectMembers(
        groupAnnouncementPresenterMembersInjector,
        new GroupAnnouncementPresenter(viewProvider.get(), modelProvider.get()));
  }

  /**
   * Static equivalent of the constructor, with identical parameters.
   */
  public static Factory<GroupAnnouncementPresenter>create(
          MembersInjector<GroupAnnouncementPresenter> groupAnnouncementPresenterMembersInjector,
          Provider<AnnouncementContract.View2> viewProvider,
          Provider<GroupAnnouncementStore> modelProvider) {
    return new GroupAnnouncementPresenterFactory(
        groupAnnouncementPresenterMembersInjector,
        viewProvider,
        modelProvider);
  }
}
