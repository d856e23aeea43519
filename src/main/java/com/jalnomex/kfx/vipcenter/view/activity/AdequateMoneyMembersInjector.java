/*
 * Dagger members injector for VipAdequateMoneyActivity. It keeps a provider of KuaiJunPresenter
 * and, on each injection, stores the provider's result in the activity's package-private
 * moneyPresenter field.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import com.jalnomex.kfx.vipcenter.presenter.KuaiJunPresenter;

import javax.inject.Provider;

public final class AdequateMoneyMembersInjector
    implements dagger.MembersInjector<VipAdequateMoneyActivity> {
  private final Provider<KuaiJunPresenter> moneyPresenterProvider;

  public AdequateMoneyMembersInjector(Provider<KuaiJunPresenter> moneyPresenterProvider) {
    assert moneyPresenterProvider != null;
    this.moneyPresenterProvider = moneyPresenterProvider;
  }

  public static dagger.MembersInjector<VipAdequateMoneyActivity> create(
      Provider<KuaiJunPresenter> moneyPresenterProvider) {
    return new AdequateMoneyMembersInjector(moneyPresenterProvider);
  }

  @Override
  public void injectMembers(VipAdequateMoneyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so each injection gets whatever instance the
    // provider yields at that moment.
    instance.moneyPresenter = moneyPresenterProvider.get();
  }

  /**
   * This static form has no null check on instance, so a null activity fails with a plain
   * NullPointerException when the field is written.
   */
  public static void injectMoneyPresenter(
      VipAdequateMoneyActivity instance, Provider<KuaiJunPresenter> moneyPresenterProvider) {
    instance.moneyPresenter = moneyPresenterProvider.get();
  }
}
