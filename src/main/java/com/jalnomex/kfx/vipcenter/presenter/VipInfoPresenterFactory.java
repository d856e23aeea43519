/*
 * Dagger factory for DepositKbToAlipayPresenter that takes a DepositKbToAlipayContract.View and a
 * VipCenterV2Model. The constructor keeps the members injector and both providers, and create()
 * only wraps the constructor. get() asks the providers for new values on every call, builds a
 * presenter and runs member injection on it.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.component.DepositKbToAlipayContract;

import javax.inject.Provider;

/**
 * {@link DepositKbToAlipayPresenter}工厂类
 *
 */
public final class VipInfoPresenterFactory implements dagger.internal.Factory {

  private final dagger.MembersInjector<DepositKbToAlipayPresenter> membersInjector;
  private final Provider<DepositKbToAlipayContract.View> viewProvider;
  private final Provider<VipCenterV2Model> repoProvider;

  public VipInfoPresenterFactory(
      dagger.MembersInjector<DepositKbToAlipayPresenter> membersInjector,
      Provider<DepositKbToAlipayContract.View> viewProvider,
      Provider<VipCenterV2Model> repoProvider) {
    // These null checks run only when assertions are enabled; without them a null provider fails
    // later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  public DepositKbToAlipayPresenter get() {
    // A new DepositKbToAlipayPresenter per call, built from the view and the VipCenterV2Model.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new DepositKbToAlipayPresenter(viewProvider.get(), repoProvider.get()));
  }

  public static dagger.internal.Factory<DepositKbToAlipayPresenter> create(
      dagger.MembersInjector<DepositKbToAlipayPresenter> membersInjector,
      Provider<DepositKbToAlipayContract.View> viewProvider,
      Provider<VipCenterV2Model> repoProvider) {
    return new VipInfoPresenterFactory(membersInjector, viewProvider, repoProvider);
  }
}
