package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.RequestInfoPageApi;
import com.jalnomex.kfx.vipcenter.component.RequestListContract;

import javax.inject.Provider;

/**
 * {@link RequestInfoPresenter}工厂类
 *
 */
public final class RequestInfoPresenterFactory implements a.a.e_2 {

  private final a.f_2<RequestInfoPresenter> membersInjector;
  private final Provider<RequestListContract.ListCallback> viewProvider;
    private final Provider<RequestInfoPageApi> repoProvider;

    public RequestInfoPresenterFactory(
      a.f_2<RequestInfoPresenter> membersInjector,
      Provider<RequestListContract.ListCallback> viewProvider,
            Provider<RequestInfoPageApi> repoProvider) {
    // The asserts act only when assertions are enabled; otherwise a null provider throws a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
      assert repoProvider != null;
      this.repoProvider = repoProvider;
  }

  public RequestInfoPresenter get() {
    // Each call builds a new RequestInfoPresenter and passes it with membersInjector to a.a.j.a.
    return a.a.j.a(membersInjector,
            new RequestInfoPresenter(viewProvider.get(), repoProvider.get()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static a.a.e_2<RequestInfoPresenter> create(
      a.f_2<RequestInfoPresenter> membersInjector,
      Provider<RequestListContract.ListCallback> viewProvider,
      Provider<RequestInfoPageApi> repoProvider) {
    return new RequestInfoPresenterFactory(membersInjector, viewProvider, repoProvider);
  }
}
