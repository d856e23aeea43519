/*
 * Exposes provideDemanndListView() of NeighbourhoodDetailViewModel as a Dagger Factory, keeping
 * one module reference for the factory's lifetime.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Dagger factory for NeighbourhoodDetailContract.DemanndListView, backed by provideDemanndListView().
 */
public final class CommunityRepositoryFactory
        implements dagger.internal.Factory<NeighbourhoodDetailContract.DemanndListView> {
    private final NeighbourhoodDetailViewModel module;

    public CommunityRepositoryFactory(NeighbourhoodDetailViewModel module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public NeighbourhoodDetailContract.DemanndListView get() {
        // Nothing is cached, so two get() calls give whatever two calls to
        // provideDemanndListView() give, which may or may not be the same object.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideDemanndListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<NeighbourhoodDetailContract.DemanndListView> create(
            NeighbourhoodDetailViewModel module) {
        return new CommunityRepositoryFactory(module);
    }
}
