/*
 * Creates a VipCenterPresenter from five providers, each an anonymous factory that calls one
 * module method on every get() and rejects a null result. VipCenterModelModule feeds two of them:
 * the wallet summary through provideVipCenterModel and the credit model through
 * provideShareAssetModel. The view, the account model and the notification model each come from
 * their own module. Callers use builder(), the four setters and build(), then call presenter().
 */
package com.jalnomex.kfx.vipcenter.di.component.impl;

import com.jalnomex.kfx.core.di.model.AccountModelModule;
import com.jalnomex.kfx.core.di.model.NotificationModelModule;
import com.jalnomex.kfx.core.model.api.CreditApi;
import com.jalnomex.kfx.core.model.api.NotificationModel;
import com.jalnomex.kfx.core.model.api.UserApi;
import com.jalnomex.kfx.core.model.api.WalletSummaryApi;
import com.jalnomex.kfx.vipcenter.component.VipCenterContract;
import com.jalnomex.kfx.vipcenter.di.module.view.VipCenterViewModule;
import com.jalnomex.kfx.vipcenter.factory.VipCenterModelModule;
import com.jalnomex.kfx.vipcenter.presenter.VipCenterPresenter;
import com.jalnomex.kfx.vipcenter.presenter.VipCenterPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the personal centre's presenter by hand from its view module, the wallet and credit
 * models of VipCenterModelModule, the account model and the notification model. All four modules
 * are required.
 */
public final class VipCenterComponentBuilder {
  private Provider<VipCenterContract.VipCenterView> viewProvider;

  private Provider<WalletSummaryApi> walletProvider;

  private Provider<UserApi> accountProvider;

  private Provider<CreditApi> creditProvider;

  private Provider<NotificationModel> notificationProvider;

  /**
   * Set last in initialize, once all five providers it reads exist.
   */
  private Provider<VipCenterPresenter> presenterProvider;

  private VipCenterComponentBuilder(Builder builder) {
    // Only build() calls this private constructor, and only after all four checks pass. The assert
    // has an effect only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // VipCenterViewModule returns the view it was constructed with, so every get() on this
    // provider yields that same view object.
    final VipCenterViewModule viewModule = builder.vipCenterViewModule;
    this.viewProvider =
        new Factory<VipCenterContract.VipCenterView>() {
          @Override
          public VipCenterContract.VipCenterView get() {
            // A null from the module throws NullPointerException with this message when the
            // provider is asked, not when build() runs.
            return Preconditions.checkNotNull(
                viewModule.provideVipCenterView(),
                "Cannot return null from a non-@Nullable @Provides method");
          }
        };
    // One model module serves two providers, so both the wallet model and the credit model depend
    // on it being set.
    final VipCenterModelModule modelModule = builder.vipCenterModelModule;
    this.walletProvider =
        new Factory<WalletSummaryApi>() {
          @Override
          public WalletSummaryApi get() {
            return Preconditions.checkNotNull(
                modelModule.provideVipCenterModel(),
                "Cannot return null from a non-@Nullable @Provides method");
          }
        };
    this.creditProvider =
        new Factory<CreditApi>() {
          @Override
          public CreditApi get() {
            return Preconditions.checkNotNull(
                modelModule.provideShareAssetModel(),
                "Cannot return null from a non-@Nullable @Provides method");
          }
        };
    final AccountModelModule accountModule = builder.accountModelModule;
    // Comes from AccountModelModule, the same module type that the password screens construct
    // directly.
    this.accountProvider =
        new Factory<UserApi>() {
          @Override
          public UserApi get() {
            return Preconditions.checkNotNull(
                accountModule.provideAccountModel(),
                "Cannot return null from a non-@Nullable @Provides method");
          }
        };
    final NotificationModelModule notificationModule = builder.notificationModelModule;
    this.notificationProvider =
        new Factory<NotificationModel>() {
          @Override
          public NotificationModel get() {
            return Preconditions.checkNotNull(
                notificationModule.provideNotificationModel(),
                "Cannot return null from a non-@Nullable @Provides method");
          }
        };
    // The factory takes view, wallet, account, credit and notification in that order, which
    // differs from the order in which the providers are built above.
    this.presenterProvider =
        VipCenterPresenterFactory.newInstance(
            MembersInjectors.<VipCenterPresenter>noOp(),
            viewProvider,
            walletProvider,
            accountProvider,
            creditProvider,
            notificationProvider);
  }

  /**
   * Each call goes through get(), so whether two calls return the same presenter is decided by
   * VipCenterPresenterFactory.
   */
  public VipCenterPresenter presenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private VipCenterModelModule vipCenterModelModule;

    private VipCenterViewModule vipCenterViewModule;

    private AccountModelModule accountModelModule;

    private NotificationModelModule notificationModelModule;

    private Builder() {}

    public VipCenterComponentBuilder build() {
      // The checks run model, view, account, notification, so the first missing module in that
      // order is the one reported.
      if (vipCenterModelModule == null) {
        throw new IllegalStateException(VipCenterModelModule.class.getCanonicalName() + " must be set");
      }
      if (vipCenterViewModule == null) {
        throw new IllegalStateException(VipCenterViewModule.class.getCanonicalName() + " must be set");
      }
      if (accountModelModule == null) {
        throw new IllegalStateException(AccountModelModule.class.getCanonicalName() + " must be set");
      }
      if (notificationModelModule == null) {
        throw new IllegalStateException(NotificationModelModule.class.getCanonicalName() + " must be set");
      }
      return new VipCenterComponentBuilder(this);
    }

    public Builder vipCenterModelModule(VipCenterModelModule vipCenterModelModule) {
      // Each setter rejects null at once with NullPointerException and returns the builder for
      // chaining.
      this.vipCenterModelModule = Preconditions.checkNotNull(vipCenterModelModule);
      return this;
    }

    public Builder vipCenterViewModule(VipCenterViewModule vipCenterViewModule) {
      this.vipCenterViewModule = Preconditions.checkNotNull(vipCenterViewModule);
      return this;
    }

    public Builder accountModelModule(AccountModelModule accountModelModule) {
      this.accountModelModule = Preconditions.checkNotNull(accountModelModule);
      return this;
    }

    public Builder notificationModelModule(NotificationModelModule notificationModelModule) {
      this.notificationModelModule = Preconditions.checkNotNull(notificationModelModule);
      return this;
    }
  }
}
