/*
 * Builds a SearchPresenter from SearchContractViewModule and SearchModelModule. Only the view
 * module is required, because build fills in a new SearchModelModule when none was set. initialize
 * turns each module into a provider through its factory, and getPresenter asks the composed
 * provider on each call.
 */
package com.jalnomex.kfx.base.contract;

import com.jalnomex.kfx.base.presenter.SearchPresenter;
import com.jalnomex.kfx.base.presenter.SearchPresenterFactory;
import com.jalnomex.kfx.core.model.api.AccountApiFactory;
import com.jalnomex.kfx.core.model.api.SearchModel;
import com.jalnomex.kfx.core.model.api.SearchModelModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCacheComponent implements SearchPresenterComponent {
  private Provider<SearchContract.View> apiProvider;
  
  private Provider<SearchModel> cacheProvider;
  
  private Provider<SearchPresenter> repositoryProvider;
  
  private DaggerCacheComponent(CacheComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static CacheComponentBuilder builder() {  
    return new CacheComponentBuilder();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final CacheComponentBuilder builder) {  
    // ApiServiceFactory calls provideView on every get and throws on null.
    this.apiProvider = ApiServiceFactory.create(builder.apiModule);

    this.cacheProvider = AccountApiFactory.create(builder.cacheModule);

    // No members are injected after construction, and the view provider comes before the model
    // provider.
    this.repositoryProvider = SearchPresenterFactory.create(MembersInjectors.noOp(), apiProvider, cacheProvider);
  }
  
  @Override
  public com.jalnomex.kfx.base.presenter.SearchPresenter getPresenter() {  
    return this.repositoryProvider.get();
  }
  
  public static final class CacheComponentBuilder {
    private SearchContractViewModule apiModule;
    
    private SearchModelModule cacheModule;
    
    private CacheComponentBuilder() {}
    
    public SearchPresenterComponent build() {  
      if (apiModule == null) {
        throw new IllegalStateException(SearchContractViewModule.class.getCanonicalName() + " must be set");
      }
      // Because of this default, setCacheModule is optional. A module given earlier through it is
      // kept.
      if (cacheModule == null) {
        this.cacheModule = new SearchModelModule();
      }
      return new DaggerCacheComponent(this);
    }
    
    public CacheComponentBuilder setApiModule(SearchContractViewModule apiModule) {  
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
    
    /**
     * Both setters reject null at once and return the builder for chaining.
     */
    public CacheComponentBuilder setCacheModule(SearchModelModule cacheModule) {  
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }
  }
}
