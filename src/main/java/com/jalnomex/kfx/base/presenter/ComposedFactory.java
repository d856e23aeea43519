/*
 * Builds an AddressRecordPresenter on each get() call. It pulls one value from each of the three
 * providers and passes them to the presenter constructor in field order: view, AddressApi, then
 * model. It then runs the members injector over the new object before returning it. No instance is
 * kept, so every call yields a fresh presenter unless the providers or the injector share state
 * themselves.
 */
package com.jalnomex.kfx.base.presenter;

import com.jalnomex.kfx.base.contract.AddressRecordContract;
import com.jalnomex.kfx.core.model.api.AddressApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ComposedFactory implements Factory<AddressRecordPresenter> {
  private final MembersInjector<AddressRecordPresenter> instances;

  private final Provider<AddressRecordContract.View> firstProvider;
  private final Provider<AddressApi> secondProvider;
  private final Provider<AddressRecordContract.Model> thirdProvider;

  public ComposedFactory(
      MembersInjector<AddressRecordPresenter> instances,
      Provider<AddressRecordContract.View> firstProvider,
      Provider<AddressApi> secondProvider,
      Provider<AddressRecordContract.Model> thirdProvider) {
    assert instances != null;
    this.instances = instances;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public AddressRecordPresenter get() {
    // Constructor injection happens first and member injection second, so the injected members are
    // not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        instances,
        new AddressRecordPresenter(
            firstProvider.get(), secondProvider.get(), thirdProvider.get()));
  }

  public static Factory<AddressRecordPresenter> create(
      MembersInjector<AddressRecordPresenter> instances,
      Provider<AddressRecordContract.View> firstProvider,
      Provider<AddressApi> secondProvider,
      Provider<AddressRecordContract.Model> thirdProvider) {
    return new ComposedFactory(instances, firstProvider, secondProvider, thirdProvider);
  }
}
