/*
 * Implements GroupAnnouncementDetailsComponent. An AnnouncementContract.View2 from
 * AnnouncementViewModule and a GroupAnnouncementStore from GroupAnnouncementModelModule are
 * combined by GroupAnnouncementPresenterFactory into a presenter provider. That provider backs the
 * members injector for GroupAnnouncementDetailsActivity. Callers set both modules on the Builder,
 * call build(), then inject the activity; the providers are built once and reused.
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.contract.AnnouncementContract;
import com.jalnomex.kfx.community.di.module.model.GroupAnnouncementModelModule;
import com.jalnomex.kfx.community.di.module.view.AnnouncementViewModule;
import com.jalnomex.kfx.community.presenter.GroupAnnouncementPresenter;
import com.jalnomex.kfx.community.presenter.GroupAnnouncementPresenterFactory;
import com.jalnomex.kfx.community.view.activity.GroupAnnouncementDetailsActivity;
import com.jalnomex.kfx.community.view.activity.GroupAnnouncementDetailsMembersInjector;
import com.jalnomex.kfx.core.model.api.GroupAnnouncementStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGroupAnnouncementDetailsComponent implements GroupAnnouncementDetailsComponent {

    private Provider<AnnouncementContract.View2> viewProvider;
    /**
     * Supplies the GroupAnnouncementStore, despite its name.
     */
    private Provider<GroupAnnouncementStore> walletProvider;
    private Provider<GroupAnnouncementPresenter> detailsPresenterProvider;
    private MembersInjector<GroupAnnouncementDetailsActivity>
            groupAnnouncementDetailsActivityMembersInjector;

    private DaggerGroupAnnouncementDetailsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // On every get() the module is asked again for the view, and a null result throws
        // NullPointerException with this message.
        this.viewProvider =
                new Factory<AnnouncementContract.View2>() {
                    // Captured from the builder at creation time, so the component keeps this
                    // module even if the builder is changed later.
                    private final AnnouncementViewModule module = builder.groupAnnouncementModule;

                    @Override
                    public AnnouncementContract.View2 get() {
                        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.walletProvider =
                new Factory<GroupAnnouncementStore>() {
                    private final GroupAnnouncementModelModule module = builder.walletModule;

                    @Override
                    public GroupAnnouncementStore get() {
                        return Preconditions.checkNotNull(module.provideGroupAnnouncementModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Placed after both providers are assigned because their current references are passed in.
        // The order is view first, then store.
        this.detailsPresenterProvider = GroupAnnouncementPresenterFactory
                .create(MembersInjectors.<GroupAnnouncementPresenter>noOp(), viewProvider, walletProvider);

        // Depends on detailsPresenterProvider, so it is built last.
        this.groupAnnouncementDetailsActivityMembersInjector =
                GroupAnnouncementDetailsMembersInjector.create(detailsPresenterProvider);
    }

    @Override
    public void inject(GroupAnnouncementDetailsActivity activity) {
        // Passes the activity to the injector, which fills its injected members through
        // detailsPresenterProvider.
        groupAnnouncementDetailsActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AnnouncementViewModule groupAnnouncementModule;

        private GroupAnnouncementModelModule walletModule;

        private Builder() {
        }

        public GroupAnnouncementDetailsComponent build() {
            // The view module is checked before the model module, so when both are missing the
            // message names AnnouncementViewModule.
            if (groupAnnouncementModule == null) {
                throw new IllegalStateException(AnnouncementViewModule.class.getCanonicalName()
                        + " must be set");
            }
            if (walletModule == null) {
                throw new IllegalStateException(GroupAnnouncementModelModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerGroupAnnouncementDetailsComponent(this);
        }

        /**
         * Null is rejected immediately, so build() reports only modules that were never set.
         */
        public Builder announcementViewModule(AnnouncementViewModule groupAnnouncementModule) {
            this.groupAnnouncementModule = Preconditions.checkNotNull(groupAnnouncementModule);
            return this;
        }

        public Builder groupAnnouncementModelModule(GroupAnnouncementModelModule walletModule) {
            this.walletModule = Preconditions.checkNotNull(walletModule);
            return this;
        }
    }
}
