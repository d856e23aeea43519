package com.jalnomex.kfx.community.contract;

/**
 * Dagger factory for CommunityContract.Service, backed by viewInfo().
 */
public final class CommunityServiceFactory implements dagger.internal.Factory<CommunityContract.Service> {
    private final NeighbourhoodDetailViewModel module;

    public CommunityServiceFactory(NeighbourhoodDetailViewModel module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CommunityContract.Service get() {
        // Never returns null: a null from the module throws NullPointerException instead.
        return dagger.internal.Preconditions.checkNotNull(
                module.viewInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<CommunityContract.Service> create(NeighbourhoodDetailViewModel module) {
        return new CommunityServiceFactory(module);
    }
}
