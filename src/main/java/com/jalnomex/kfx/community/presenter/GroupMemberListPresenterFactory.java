/*
 * A Dagger factory that builds a ShareAdvInfoPresenter from a ShareAdvInfoContract view and a
 * ShareAdvertApi, and passes each new instance through the members injector before returning it.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.ShareAdvInfoContract;
import com.jalnomex.kfx.core.model.api.ShareAdvertApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupMemberListPresenterFactory implements Factory<ShareAdvInfoPresenter> {
  /**
   * Applied after construction. injectMembers gives back the instance it injected.
   */
  private final MembersInjector<ShareAdvInfoPresenter> shareAdvInfoPresenterMembersInjector;
  private final Provider<ShareAdvInfoContract.View> viewProvider;
  private final Provider<ShareAdvertApi> modelProvider;

  /**
   * The null checks are assert statements, active only when assertions are enabled.
   */
  public GroupMemberListPresenterFactory(
      MembersInjector<ShareAdvInfoPresenter> shareAdvInfoPresenterMembersInjector,
      Provider<ShareAdvInfoContract.View> viewProvider,
      Provider<ShareAdvertApi> modelProvider) {
    assert shareAdvInfoPresenterMembersInjector != null;
    this.shareAdvInfoPresenterMembersInjector = shareAdvInfoPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShareAdvInfoPresenter get() {
    // Each call draws from both providers and builds a new presenter, so this factory caches
    // nothing.
    return MembersInjectors.injectMembers(
        shareAdvInfoPresenterMembersInjector,
        new ShareAdvInfoPresenter(viewProvider.get(), modelProvider.get()));
  }

  /**
   * Static factory that forwards its arguments to the constructor.
   */
  public static Factory<ShareAdvInfoPresenter>create(
          MembersInjector<ShareAdvInfoPresenter> shareAdvInfoPresenterMembersInjector,
          Provider<ShareAdvInfoContract.View> viewProvider,
          Provider<ShareAdvertApi> modelProvider) {
    return new GroupMemberListPresenterFactory(
        shareAdvInfoPresenterMembersInjector,
        viewProvider,
        modelProvider);
  }
}
