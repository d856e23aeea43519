/*
 * Dagger factory that builds an AccountPresenter from three providers and then runs member
 * injection on it. The constructor stores the injector and the providers, and create() is a static
 * shortcut to it. get() pulls a fresh value from each provider on every call, so whether
 * dependencies are shared depends on how the providers are scoped.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.FileUploadModel;
import com.jalnomex.kfx.core.model.api.UserApi;
import com.jalnomex.kfx.vipcenter.component.VipInfoHelper;

import javax.inject.Provider;

/**
 * {@link AccountPresenter}工厂类
 *
 */
public final class AccountPresenterFactory implements dagger.internal.Factory {

  private final dagger.MembersInjector<AccountPresenter> membersInjector;
  private final Provider<VipInfoHelper.VipCenterDetailViewModule> viewProvider;
  private final Provider<UserApi> accountRepoProvider;
  private final Provider<FileUploadModel> moneyRepoProvider;

  public AccountPresenterFactory(
      dagger.MembersInjector<AccountPresenter> membersInjector, Provider<VipInfoHelper.VipCenterDetailViewModule> viewProvider, Provider<UserApi> accountRepoProvider, Provider<FileUploadModel> moneyRepoProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null is stored and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert accountRepoProvider != null;
    this.accountRepoProvider = accountRepoProvider;
    assert moneyRepoProvider != null;
    this.moneyRepoProvider = moneyRepoProvider;
  }

  public AccountPresenter get() {
    // The constructor takes the view, the UserApi and then the FileUploadModel; the caller
    // receives the instance after member injection.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new AccountPresenter(viewProvider.get(), accountRepoProvider.get(), moneyRepoProvider.get()));
  }

  public static dagger.internal.Factory<AccountPresenter> create(
      dagger.MembersInjector<AccountPresenter> membersInjector,
      Provider<VipInfoHelper.VipCenterDetailViewModule> viewProvider,
      Provider<UserApi> accountRepoProvider,
      Provider<FileUploadModel> moneyRepoProvider) {
    return new AccountPresenterFactory(membersInjector, viewProvider, accountRepoProvider, moneyRepoProvider);
  }
}
