/*
 * Implements the group settings component. Three providers, each backed by one Builder module,
 * supply a view, a file upload model and a group member store to a presenter factory, and the
 * resulting presenter provider feeds the activity's members injector. All wiring happens once in
 * initialize(), called from the private constructor, so a built component never changes
 * afterwards. The Builder requires all three modules: its setters reject null at once, and build()
 * reports the first one left unset.
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.contract.ProfileContract;
import com.jalnomex.kfx.community.di.module.model.FileUploadModelModule;
import com.jalnomex.kfx.community.di.module.model.GroupInfoModelModule;
import com.jalnomex.kfx.community.di.module.view.ProfileViewModule;
import com.jalnomex.kfx.community.presenter.ContractPresenter;
import com.jalnomex.kfx.community.presenter.ContractPresenterFactory;
import com.jalnomex.kfx.community.view.activity.GroupSettingActivity;
import com.jalnomex.kfx.community.view.activity.GroupSettingMembersInjector;
import com.jalnomex.kfx.core.model.api.FileUploadModel;
import com.jalnomex.kfx.core.model.api.GroupMemberStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGroupSettingComponent implements GroupSettingComponent {
  private Provider<ProfileContract.View2> presenterProvider;

  private Provider<FileUploadModel> dataSourceProvider;

  private Provider<GroupMemberStore> serviceProvider;

  private Provider<ContractPresenter> viewModelProvider;

  private MembersInjector<GroupSettingActivity> membersInjector;

  private DaggerGroupSettingComponent(Builder builder) {

    // Only checked when assertions are enabled; build() always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.presenterProvider =
        new Factory<ProfileContract.View2>() {
          // Captures the module at initialize() time; the Builder is not consulted again.
          private final ProfileViewModule presenterModule = builder.presenterModule;

          @Override
          public ProfileContract.View2 get() {
            // Each get() calls the module method again and throws NullPointerException with this
            // message if it returns null.
            return Preconditions.checkNotNull(
                presenterModule.getValue(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dataSourceProvider =
        new Factory<FileUploadModel>() {
          private final FileUploadModelModule repositoryModule = builder.repositoryModule;

          @Override
          public FileUploadModel get() {
            return Preconditions.checkNotNull(
                repositoryModule.provideFileUploadModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceProvider =
        new Factory<GroupMemberStore>() {
          private final GroupInfoModelModule networkModule = builder.networkModule;

          @Override
          public GroupMemberStore get() {
            return Preconditions.checkNotNull(
                networkModule.provideGroupInfoModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The three providers must already be assigned here, because the factory keeps the references
    // it is given; the arguments run view, upload model, member store, in the order the factory's
    // create signature takes them.
    this.viewModelProvider =
        ContractPresenterFactory.create(
            MembersInjectors.<ContractPresenter>noOp(),
            presenterProvider,
            dataSourceProvider,
            serviceProvider);

    // Built last, since it depends on the presenter provider; inject() uses it for every activity.
    this.membersInjector =
        GroupSettingMembersInjector.create(
            viewModelProvider);
  }

  @Override
  public void inject(GroupSettingActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ProfileViewModule presenterModule;

    private FileUploadModelModule repositoryModule;

    private GroupInfoModelModule networkModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing module, checked in the order view,
     * upload, group info.
     */
    public GroupSettingComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            ProfileViewModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(
            FileUploadModelModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(
            GroupInfoModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupSettingComponent(this);
    }

    /**
     * Each setter throws NullPointerException on null, so a null module fails here rather than at
     * build().
     */
    public Builder setPresenterModule(ProfileViewModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setRepositoryModule(FileUploadModelModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder setNetworkModule(GroupInfoModelModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
