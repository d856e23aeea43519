/*
 * Wires a login presenter: the builder collects a view instance and two model modules, build
 * checks each one, and initialize turns them into providers. The view provider hands back the one
 * instance given to the builder. The UserApi and LinkApi providers call their module on every get
 * and throw on a null result, so nothing is cached between calls.
 */
package com.jalnomex.kfx.base.contract;

import com.jalnomex.kfx.base.di.module.model.SmsVerificationCodeModelModule;
import com.jalnomex.kfx.base.presenter.LoginPresenterImpl;
import com.jalnomex.kfx.base.presenter.LoginPresenterFactory;
import com.jalnomex.kfx.core.di.model.AccountModelModule;
import com.jalnomex.kfx.core.model.api.LinkApi;
import com.jalnomex.kfx.core.model.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds LoginPresenterImpl from the login view, AccountModelModule and
 * SmsVerificationCodeModelModule. All three are required.
 */
public final class DaggerAccountComponent implements LoginPresenterComponent {
  private Provider<UserApi> accountProvider;
  
  private Provider<LoginContract.View> authProvider;
  
  private Provider<LinkApi> userProvider;
  
  private Provider<LoginPresenterImpl> repositoryProvider;
  
  private DaggerAccountComponent(AccountComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static AccountComponentBuilder builder() {  
    return new AccountComponentBuilder();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final AccountComponentBuilder builder) {  
    // The module reference is copied into the anonymous factory when initialize runs, so a later
    // setter call on the builder does not change it.
    this.accountProvider = new Factory<UserApi>() {
          private final AccountModelModule accountModule = builder.accountModule;
          
          @Override
          public UserApi get() {  
            // Throws NullPointerException with this message if provideAccountModel returns null.
            return Preconditions.checkNotNull(accountModule.provideAccountModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // authModule is the view object itself, and build has already made sure it is set.
    this.authProvider = InstanceFactory.create(builder.authModule);

    this.userProvider = new Factory<LinkApi>() {
          private final SmsVerificationCodeModelModule storeModule = builder.storeModule;
          
          @Override
          public LinkApi get() {  
            return Preconditions.checkNotNull(storeModule.provideSmsVerificationCodeModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Providers go in by position: account, then view, then code model.
    this.repositoryProvider = LoginPresenterFactory.create(accountProvider, authProvider, userProvider);
  }
  
  @Override
  public com.jalnomex.kfx.base.presenter.LoginPresenterImpl getPresenter() {  
    // Constructs the presenter directly instead of going through repositoryProvider. Each call
    // gives a new LoginPresenterImpl with models fetched again from both modules and the one shared
    // view. Arguments follow the order account, view, code model.
    return new LoginPresenterImpl(this.accountProvider.get(), this.authProvider.get(), this.userProvider.get());
  }
  
  /**
   * Each setter rejects null at once and returns the builder for chaining. Calling one twice keeps
   * the last value.
   */
  public static final class AccountComponentBuilder {
    private LoginContract.View authModule;
    
    private AccountModelModule accountModule;
    
    private SmsVerificationCodeModelModule storeModule;
    
    private AccountComponentBuilder() {}
    
    /**
     * Checks the view, then the account module, then the code module, and throws
     * IllegalStateException naming the first one missing. None of them is created by default.
     */
    public LoginPresenterComponent build() {  
      if (authModule == null) {
        throw new IllegalStateException(LoginContract.View.class.getCanonicalName() + " must be set");
      }
      if (accountModule == null) {
        throw new IllegalStateException(AccountModelModule.class.getCanonicalName() + " must be set");
      }
      if (storeModule == null) {
        throw new IllegalStateException(SmsVerificationCodeModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountComponent(this);
    }
    
    public AccountComponentBuilder loginView(LoginContract.View authModule) {  
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }
    
    public AccountComponentBuilder accountModelModule(AccountModelModule accountModule) {  
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }
    
    public AccountComponentBuilder smsVerificationCodeModelModule(SmsVerificationCodeModelModule storeModule) {  
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }
  }
}
