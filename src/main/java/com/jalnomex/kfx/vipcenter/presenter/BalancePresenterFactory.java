/*
 * Creates an AccountService each time it is asked. createInstance pulls a
 * DepositKbToIdcardContract.View and a VipCenterV2Model from their providers, passes them to the
 * constructor, then runs member injection on the new object and returns it. Both get and the
 * static newInstance lead to that same path.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.component.DepositKbToIdcardContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds AccountService from a BalanceView and a VipCenterV2Model. Nothing is cached, so every get()
 * produces a new instance.
 */
public final class BalancePresenterFactory implements Factory<AccountService> {
  /**
   * Runs after the constructor, so anything it injects into AccountService is not yet set while
   * the constructor body executes.
   */
  private final MembersInjector<AccountService>
      membersInjector;

  private final Provider<DepositKbToIdcardContract.View> viewProvider;

  private final Provider<VipCenterV2Model> modelProvider;

  @Override
  public AccountService get() {
    return createInstance();
  }

  public BalancePresenterFactory(

      MembersInjector<AccountService> membersInjector,
      Provider<DepositKbToIdcardContract.View> viewProvider,
      Provider<VipCenterV2Model> modelProvider) {
    // These checks run only when JVM assertions are enabled; without them a null provider is
    // stored and fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public AccountService createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new AccountService(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<AccountService> newInstance(
        MembersInjector<AccountService> membersInjector,
        Provider<DepositKbToIdcardContract.View> viewProvider,
        Provider<VipCenterV2Model> modelProvider) {
    return new BalancePresenterFactory(
    membersInjector, viewProvider, modelProvider);
  }
}
