/*
 * A Dagger factory that assembles an ApplyForNeighbourhoodPresenter from an
 * ApplyForNeighbourhoodContract view and a NeighbourhoodModel, then applies the members injector
 * to the new instance before returning it.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.ApplyForNeighbourhoodContract;
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ApplyForNeighbourhoodPresenter for each get(), with no caching.
 */
public final class GroupMemberRankPresenterFactory implements Factory<ApplyForNeighbourhoodPresenter> {
  /**
   * Run on each presenter after the constructor. injectMembers returns the same object.
   */
  private final MembersInjector<ApplyForNeighbourhoodPresenter> groupMemberRankPresenterMembersInjector;
  private final Provider<ApplyForNeighbourhoodContract.View> viewProvider;
  private final Provider<NeighbourhoodModel> modelProvider;

  /**
   * The asserts catch null arguments only when the runtime has assertions enabled, so they are not
   * a guaranteed guard.
   */
  public GroupMemberRankPresenterFactory(
      MembersInjector<ApplyForNeighbourhoodPresenter> groupMemberRankPresenterMembersInjector,
      Provider<ApplyForNeighbourhoodContract.View> viewProvider,
      Provider<NeighbourhoodModel> modelProvider) {
    assert groupMemberRankPresenterMembersInjector != null;
    this.groupMemberRankPresenterMembersInjector = groupMemberRankPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ApplyForNeighbourhoodPresenter get() {
    // The view provider is read before the model provider, matching the presenter constructor.
    // Both are asked again on every call.
    return MembersInjectors.injectMembers(
        groupMemberRankPresenterMembersInjector,
        new ApplyForNeighbourhoodPresenter(viewProvider.get(), modelProvider.get()));
  }

  /**
   * Static factory equivalent to the constructor, with the same argument order.
   */
  public static Factory<ApplyForNeighbourhoodPresenter>create(
          MembersInjector<ApplyForNeighbourhoodPresenter> groupMemberRankPresenterMembersInjector,
          Provider<ApplyForNeighbourhoodContract.View> viewProvider,
          Provider<NeighbourhoodModel> modelProvider) {
    return new GroupMemberRankPresenterFactory(
        groupMemberRankPresenterMembersInjector,
        viewProvider,
        modelProvider);
  }
}
