/*
 * Assembles a CreditLogPresenter from four providers, each a small factory that calls one module
 * method on every get(). Both callback providers read the same CreditLogModule: getCache supplies
 * the share callback and getConfig the list callback. The credit model and the member asset model
 * each come from their own module. Callers use builder(), the three setters and build(), then ask
 * creditLogPresenter() for the presenter.
 */
package com.jalnomex.kfx.vipcenter.di.component.impl;

import com.jalnomex.kfx.core.di.model.MemberAssetModelModule;
import com.jalnomex.kfx.core.model.api.CreditApi;
import com.jalnomex.kfx.core.model.api.MemberAssetModel;
import com.jalnomex.kfx.vipcenter.component.CreditLogContract;
import com.jalnomex.kfx.vipcenter.di.module.model.VipShareAssetModelModule;
import com.jalnomex.kfx.vipcenter.holder.CreditLogModule;
import com.jalnomex.kfx.vipcenter.presenter.CreditLogPresenter;
import com.jalnomex.kfx.vipcenter.presenter.CreditLogPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the credit asset screen's CreditLogPresenter by hand: the share callback and the list
 * callback come from CreditLogModule, the credit log model from VipShareAssetModelModule and the
 * member asset model from MemberAssetModelModule. All three modules are required.
 */
public final class DaggerVipCreditAssetComponent {
  private Provider<CreditLogContract.ShareCallback> shareViewProvider;

  private Provider<CreditApi> creditProvider;

  private Provider<MemberAssetModel> memberAssetProvider;

  private Provider<CreditLogContract.CreditLogCallback> listViewProvider;

  /**
   * Built last in initialize, after the four providers it is given.
   */
  private Provider<CreditLogPresenter> creditLogPresenterProvider;

  private DaggerVipCreditAssetComponent(Builder builder) {
    // Only build() calls this private constructor, and only after all three modules have been
    // checked. The assert has an effect only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    final CreditLogModule creditLogModule = builder.creditLogModule;
    // The same creditLogModule supplies both callbacks: getCache for sharing here, and getConfig
    // for the list below.
    this.shareViewProvider =
        new Factory<CreditLogContract.ShareCallback>() {
          @Override
          public CreditLogContract.ShareCallback get() {
            // Each get() calls getCache afresh, and a null result throws NullPointerException with
            // this message.
            return Preconditions.checkNotNull(
                creditLogModule.getCache(), "Cannot return null from a non-@Nullable @Provides method");
          }
        };
    this.listViewProvider =
        new Factory<CreditLogContract.CreditLogCallback>() {
          @Override
          public CreditLogContract.CreditLogCallback get() {
            return Preconditions.checkNotNull(
                creditLogModule.getConfig(), "Cannot return null from a non-@Nullable @Provides method");
          }
        };
    final VipShareAssetModelModule shareAssetModule = builder.vipShareAssetModule;
    this.creditProvider =
        new Factory<CreditApi>() {
          @Override
          public CreditApi get() {
            return Preconditions.checkNotNull(
                shareAssetModule.provideVipShareAssetModel(),
                "Cannot return null from a non-@Nullable @Provides method");
          }
        };
    final MemberAssetModelModule memberAssetModule = builder.memberAssetModelModule;
    this.memberAssetProvider =
        new Factory<MemberAssetModel>() {
          @Override
          public MemberAssetModel get() {
            return Preconditions.checkNotNull(
                memberAssetModule.provideMemberAssetModel(),
                "Cannot return null from a non-@Nullable @Provides method");
          }
        };
    // The arguments follow the factory's order (share, credit, member asset, then list), which
    // differs from the field order above.
    this.creditLogPresenterProvider =
        CreditLogPresenterFactory.create(
            MembersInjectors.<CreditLogPresenter>noOp(),
            shareViewProvider,
            creditProvider,
            memberAssetProvider,
            listViewProvider);
  }

  /**
   * Every call goes through the provider's get(), so whether callers share one presenter is
   * decided by CreditLogPresenterFactory, not by this class.
   */
  public CreditLogPresenter creditLogPresenter() {
    return creditLogPresenterProvider.get();
  }

  public static final class Builder {
    private VipShareAssetModelModule vipShareAssetModule;

    private CreditLogModule creditLogModule;

    private MemberAssetModelModule memberAssetModelModule;

    private Builder() {}

    public DaggerVipCreditAssetComponent build() {
      // The modules are checked in this order, so the first missing one is the one named in the
      // exception.
      if (vipShareAssetModule == null) {
        throw new IllegalStateException(VipShareAssetModelModule.class.getCanonicalName() + " must be set");
      }
      if (creditLogModule == null) {
        throw new IllegalStateException(CreditLogModule.class.getCanonicalName() + " must be set");
      }
      if (memberAssetModelModule == null) {
        throw new IllegalStateException(MemberAssetModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVipCreditAssetComponent(this);
    }

    public Builder vipShareAssetModule(VipShareAssetModelModule vipShareAssetModule) {
      // A null module throws NullPointerException here, before build() is reached.
      this.vipShareAssetModule = Preconditions.checkNotNull(vipShareAssetModule);
      return this;
    }

    public Builder creditLogModule(CreditLogModule creditLogModule) {
      this.creditLogModule = Preconditions.checkNotNull(creditLogModule);
      return this;
    }

    public Builder memberAssetModelModule(MemberAssetModelModule memberAssetModelModule) {
      this.memberAssetModelModule = Preconditions.checkNotNull(memberAssetModelModule);
      return this;
    }
  }
}
