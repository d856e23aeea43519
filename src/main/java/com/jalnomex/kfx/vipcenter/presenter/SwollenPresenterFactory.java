package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.vipcenter.api.VipSwollenApi;
import com.jalnomex.kfx.vipcenter.component.SwollenContract;

import javax.inject.Provider;

/**
 * {@link SwollenPresenter}工厂类
 *
 */
public final class SwollenPresenterFactory implements dagger.internal.Factory {

  private final dagger.MembersInjector<SwollenPresenter> membersInjector;
  private final Provider<SwollenContract.VipCenterViewModule> viewProvider;
  private final Provider<VipSwollenApi> apiProvider;

  public SwollenPresenterFactory(
      dagger.MembersInjector<SwollenPresenter> membersInjector,
      Provider<SwollenContract.VipCenterViewModule> viewProvider,
      Provider<VipSwollenApi> apiProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * Each call builds a new SwollenPresenter from fresh provider values, then passes it with
   * membersInjector to dagger.internal.MembersInjectors.a.
   */
  public SwollenPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector,
            new SwollenPresenter(viewProvider.get(), apiProvider.get()));
  }

  public static dagger.internal.Factory<SwollenPresenter> create(
      dagger.MembersInjector<SwollenPresenter> membersInjector,
      Provider<SwollenContract.VipCenterViewModule> viewProvider,
      Provider<VipSwollenApi> apiProvider) {
    return new SwollenPresenterFactory(membersInjector, viewProvider, apiProvider);
  }
}
