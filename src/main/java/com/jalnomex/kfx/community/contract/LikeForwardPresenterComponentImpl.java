/*
 * Puts together a LikeForwardPresenter from a LikeForwardView instance and three models: a
 * SomethingNewModel from PersonInfoModel.getItemModel, an ActivityModel from
 * ActivityApiModule.getModel and a ChatApi from ChatModelModule.provideChatModel. Builder must
 * receive all four inputs before build succeeds. build then runs initialize, which wraps each
 * input in a Dagger provider and hands the four providers to LikeForwardPresenterFactory.create.
 * providerPresenter returns whatever that presenter provider supplies.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.LikeForwardPresenter;
import com.jalnomex.kfx.community.presenter.LikeForwardPresenterFactory;
import com.jalnomex.kfx.core.di.model.ChatModelModule;
import com.jalnomex.kfx.core.model.api.ActivityModel;
import com.jalnomex.kfx.core.model.api.ActivityApiModule;
import com.jalnomex.kfx.core.model.api.ChatApi;
import com.jalnomex.kfx.core.model.event.SomethingNewModel;
import com.jalnomex.kfx.core.model.api.PersonInfoModel;
import javax.inject.Provider;

public final class LikeForwardPresenterComponentImpl implements LikeForwardPresenterComponent {
  private Provider<LikeForwardContract.LikeForwardView> featureBuilderProvider;

  private Provider<ActivityModel> repositoryProvider;

  private Provider<ChatApi> mapperProvider;

  private Provider<SomethingNewModel> itemModelProvider;

  private Provider<LikeForwardPresenter> presenterProvider;

  /**
   * The assert only fires with assertions enabled; in normal use build has already rejected
   * missing inputs.
   */
  private LikeForwardPresenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.itemModelProvider =
        new dagger.internal.Factory<SomethingNewModel>() {
          // Snapshot of the builder's module at initialize time; later setter calls on the builder
          // are not seen.
          private final PersonInfoModel personInfoModule = builder.personInfoModule;

          @Override
          public SomethingNewModel get() {
            return itemModel();
          }

          public SomethingNewModel itemModel() {
            // getItemModel is called anew on each get(); a null return raises NullPointerException
            // with the message below.
            return dagger.internal.Preconditions.checkNotNull(
                personInfoModule.getItemModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.repositoryProvider =
        new dagger.internal.Factory<ActivityModel>() {
          private final ActivityApiModule dataModule = builder.dataModule;

          @Override
          public ActivityModel get() {
            return repository();
          }

          public ActivityModel repository() {
            // Same pattern: dataModule.getModel() is called per get() and is never passed on as
            // null past this check.
            return dagger.internal.Preconditions.checkNotNull(
                dataModule.getModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.mapperProvider =
        new dagger.internal.Factory<ChatApi>() {
          private final ChatModelModule providerModule = builder.providerModule;

          @Override
          public ChatApi get() {
            return mapper();
          }

          public ChatApi mapper() {
            return dagger.internal.Preconditions.checkNotNull(
                providerModule.provideChatModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // InstanceFactory hands back this exact view object on every get(), unlike the factories
    // above, which call their module each time.
    this.featureBuilderProvider = dagger.internal.InstanceFactory.create(builder.dependencyBuilder);
    // Arguments are positional in the order item model, activity repository, chat API, then view.
    // Every provider must be assigned above this line, since create receives the current field
    // values.
    this.presenterProvider =
        LikeForwardPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(),
            itemModelProvider,
            repositoryProvider,
            mapperProvider,
            featureBuilderProvider);
  }

  @Override
  public LikeForwardPresenter providerPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private PersonInfoModel personInfoModule;

    private ActivityApiModule dataModule;

    private ChatModelModule providerModule;

    private LikeForwardContract.LikeForwardView dependencyBuilder;

    private Builder() {}

    /**
     * Inputs are checked in a fixed order: view first, then PersonInfoModel, ActivityApiModule and
     * ChatModelModule. When several are missing, the exception names the first in that list; for
     * example, with only the view set, the message names PersonInfoModel.
     */
    public LikeForwardPresenterComponent build() {
      if (dependencyBuilder == null) {
        throw new IllegalStateException(
            LikeForwardContract.LikeForwardView.class.getCanonicalName()
                + " must be set");
      }
      if (personInfoModule == null) {
        throw new IllegalStateException(PersonInfoModel.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(ActivityApiModule.class.getCanonicalName() + " must be set");
      }
      if (providerModule == null) {
        throw new IllegalStateException(
            ChatModelModule.class.getCanonicalName() + " must be set");
      }
      return new LikeForwardPresenterComponentImpl(this);
    }

    /**
     * Passing null throws NullPointerException immediately, so build's null checks only catch
     * setters that were never called.
     */
    public Builder setDependencyBuilder(LikeForwardContract.LikeForwardView dependencyBuilder) {
      this.dependencyBuilder = dagger.internal.Preconditions.checkNotNull(dependencyBuilder);
      return this;
    }

    public Builder setPersonInfoModule(PersonInfoModel personInfoModule) {
      this.personInfoModule = dagger.internal.Preconditions.checkNotNull(personInfoModule);
      return this;
    }

    public Builder setDataModule(ActivityApiModule dataModule) {
      this.dataModule = dagger.internal.Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder setProviderModule(ChatModelModule providerModule) {
      this.providerModule = dagger.internal.Preconditions.checkNotNull(providerModule);
      return this;
    }
  }
}
