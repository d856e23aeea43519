/*
 * Dagger factory for VipCenterSwollenListFragmentPresenter that supplies a
 * VipCenterSwollenContract.View and a VipSwollenApi, the paged list contract that
 * VipSwollenApiImpl implements. The constructor stores the members injector and both providers.
 * create() is a static wrapper that returns a new factory each time.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.vipcenter.api.VipSwollenApi;
import com.jalnomex.kfx.vipcenter.component.VipCenterSwollenContract;

import javax.inject.Provider;

/**
 * {@link VipCenterSwollenListFragmentPresenter}工厂类
 *
 */
public final class SwollenPresenterFactory implements dagger.internal.Factory {

  private final dagger.MembersInjector<VipCenterSwollenListFragmentPresenter> membersInjector;
  private final Provider<VipCenterSwollenContract.View> viewProvider;
  private final Provider<VipSwollenApi> apiProvider;

  public SwollenPresenterFactory(
      dagger.MembersInjector<VipCenterSwollenListFragmentPresenter> membersInjector,
      Provider<VipCenterSwollenContract.View> viewProvider,
      Provider<VipSwollenApi> apiProvider) {
    // These asserts take effect only when assertions are enabled; otherwise a null provider is
    // kept until get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * Each call builds a new VipCenterSwollenListFragmentPresenter from fresh provider values, then passes it with
   * membersInjector to dagger.internal.MembersInjectors.a.
   */
  public VipCenterSwollenListFragmentPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector,
            new VipCenterSwollenListFragmentPresenter(viewProvider.get(), apiProvider.get()));
  }

  public static dagger.internal.Factory<VipCenterSwollenListFragmentPresenter> create(
      dagger.MembersInjector<VipCenterSwollenListFragmentPresenter> membersInjector,
      Provider<VipCenterSwollenContract.View> viewProvider,
      Provider<VipSwollenApi> apiProvider) {
    return new SwollenPresenterFactory(membersInjector, viewProvider, apiProvider);
  }
}
