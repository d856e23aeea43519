package com.jalnomex.kfx.community.contract;

/**
 * Dagger factory for CommunityContract.Model, backed by viewActivityList().
 */
public final class CommunityModelFactory implements dagger.internal.Factory<CommunityContract.Model> {
    private final NeighbourhoodDetailViewModel module;

    public CommunityModelFactory(NeighbourhoodDetailViewModel module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CommunityContract.Model get() {
        // Each call reaches the module; a null return throws NullPointerException with this
        // message.
        return dagger.internal.Preconditions.checkNotNull(
                module.viewActivityList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<CommunityContract.Model> create(NeighbourhoodDetailViewModel module) {
        return new CommunityModelFactory(module);
    }
}
