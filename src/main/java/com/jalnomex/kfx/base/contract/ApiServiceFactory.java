/*
 * Dagger factory that yields the search view by calling SearchContractViewModule.provideView on
 * every get, with no caching. It throws NullPointerException with the given message if the module
 * returns null.
 */
package com.jalnomex.kfx.base.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<SearchContract.View> {
  private final SearchContractViewModule module;
  
  public ApiServiceFactory(SearchContractViewModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override 
  public SearchContract.View get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<SearchContract.View> create(SearchContractViewModule module) {  
    return new ApiServiceFactory(module);
  }
}
