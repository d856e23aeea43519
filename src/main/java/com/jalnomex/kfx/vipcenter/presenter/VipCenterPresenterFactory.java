/*
 * Assembles VipCenterPresenter from five providers and a members injector. createInstance reads
 * the view, WalletSummaryApi, UserApi, CreditApi and NotificationModel providers once each, in
 * that order, builds the presenter, then runs member injection on it. The field names do not
 * follow the types they carry, so the constructor parameter order, mirrored in createInstance and
 * newInstance, is what ties each provider to its argument.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.CreditApi;
import com.jalnomex.kfx.core.model.api.NotificationModel;
import com.jalnomex.kfx.core.model.api.UserApi;
import com.jalnomex.kfx.core.model.api.WalletSummaryApi;
import com.jalnomex.kfx.vipcenter.component.VipCenterContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VipCenterPresenterFactory implements Factory<VipCenterPresenter> {
  private final MembersInjector<VipCenterPresenter> membersInjector;

  private final Provider<VipCenterContract.VipCenterView> viewProvider;

  /**
   * Supplies the WalletSummaryApi, the second constructor argument.
   */
  private final Provider<WalletSummaryApi> orderProvider;

  private final Provider<UserApi> userRepositoryProvider;

  /**
   * Supplies the CreditApi, the fourth constructor argument.
   */
  private final Provider<CreditApi> settingsProvider;

  /**
   * Supplies the NotificationModel, the last constructor argument.
   */
  private final Provider<NotificationModel> configProvider;

  @Override
  public VipCenterPresenter get() {
    return createInstance();
  }

  public VipCenterPresenterFactory(

      MembersInjector<VipCenterPresenter> membersInjector,
      Provider<VipCenterContract.VipCenterView> viewProvider,
      Provider<WalletSummaryApi> orderProvider,
      Provider<UserApi> userRepositoryProvider,
      Provider<CreditApi> settingsProvider,
      Provider<NotificationModel> configProvider) {
    // Checked only when assertions are enabled; a null that slips through fails when
    // createInstance calls get() on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderProvider != null;
    this.orderProvider = orderProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public VipCenterPresenter createInstance() {
    // A provider that throws aborts the whole build, and because arguments are evaluated left to
    // right, the providers after it are never called.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VipCenterPresenter(
            viewProvider.get(),
            orderProvider.get(),
            userRepositoryProvider.get(),
            settingsProvider.get(),
            configProvider.get()));
  }

  public static Factory<VipCenterPresenter> newInstance(
      MembersInjector<VipCenterPresenter> membersInjector,
      Provider<VipCenterContract.VipCenterView> viewProvider,
      Provider<WalletSummaryApi> orderProvider,
      Provider<UserApi> userRepositoryProvider,
      Provider<CreditApi> settingsProvider,
      Provider<NotificationModel> configProvider) {
    return new VipCenterPresenterFactory(
        membersInjector,
        viewProvider,
        orderProvider,
        userRepositoryProvider,
        settingsProvider,
        configProvider);
  }
}
