/*
 * Dagger component exposing one Retrofit from ScalarsNetworkModule. build() supplies a default
 * module when none was set, so create() needs no arguments. The module becomes a provider once in
 * initialize, and getRetrofit asks that provider each time.
 */
package com.jalnomex.kfx.core.di.component.net;

import com.jalnomex.kfx.core.di.net.ScalarsNetworkModule;
import com.jalnomex.kfx.core.di.net.ScalarsRetrofitFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit of ScalarsNetworkModule (replies read as plain strings). Nothing is scoped, so
 * each getRetrofit() call builds a new client.
 */
public final class DaggerRxNetComponent implements RxNetComponent {
  private Provider<Retrofit> provideRetrofitProvider;

  private DaggerRxNetComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static RxNetComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {
    // The module is read from the builder only here, so setting another one on the builder later
    // changes nothing.
    this.provideRetrofitProvider = ScalarsRetrofitFactory.create(builder.scalarsNetworkModule);
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private ScalarsNetworkModule scalarsNetworkModule;

    private Builder() {}

    public RxNetComponent build() {
      // When no module was set, build() makes one with its no-argument constructor instead of
      // failing.
      if (scalarsNetworkModule == null) {
        this.scalarsNetworkModule = new ScalarsNetworkModule();
      }
      return new DaggerRxNetComponent(this);
    }

    public Builder scalarsNetworkModule(ScalarsNetworkModule scalarsNetworkModule) {
      // Rejects null at once with NullPointerException instead of leaving build() to use the
      // default.
      this.scalarsNetworkModule = dagger.internal.Preconditions.checkNotNull(scalarsNetworkModule);
      return this;
    }
  }
}
