/*
 * Turns NeighbourhoodDetailViewModel's InfoView provider into something Dagger can call through
 * Factory.get().
 */
package com.jalnomex.kfx.community.contract;

/**
 * Dagger factory for NeighbourhoodDetailContract.InfoView, backed by provideInfoView().
 */
public final class CommunityServiceFactory implements dagger.internal.Factory<NeighbourhoodDetailContract.InfoView> {
    private final NeighbourhoodDetailViewModel module;

    public CommunityServiceFactory(NeighbourhoodDetailViewModel module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public NeighbourhoodDetailContract.InfoView get() {
        // A null from provideInfoView() is never passed on. It is replaced by a
        // NullPointerException whose message says the provider may not return null.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideInfoView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<NeighbourhoodDetailContract.InfoView> create(NeighbourhoodDetailViewModel module) {
        return new CommunityServiceFactory(module);
    }
}
