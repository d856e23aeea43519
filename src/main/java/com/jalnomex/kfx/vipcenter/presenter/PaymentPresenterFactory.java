/*
 * Dagger factory that builds a VoucherCenterPresenter from a VoucherCenterContract.View, a
 * VipCenterV2Model and a CreditApi. The constructor keeps the members injector and the three
 * providers. get() asks each provider again on every call, constructs a new presenter and applies
 * member injection. create() is a static wrapper around the constructor.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.CreditApi;
import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.component.VoucherCenterContract;

import javax.inject.Provider;

/**
 * {@link VoucherCenterPresenter}工厂类
 *
 */
public final class PaymentPresenterFactory implements dagger.internal.Factory {

  private final dagger.MembersInjector<VoucherCenterPresenter> membersInjector;
  private final Provider<VoucherCenterContract.View> viewProvider;
    /**
     * Provides the VipCenterV2Model, which is passed second.
     */
    private final Provider<VipCenterV2Model> paymentRepoProvider;
    /**
     * Provides the CreditApi, which is passed third.
     */
    private final Provider<CreditApi> shareRepoProvider;

    public PaymentPresenterFactory(
        dagger.MembersInjector<VoucherCenterPresenter> membersInjector,
            Provider<VoucherCenterContract.View> viewProvider, Provider<VipCenterV2Model> paymentRepoProvider, Provider<CreditApi> shareRepoProvider) {
    // Each assert is checked only when assertions are enabled; otherwise a null provider fails
    // later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
      assert paymentRepoProvider != null;
      this.paymentRepoProvider = paymentRepoProvider;
      assert shareRepoProvider != null;
      this.shareRepoProvider = shareRepoProvider;
  }

  public VoucherCenterPresenter get() {
    // A new VoucherCenterPresenter per call: view, then VipCenterV2Model, then CreditApi.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector,
            new VoucherCenterPresenter(viewProvider.get(), paymentRepoProvider.get(), shareRepoProvider.get()));
  }

  public static dagger.internal.Factory<VoucherCenterPresenter> create(
      dagger.MembersInjector<VoucherCenterPresenter> membersInjector,
      Provider<VoucherCenterContract.View> viewProvider, Provider<VipCenterV2Model> paymentRepoProvider, Provider<CreditApi> shareRepoProvider) {
    return new PaymentPresenterFactory(membersInjector, viewProvider, paymentRepoProvider, shareRepoProvider);
  }
}
