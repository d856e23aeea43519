/*
 * Dagger factory that builds a CommunityListPresenter from three providers and then runs member
 * injection on it. The create method and constructor only store the injector and providers. Every
 * get call pulls one value from each provider, constructs a new presenter and returns it once
 * injectMembers has filled its injected members.
 */
package com.jalnomex.kfx.community.presenter;

import javax.inject.Provider;

public final class CommunityItemFactory
    implements dagger.internal.Factory<CommunityListPresenter> {
  private final dagger.MembersInjector<CommunityListPresenter> membersInjector;

  private final Provider<com.jalnomex.kfx.core.model.api.GroupStore> modelProvider;

  private final Provider<com.jalnomex.kfx.community.contract.ListCallbacks.ListResultListener> presenterProvider;

  private final Provider<com.jalnomex.kfx.core.model.api.UserContractStore> dataProvider;

  public CommunityItemFactory(
      dagger.MembersInjector<CommunityListPresenter> membersInjector,
      Provider<com.jalnomex.kfx.core.model.api.GroupStore> modelProvider,
      Provider<com.jalnomex.kfx.community.contract.ListCallbacks.ListResultListener> presenterProvider,
      Provider<com.jalnomex.kfx.core.model.api.UserContractStore> dataProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public CommunityListPresenter get() {
    // Construction comes first, so the constructor dependencies exist before injectMembers sets
    // the injected fields and methods.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new CommunityListPresenter(
            modelProvider.get(), presenterProvider.get(), dataProvider.get()));
  }

  public static dagger.internal.Factory<CommunityListPresenter> create(
      dagger.MembersInjector<CommunityListPresenter> membersInjector,
      Provider<com.jalnomex.kfx.core.model.api.GroupStore> modelProvider,
      Provider<com.jalnomex.kfx.community.contract.ListCallbacks.ListResultListener> presenterProvider,
      Provider<com.jalnomex.kfx.core.model.api.UserContractStore> dataProvider) {
    return new CommunityItemFactory(membersInjector, modelProvider, presenterProvider, dataProvider);
  }
}
