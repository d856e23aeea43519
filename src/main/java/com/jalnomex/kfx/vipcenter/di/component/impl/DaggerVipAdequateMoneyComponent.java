/*
 * Wires VipAdequateMoneyActivity to a KuaiJunPresenter. initialize turns the KB model module into
 * a provider and passes it to KuaiJunPresenterFactory2 together with a KbFactory built over the
 * KbHolder. It then wraps the resulting presenter provider in the activity's members injector.
 * Callers use builder(), the two module setters and build(), then call inject(activity).
 */
package com.jalnomex.kfx.vipcenter.di.component.impl;

import com.jalnomex.kfx.vipcenter.api.KuaiJunApi;
import com.jalnomex.kfx.vipcenter.factory.VipAdequateMoneyModelModule;
import com.jalnomex.kfx.vipcenter.holder.KbFactory;
import com.jalnomex.kfx.vipcenter.holder.KbHolder;
import com.jalnomex.kfx.vipcenter.presenter.KuaiJunPresenter;
import com.jalnomex.kfx.vipcenter.presenter.KuaiJunPresenterFactory2;
import com.jalnomex.kfx.vipcenter.view.activity.AdequateMoneyMembersInjector;
import com.jalnomex.kfx.vipcenter.view.activity.VipAdequateMoneyActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects the older recharge screen's KuaiJunPresenter, built from the screen's callback (KbHolder)
 * and the KB model of VipAdequateMoneyModelModule. Both modules are required.
 */
public final class DaggerVipAdequateMoneyComponent {
  private Provider<KuaiJunPresenter> kuaiJunPresenterProvider;

  private MembersInjector<VipAdequateMoneyActivity> vipAdequateMoneyActivityMembersInjector;

  private DaggerVipAdequateMoneyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The module is read once into a final local. Every get() on the provider below calls
    // provideVipAdequateMoneyModel again, since nothing here caches the result.
    final VipAdequateMoneyModelModule modelModule = builder.vipAdequateMoneyModelModule;
    Provider<KuaiJunApi> kuaiJunApiProvider =
        new Factory<KuaiJunApi>() {
          @Override
          public KuaiJunApi get() {
            // A null model fails at this point with a NullPointerException carrying this message,
            // instead of reaching the presenter.
            return Preconditions.checkNotNull(
                modelModule.provideVipAdequateMoneyModel(),
                "Cannot return null from a non-@Nullable @Provides method");
          }
        };
    this.kuaiJunPresenterProvider =
        KuaiJunPresenterFactory2.newInstance(
            MembersInjectors.<KuaiJunPresenter>noOp(), KbFactory.create(builder.kbModule), kuaiJunApiProvider);
    // Needs the presenter provider assigned just above, so these two assignments must stay in this
    // order.
    this.vipAdequateMoneyActivityMembersInjector =
        AdequateMoneyMembersInjector.create(kuaiJunPresenterProvider);
  }

  public void inject(VipAdequateMoneyActivity activity) {
    vipAdequateMoneyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VipAdequateMoneyModelModule vipAdequateMoneyModelModule;

    private KbHolder kbModule;

    private Builder() {}

    public DaggerVipAdequateMoneyComponent build() {
      // The checks run in field order, so with both modules missing the message names
      // VipAdequateMoneyModelModule.
      if (vipAdequateMoneyModelModule == null) {
        throw new IllegalStateException(VipAdequateMoneyModelModule.class.getCanonicalName() + " must be set");
      }
      if (kbModule == null) {
        throw new IllegalStateException(KbHolder.class.getCanonicalName() + " must be set");
      }
      return new DaggerVipAdequateMoneyComponent(this);
    }

    public Builder vipAdequateMoneyModelModule(VipAdequateMoneyModelModule vipAdequateMoneyModelModule) {
      // Null is rejected as soon as it is set, so build() can only fail because a setter was never
      // called.
      this.vipAdequateMoneyModelModule = Preconditions.checkNotNull(vipAdequateMoneyModelModule);
      return this;
    }

    public Builder kbModule(KbHolder kbModule) {
      this.kbModule = Preconditions.checkNotNull(kbModule);
      return this;
    }
  }
}
