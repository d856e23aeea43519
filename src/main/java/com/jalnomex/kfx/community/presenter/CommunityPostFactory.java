/*
 * Dagger factory for CreatNeighbourHoodPresenter, which needs three view contracts and a
 * NeighbourhoodModel. Its constructor keeps the members injector and four providers. get asks each
 * provider for a value in the constructor's argument order, builds a fresh presenter and hands it
 * to injectMembers before returning it. create is a static shortcut to the constructor.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.CreatNeighbourHoodContract;

import javax.inject.Provider;

public final class CommunityPostFactory
    implements dagger.internal.Factory<CreatNeighbourHoodPresenter> {
  private final dagger.MembersInjector<CreatNeighbourHoodPresenter> membersInjector;

  private final Provider<CreatNeighbourHoodContract.View> itemProvider;

  private final Provider<CreatNeighbourHoodContract.CanCreatNeighbourView> listProvider;

  private final Provider<CreatNeighbourHoodContract.CreatNeighbourHoodView> stateProvider;

  private final Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider;

  public CommunityPostFactory(
      dagger.MembersInjector<CreatNeighbourHoodPresenter> membersInjector,
      Provider<CreatNeighbourHoodContract.View> itemProvider,
      Provider<CreatNeighbourHoodContract.CanCreatNeighbourView> listProvider,
      Provider<CreatNeighbourHoodContract.CreatNeighbourHoodView> stateProvider,
      Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider) {
    // Each assert guards one argument, but only when assertions are enabled at run time; with them
    // off, a null provider is kept and surfaces as a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert itemProvider != null;
    this.itemProvider = itemProvider;
    assert listProvider != null;
    this.listProvider = listProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CreatNeighbourHoodPresenter get() {
    // Provider values are fetched on every call, so whatever scoping the providers apply decides
    // whether views or the model are shared between presenters.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new CreatNeighbourHoodPresenter(
            itemProvider.get(),
            listProvider.get(),
            stateProvider.get(),
            modelProvider.get()));
  }

  public static dagger.internal.Factory<CreatNeighbourHoodPresenter> create(
      dagger.MembersInjector<CreatNeighbourHoodPresenter> membersInjector,
      Provider<CreatNeighbourHoodContract.View> itemProvider,
      Provider<CreatNeighbourHoodContract.CanCreatNeighbourView> listProvider,
      Provider<CreatNeighbourHoodContract.CreatNeighbourHoodView> stateProvider,
      Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider) {
    return new CommunityPostFactory(
        membersInjector, itemProvider, listProvider, stateProvider, modelProvider);
  }
}
