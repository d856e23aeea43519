/*
 * Builds a SearchPresenter on each get() call. One value from the view provider and one from the
 * SearchModel provider go to the constructor, and the members injector then completes the new
 * presenter before it is returned. create() is a static equivalent of the constructor.
 */
package com.jalnomex.kfx.base.presenter;

import com.jalnomex.kfx.base.contract.SearchContract;
import com.jalnomex.kfx.core.model.api.SearchModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> instances;

  private final Provider<SearchContract.View> viewProvider;
  private final Provider<SearchModel> modelProvider;

  public SearchPresenterFactory(
      MembersInjector<SearchPresenter> instances,
      Provider<SearchContract.View> viewProvider,
      Provider<SearchModel> modelProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails with a
    // NullPointerException at get().
    assert instances != null;
    this.instances = instances;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchPresenter get() {
    return MembersInjectors.injectMembers(
        instances, new SearchPresenter(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> instances,
      Provider<SearchContract.View> viewProvider,
      Provider<SearchModel> modelProvider) {
    return new SearchPresenterFactory(instances, viewProvider, modelProvider);
  }
}
