/*
 * Implements the contacts repository component, which hands out a presenter instead of injecting
 * into a view. Three providers backed by the Builder's modules supply the contacts list view, the
 * contacts API and the user API to the list presenter factory. getDataSource() asks that presenter
 * provider for a value on each call. The Builder must receive all three modules before build().
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.contract.ContactsListContract;
import com.jalnomex.kfx.community.di.module.view.ContactsListViewModule;
import com.jalnomex.kfx.community.presenter.ListPresenterFactory;
import com.jalnomex.kfx.community.presenter.PhoneAddressPresenter;
import com.jalnomex.kfx.core.di.model.AccountModelModule;
import com.jalnomex.kfx.core.di.model.PhoneAddressModelModule;
import com.jalnomex.kfx.core.model.api.ContactsApi;
import com.jalnomex.kfx.core.model.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRepositoryComponent implements RepositoryComponent {
  private Provider<ContactsListContract.View2> presenterProvider;

  private Provider<ContactsApi> userProvider;

  private Provider<UserApi> networkProvider;

  /**
   * The only provider read after construction; getDataSource() delegates to it.
   */
  private Provider<PhoneAddressPresenter> dataSourceProvider;

  private DaggerRepositoryComponent(Builder builder) {

    // Checked only with assertions enabled; build() always passes its own Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.presenterProvider =
        new Factory<ContactsListContract.View2>() {
          private final ContactsListViewModule presenterModule = builder.presenterModule;

          @Override
          public ContactsListContract.View2 get() {
            return Preconditions.checkNotNull(
                presenterModule.getValue(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userProvider =
        new Factory<ContactsApi>() {
          // Holds the phone address module as it was at initialize(); replacing it on the Builder
          // later does not reach this component.
          private final PhoneAddressModelModule userModule = builder.userModule;

          @Override
          public ContactsApi get() {
            // A null from providePhoneAddressModel() surfaces as a NullPointerException with this
            // message on each get() that receives it.
            return Preconditions.checkNotNull(
                userModule.providePhoneAddressModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.networkProvider =
        new Factory<UserApi>() {
          private final AccountModelModule networkModule = builder.networkModule;

          @Override
          public UserApi get() {
            return Preconditions.checkNotNull(
                networkModule.provideAccountModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned last because it takes the three providers above; the arguments run view, contacts
    // API, user API, and noOp() leaves the presenter without member injection.
    this.dataSourceProvider =
        ListPresenterFactory.create(
            MembersInjectors.<PhoneAddressPresenter>noOp(),
            presenterProvider,
            userProvider,
            networkProvider);
  }

  @Override
  public PhoneAddressPresenter getDataSource() {
    // Nothing here caches the presenter, so repeated calls return whatever the factory yields each
    // time.
    return dataSourceProvider.get();
  }

  public static final class Builder {
    private ContactsListViewModule presenterModule;

    private PhoneAddressModelModule userModule;

    private AccountModelModule networkModule;

    private Builder() {}

    /**
     * Throws IllegalStateException for the first unset module, in the order view, phone address,
     * account.
     */
    public RepositoryComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            ContactsListViewModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        throw new IllegalStateException(
            PhoneAddressModelModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(
            AccountModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRepositoryComponent(this);
    }

    public Builder setPresenterModule(ContactsListViewModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Rejects null with a NullPointerException before build() can run.
     */
    public Builder setUserModule(PhoneAddressModelModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder setNetworkModule(AccountModelModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
