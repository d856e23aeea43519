package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.ClassifyContract;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() creates a new ClassifyPresenter from the ClassifyView and NeighbourhoodModel
 * providers, then runs member injection on it.
 */
public final class ClassifyPresenterFactory implements Factory<ClassifyPresenter> {
    private final MembersInjector<ClassifyPresenter> membersInjector;
    private final Provider<ClassifyContract.ClassifyView> viewProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider;

    public ClassifyPresenterFactory(MembersInjector<ClassifyPresenter> membersInjector, Provider<ClassifyContract.ClassifyView> viewProvider, Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider) {
        // These null checks hold only with Java assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ClassifyPresenter get() {
        // The view comes before the model, as the constructor expects.
        return MembersInjectors.injectMembers(membersInjector, new ClassifyPresenter(viewProvider.get(), modelProvider.get()));
    }

    public static Factory<ClassifyPresenter> create(MembersInjector<ClassifyPresenter> membersInjector, Provider<ClassifyContract.ClassifyView> viewProvider, Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider) {
        return new ClassifyPresenterFactory(membersInjector, viewProvider, modelProvider);
    }
}
