/*
 * A Dagger factory that creates an AnnounceAndEnterNeighbourPresenter from an
 * AnnounceAndEnterNeighbourContract view and a NeighbourhoodModel, and passes each new presenter
 * through the members injector before returning it.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.AnnounceAndEnterNeighbourContract;
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupRankPresenterFactory implements Factory<AnnounceAndEnterNeighbourPresenter> {
  /**
   * Applied to each presenter after construction. injectMembers returns that same instance.
   */
  private final MembersInjector<AnnounceAndEnterNeighbourPresenter> announceAndEnterNeighbourPresenterMembersInjector;
  private final Provider<AnnounceAndEnterNeighbourContract.View> viewProvider;
  private final Provider<NeighbourhoodModel> modelProvider;

  /**
   * The asserts stop a null argument only when assertions are enabled. Otherwise a null provider
   * fails when get() calls it.
   */
  public GroupRankPresenterFactory(
      MembersInjector<AnnounceAndEnterNeighbourPresenter> announceAndEnterNeighbourPresenterMembersInjector,
      Provider<AnnounceAndEnterNeighbourContract.View> viewProvider,
      Provider<NeighbourhoodModel> modelProvider) {
    assert announceAndEnterNeighbourPresenterMembersInjector != null;
    this.announceAndEnterNeighbourPresenterMembersInjector = announceAndEnterNeighbourPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AnnounceAndEnterNeighbourPresenter get() {
    // Both providers are read on every call, the view before the NeighbourhoodModel as the
    // presenter constructor requires, so each call returns a distinct presenter.
    return MembersInjectors.injectMembers(
        announceAndEnterNeighbourPresenterMembersInjector,
        new AnnounceAndEnterNeighbourPresenter(viewProvider.get(), modelProvider.get()));
  }

  /**
   * Static equivalent of the constructor, with identical parameters.
   */
  public static Factory<AnnounceAndEnterNeighbourPresenter>create(
          MembersInjector<AnnounceAndEnterNeighbourPresenter> announceAndEnterNeighbourPresenterMembersInjector,
          Provider<AnnounceAndEnterNeighbourContract.View> viewProvider,
          Provider<NeighbourhoodModel> modelProvider) {
    return new GroupRankPresenterFactory(
        announceAndEnterNeighbourPresenterMembersInjector,
        viewProvider,
        modelProvider);
  }
}
