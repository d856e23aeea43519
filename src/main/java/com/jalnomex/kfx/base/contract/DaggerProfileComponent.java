/*
 * Wires a ResetPasswordPresenter from a view instance plus AccountModelModule and
 * SmsVerificationCodeModelModule, and all three are required. build checks each input, initialize
 * wraps them into providers, and providePresenter returns what the composed
 * ResetPasswordPresenterFactory provider yields on each call. The view provider hands back the
 * same given object every time. The two model providers call their module on every get.
 */
package com.jalnomex.kfx.base.contract;

import com.jalnomex.kfx.base.di.module.model.SmsVerificationCodeModelModule;
import com.jalnomex.kfx.base.presenter.ResetPasswordPresenter;
import com.jalnomex.kfx.base.presenter.ResetPasswordPresenterFactory;
import com.jalnomex.kfx.core.di.model.AccountModelModule;
import com.jalnomex.kfx.core.model.api.LinkApi;
import com.jalnomex.kfx.core.model.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProfileComponent implements ResetPasswordPresenterComponent {
  private Provider<ResetPasswordContract.View> viewProvider;
  
  private Provider<UserApi> accountProvider;
  
  private Provider<LinkApi> userProvider;
  
  private Provider<ResetPasswordPresenter> repositoryProvider;
  
  private DaggerProfileComponent(ProfileComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static ProfileComponentBuilder builder() {  
    return new ProfileComponentBuilder();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final ProfileComponentBuilder builder) {  
    // viewModule is the view object itself and is returned unchanged on every get.
    this.viewProvider = InstanceFactory.create(builder.viewModule);

    // Each model factory copies its module reference at initialize time and calls that module
    // again on every get. It throws NullPointerException with the message if the module returns
    // null.
    this.accountProvider = new Factory<UserApi>() {
          private final AccountModelModule accountModule = builder.accountModule;
          
          @Override
          public UserApi get() {  
            return Preconditions.checkNotNull(accountModule.provideAccountModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userProvider = new Factory<LinkApi>() {
          private final SmsVerificationCodeModelModule storeModule = builder.storeModule;
          
          @Override
          public LinkApi get() {  
            return Preconditions.checkNotNull(storeModule.provideSmsVerificationCodeModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // noOp skips member injection. Providers follow the order view, account, code model.
    this.repositoryProvider = ResetPasswordPresenterFactory.create(MembersInjectors.noOp(), viewProvider, accountProvider, userProvider);
  }
  
  @Override
  public ResetPasswordPresenter providePresenter() {  
    return this.repositoryProvider.get();
  }
  
  public static final class ProfileComponentBuilder {
    private ResetPasswordContract.View viewModule;
    
    private SmsVerificationCodeModelModule storeModule;
    
    private AccountModelModule accountModule;
    
    private ProfileComponentBuilder() {}
    
    /**
     * Checks the view, the code module and the account module in that order, and throws
     * IllegalStateException naming the first one missing. No defaults are made.
     */
    public ResetPasswordPresenterComponent build() {  
      if (viewModule == null) {
        throw new IllegalStateException(ResetPasswordContract.View.class.getCanonicalName() + " must be set");
      }
      if (storeModule == null) {
        throw new IllegalStateException(SmsVerificationCodeModelModule.class.getCanonicalName() + " must be set");
      }
      if (accountModule == null) {
        throw new IllegalStateException(AccountModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }
    
    /**
     * Setters reject null at once and return the builder, so they can be chained in any order.
     */
    public ProfileComponentBuilder setViewModule(ResetPasswordContract.View viewModule) {  
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }
    
    public ProfileComponentBuilder setStoreModule(SmsVerificationCodeModelModule storeModule) {  
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }
    
    public ProfileComponentBuilder setAccountModule(AccountModelModule accountModule) {  
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }
  }
}
