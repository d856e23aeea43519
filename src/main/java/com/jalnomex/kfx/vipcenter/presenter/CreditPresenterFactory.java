/*
 * Dagger factory that builds a VipRealNameVertifyPresenter from a RealNameVertifyView, a
 * VipCenterV2Model and a LinkApi, then applies member injection. The constructor stores the
 * providers and create() wraps it. get() asks each provider for a value on every call, so sharing
 * across presenters depends on how the providers are scoped.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.LinkApi;
import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.component.RealNameVertifyContract;

import javax.inject.Provider;

/**
 * {@link VipRealNameVertifyPresenter}工厂类
 *
 */
public final class CreditPresenterFactory implements dagger.internal.Factory {

  private final dagger.MembersInjector<VipRealNameVertifyPresenter> membersInjector;
  private final Provider<RealNameVertifyContract.RealNameVertifyView> viewProvider;
  /**
   * Supplies the VipCenterV2Model, which is passed second to the presenter constructor.
   */
  private final Provider<VipCenterV2Model> creditRepoProvider;
  /**
   * Supplies the LinkApi, which is passed last.
   */
  private final Provider<LinkApi> logRepoProvider;

  public CreditPresenterFactory(
      dagger.MembersInjector<VipRealNameVertifyPresenter> membersInjector,
      Provider<RealNameVertifyContract.RealNameVertifyView> viewProvider,
      Provider<VipCenterV2Model> creditRepoProvider,
      Provider<LinkApi> logRepoProvider) {
    // These asserts take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert creditRepoProvider != null;
    this.creditRepoProvider = creditRepoProvider;
    assert logRepoProvider != null;
    this.logRepoProvider = logRepoProvider;
  }

  public VipRealNameVertifyPresenter get() {
    // A new VipRealNameVertifyPresenter is built per call, with the VipCenterV2Model before the LinkApi,
    // matching its constructor order.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector,
            new VipRealNameVertifyPresenter(viewProvider.get(), creditRepoProvider.get(), logRepoProvider.get()));
  }

  public static dagger.internal.Factory<VipRealNameVertifyPresenter> create(
      dagger.MembersInjector<VipRealNameVertifyPresenter> membersInjector,
      Provider<RealNameVertifyContract.RealNameVertifyView> viewProvider,
      Provider<VipCenterV2Model> creditRepoProvider,
      Provider<LinkApi> logRepoProvider) {
    return new CreditPresenterFactory(membersInjector, viewProvider, creditRepoProvider, logRepoProvider);
  }
}
