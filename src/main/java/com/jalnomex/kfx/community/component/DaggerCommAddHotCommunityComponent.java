/*
 * Implements CommAddHotCommunityComponent by wiring providers by hand. A GroupStore from
 * GroupListModelModule and a GroupMembersContract.View2 from CommAddHotCommunityViewModule go to
 * GroupCategoryListPresenterFactory, and the resulting presenter provider feeds the activity's
 * members injector. Callers get a Builder from builder(), set both modules, call build(), then
 * call inject on the activity. All providers are created once in the constructor and are shared by
 * every later inject call.
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.contract.GroupMembersContract;
import com.jalnomex.kfx.community.di.module.model.GroupListModelModule;
import com.jalnomex.kfx.community.di.module.view.CommAddHotCommunityViewModule;
import com.jalnomex.kfx.community.presenter.GroupCategoryListPresenter;
import com.jalnomex.kfx.community.presenter.GroupCategoryListPresenterFactory;
import com.jalnomex.kfx.community.view.activity.CommAddHotCommunityActivity;
import com.jalnomex.kfx.community.view.activity.CommAddHotCommunityActivityMembersInjector;
import com.jalnomex.kfx.core.model.api.GroupStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommAddHotCommunityComponent implements CommAddHotCommunityComponent {

    /**
     * Supplies the GroupStore, despite its name; the presenter factory receives it as its first
     * dependency.
     */
    private Provider<GroupStore> orderProvider;
    private Provider<GroupMembersContract.View2> hotCommunityProvider;
    private Provider<GroupCategoryListPresenter> hotCommunityPresenterProvider;
    private MembersInjector<CommAddHotCommunityActivity>
            commAddHotCommunityActivityMembersInjector;

    /**
     * The builder has already passed the checks in build(), so initialize can read both modules
     * without null checks.
     */
    private DaggerCommAddHotCommunityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Each get() calls the module method again, with no caching. A null result becomes a
        // NullPointerException carrying this message, so it never reaches the presenter.
        this.orderProvider =
                new Factory<GroupStore>() {
                    // The module is copied out of the builder when this factory is created, so
                    // changing the builder after build() does not affect this component.
                    private final GroupListModelModule module = builder.communityModule;

                    @Override
                    public GroupStore get() {
                        return Preconditions.checkNotNull(module.provideHotGroupListModelModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.hotCommunityProvider =
                new Factory<GroupMembersContract.View2>() {
                    private final CommAddHotCommunityViewModule module = builder.hotCommunityModule;

                    @Override
                    public GroupMembersContract.View2 get() {
                        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Must run after both provider fields are assigned, because the factory receives the
        // provider references as they stand at this point; moving it earlier would pass nulls. The
        // no-op injector means the component injects nothing into the presenter's own fields.
        this.hotCommunityPresenterProvider = GroupCategoryListPresenterFactory
                .create(MembersInjectors.<GroupCategoryListPresenter>noOp(), orderProvider, hotCommunityProvider);

        // Built last because it needs the finished presenter provider.
        this.commAddHotCommunityActivityMembersInjector =
                CommAddHotCommunityActivityMembersInjector.create(hotCommunityPresenterProvider);
    }

    @Override
    public void inject(CommAddHotCommunityActivity activity) {
        // Every call reuses the same injector, which fills the activity's injected members through
        // hotCommunityPresenterProvider.
        commAddHotCommunityActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private GroupListModelModule communityModule;

        private CommAddHotCommunityViewModule hotCommunityModule;

        private Builder() {
        }

        public CommAddHotCommunityComponent build() {
            // Both modules are required. The view module is checked first, so if neither was set
            // the message names CommAddHotCommunityViewModule.
            if (hotCommunityModule == null) {
                throw new IllegalStateException(CommAddHotCommunityViewModule.class.getCanonicalName()
                        + " must be set");
            }
            if (communityModule == null) {
                throw new IllegalStateException(GroupListModelModule.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerCommAddHotCommunityComponent(this);
        }

        /**
         * Null is rejected here by checkNotNull, so build() can fail only for a setter that was
         * never called.
         */
        public Builder commAddHotCommunityViewModule(CommAddHotCommunityViewModule hotCommunityModule) {
            this.hotCommunityModule = Preconditions.checkNotNull(hotCommunityModule);
            return this;
        }

        public Builder groupListModelModule(GroupListModelModule communityModule) {
            this.communityModule = Preconditions.checkNotNull(communityModule);
            return this;
        }
    }
}
