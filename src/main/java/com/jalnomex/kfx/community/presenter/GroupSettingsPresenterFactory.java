/*
 * A Dagger factory that builds a SearchPresenter from a SearchContract view and a SearchModel, and
 * applies the members injector to each new instance before returning it.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.SearchContract;
import com.jalnomex.kfx.core.model.api.SearchModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupSettingsPresenterFactory implements Factory<SearchPresenter> {
  /**
   * Run on each presenter after construction. injectMembers returns the same instance.
   */
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;
  private final Provider<SearchContract.View> viewProvider;
  private final Provider<SearchModel> modelProvider;

  /**
   * The asserts guard against null arguments only when assertions are enabled.
   */
  public GroupSettingsPresenterFactory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<SearchContract.View> viewProvider,
      Provider<SearchModel> modelProvider) {
    assert searchPresenterMembersInjector != null;
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchPresenter get() {
    // Both providers are queried on every call and a new presenter is built, so nothing is cached
    // here.
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector,
        new SearchPresenter(viewProvider.get(), modelProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SearchPresenter>create(
          MembersInjector<SearchPresenter> searchPresenterMembersInjector,
          Provider<SearchContract.View> viewProvider,
          Provider<SearchModel> modelProvider) {
    return new GroupSettingsPresenterFactory(
        searchPresenterMembersInjector,
        viewProvider,
        modelProvider);
  }
}
