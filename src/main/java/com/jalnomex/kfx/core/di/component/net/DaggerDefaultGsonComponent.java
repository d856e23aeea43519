/*
 * Dagger component exposing one Retrofit. build() creates a NetworkModule when none was given, so
 * create() needs no setup. initialize turns the module into a provider once, and getRetrofit asks
 * that provider on every call.
 */
package com.jalnomex.kfx.core.di.component.net;

import com.jalnomex.kfx.core.di.net.NetworkModule;
import com.jalnomex.kfx.core.di.net.NetworkModule_ProvideRetrofitFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit of NetworkModule. Nothing is scoped, so each getRetrofit() call builds a new
 * client from the current AppConstants.webBaseUrl.
 */
public final class DaggerDefaultGsonComponent implements DefaultGsonComponent {
  private Provider<Retrofit> provideRetrofitProvider;

  private DaggerDefaultGsonComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DefaultGsonComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {
    // The module is taken from the builder once, here. A module set on the builder afterwards is
    // ignored.
    this.provideRetrofitProvider = NetworkModule_ProvideRetrofitFactory.create(builder.networkModule);
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {}

    public DefaultGsonComponent build() {
      // Unlike the database components, a missing module is not an error: a default one is made
      // with its no-argument constructor.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerDefaultGsonComponent(this);
    }

    public Builder networkModule(NetworkModule networkModule) {
      // A null module throws NullPointerException here instead of silently falling back to the
      // default.
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
