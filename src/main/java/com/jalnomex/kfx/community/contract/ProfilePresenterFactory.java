/*
 * Exposes NeighbourhoodMianViewModel's NearbyPersonView provider to Dagger, asking the module
 * afresh on each get().
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies NeighbourhoodMianContract.NearbyPersonView through provideNearbyPersonView() on
 * NeighbourhoodMianViewModel.
 */
public final class ProfilePresenterFactory
        implements dagger.internal.Factory<NeighbourhoodMianContract.NearbyPersonView> {
    private final NeighbourhoodMianViewModel module;

    public ProfilePresenterFactory(NeighbourhoodMianViewModel module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public NeighbourhoodMianContract.NearbyPersonView get() {
        // A null from provideNearbyPersonView() is never returned. It raises NullPointerException
        // with the message below, so anything built from this factory can rely on a non-null view.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideNearbyPersonView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<NeighbourhoodMianContract.NearbyPersonView> create(
            NeighbourhoodMianViewModel module) {
        return new ProfilePresenterFactory(module);
    }
}
