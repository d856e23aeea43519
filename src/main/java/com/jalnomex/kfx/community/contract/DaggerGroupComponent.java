/*
 * Implements AddressBookPresenterComponent by passing three providers to
 * GroupSearchPresenterFactory.create. The builder holds the view itself, a FriendModelModule and a
 * core.di.model ActivityViewModule. initialize() wraps the view in a constant factory and the two
 * modules in factories that call them on every get(). getPresenter() draws from the resulting
 * presenter provider on each call.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.di.module.model.FriendModelModule;
import com.jalnomex.kfx.community.presenter.AddressBookPresenter;
import com.jalnomex.kfx.community.presenter.GroupSearchPresenterFactory;
import com.jalnomex.kfx.core.di.model.ActivityViewModule;
import com.jalnomex.kfx.core.model.api.CacheModel;
import com.jalnomex.kfx.core.model.api.FriendModel;

import javax.inject.Provider;

/**
 * Builds AddressBookPresenter from a view object given directly, a FriendModel and a CacheModel.
 * build() requires all three, and none of them gets a default.
 */
public final class DaggerGroupComponent implements AddressBookPresenterComponent {
  private Provider<AddressBookPresenterContract.View> viewProvider;

  private Provider<FriendModel> friendModelProvider;

  private Provider<CacheModel> cacheModelProvider;

  private Provider<AddressBookPresenter> presenterProvider;

  private DaggerGroupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Suppresses the unchecked assignment of raw Factory objects to the parameterized Provider
   * fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Unlike the other providers, this one is built from the builder's view object itself rather
    // than from a module getter.
    this.viewProvider = dagger.internal.InstanceFactory.create(builder.module);

    this.friendModelProvider =
        new dagger.internal.Factory() {
          // Captured when initialize() runs, so later setGroupModule calls on the builder do not
          // affect this component.
          private final FriendModelModule groupModule = builder.groupModule;

          public FriendModel get() {
            return dagger.internal.Preconditions.checkNotNull(
                groupModule.provideFriendModel(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.cacheModelProvider =
        new dagger.internal.Factory() {
          // Of this module, only provideCacheModel() is used.
          private final ActivityViewModule repositoryModule = builder.repositoryModule;

          public CacheModel get() {
            return dagger.internal.Preconditions.checkNotNull(
                repositoryModule.provideCacheModel(), "Cannot return null from a non-@Nullable component method");

          }
        };

    // The noOp members injector performs no field injection. The view, friend model and cache
    // model providers are passed by position.
    this.presenterProvider =
        GroupSearchPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(), viewProvider, friendModelProvider, cacheModelProvider);

  }

  @Override
  public AddressBookPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private AddressBookPresenterContract.View module;

    private FriendModelModule groupModule;

    private ActivityViewModule repositoryModule;

    private Builder() {}

    /**
     * Checks run in order: view, friend module, repository module. The first missing one names its
     * type in the IllegalStateException. For example, with only the view set, the message names
     * FriendModelModule.
     */
    public AddressBookPresenterComponent build() {
      if (module == null) {
        throw new IllegalStateException(AddressBookPresenterContract.View.class.getCanonicalName() + " must be set");
      }
      if (groupModule == null) {
        throw new IllegalStateException(FriendModelModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(ActivityViewModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupComponent(this);
    }

    /**
     * Takes the view instance itself. Null is rejected here, and build() fails if this was never
     * called.
     */
    public Builder setModule(AddressBookPresenterContract.View module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setGroupModule(FriendModelModule groupModule) {
      this.groupModule = dagger.internal.Preconditions.checkNotNull(groupModule);
      return this;
    }

    /**
     * Takes the core.di.model ActivityViewModule, which here supplies the CacheModel.
     */
    public Builder setRepositoryModule(ActivityViewModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
