/*
 * Dagger factory for CreditLogPresenter that holds a members injector and four providers. On each
 * call, get() builds a new presenter from fresh provider values in the order ShareCallback,
 * CreditApi, MemberAssetModel, CreditLogCallback, then runs member injection and returns it.
 * create() only wraps the constructor.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.CreditApi;
import com.jalnomex.kfx.core.model.api.MemberAssetModel;
import com.jalnomex.kfx.vipcenter.component.CreditLogContract;

import javax.inject.Provider;

/**
 * {@link CreditLogPresenter}工厂类
 *
 */
public final class CreditLogPresenterFactory implements dagger.internal.Factory {

  private final dagger.MembersInjector<CreditLogPresenter> membersInjector;
  private final Provider<CreditLogContract.ShareCallback> viewProvider;
  private final Provider<CreditApi> creditRepoProvider;
    private final Provider<MemberAssetModel> shareRepoProvider;
    private final Provider<CreditLogContract.CreditLogCallback> listViewProvider;

  public CreditLogPresenterFactory(
      dagger.MembersInjector<CreditLogPresenter> membersInjector,
      Provider<CreditLogContract.ShareCallback> viewProvider,
      Provider<CreditApi> creditRepoProvider, Provider<MemberAssetModel> shareRepoProvider, Provider<CreditLogContract.CreditLogCallback> listViewProvider) {
    // Each assert is checked only when assertions are enabled; without them a null argument is
    // stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert creditRepoProvider != null;
    this.creditRepoProvider = creditRepoProvider;
      assert shareRepoProvider != null;
      this.shareRepoProvider = shareRepoProvider;
      assert listViewProvider != null;
      this.listViewProvider = listViewProvider;
  }

  public CreditLogPresenter get() {
    // The two callbacks come from separate providers and may be different objects; the presenter
    // binds both of its request streams to the ShareCallback one.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector,
            new CreditLogPresenter(viewProvider.get(), creditRepoProvider.get(), shareRepoProvider.get(), listViewProvider.get()));
  }

  public static dagger.internal.Factory<CreditLogPresenter> create(
      dagger.MembersInjector<CreditLogPresenter> membersInjector,
      Provider<CreditLogContract.ShareCallback> viewProvider,
      Provider<CreditApi> creditRepoProvider, Provider<MemberAssetModel> shareRepoProvider, Provider<CreditLogContract.CreditLogCallback> listViewProvider) {
    return new CreditLogPresenterFactory(membersInjector, viewProvider, creditRepoProvider, shareRepoProvider, listViewProvider);
  }
}
