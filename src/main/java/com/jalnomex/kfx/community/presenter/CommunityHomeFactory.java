/*
 * Creates ActivityPresenter objects for Dagger from one members injector and nine providers: seven
 * ActivityContract views, a CacheModel and an ActivityModel. The constructor and create only
 * record these references. All the work happens in get(), which asks each provider for one value,
 * builds a new presenter from them and then runs member injection on it. Nothing is cached between
 * calls. Whether the seven views are one object or several, and whether models are shared across
 * presenters, is decided by the provider bindings, not here.
 */
package com.jalnomex.kfx.community.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommunityHomeFactory implements Factory<ActivityPresenter> {
    /**
     * Applied to each presenter only after its constructor returns, so anything it injects is
     * unset during construction.
     */
    private final MembersInjector<ActivityPresenter> membersInjector;
    /**
     * Field names do not follow their types: filterProvider supplies the AppendInfoView,
     * userProvider the CacheModel and dataProvider the ActivityModel.
     */
    private final Provider<com.jalnomex.kfx.community.contract.ActivityContract.AppendInfoView> filterProvider;
    /**
     * Supplies the DetailView, passed second after the AppendInfoView; the five view providers
     * below keep the same declaration-to-argument order.
     */
    private final Provider<com.jalnomex.kfx.community.contract.ActivityContract.DetailView> sortProvider;
    private final Provider<com.jalnomex.kfx.community.contract.ActivityContract.CommentDetailView> listProvider;
    private final Provider<com.jalnomex.kfx.community.contract.ActivityContract.CommentView> searchProvider;
    private final Provider<com.jalnomex.kfx.community.contract.ActivityContract.LikeView> headerProvider;
    private final Provider<com.jalnomex.kfx.community.contract.ActivityContract.ListView> footerProvider;
    private final Provider<com.jalnomex.kfx.community.contract.ActivityContract.MemberListView> emptyProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.CacheModel> userProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.ActivityModel> dataProvider;

    /**
     * Calls no provider, so creating the factory triggers no view or model creation; that happens
     * on each get().
     */
    public CommunityHomeFactory(MembersInjector<ActivityPresenter> membersInjector, Provider<com.jalnomex.kfx.community.contract.ActivityContract.AppendInfoView> filterProvider,
                                Provider<com.jalnomex.kfx.community.contract.ActivityContract.DetailView> sortProvider, Provider<com.jalnomex.kfx.community.contract.ActivityContract.CommentDetailView> listProvider,
                                Provider<com.jalnomex.kfx.community.contract.ActivityContract.CommentView> searchProvider, Provider<com.jalnomex.kfx.community.contract.ActivityContract.LikeView> headerProvider,
                                Provider<com.jalnomex.kfx.community.contract.ActivityContract.ListView> footerProvider, Provider<com.jalnomex.kfx.community.contract.ActivityContract.MemberListView> emptyProvider,
                                Provider<com.jalnomex.kfx.core.model.api.CacheModel> userProvider, Provider<com.jalnomex.kfx.core.model.api.ActivityModel> dataProvider
    ) {
        // Checked only when Java assertions are enabled. Otherwise a null provider is accepted and
        // the failure moves to get() as a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert filterProvider != null;
        this.filterProvider = filterProvider;
        assert sortProvider != null;
        this.sortProvider = sortProvider;
        assert listProvider != null;
        this.listProvider = listProvider;
        assert searchProvider != null;
        this.searchProvider = searchProvider;
        assert headerProvider != null;
        this.headerProvider = headerProvider;
        assert footerProvider != null;
        this.footerProvider = footerProvider;
        assert emptyProvider != null;
        this.emptyProvider = emptyProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    /**
     * Providers are called in argument order, left to right. If one throws, the later ones are
     * never called and no presenter is built or injected.
     */
    @Override
    public ActivityPresenter get() {
        // Order must track the ActivityPresenter constructor: the seven ActivityContract views,
        // then CacheModel, then ActivityModel.
        return MembersInjectors.injectMembers(membersInjector, new ActivityPresenter(filterProvider.get(),
                                            sortProvider.get(), listProvider.get(), searchProvider.get(), headerProvider.get(),
                                            footerProvider.get(), emptyProvider.get(), userProvider.get(), dataProvider.get()));
    }

    /**
     * Static entry point returning the same kind of object as the constructor, typed as the
     * Factory interface.
     */
    public static Factory<ActivityPresenter> create(MembersInjector<ActivityPresenter> membersInjector, Provider<com.jalnomex.kfx.community.contract.ActivityContract.AppendInfoView> filterProvider,
                                                        Provider<com.jalnomex.kfx.community.contract.ActivityContract.DetailView> sortProvider, Provider<com.jalnomex.kfx.community.contract.ActivityContract.CommentDetailView> listProvider,
                                                        Provider<com.jalnomex.kfx.community.contract.ActivityContract.CommentView> searchProvider, Provider<com.jalnomex.kfx.community.contract.ActivityContract.LikeView> headerProvider,
                                                        Provider<com.jalnomex.kfx.community.contract.ActivityContract.ListView> footerProvider, Provider<com.jalnomex.kfx.community.contract.ActivityContract.MemberListView> emptyProvider,
                                                        Provider<com.jalnomex.kfx.core.model.api.CacheModel> userProvider, Provider<com.jalnomex.kfx.core.model.api.ActivityModel> dataProvider
    ) {
        // Every provider parameter has a distinct type argument, so swapping two arguments in this
        // call is a compile error rather than a silent miswiring.
        return new CommunityHomeFactory(membersInjector, filterProvider, sortProvider, listProvider, searchProvider,
                                      headerProvider, footerProvider, emptyProvider, userProvider, dataProvider);
    }
}
