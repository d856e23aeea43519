package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.component.CreditLogServiceContract;

import javax.inject.Provider;

/**
 * {@link CreditLogService}工厂类
 *
 */
public final class VipInfoPresenterFactory implements dagger.internal.Factory {

  private final dagger.MembersInjector<CreditLogService> membersInjector;
  private final Provider<CreditLogServiceContract.View> viewProvider;
  private final Provider<VipCenterV2Model> repoProvider;

  public VipInfoPresenterFactory(
      dagger.MembersInjector<CreditLogService> membersInjector,
      Provider<CreditLogServiceContract.View> viewProvider,
      Provider<VipCenterV2Model> repoProvider) {
    // Checked only when assertions are enabled; otherwise a null provider throws a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  public CreditLogService get() {
    // A new CreditLogService per call, built from the view and the VipCenterV2Model.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CreditLogService(viewProvider.get(), repoProvider.get()));
  }

  public static dagger.internal.Factory<CreditLogService> create(
      dagger.MembersInjector<CreditLogService> membersInjector,
      Provider<CreditLogServiceContract.View> viewProvider,
      Provider<VipCenterV2Model> repoProvider) {
    return new VipInfoPresenterFactory(membersInjector, viewProvider, repoProvider);
  }
}
