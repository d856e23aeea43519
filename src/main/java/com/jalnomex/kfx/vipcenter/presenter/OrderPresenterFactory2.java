/*
 * Produces a MerchantEnterPresenter on every get(). createInstance asks each of the three
 * providers once, feeds the results to the constructor, then completes the object with member
 * injection. The presenter receives a MerchantEnterContract.View2 together with both a
 * VipCenterV2Model and a FileUploadModel, so this factory is where the view and the two separate
 * models are joined.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.FileUploadModel;
import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.component.MerchantEnterContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates MerchantEnterPresenter with three constructor dependencies. The provider fields must
 * match the constructor's parameter order: view, VipCenterV2Model, then FileUploadModel.
 */
public final class OrderPresenterFactory2 implements Factory<MerchantEnterPresenter> {
  private final MembersInjector<MerchantEnterPresenter> membersInjector;

  private final Provider<MerchantEnterContract.View2> viewProvider;

  private final Provider<VipCenterV2Model> modelProvider;

  /**
   * Supplies the FileUploadModel passed as the third constructor argument.
   */
  private final Provider<FileUploadModel> repositoryProvider;

  @Override
  public MerchantEnterPresenter get() {
    return createInstance();
  }

  public OrderPresenterFactory2(

      MembersInjector<MerchantEnterPresenter> membersInjector,
      Provider<MerchantEnterContract.View2> viewProvider,
      Provider<VipCenterV2Model> modelProvider,
      Provider<FileUploadModel> repositoryProvider) {
    // Active only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public MerchantEnterPresenter createInstance() {
    // Providers are read left to right in argument order, once per call; a provider that throws
    // stops construction before member injection runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MerchantEnterPresenter(viewProvider.get(), modelProvider.get(), repositoryProvider.get()));
  }

  public static Factory<MerchantEnterPresenter> newInstance(
      MembersInjector<MerchantEnterPresenter> membersInjector,
      Provider<MerchantEnterContract.View2> viewProvider,
      Provider<VipCenterV2Model> modelProvider,
      Provider<FileUploadModel> repositoryProvider) {
    return new OrderPresenterFactory2(
    membersInjector, viewProvider, modelProvider, repositoryProvider);
  }
}
