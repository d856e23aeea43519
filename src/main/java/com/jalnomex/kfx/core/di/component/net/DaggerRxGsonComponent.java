/*
 * Dagger component exposing one Retrofit from RxGsonNetModule. build() makes a default module if
 * none was supplied, so create() works with no setup. initialize turns that module into a provider
 * once, and getRetrofit asks the provider on each call.
 */
package com.jalnomex.kfx.core.di.component.net;

import com.jalnomex.kfx.core.di.net.OtherModuleRetrofitFactory;
import com.jalnomex.kfx.core.di.net.RxGsonNetModule;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit of RxGsonNetModule. Nothing is scoped, so each getRetrofit() call asks the
 * module again and gets a new client built from the current AppConstants.webBaseUrl.
 */
public final class DaggerRxGsonComponent implements RxGsonComponent {
  private Provider<Retrofit> retrofitProvider;

  private DaggerRxGsonComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static RxGsonComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {
    // The builder's module is read once, at this point, so later changes to the builder have no
    // effect.
    this.retrofitProvider = OtherModuleRetrofitFactory.create(builder.rxGsonNetModule);
  }

  @Override
  public Retrofit getRetrofit() {
    return retrofitProvider.get();
  }

  public static final class Builder {
    private RxGsonNetModule rxGsonNetModule;

    private Builder() {}

    public RxGsonComponent build() {
      // A missing module is not an error: build() creates one with the no-argument constructor.
      if (rxGsonNetModule == null) {
        this.rxGsonNetModule = new RxGsonNetModule();
      }
      return new DaggerRxGsonComponent(this);
    }

    public Builder rxGsonNetModule(RxGsonNetModule rxGsonNetModule) {
      // A null argument throws NullPointerException rather than falling back to the default
      // module.
      this.rxGsonNetModule = dagger.internal.Preconditions.checkNotNull(rxGsonNetModule);
      return this;
    }
  }
}
