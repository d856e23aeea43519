/*
 * Implements the user list component. Providers for the person info view, the group member store
 * and the friend model, each reading one Builder module, feed the person info presenter factory,
 * and that presenter provider feeds the activity's members injector. Everything is wired once in
 * initialize(), called from the private constructor, and inject() only runs the injector. The
 * Builder requires three modules, and keeps the friend model module in the field named
 * networkModule.
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.contract.PersonInfoContract;
import com.jalnomex.kfx.community.di.module.model.FriendModelModule;
import com.jalnomex.kfx.community.di.module.model.GroupInfoModelModule;
import com.jalnomex.kfx.community.di.module.view.PersonInfoViewModule;
import com.jalnomex.kfx.community.presenter.PersonInfoPresenter;
import com.jalnomex.kfx.community.presenter.PersonInfoPresenterFactory;
import com.jalnomex.kfx.community.view.activity.UserListActivity;
import com.jalnomex.kfx.community.view.activity.UserListActivityMembersInjector;
import com.jalnomex.kfx.core.model.api.FriendModel;
import com.jalnomex.kfx.core.model.api.GroupMemberStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserListComponent implements UserListComponent {
  private Provider<PersonInfoContract.View2> presenterProvider;

  private Provider<GroupMemberStore> repositoryProvider;

  private Provider<FriendModel> useCaseProvider;

  private Provider<PersonInfoPresenter> viewModelProvider;

  private MembersInjector<UserListActivity> membersInjector;

  private DaggerUserListComponent(Builder builder) {

    // Enforced only with assertions enabled; build() is the sole caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.presenterProvider =
        new Factory<PersonInfoContract.View2>() {
          private final PersonInfoViewModule presenterModule = builder.presenterModule;

          @Override
          public PersonInfoContract.View2 get() {
            return Preconditions.checkNotNull(
                presenterModule.getValue(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repositoryProvider =
        new Factory<GroupMemberStore>() {
          // The module is read from the Builder once, when this factory is created.
          private final GroupInfoModelModule groupInfoModelModule = builder.groupInfoModelModule;

          @Override
          public GroupMemberStore get() {
            // Each get() calls provideGroupInfoModel() again; a null result throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                groupInfoModelModule.provideGroupInfoModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.useCaseProvider =
        new Factory<FriendModel>() {
          // Takes the FriendModelModule that the Builder keeps in networkModule, set through
          // setNetworkModule().
          private final FriendModelModule networkModule = builder.networkModule;

          @Override
          public FriendModel get() {
            return Preconditions.checkNotNull(
                networkModule.provideFriendModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow the three providers, which it captures; the arguments run view, member store,
    // friend model, and noOp() means no member injection on the presenter.
    this.viewModelProvider =
        PersonInfoPresenterFactory.create(
            MembersInjectors.<PersonInfoPresenter>noOp(),
            presenterProvider,
            repositoryProvider,
            useCaseProvider);

    // Wired last because it needs the presenter provider; every inject() call goes through it.
    this.membersInjector =
        UserListActivityMembersInjector.create(
            viewModelProvider);
  }

  @Override
  public void inject(UserListActivity activity) {
    // Delegates to the injector built in initialize(); calling it again on the same activity
    // repeats the injection.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PersonInfoViewModule presenterModule;

    private GroupInfoModelModule groupInfoModelModule;

    private FriendModelModule networkModule;

    private Builder() {}

    /**
     * Reports only the first unset module, checking view, group info, then friend model.
     */
    public UserListComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            PersonInfoViewModule.class.getCanonicalName() + " must be set");
      }
      if (groupInfoModelModule == null) {
        throw new IllegalStateException(
            GroupInfoModelModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(
            FriendModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserListComponent(this);
    }

    /**
     * Each setter throws NullPointerException on a null module and returns the Builder for
     * chaining.
     */
    public Builder setPresenterModule(PersonInfoViewModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setGroupInfoModelModule(GroupInfoModelModule groupInfoModelModule) {
      this.groupInfoModelModule = Preconditions.checkNotNull(groupInfoModelModule);
      return this;
    }

    public Builder setNetworkModule(FriendModelModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
