/*
 * Dagger factory for CNET5GPresenter. Unlike the other factories here, it holds no members
 * injector, so get() returns the presenter straight from its constructor with no member injection
 * step.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.PaymentApi;
import com.jalnomex.kfx.vipcenter.component.CNET5GContract;

import javax.inject.Provider;

/**
 * {@link CNET5GPresenter}工厂类
 *
 */
public final class ProductPresenterFactory implements dagger.internal.Factory {
    private final Provider<PaymentApi> modelProvider;
    private final Provider<CNET5GContract.PostView> viewProvider;
  private final Provider<CNET5GContract.TransFormationListView> listViewProvider;

  public ProductPresenterFactory(Provider<PaymentApi> modelProvider, Provider<CNET5GContract.PostView> viewProvider, Provider<CNET5GContract.TransFormationListView> listViewProvider) {
      // These asserts run only when assertions are enabled.
      assert modelProvider != null;
      this.modelProvider = modelProvider;
      assert viewProvider != null;
      this.viewProvider = viewProvider;
    assert listViewProvider != null;
    this.listViewProvider = listViewProvider;
  }

  public CNET5GPresenter get() {
    // The constructor takes the PaymentApi, then the PostView, then the TransFormationListView;
    // each call yields a new presenter built from fresh provider values.
    return new CNET5GPresenter(modelProvider.get(),viewProvider.get(),listViewProvider.get());
  }

  public static dagger.internal.Factory<CNET5GPresenter> create(Provider<PaymentApi> modelProvider, Provider<CNET5GContract.PostView> viewProvider, Provider<CNET5GContract.TransFormationListView> listViewProvider) {
      return new ProductPresenterFactory(modelProvider, viewProvider, listViewProvider);
  }
}
