/*
 * Supplies a SearchHistoryApi by calling UserSearchModelModule.provideUserSearchModel on each
 * get(), with no caching in the factory itself.
 */
package com.jalnomex.kfx.base.di.module.model;

import com.jalnomex.kfx.core.model.api.SearchHistoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSearchModelModuleFactory implements Factory<SearchHistoryApi> {
  private final UserSearchModelModule module;

  public UserSearchModelModuleFactory(UserSearchModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchHistoryApi get() {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserSearchModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchHistoryApi> create(UserSearchModelModule module) {
    return new UserSearchModelModuleFactory(module);
  }
}
