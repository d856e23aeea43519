/*
 * Implements the new friend request component. A view provider and a friend model provider, both
 * reading modules taken from the Builder, feed the friend request presenter factory, whose
 * provider in turn feeds the activity's members injector. The wiring is fixed once in
 * initialize(). Each inject() call just runs that injector, and each provider asks its module
 * again on every get().
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.contract.FriendRequestContract;
import com.jalnomex.kfx.community.di.module.model.FriendModelModule;
import com.jalnomex.kfx.community.di.module.view.FriendRequestViewModule;
import com.jalnomex.kfx.community.presenter.FriendRequestPresenter;
import com.jalnomex.kfx.community.presenter.FriendRequestPresenterFactory;
import com.jalnomex.kfx.community.view.activity.NewFriendRequestActivity;
import com.jalnomex.kfx.community.view.activity.NewFriendRequestMembersInjector;
import com.jalnomex.kfx.core.model.api.FriendModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewFriendRequestComponent implements NewFriendRequestComponent {
  private Provider<FriendRequestContract.View2> presenterProvider;

  private Provider<FriendModel> useCaseProvider;

  private Provider<FriendRequestPresenter> repositoryProvider;

  private MembersInjector<NewFriendRequestActivity> membersInjector;

  private DaggerNewFriendRequestComponent(Builder builder) {

    // Active only with assertions enabled; the constructor is private and reached solely through
    // build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.presenterProvider =
        new Factory<FriendRequestContract.View2>() {
          // Copies the module reference now, so setters called on the Builder after build() have
          // no effect on this component.
          private final FriendRequestViewModule presenterModule = builder.presenterModule;

          @Override
          public FriendRequestContract.View2 get() {
            return Preconditions.checkNotNull(
                presenterModule.getValue(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.useCaseProvider =
        new Factory<FriendModel>() {
          private final FriendModelModule repositoryModule = builder.repositoryModule;

          @Override
          public FriendModel get() {
            // A null model from the module fails here with a NullPointerException rather than
            // entering the presenter.
            return Preconditions.checkNotNull(
                repositoryModule.provideFriendModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on both providers above being assigned first; noOp() skips member injection on the
    // new presenter.
    this.repositoryProvider =
        FriendRequestPresenterFactory.create(
            MembersInjectors.<FriendRequestPresenter>noOp(),
            presenterProvider,
            useCaseProvider);

    this.membersInjector =
        NewFriendRequestMembersInjector.create(
            repositoryProvider);
  }

  @Override
  public void inject(NewFriendRequestActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FriendRequestViewModule presenterModule;

    private FriendModelModule repositoryModule;

    private Builder() {}

    public NewFriendRequestComponent build() {
      // With neither module set, only the view module is reported, since the checks stop at the
      // first failure.
      if (presenterModule == null) {
        throw new IllegalStateException(
            FriendRequestViewModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(
            FriendModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewFriendRequestComponent(this);
    }

    /**
     * Null is rejected immediately with a NullPointerException; the setter returns the Builder for
     * chaining.
     */
    public Builder setPresenterModule(FriendRequestViewModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setRepositoryModule(FriendModelModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
