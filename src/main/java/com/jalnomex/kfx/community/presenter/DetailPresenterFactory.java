/*
 * Assembles NeighbourhoodDetailPresenter objects for Dagger from a members injector, five
 * NeighbourhoodDetailContract view providers and three model providers. The constructor and create
 * only record these references. Construction and member injection both happen inside get(),
 * construction first, and the finished presenter is returned without being stored in the factory.
 */
package com.jalnomex.kfx.community.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() calls every provider once and builds a new NeighbourhoodDetailPresenter. Any sharing of views or
 * models between presenters therefore depends on how the providers are scoped.
 */
public final class DetailPresenterFactory implements Factory<NeighbourhoodDetailPresenter> {
    /**
     * Applied after the presenter's constructor returns, so the constructor cannot rely on
     * injected members.
     */
    private final MembersInjector<NeighbourhoodDetailPresenter> membersInjector;
    /**
     * viewProvider yields the ActivityListView and listProvider the DemanndListView, the first two
     * constructor arguments.
     */
    private final Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.ActivityListView> viewProvider;
    private final Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.DemanndListView> listProvider;
    /**
     * Names do not follow the types: detailProvider yields the InfoView and settingsProvider the
     * FileUploadModel.
     */
    private final Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.InfoView> detailProvider;
    /**
     * headerProvider yields the MemberView and footerProvider the SomethingNewListView, which
     * close the run of five views.
     */
    private final Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.MemberView> headerProvider;
    private final Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.SomethingNewListView> footerProvider;
    /**
     * Supplies the NeighbourhoodModel, the first model argument after the views.
     */
    private final Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.FileUploadModel> settingsProvider;
    /**
     * Yields the SomethingNewModel from the model.event package, passed last.
     */
    private final Provider<com.jalnomex.kfx.core.model.event.SomethingNewModel> userProvider;

    /**
     * Stores references only; no provider is called until get(), so creating the factory builds no
     * views or models.
     */
    public DetailPresenterFactory(MembersInjector<NeighbourhoodDetailPresenter> membersInjector, Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.ActivityListView> viewProvider,
                                  Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.DemanndListView> listProvider, Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.InfoView> detailProvider,
                                  Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.MemberView> headerProvider, Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.SomethingNewListView> footerProvider,
                                  Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider, Provider<com.jalnomex.kfx.core.model.api.FileUploadModel> settingsProvider,
                                  Provider<com.jalnomex.kfx.core.model.event.SomethingNewModel> userProvider
    ) {
        // Checked only when Java assertions are enabled. With them off, a null provider is stored
        // and get() later throws a NullPointerException.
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

    /**
     * Arguments are evaluated left to right, so providers run in the listed order. If one throws,
     * later providers are skipped and no presenter is created or injected.
     */
    @Override
    public NeighbourhoodDetailPresenter get() {
        // Order must match the NeighbourhoodDetailPresenter constructor: the five
        // NeighbourhoodDetailContract views, then NeighbourhoodModel, FileUploadModel and SomethingNewModel.
        return MembersInjectors.injectMembers(membersInjector, new NeighbourhoodDetailPresenter(viewProvider.get(), listProvider.get(),
                                            detailProvider.get(), headerProvider.get(), footerProvider.get(),
                                            modelProvider.get(), settingsProvider.get(), userProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor, typed as the Factory interface.
     */
    public static Factory<NeighbourhoodDetailPresenter> create(MembersInjector<NeighbourhoodDetailPresenter> membersInjector, Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.ActivityListView> viewProvider,
                                                      Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.DemanndListView> listProvider, Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.InfoView> detailProvider,
                                                      Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.MemberView> headerProvider, Provider<com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract.SomethingNewListView> footerProvider,
                                                      Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider, Provider<com.jalnomex.kfx.core.model.api.FileUploadModel> settingsProvider,
                                                      Provider<com.jalnomex.kfx.core.model.event.SomethingNewModel> userProvider
    ) {
        // All provider parameters have distinct type arguments, so swapping two of them in this
        // call fails to compile instead of miswiring.
        return new DetailPresenterFactory(membersInjector, viewProvider, listProvider, detailProvider,
                                          headerProvider, footerProvider, modelProvider, settingsProvider, userProvider);
    }
}
