package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.VipCenterApi;
import com.jalnomex.kfx.vipcenter.component.KbServiceContract;

import javax.inject.Provider;

/**
 * {@link KbService}工厂类
 *
 */
public final class OrderPresenterFactory implements a.a.e_2 {

  private final a.f_2<KbService> membersInjector;
  private final Provider<KbServiceContract.View> viewProvider;
  private final Provider<VipCenterApi> repoProvider;

  public OrderPresenterFactory(
      a.f_2<KbService> membersInjector,
      Provider<KbServiceContract.View> viewProvider,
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

  public KbService get() {
    // A new KbService per call, passed with membersInjector to a.a.j.a.
    return a.a.j.a(membersInjector, new KbService(viewProvider.get(), repoProvider.get()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static a.a.e_2<KbService> create(
      a.f_2<KbService> membersInjector,
      Provider<KbServiceContract.View> viewProvider,
      Provider<VipCenterApi> repoProvider) {
    return new OrderPresenterFactory(membersInjector, viewProvider, repoProvider);
  }
}
