/*
 * Supplies SearchModel from SearchModelModule.provideSearchModel as a Dagger Factory, invoking the
 * module on each get().
 */
package com.jalnomex.kfx.core.model.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountApiFactory implements Factory<SearchModel> {
  private final SearchModelModule module;

  public AccountApiFactory(SearchModelModule module) {
    // Checked only when assertions are enabled; create passes the module straight through.
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchModel get() {
    return Preconditions.checkNotNull(
        module.provideSearchModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchModel> create(SearchModelModule module) {
    return new AccountApiFactory(module);
  }
}
