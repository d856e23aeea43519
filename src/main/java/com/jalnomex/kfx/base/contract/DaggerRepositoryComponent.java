/*
 * Wires HomePagePresenterV2Impl from eight providers built out of six modules. One
 * HomepageViewModule supplies three view types through three factories, and it is the only module
 * that build creates by default. The other five must be set, or build throws. initialize hands
 * each module to its factory, and getPresenter asks the composed provider on each call. Two
 * deprecated setters check their argument for null and keep nothing.
 */
package com.jalnomex.kfx.base.contract;

import com.jalnomex.kfx.base.di.module.model.DynamicMessageModelModule;
import com.jalnomex.kfx.base.di.module.model.GroupListModelModule;
import com.jalnomex.kfx.base.di.module.model.UserSearchModelModule;
import com.jalnomex.kfx.base.presenter.HomePagePresenterV2Impl;
import com.jalnomex.kfx.base.presenter.LargeComposedFactory;
import com.jalnomex.kfx.core.di.model.AccountModelModule;
import com.jalnomex.kfx.core.di.module.model.AdApiFactory;
import com.jalnomex.kfx.core.di.model.AdModelModule;
import com.jalnomex.kfx.core.model.api.ActivityModel;
import com.jalnomex.kfx.core.model.api.ActivityApiModule;
import com.jalnomex.kfx.core.model.api.AdApi;
import com.jalnomex.kfx.core.model.api.ContractApiFactory;
import com.jalnomex.kfx.core.model.api.DynamicMessageStore;
import com.jalnomex.kfx.core.model.api.GroupStore;
import com.jalnomex.kfx.core.model.api.PersonInfoModel;
import com.jalnomex.kfx.core.model.event.SomethingNewModel;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRepositoryComponent implements HomePagePresenterComponent {
  /**
   * The first three providers all come from networkModule. They give the View, ThemeActivityView
   * and LikeView of HomePageV2Contract.
   */
  private Provider<HomePageV2Contract.View> retrofitProvider;
  
  private Provider<HomePageV2Contract.ThemeActivityView> okHttpProvider;
  
  private Provider<HomePageV2Contract.LikeView> gsonProvider;
  
  /**
   * The next five come from one module each, in this order: the group list, dynamic message,
   * activity api, person info and ad modules.
   */
  private Provider<GroupStore> sessionProvider;
  
  private Provider<DynamicMessageStore> prefsProvider;
  
  private Provider<ActivityModel> loggerProvider;
  
  private Provider<SomethingNewModel> deviceProvider;
  
  private Provider<AdApi> contextProvider;
  
  private Provider<HomePagePresenterV2Impl> serviceProvider;
  
  private DaggerRepositoryComponent(RepositoryComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static RepositoryComponentBuilder builder() {  
    return new RepositoryComponentBuilder();
  }
  
  private void initialize(final RepositoryComponentBuilder builder) {  
    // Three factories share networkModule, so the same module object serves all three view types.
    this.retrofitProvider = ProvideMainViewFactory.create(builder.networkModule);

    this.okHttpProvider = ProvideAddGroupChatContractViewFactory.create(builder.networkModule);

    this.gsonProvider = ProvideSubViewFactory.create(builder.networkModule);

    this.sessionProvider = com.jalnomex.kfx.base.di.module.model.GroupListModelModuleFactory.create(builder.apiModule);

    this.prefsProvider = com.jalnomex.kfx.base.di.module.model.DynamicMessageModelModuleFactory.create(builder.cacheModule);

    // configModule, an ActivityApiModule, becomes the ActivityModel provider. deviceModule, a
    // PersonInfoModel, becomes the SomethingNewModel provider.
    this.loggerProvider = com.jalnomex.kfx.core.model.api.WalletApiFactory.create(builder.configModule);

    this.deviceProvider = ContractApiFactory.create(builder.deviceModule);

    this.contextProvider = AdApiFactory.create(builder.contextModule);

    // Arguments are positional: the three views come first, then the group, dynamic message,
    // activity, something-new and ad models. No members are injected.
    this.serviceProvider = LargeComposedFactory.create(MembersInjectors.noOp(), retrofitProvider, okHttpProvider, gsonProvider, sessionProvider, prefsProvider, loggerProvider, deviceProvider, contextProvider);
  }
  
  @Override
  public com.jalnomex.kfx.base.presenter.HomePagePresenterV2Impl getPresenter() {  
    return this.serviceProvider.get();
  }
  
  public static final class RepositoryComponentBuilder {
    private HomepageViewModule networkModule;
    
    private GroupListModelModule apiModule;
    
    private DynamicMessageModelModule cacheModule;
    
    private ActivityApiModule configModule;
    
    private PersonInfoModel deviceModule;
    
    private AdModelModule contextModule;
    
    private RepositoryComponentBuilder() {}
    
    /**
     * networkModule is filled in before any other check. After that, the first missing module
     * among group list, dynamic message, activity api, person info and ad throws
     * IllegalStateException naming it.
     */
    public HomePagePresenterComponent build() {  
      if (networkModule == null) {
        this.networkModule = new HomepageViewModule();
      }
      if (apiModule == null) {
        throw new IllegalStateException(GroupListModelModule.class.getCanonicalName() + " must be set");
      }
      if (cacheModule == null) {
        throw new IllegalStateException(DynamicMessageModelModule.class.getCanonicalName() + " must be set");
      }
      if (configModule == null) {
        throw new IllegalStateException(ActivityApiModule.class.getCanonicalName() + " must be set");
      }
      if (deviceModule == null) {
        throw new IllegalStateException(PersonInfoModel.class.getCanonicalName() + " must be set");
      }
      if (contextModule == null) {
        throw new IllegalStateException(AdModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRepositoryComponent(this);
    }
    
    /**
     * Setters that store their module reject null at once and return the builder for chaining.
     */
    public RepositoryComponentBuilder setNetworkModule(HomepageViewModule networkModule) {  
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
    
    /**
     * Checks the argument for null and returns without storing it, so it has no effect on the
     * presenter.
     */
    @Deprecated
    public RepositoryComponentBuilder setLegacyCacheModule(UserSearchModelModule legacyCacheModule) {  
      Preconditions.checkNotNull(legacyCacheModule);
      return this;
    }
    
    public RepositoryComponentBuilder setApiModule(GroupListModelModule apiModule) {  
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
    
    public RepositoryComponentBuilder setCacheModule(DynamicMessageModelModule cacheModule) {  
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }
    
    /**
     * Works like the other deprecated setter: null is rejected, the module is discarded, and the
     * builder is returned.
     */
    @Deprecated
    public RepositoryComponentBuilder setAccountModule(AccountModelModule accountModule) {  
      Preconditions.checkNotNull(accountModule);
      return this;
    }
    
    public RepositoryComponentBuilder setContextModule(AdModelModule contextModule) {  
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
    
    public RepositoryComponentBuilder setConfigModule(ActivityApiModule configModule) {  
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }
    
    public RepositoryComponentBuilder setDeviceModule(PersonInfoModel deviceModule) {  
      this.deviceModule = Preconditions.checkNotNull(deviceModule);
      return this;
    }
  }
}
