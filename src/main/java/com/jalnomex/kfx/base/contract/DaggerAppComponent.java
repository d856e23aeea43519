/*
 * Builds an AddressRecordPresenter from a view instance, a model instance and
 * UserAddressModelModule, and build requires all three. The view and model providers return the
 * exact objects handed to the builder. The AddressApi provider calls provideUserAddressModel on
 * every get and throws on null. getPresenter asks the composed provider on each call.
 */
package com.jalnomex.kfx.base.contract;

import com.jalnomex.kfx.base.presenter.ComposedFactory;
import com.jalnomex.kfx.core.di.model.UserAddressModelModule;
import com.jalnomex.kfx.core.model.api.AddressApi;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AddressRecordPresenterComponent {
  private Provider<AddressRecordContract.View> cacheProvider;
  
  private Provider<AddressApi> userProvider;
  
  private Provider<AddressRecordContract.Model> apiProvider;
  
  private Provider<com.jalnomex.kfx.base.presenter.AddressRecordPresenter> repositoryProvider;
  
  private DaggerAppComponent(AppComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static AppComponentBuilder builder() {  
    return new AppComponentBuilder();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {  
    // cacheModule holds the record view and apiModule holds the record model. Both are instances,
    // not modules, and InstanceFactory returns them unchanged.
    this.cacheProvider = InstanceFactory.create(builder.cacheModule);

    this.userProvider = new Factory<AddressApi>() {
          private final UserAddressModelModule contextModule = builder.contextModule;
          
          @Override
          public AddressApi get() {  
            return Preconditions.checkNotNull(contextModule.provideUserAddressModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiProvider = InstanceFactory.create(builder.apiModule);

    // MembersInjectors.noOp() means no members are injected after construction. Providers are
    // passed in the order view, address api, model.
    this.repositoryProvider = ComposedFactory.create(MembersInjectors.noOp(), cacheProvider, userProvider, apiProvider);
  }
  
  @Override
  public com.jalnomex.kfx.base.presenter.AddressRecordPresenter getPresenter() {  
    return this.repositoryProvider.get();
  }
  
  public static final class AppComponentBuilder {
    private AddressRecordContract.Model apiModule;
    
    private AddressRecordContract.View cacheModule;
    
    private UserAddressModelModule contextModule;
    
    private AppComponentBuilder() {}
    
    /**
     * Checks the model, the view and the address module in that order, and throws
     * IllegalStateException naming the first one missing.
     */
    public AddressRecordPresenterComponent build() {  
      if (apiModule == null) {
        throw new IllegalStateException(AddressRecordContract.Model.class.getCanonicalName() + " must be set");
      }
      if (cacheModule == null) {
        throw new IllegalStateException(AddressRecordContract.View.class.getCanonicalName() + " must be set");
      }
      if (contextModule == null) {
        throw new IllegalStateException(UserAddressModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
    
    /**
     * Setters reject null at once and return the builder, so calls can be chained in any order
     * before build.
     */
    public AppComponentBuilder setApiModule(AddressRecordContract.Model apiModule) {  
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
    
    public AppComponentBuilder setCacheModule(AddressRecordContract.View cacheModule) {  
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }
    
    public AppComponentBuilder setContextModule(UserAddressModelModule contextModule) {  
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
