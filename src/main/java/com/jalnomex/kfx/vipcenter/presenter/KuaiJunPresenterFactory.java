package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.VipCenterApi;
import com.jalnomex.kfx.vipcenter.component.BindingAlipayContract;

import javax.inject.Provider;

/**
 * {@link BindingAlipayPresenter}工厂类
 *
 */
public final class KuaiJunPresenterFactory implements a.a.e_2 {

  /**
   * This factory builds BindingAlipayPresenter instances.
   */
  private final a.f_2<BindingAlipayPresenter> membersInjector;
  private final Provider<BindingAlipayContract.BindingAlipayContractView> viewProvider;
    private final Provider<VipCenterApi> repoProvider;

    public KuaiJunPresenterFactory(
      a.f_2<BindingAlipayPresenter> membersInjector,
      Provider<BindingAlipayContract.BindingAlipayContractView> viewProvider,
            Provider<VipCenterApi> repoProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
      assert repoProvider != null;
      this.repoProvider = repoProvider;
  }

  public BindingAlipayPresenter get() {
    // A new presenter per call, given the view and then the VipCenterApi.
    return a.a.j.a(membersInjector, new BindingAlipayPresenter(viewProvider.get(), repoProvider.get()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static a.a.e_2<BindingAlipayPresenter> create(
      a.f_2<BindingAlipayPresenter> membersInjector,
      Provider<BindingAlipayContract.BindingAlipayContractView> viewProvider,
      Provider<VipCenterApi> repoProvider) {
    return new KuaiJunPresenterFactory(membersInjector, viewProvider, repoProvider);
  }
}
