/*
 * Dagger factory for RequestInfoPresenter, built from a RequestListContract.ListCallback and a
 * RequestInfoPageApi. The constructor stores the members injector and both providers, and create()
 * wraps it. get() constructs a new presenter from fresh provider values and runs member injection
 * before returning it.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.RequestInfoPageApi;
import com.jalnomex.kfx.vipcenter.component.RequestListContract;

import javax.inject.Provider;

/**
 * {@link RequestInfoPresenter}工厂类
 *
 */
public final class RequestInfoPresenterFactory implements dagger.internal.Factory {

  private final dagger.MembersInjector<RequestInfoPresenter> membersInjector;
  private final Provider<RequestListContract.ListCallback> viewProvider;
    private final Provider<RequestInfoPageApi> repoProvider;

    public RequestInfoPresenterFactory(
      dagger.MembersInjector<RequestInfoPresenter> membersInjector,
      Provider<RequestListContract.ListCallback> viewProvider,
            Provider<RequestInfoPageApi> repoProvider) {
    // These checks are skipped unless assertions are enabled, so a null provider would otherwise
    // surface in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
      assert repoProvider != null;
      this.repoProvider = repoProvider;
  }

  public RequestInfoPresenter get() {
    // Each call builds a new RequestInfoPresenter and passes it with membersInjector to dagger.internal.MembersInjectors.a.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector,
            new RequestInfoPresenter(viewProvider.get(), repoProvider.get()));
  }

  /**
   * A static shortcut that returns a new factory on every call.
   */
  public static dagger.internal.Factory<RequestInfoPresenter> create(
      dagger.MembersInjector<RequestInfoPresenter> membersInjector,
      Provider<RequestListContract.ListCallback> viewProvider,
      Provider<RequestInfoPageApi> repoProvider) {
    return new RequestInfoPresenterFactory(membersInjector, viewProvider, repoProvider);
  }
}
