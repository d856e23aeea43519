/*
 * Lets Dagger obtain the NeighbourhoodView from NeighbourhoodMianViewModel through a Factory that
 * keeps the module for its whole life.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies NeighbourhoodMianContract.NeighbourhoodView through provideNeighbourhoodView() on
 * NeighbourhoodMianViewModel.
 */
public final class ProfileViewFactory
        implements dagger.internal.Factory<NeighbourhoodMianContract.NeighbourhoodView> {
    private final NeighbourhoodMianViewModel module;

    public ProfileViewFactory(NeighbourhoodMianViewModel module) {
        assert module != null;
        // The assert above runs only with assertions enabled; otherwise a null module is stored
        // and fails later when get() calls into it.
        this.module = module;
    }

    @Override
    public NeighbourhoodMianContract.NeighbourhoodView get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideNeighbourhoodView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<NeighbourhoodMianContract.NeighbourhoodView> create(
            NeighbourhoodMianViewModel module) {
        return new ProfileViewFactory(module);
    }
}
