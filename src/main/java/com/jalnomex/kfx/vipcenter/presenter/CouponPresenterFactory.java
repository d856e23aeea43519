/*
 * Supplies IdCardInfoPresenter instances to the injection graph. Each request draws one view and
 * one VipCenterV2Model, constructs the presenter with them and finishes it with member injection.
 * The static newInstance only wraps the constructor, so a factory built directly and one built
 * through it behave the same.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.component.IdCardInfoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies IdCardInfoPresenter, wired with an IdCardInfoContract.View and a VipCenterV2Model. Nothing
 * is cached, so every get() builds a new one.
 */
public final class CouponPresenterFactory implements Factory<IdCardInfoPresenter> {
  private final MembersInjector<IdCardInfoPresenter> membersInjector;

  private final Provider<IdCardInfoContract.View> viewProvider;

  private final Provider<VipCenterV2Model> modelProvider;

  @Override
  public IdCardInfoPresenter get() {
    return createInstance();
  }

  public CouponPresenterFactory(

      MembersInjector<IdCardInfoPresenter> membersInjector,
      Provider<IdCardInfoContract.View> viewProvider,
      Provider<VipCenterV2Model> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public IdCardInfoPresenter createInstance() {
    // Both providers are queried on every call, so whether two presenters share a view or model
    // depends on those providers' scopes, not on this factory.
    return MembersInjectors.injectMembers(
        membersInjector, new IdCardInfoPresenter(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<IdCardInfoPresenter> newInstance(
        MembersInjector<IdCardInfoPresenter> membersInjector,
        Provider<IdCardInfoContract.View> viewProvider,
        Provider<VipCenterV2Model> modelProvider) {
    return new CouponPresenterFactory(membersInjector, viewProvider, modelProvider);
  }
}
