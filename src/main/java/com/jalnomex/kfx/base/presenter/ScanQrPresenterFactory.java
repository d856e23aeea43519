/*
 * Builds a ScanQrPresenter on each get() by taking a ScanQrContract.View and a GroupChatApi from
 * their providers and calling the constructor with them in that order. It then applies the members
 * injector to the new object. The factory keeps only its three collaborators, so repeated calls
 * give separate presenter objects.
 */
package com.jalnomex.kfx.base.presenter;

import com.jalnomex.kfx.base.contract.ScanQrContract;
import com.jalnomex.kfx.core.model.api.GroupChatApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScanQrPresenterFactory implements Factory<ScanQrPresenter> {
  private final MembersInjector<ScanQrPresenter> instances;

  private final Provider<ScanQrContract.View> viewProvider;
  private final Provider<GroupChatApi> modelProvider;

  public ScanQrPresenterFactory(
      MembersInjector<ScanQrPresenter> instances,
      Provider<ScanQrContract.View> viewProvider,
      Provider<GroupChatApi> modelProvider) {
    assert instances != null;
    this.instances = instances;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScanQrPresenter get() {
    // injectMembers returns the same presenter it was given, now with its members set.
    return MembersInjectors.injectMembers(
        instances, new ScanQrPresenter(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<ScanQrPresenter> create(
      MembersInjector<ScanQrPresenter> instances,
      Provider<ScanQrContract.View> viewProvider,
      Provider<GroupChatApi> modelProvider) {
    return new ScanQrPresenterFactory(instances, viewProvider, modelProvider);
  }
}
