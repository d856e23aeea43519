/*
 * Assembles an AccountPresenter from a detail view, a user API taken from AccountModelModule and a
 * FileUploadModel taken from FileUploadModelModule. The Builder collects the three inputs, and
 * build() fails unless all of them are set. initialize() then turns each input into a Provider and
 * hands the three to AccountPresenterFactory in view, user, upload order. getPresenter() delegates
 * to the resulting provider, and nothing in this class keeps the presenter it returns.
 */
package com.jalnomex.kfx.vipcenter.component;

import com.jalnomex.kfx.core.di.model.AccountModelModule;
import com.jalnomex.kfx.core.model.api.FileUploadModel;
import com.jalnomex.kfx.core.model.api.UserApi;
import com.jalnomex.kfx.vipcenter.factory.FileUploadModelModule;
import com.jalnomex.kfx.vipcenter.presenter.AccountPresenter;
import com.jalnomex.kfx.vipcenter.presenter.AccountPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipCenterDetailComponentImpl implements VipPersonInfoPresenterComponent {
  /**
   * Wraps the view passed to setViewModule; every get() returns that one instance.
   */
  private Provider<VipInfoHelper.VipCenterDetailViewModule> detailViewProvider;

  /**
   * Yields a UserApi by calling provideAccountModel() on the module each time a presenter is
   * created.
   */
  private Provider<UserApi> userInfoProvider;

  /**
   * Despite its name, this provider supplies the FileUploadModel, not any ranking data.
   */
  private Provider<FileUploadModel> rankProvider;

  /**
   * Depends on the three providers above, so it must be assigned after them.
   */
  private Provider<AccountPresenter> presenterProvider;

  private VipCenterDetailComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.detailViewProvider = InstanceFactory.create(builder.viewModule);
    this.userInfoProvider =
        new Factory<UserApi>() {
          // The module reference is captured once here; changing the Builder after build() does
          // not affect this component.
          private final AccountModelModule module = builder.appModule;

          @Override
          public UserApi get() {
            return provideUserApi();
          }

          public UserApi provideUserApi() {
            // The module is called anew on every get(). A null result throws NullPointerException
            // with this message, so the presenter never receives a null UserApi.
            return Preconditions.checkNotNull(
                module.provideAccountModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.rankProvider =
        new Factory<FileUploadModel>() {
          private final FileUploadModelModule module = builder.cacheModule;

          @Override
          public FileUploadModel get() {
            return provideFileUploadModel();
          }

          public FileUploadModel provideFileUploadModel() {
            // The same null rule applies here: a module returning null makes get() throw rather
            // than pass null on.
            return Preconditions.checkNotNull(
                module.provideFileUploadModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The provider order matches AccountPresenterFactory's parameters: view, then UserApi, then
    // FileUploadModel.
    this.presenterProvider =
        AccountPresenterFactory.create(
            MembersInjectors.noOp(), detailViewProvider, userInfoProvider, rankProvider);
  }

  @Override
  public AccountPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private VipInfoHelper.VipCenterDetailViewModule viewModule;

    private AccountModelModule appModule;

    private FileUploadModelModule cacheModule;

    private Builder() {}

    /**
     * The checks run in field order, so when several modules are missing, only the view module is
     * named. Null can't get this far, because each setter rejects it at call time.
     */
    public VipPersonInfoPresenterComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(VipInfoHelper.VipCenterDetailViewModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AccountModelModule.class.getCanonicalName() + " must be set");
      }
      if (cacheModule == null) {
        throw new IllegalStateException(FileUploadModelModule.class.getCanonicalName() + " must be set");
      }
      return new VipCenterDetailComponentImpl(this);
    }

    /**
     * The setter returns this, so calls chain, e.g.
     * builder().setViewModule(v).setAppModule(a).setCacheModule(c).build().
     */
    public Builder setViewModule(VipInfoHelper.VipCenterDetailViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder setAppModule(AccountModelModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setCacheModule(FileUploadModelModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }
  }
}
