/*
 * Supplies a RequestInfoApi by delegating each get() to
 * RequestMeFragmentModelModule.provideRequestMeFragmentModel, holding only the module reference
 * set at construction.
 */
package com.jalnomex.kfx.base.di.module.model;

import com.jalnomex.kfx.core.model.api.RequestInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestMeFragmentModelModuleFactory implements Factory<RequestInfoApi> {
  private final RequestMeFragmentModelModule module;

  public RequestMeFragmentModelModuleFactory(RequestMeFragmentModelModule module) {
    // With assertions disabled a null module is accepted here and fails with a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestInfoApi get() {
    return Preconditions.checkNotNull(
        module.provideRequestMeFragmentModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestInfoApi> create(RequestMeFragmentModelModule module) {
    return new RequestMeFragmentModelModuleFactory(module);
  }
}
