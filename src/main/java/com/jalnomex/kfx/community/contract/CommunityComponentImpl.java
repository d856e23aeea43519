/*
 * Builds PersonInfoPresenter2 instances for the person main page from six views and four models. A
 * Builder collects the modules. It fills in a default PersonInfoViewModel when none is set and
 * rejects a build that lacks any of the other four. The constructor turns each module into a
 * provider that asks its module again on every get() and rejects a null result. getPresenter()
 * runs the presenter provider, which pulls one value from each of the ten providers and passes
 * them to the presenter constructor, so every call yields a new presenter.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.di.module.model.DemandModelModule;
import com.jalnomex.kfx.community.presenter.PersonInfoPresenter2;
import com.jalnomex.kfx.core.di.model.AccountModelModule;
import com.jalnomex.kfx.core.di.model.FriendModelModule;
import com.jalnomex.kfx.core.model.api.PersonInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that wires the views and models of the person main page into its presenter.
 */
public final class CommunityComponentImpl implements PersonMainPageComponent {
    /**
     * Six view providers all read from the same PersonInfoViewModel taken from the builder; this
     * one supplies the page's main view through provideView().
     */
    private Provider<PersonMainPageContract.View> cacheProvider;

    private Provider<PersonMainPageContract.SomethingListView> pageProvider;

    private Provider<PersonMainPageContract.DemandListView> demandListProvider;

    private Provider<PersonMainPageContract.LikeView> likeProvider;

    private Provider<PersonMainPageContract.ActivityListView>
    activityListProvider;

    private Provider<PersonMainPageContract.TaskListView>
    taskListProvider;

    /**
     * The four model providers each read from a different builder module: AccountModelModule,
     * FriendModelModule, DemandModelModule and PersonInfoModel.
     */
    private Provider<com.jalnomex.kfx.core.model.api.UserApi>
    userApiProvider;

    private Provider<com.jalnomex.kfx.core.model.api.FriendModel>
    friendModelProvider;

    private Provider<com.jalnomex.kfx.core.model.api.DemandModel>
    demandModelProvider;

    private Provider<com.jalnomex.kfx.core.model.event.SomethingNewModel> resourceModelProvider;

    /**
     * The only provider that creates a presenter; the other ten providers exist to feed it.
     */
    private Provider<com.jalnomex.kfx.community.presenter.PersonInfoPresenter2> componentProvider;

    /**
     * Private, so instances come only through Builder.build(), which has already checked the
     * required modules. With assertions disabled, a null builder fails instead with a
     * NullPointerException inside initialize.
     */
    private CommunityComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only wires providers; no module method is called here. Errors from modules therefore surface
     * on the first getPresenter(), not during build().
     */
    private void initialize(final Builder builder) {
        this.cacheProvider =
                new Factory<PersonMainPageContract.View>() {
                    // The module reference is copied once, when this factory is created, so a
                    // builder setter called after build() does not affect this component.
                    private final PersonInfoViewModel
                            module = builder.appModule;

                    @Override
                    public PersonMainPageContract.View get() {

                        // Preconditions.checkNotNull throws a NullPointerException with this
                        // message if provideView() returns null, which aborts creation of the
                        // presenter.
                        return Preconditions.checkNotNull(
                                module.provideView(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.pageProvider =
                new Factory<PersonMainPageContract.SomethingListView>() {
                    private final PersonInfoViewModel
                            module = builder.appModule;

                    @Override
                    public PersonMainPageContract.SomethingListView get() {

                        return Preconditions.checkNotNull(
                                module.provideSomethingListView(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.demandListProvider =
                new Factory<PersonMainPageContract.DemandListView>() {
                    private final PersonInfoViewModel
                            module = builder.appModule;

                    @Override
                    public PersonMainPageContract.DemandListView get() {

                        return Preconditions.checkNotNull(
                                module.provideDemandListView(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.likeProvider =
                new Factory<PersonMainPageContract.LikeView>() {
                    private final PersonInfoViewModel
                            module = builder.appModule;

                    @Override
                    public PersonMainPageContract.LikeView get() {

                        // The LikeView comes from provideLickView() on the same view module.
                        return Preconditions.checkNotNull(
                                module.provideLickView(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.activityListProvider =
                new Factory<PersonMainPageContract.ActivityListView>() {
                    private final PersonInfoViewModel
                            module = builder.appModule;

                    @Override
                    public PersonMainPageContract.ActivityListView get() {

                        return Preconditions.checkNotNull(
                                module.provideActivityListView(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.taskListProvider =
                new Factory<PersonMainPageContract.TaskListView>() {
                    private final PersonInfoViewModel
                            module = builder.appModule;

                    @Override
                    public PersonMainPageContract.TaskListView get() {

                        return Preconditions.checkNotNull(
                                module.provideTaskListView(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.userApiProvider =
                new Factory<com.jalnomex.kfx.core.model.api.UserApi>() {
                    private final AccountModelModule
                            module = builder.accountModelModule;

                    @Override
                    public com.jalnomex.kfx.core.model.api.UserApi get() {

                        return Preconditions.checkNotNull(
                                module.provideAccountModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.friendModelProvider =
                new Factory<com.jalnomex.kfx.core.model.api.FriendModel>() {
                    private final FriendModelModule
                            module = builder.friendModelModule;

                    @Override
                    public com.jalnomex.kfx.core.model.api.FriendModel get() {

                        return Preconditions.checkNotNull(
                                module.provideFriendModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.demandModelProvider =
                new Factory<com.jalnomex.kfx.core.model.api.DemandModel>() {
                    private final DemandModelModule
                            module = builder.demandModelModule;

                    @Override
                    public com.jalnomex.kfx.core.model.api.DemandModel get() {

                        return Preconditions.checkNotNull(
                                module.provideDemandModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // SomethingNewModel is taken from personInfoModel on each get(). personInfoModel is still
        // required by build().
        this.resourceModelProvider =
                new Factory<com.jalnomex.kfx.core.model.event.SomethingNewModel>() {
                    private final PersonInfoModel
                            module = builder.personInfoModel;

                    @Override
                    public com.jalnomex.kfx.core.model.event.SomethingNewModel get() {

                        return Preconditions.checkNotNull(
                                module.providePersonInfoModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The presenter takes the providers' values in its constructor's order.
        this.componentProvider =
                new Factory<PersonInfoPresenter2>() {
                    @Override
                    public PersonInfoPresenter2 get() {
                        // Arguments are evaluated left to right, so a null from an earlier
                        // provider stops the later modules from being asked. Each call builds a
                        // fresh presenter from whatever the modules return at that moment.
                        return new PersonInfoPresenter2(cacheProvider.get(), pageProvider.get(), demandListProvider.get(),
                                likeProvider.get(), activityListProvider.get(), taskListProvider.get(),
                                userApiProvider.get(), friendModelProvider.get(), demandModelProvider.get(),
                                resourceModelProvider.get());
                    }
                };
    }

    /**
     * Returns a new PersonInfoPresenter2 on every call; this component caches nothing.
     */
    @Override
    public PersonInfoPresenter2 getPresenter() {

        return componentProvider.get();
    }

    /**
     * Setters reject null with a NullPointerException and return the builder so calls can be
     * chained. Calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private PersonInfoViewModel appModule;

        private AccountModelModule accountModelModule;

        private FriendModelModule friendModelModule;

        private DemandModelModule demandModelModule;

        private PersonInfoModel personInfoModel;

        private Builder() {
        }

        /**
         * Checks run in field order, so the first missing module is the one named. For example, if
         * both FriendModelModule and DemandModelModule are unset, the IllegalStateException names
         * FriendModelModule.
         */
        public PersonMainPageComponent build() {
            // PersonInfoViewModel is the only optional module. A missing one is replaced by a new
            // instance and stored back on the builder, so a second build() on this builder reuses
            // that same instance.
            if (appModule == null) {
                this.appModule = new PersonInfoViewModel();
            }
            if (accountModelModule == null) {
                throw new IllegalStateException(AccountModelModule.class.getCanonicalName() + " must be set");
            }
            if (friendModelModule == null) {
                throw new IllegalStateException(FriendModelModule.class.getCanonicalName() + " must be set");
            }
            if (demandModelModule == null) {
                throw new IllegalStateException(DemandModelModule.class.getCanonicalName() + " must be set");
            }
            if (personInfoModel == null) {
                throw new IllegalStateException(PersonInfoModel.class.getCanonicalName() + " must be set");
            }
            // The builder itself is passed in; the component reads its fields only while it is
            // being constructed.
            return new CommunityComponentImpl(this);
        }

        public Builder setAppModule(PersonInfoViewModel appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setAccountModelModule(AccountModelModule accountModelModule) {
            this.accountModelModule = Preconditions.checkNotNull(accountModelModule);
            return this;
        }

        public Builder setFriendModelModule(FriendModelModule friendModelModule) {
            this.friendModelModule = Preconditions.checkNotNull(friendModelModule);
            return this;
        }

        public Builder setDemandModelModule(DemandModelModule demandModelModule) {
            this.demandModelModule = Preconditions.checkNotNull(demandModelModule);
            return this;
        }

        public Builder setPersonInfoModel(PersonInfoModel personInfoModel) {
            this.personInfoModel = Preconditions.checkNotNull(personInfoModel);
            return this;
        }
    }
}
