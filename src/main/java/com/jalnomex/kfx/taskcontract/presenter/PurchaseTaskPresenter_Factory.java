/*
 * Produces a fresh PurchaseTaskPresenter per request from three providers: a DemandModel, a
 * PurchaseTask.View and a MemberAssetModel. Each call queries all three once, passes the results
 * to the constructor in that order, and lets the members injector complete the object. The create
 * method and the constructor take the providers in the same order.
 */
package com.jalnomex.kfx.taskcontract.presenter;

import com.jalnomex.kfx.taskcontract.contract.PurchaseTask;
import com.jalnomex.kfx.core.model.api.DemandModel;
import com.jalnomex.kfx.core.model.api.MemberAssetModel;

import javax.inject.Provider;

public final class PurchaseTaskPresenter_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<PurchaseTaskPresenter> injector;

  @Override
  public Object get() {
    // Delegates to newInstance, so each caller receives its own presenter and no instance is
    // cached.
    return newInstance();
  }

  private final Provider<DemandModel> modelProvider;

  private final Provider<PurchaseTask.View> taskProvider;

  private final Provider<MemberAssetModel> extraProvider;

  public PurchaseTaskPresenter_Factory(
      dagger.MembersInjector<PurchaseTaskPresenter> injector, 
      Provider<DemandModel> modelProvider, 
      Provider<PurchaseTask.View> taskProvider, 
      Provider<MemberAssetModel> extraProvider) {
    // Each assert rejects a null argument only when assertions are enabled. With assertions off,
    // the null is stored and shows up as a NullPointerException on the first get call.
    assert injector != null;
    this.injector = injector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
    assert extraProvider != null;
    this.extraProvider = extraProvider;
  }

  public PurchaseTaskPresenter newInstance() {
    // Providers are queried left to right: model, then view, then MemberAssetModel. Member
    // injection runs after the constructor returns.
    return dagger.internal.MembersInjectors.injectMembers(injector,
        new PurchaseTaskPresenter(modelProvider.get(), taskProvider.get(), extraProvider.get()));
  }

  public static dagger.internal.Factory<PurchaseTaskPresenter> create(
      dagger.MembersInjector<PurchaseTaskPresenter> injector, 
      Provider<DemandModel> modelProvider, 
      Provider<PurchaseTask.View> taskProvider, 
      Provider<MemberAssetModel> extraProvider) {
    return new PurchaseTaskPresenter_Factory(injector, modelProvider, taskProvider, extraProvider);
  }
}
