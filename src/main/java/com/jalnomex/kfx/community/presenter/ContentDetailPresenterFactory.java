/*
 * Supplies PersonInfoPresenter2 instances to Dagger. It stores a members injector, six
 * PersonMainPageContract view providers and four model providers: UserApi, FriendModel,
 * DemandModel and SomethingNewModel. On each get() it draws one value from every provider,
 * constructs a new presenter and runs member injection on it before returning it. create only
 * forwards to the constructor, and no presenter is kept, so sharing of views or models across
 * calls depends on how the providers are scoped.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.PersonMainPageContract;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContentDetailPresenterFactory implements Factory<PersonInfoPresenter2> {
    /**
     * Runs on the finished presenter after its constructor, so injected members are not yet set
     * while the constructor executes.
     */
    private final MembersInjector<PersonInfoPresenter2> membersInjector;
    private final Provider<PersonMainPageContract.View> viewProvider;
    /**
     * Names do not follow the types: listProvider yields the SomethingListView, detailProvider the
     * DemandListView, headerProvider the LikeView, footerProvider the ActivityListView and
     * searchProvider the TaskListView.
     */
    private final Provider<PersonMainPageContract.SomethingListView> listProvider;
    private final Provider<PersonMainPageContract.DemandListView> detailProvider;
    private final Provider<PersonMainPageContract.LikeView> headerProvider;
    private final Provider<PersonMainPageContract.ActivityListView> footerProvider;
    private final Provider<PersonMainPageContract.TaskListView> searchProvider;
    /**
     * Likewise, modelProvider yields the UserApi, settingsProvider the DemandModel and
     * userProvider the SomethingNewModel, which comes from the model.event package rather than
     * model.api.
     */
    private final Provider<com.jalnomex.kfx.core.model.api.UserApi> modelProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.FriendModel> friendProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.DemandModel> settingsProvider;
    private final Provider<com.jalnomex.kfx.core.model.event.SomethingNewModel> userProvider;

    public ContentDetailPresenterFactory(MembersInjector<PersonInfoPresenter2> membersInjector, Provider<PersonMainPageContract.View> viewProvider,
                                         Provider<PersonMainPageContract.SomethingListView> listProvider, Provider<PersonMainPageContract.DemandListView> detailProvider,
                                         Provider<PersonMainPageContract.LikeView> headerProvider, Provider<PersonMainPageContract.ActivityListView> footerProvider,
                                         Provider<PersonMainPageContract.TaskListView> searchProvider, Provider<com.jalnomex.kfx.core.model.api.UserApi> modelProvider,
                                         Provider<com.jalnomex.kfx.core.model.api.FriendModel> friendProvider, Provider<com.jalnomex.kfx.core.model.api.DemandModel> settingsProvider,
                                         Provider<com.jalnomex.kfx.core.model.event.SomethingNewModel> userProvider
    ) {
        // Enforced only with assertions enabled. With them off, a null provider is stored and
        // get() later fails with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert listProvider != null;
        this.listProvider = listProvider;
        assert detailProvider != null;
        this.detailProvider = detailProvider;
        assert headerProvider != null;
        this.headerProvider = headerProvider;
        assert footerProvider != null;
        this.footerProvider = footerProvider;
        assert searchProvider != null;
        this.searchProvider = searchProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert friendProvider != null;
        this.friendProvider = friendProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
    }

    /**
     * All ten providers are invoked left to right, once per call. An exception from any of them
     * ends the call before the presenter is constructed.
     */
    @Override
    public PersonInfoPresenter2 get() {
        // Order must match the PersonInfoPresenter2 constructor: six PersonMainPageContract views,
        // then UserApi, FriendModel, DemandModel and SomethingNewModel.
        return MembersInjectors.injectMembers(membersInjector, new PersonInfoPresenter2(viewProvider.get(),
                listProvider.get(), detailProvider.get(), headerProvider.get(), footerProvider.get(), searchProvider.get(),
                modelProvider.get(), friendProvider.get(), settingsProvider.get(), userProvider.get()));
    }

    /**
     * Static equivalent of the constructor, returned as the Factory interface.
     */
    public static Factory<PersonInfoPresenter2> create(MembersInjector<PersonInfoPresenter2> membersInjector, Provider<PersonMainPageContract.View> viewProvider,
                                                           Provider<PersonMainPageContract.SomethingListView> listProvider, Provider<PersonMainPageContract.DemandListView> detailProvider,
                                                           Provider<PersonMainPageContract.LikeView> headerProvider, Provider<PersonMainPageContract.ActivityListView> footerProvider,
                                                           Provider<PersonMainPageContract.TaskListView> searchProvider, Provider<com.jalnomex.kfx.core.model.api.UserApi> modelProvider,
                                                           Provider<com.jalnomex.kfx.core.model.api.FriendModel> friendProvider, Provider<com.jalnomex.kfx.core.model.api.DemandModel> settingsProvider,
                                                           Provider<com.jalnomex.kfx.core.model.event.SomethingNewModel> userProvider
    ) {
        // The provider parameters all have distinct type arguments, so a reordering slip in this
        // call fails to compile instead of wiring the wrong dependency.
        return new ContentDetailPresenterFactory(membersInjector, viewProvider, listProvider, detailProvider,
                                           headerProvider, footerProvider, searchProvider, modelProvider, friendProvider, settingsProvider, userProvider);
    }
}
