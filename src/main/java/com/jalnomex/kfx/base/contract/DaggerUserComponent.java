/*
 * Wires RegisterPresenterImpl from a RegisterContract.View instance and three model modules, for
 * accounts, verification codes and file upload. build requires all four. initialize wraps each
 * module in a factory that calls it on every get and rejects null. getPresenter constructs a new
 * presenter from the four providers on every call, so the models are fetched afresh for each
 * presenter while the view stays the one shared object.
 */
package com.jalnomex.kfx.base.contract;

import com.jalnomex.kfx.base.di.module.model.SmsVerificationCodeModelModule;
import com.jalnomex.kfx.base.presenter.RegisterPresenterImpl;
import com.jalnomex.kfx.base.presenter.RegisterPresenterImplFactory;
import com.jalnomex.kfx.core.di.model.AccountModelModule;
import com.jalnomex.kfx.core.di.model.FileUploadModelModule;
import com.jalnomex.kfx.core.model.api.FileUploadModel;
import com.jalnomex.kfx.core.model.api.LinkApi;
import com.jalnomex.kfx.core.model.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent implements RegisterContractPresenterComponent {
  private Provider<UserApi> accountProvider;
  
  private Provider<RegisterContract.View> networkProvider;
  
  private Provider<LinkApi> userProvider;
  
  private Provider<FileUploadModel> tokenProvider;
  
  private Provider<RegisterPresenterImpl> repositoryProvider;
  
  private DaggerUserComponent(UserComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static UserComponentBuilder builder() {  
    return new UserComponentBuilder();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final UserComponentBuilder builder) {  
    // Each module reference is copied into its anonymous factory when initialize runs, so later
    // setter calls on the builder do not affect this component.
    this.accountProvider = new Factory<UserApi>() {
          private final AccountModelModule accountModule = builder.accountModule;
          
          @Override
          public UserApi get() {  
            return Preconditions.checkNotNull(accountModule.provideAccountModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // networkModule is a RegisterContract.View instance given to the builder, and every
    // get returns that same object.
    this.networkProvider = InstanceFactory.create(builder.networkModule);

    this.userProvider = new Factory<LinkApi>() {
          private final SmsVerificationCodeModelModule storeModule = builder.storeModule;
          
          @Override
          public LinkApi get() {  
            return Preconditions.checkNotNull(storeModule.provideSmsVerificationCodeModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The upload model is the fourth dependency and comes from tokenModule, a
    // FileUploadModelModule.
    this.tokenProvider = new Factory<FileUploadModel>() {
          private final FileUploadModelModule tokenModule = builder.tokenModule;
          
          @Override
          public FileUploadModel get() {  
            return Preconditions.checkNotNull(tokenModule.provideFileUploadModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Providers are passed by position: account, view, code model, upload model.
    this.repositoryProvider = RegisterPresenterImplFactory.create(accountProvider, networkProvider, userProvider, tokenProvider);
  }
  
  @Override
  public com.jalnomex.kfx.base.presenter.RegisterPresenterImpl getPresenter() {  
    // Each call builds a separate presenter. A null from any model module throws before the
    // presenter is constructed.
    return new RegisterPresenterImpl(this.accountProvider.get(), this.networkProvider.get(), this.userProvider.get(), this.tokenProvider.get());
  }
  
  public static final class UserComponentBuilder {
    private RegisterContract.View networkModule;
    
    private FileUploadModelModule tokenModule;
    
    private AccountModelModule accountModule;
    
    private SmsVerificationCodeModelModule storeModule;
    
    private UserComponentBuilder() {}
    
    /**
     * Checks the view, the upload module, the account module and the code module in that order,
     * throwing IllegalStateException naming the first one missing. None of them is defaulted.
     */
    public RegisterContractPresenterComponent build() {  
      if (networkModule == null) {
        throw new IllegalStateException(RegisterContract.View.class.getCanonicalName() + " must be set");
      }
      if (tokenModule == null) {
        throw new IllegalStateException(FileUploadModelModule.class.getCanonicalName() + " must be set");
      }
      if (accountModule == null) {
        throw new IllegalStateException(AccountModelModule.class.getCanonicalName() + " must be set");
      }
      if (storeModule == null) {
        throw new IllegalStateException(SmsVerificationCodeModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }
    
    /**
     * Setters reject null at once and return the builder, so they can be chained in any order. A
     * repeated call keeps the last value.
     */
    public UserComponentBuilder setNetworkModule(RegisterContract.View networkModule) {  
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
    
    public UserComponentBuilder setTokenModule(FileUploadModelModule tokenModule) {  
      this.tokenModule = Preconditions.checkNotNull(tokenModule);
      return this;
    }
    
    public UserComponentBuilder setAccountModule(AccountModelModule accountModule) {  
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }
    
    public UserComponentBuilder setStoreModule(SmsVerificationCodeModelModule storeModule) {  
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }
  }
}
