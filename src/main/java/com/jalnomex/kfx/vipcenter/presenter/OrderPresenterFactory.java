/*
 * Dagger factory that produces a KbService from a BindingIdCardContractView and a
 * VipCenterV2Model. create() wraps the constructor, which keeps the injector and both providers.
 * get() makes a new KbService on every call and injects its members.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.component.BindingIdCardContract;

import javax.inject.Provider;

/**
 * {@link KbService}工厂类
 *
 */
public final class OrderPresenterFactory implements dagger.internal.Factory {

  private final dagger.MembersInjector<KbService> membersInjector;
  private final Provider<BindingIdCardContract.BindingIdCardContractView> viewProvider;
  private final Provider<VipCenterV2Model> repoProvider;

  public OrderPresenterFactory(
      dagger.MembersInjector<KbService> membersInjector,
      Provider<BindingIdCardContract.BindingIdCardContractView> viewProvider,
      Provider<VipCenterV2Model> repoProvider) {
    // These checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  public KbService get() {
    // A new KbService per call, passed with membersInjector to dagger.internal.MembersInjectors.a.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new KbService(viewProvider.get(), repoProvider.get()));
  }

  /**
   * A static entry point that returns a new factory on each call, so separate factories share no
   * state.
   */
  public static dagger.internal.Factory<KbService> create(
      dagger.MembersInjector<KbService> membersInjector,
      Provider<BindingIdCardContract.BindingIdCardContractView> viewProvider,
      Provider<VipCenterV2Model> repoProvider) {
    return new OrderPresenterFactory(membersInjector, viewProvider, repoProvider);
  }
}
