package com.jalnomex.kfx.community.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() calls every provider once and builds a new DetailPresenter. Any sharing of views or
 * models between presenters therefore depends on how the providers are scoped.
 */
public final class DetailPresenterFactory implements Factory<DetailPresenter> {
    private final MembersInjector<DetailPresenter> membersInjector;
    private final Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailView> viewProvider;
    private final Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailListView> listProvider;
    /**
     * Names do not follow the types: detailProvider yields the DetailInfoView and settingsProvider
     * the FileUploadModel.
     */
    private final Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailInfoView> detailProvider;
    private final Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailHeaderView> headerProvider;
    private final Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailFooterView> footerProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.FileUploadModel> settingsProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.UserModel> userProvider;

    public DetailPresenterFactory(MembersInjector<DetailPresenter> membersInjector, Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailView> viewProvider,
                                  Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailListView> listProvider, Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailInfoView> detailProvider,
                                  Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailHeaderView> headerProvider, Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailFooterView> footerProvider,
                                  Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider, Provider<com.jalnomex.kfx.core.model.api.FileUploadModel> settingsProvider,
                                  Provider<com.jalnomex.kfx.core.model.api.UserModel> userProvider
    ) {
        // Assertions are usually off at run time, so these lines state the non-null rule without
        // enforcing it.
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
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
    }

    @Override
    public DetailPresenter get() {
        // Order must match the DetailPresenter constructor: the five DetailContract views, then
        // NeighbourhoodModel, FileUploadModel and UserModel.
        return MembersInjectors.injectMembers(membersInjector, new DetailPresenter(viewProvider.get(), listProvider.get(),
                                            detailProvider.get(), headerProvider.get(), footerProvider.get(),
                                            modelProvider.get(), settingsProvider.get(), userProvider.get()));
    }

    /**
     * Static entry point with the same arguments as the constructor.
     */
    public static Factory<DetailPresenter> create(MembersInjector<DetailPresenter> membersInjector, Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailView> viewProvider,
                                                      Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailListView> listProvider, Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailInfoView> detailProvider,
                                                      Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailHeaderView> headerProvider, Provider<com.jalnomex.kfx.community.contract.DetailContract.DetailFooterView> footerProvider,
                                                      Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider, Provider<com.jalnomex.kfx.core.model.api.FileUploadModel> settingsProvider,
                                                      Provider<com.jalnomex.kfx.core.model.api.UserModel> userProvider
    ) {
        return new DetailPresenterFactory(membersInjector, viewProvider, listProvider, detailProvider,
                                          headerProvider, footerProvider, modelProvider, settingsProvider, userProvider);
    }
}
