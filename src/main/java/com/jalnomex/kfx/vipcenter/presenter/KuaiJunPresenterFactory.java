/*
 * Dagger factory for BindingAlipayPresenter. The constructor stores a members injector, a
 * BindingAlipayContract.View provider and a VipCenterV2Model provider, and create() wraps that
 * constructor. get() builds a new presenter from fresh provider values and runs member injection
 * on it before returning it.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.component.BindingAlipayContract;

import javax.inject.Provider;

/**
 * {@link BindingAlipayPresenter}工厂类
 *
 */
public final class KuaiJunPresenterFactory implements dagger.internal.Factory {

  private final dagger.MembersInjector<BindingAlipayPresenter> membersInjector;
  private final Provider<BindingAlipayContract.View> viewProvider;
    private final Provider<VipCenterV2Model> repoProvider;

    public KuaiJunPresenterFactory(
      dagger.MembersInjector<BindingAlipayPresenter> membersInjector,
      Provider<BindingAlipayContract.View> viewProvider,
            Provider<VipCenterV2Model> repoProvider) {
    // These null checks hold only when assertions are enabled; without them a null is stored and
    // surfaces as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
      assert repoProvider != null;
      this.repoProvider = repoProvider;
  }

  public BindingAlipayPresenter get() {
    // A new presenter per call, given the view and then the VipCenterV2Model.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new BindingAlipayPresenter(viewProvider.get(), repoProvider.get()));
  }

  public static dagger.internal.Factory<BindingAlipayPresenter> create(
      dagger.MembersInjector<BindingAlipayPresenter> membersInjector,
      Provider<BindingAlipayContract.View> viewProvider,
      Provider<VipCenterV2Model> repoProvider) {
    return new KuaiJunPresenterFactory(membersInjector, viewProvider, repoProvider);
  }
}
