/*
 * Assembles a VoucherCenterPresenter from three modules: a view module, a VipCenterV2Model module
 * and a CreditApi module. The Builder holds the modules, and build() hands them to the private
 * constructor, which runs initialize() once. initialize() wraps each module in its own Provider,
 * and each provider calls its module method again on every get() and rejects a null result.
 * PaymentPresenterFactory receives the three providers, and getPresenter() asks it for a presenter
 * on each call.
 */
package com.jalnomex.kfx.vipcenter.component;

import com.jalnomex.kfx.core.model.api.CreditApi;
import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule;
import com.jalnomex.kfx.vipcenter.di.module.model.VipShareAssetModelModule;
import com.jalnomex.kfx.vipcenter.presenter.PaymentPresenterFactory;
import com.jalnomex.kfx.vipcenter.presenter.VoucherCenterPresenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipCenterTabComponentImpl implements VoucherCenterComponent {
  /**
   * Unlike the other components, the view is not a fixed instance; it is fetched from the module
   * through getView() on each get().
   */
  private Provider<VoucherCenterContract.View> tabViewProvider;

  /**
   * Supplies the VipCenterV2Model taken from VipCenterV2ModelModule.
   */
  private Provider<VipCenterV2Model> recordProvider;

  /**
   * Holds the CreditApi provider, despite its name.
   */
  private Provider<CreditApi> rankProvider;

  /**
   * Combines the three providers above, so it is assigned last.
   */
  private Provider<VoucherCenterPresenter> presenterProvider;

  private VipCenterTabComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.tabViewProvider =
        new Factory<VoucherCenterContract.View>() {
          // Reads builder.tabModule at initialize() time. A later setTabModule call on the same
          // Builder does not reach this component.
          private final VoucherCenterContractViewModel module = builder.tabModule;

          @Override
          public VoucherCenterContract.View get() {
            return provideView();
          }

          public VoucherCenterContract.View provideView() {
            // Whatever getView() returns is checked on each get(); null throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.recordProvider =
        new Factory<VipCenterV2Model>() {
          // Captured from the Builder once, as with the other modules.
          private final VipCenterV2ModelModule module = builder.tabPresenterModule;

          @Override
          public VipCenterV2Model get() {
            return provideVipCenterApi();
          }

          public VipCenterV2Model provideVipCenterApi() {
            // Delegates to provideVipCenterV2ContractModel() on every get(); a null model throws
            // instead of being injected.
            return Preconditions.checkNotNull(
                module.provideVipCenterV2ContractModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Supplies CreditApi from VipShareAssetModelModule and, like the other providers, calls the module
    // on every get().
    this.rankProvider =
        new Factory<CreditApi>() {
          private final VipShareAssetModelModule module = builder.tabCacheModule;

          @Override
          public CreditApi get() {
            return provideCreditApi();
          }

          public CreditApi provideCreditApi() {
            return Preconditions.checkNotNull(
                module.provideVipShareAssetModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The provider order must match the factory's parameters: view, VipCenterV2Model, then CreditApi.
    this.presenterProvider =
        PaymentPresenterFactory.create(
            MembersInjectors.noOp(), tabViewProvider, recordProvider, rankProvider);
  }

  @Override
  public VoucherCenterPresenter getPresenter() {
    // Each call goes through PaymentPresenterFactory; the component itself stores no presenter.
    return presenterProvider.get();
  }

  public static final class Builder {
    private VoucherCenterContractViewModel tabModule;

    private VipCenterV2ModelModule tabPresenterModule;

    private VipShareAssetModelModule tabCacheModule;

    private Builder() {}

    /**
     * Rejects a missing VipCenterV2ModelModule or VipShareAssetModelModule with
     * IllegalStateException, naming the module's canonical class. Passing null to a setter fails
     * earlier, with NullPointerException.
     */
    public VoucherCenterComponent build() {
      if (tabPresenterModule == null) {
        throw new IllegalStateException(VipCenterV2ModelModule.class.getCanonicalName() + " must be set");
      }
      if (tabCacheModule == null) {
        throw new IllegalStateException(VipShareAssetModelModule.class.getCanonicalName() + " must be set");
      }
      return new VipCenterTabComponentImpl(this);
    }

    /**
     * The view module stored here is read through getView() each time a presenter is requested,
     * not once at build time.
     */
    public Builder setTabModule(VoucherCenterContractViewModel tabModule) {
      this.tabModule = Preconditions.checkNotNull(tabModule);
      return this;
    }

    public Builder setTabPresenterModule(VipCenterV2ModelModule tabPresenterModule) {
      this.tabPresenterModule = Preconditions.checkNotNull(tabPresenterModule);
      return this;
    }

    public Builder setTabCacheModule(VipShareAssetModelModule tabCacheModule) {
      this.tabCacheModule = Preconditions.checkNotNull(tabCacheModule);
      return this;
    }
  }
}
