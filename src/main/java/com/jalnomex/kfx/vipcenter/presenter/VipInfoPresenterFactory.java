package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.VipCenterApi;
import com.jalnomex.kfx.vipcenter.component.CreditLogServiceContract;

import javax.inject.Provider;

/**
 * {@link CreditLogService}工厂类
 *
 */
public final class VipInfoPresenterFactory implements a.a.e_2 {

  private final a.f_2<CreditLogService> membersInjector;
  private final Provider<CreditLogServiceContract.View> viewProvider;
  private final Provider<VipCenterApi> repoProvider;

  public VipInfoPresenterFactory(
      a.f_2<CreditLogService> membersInjector,
      Provider<CreditLogServiceContract.View> viewProvider,
      Provider<VipCenterApi> repoProvider) {
    // Checked only when assertions are enabled; otherwise a null provider throws a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  public CreditLogService get() {
    // A new CreditLogService per call, built from the view and the VipCenterApi.
    return a.a.j.a(membersInjector, new CreditLogService(viewProvider.get(), repoProvider.get()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static a.a.e_2<CreditLogService> create(
      a.f_2<CreditLogService> membersInjector,
      Provider<CreditLogServiceContract.View> viewProvider,
      Provider<VipCenterApi> repoProvider) {
    return new VipInfoPresenterFactory(membersInjector, viewProvider, repoProvider);
  }
}
