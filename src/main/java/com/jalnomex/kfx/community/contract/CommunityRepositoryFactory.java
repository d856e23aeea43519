package com.jalnomex.kfx.community.contract;

/**
 * Dagger factory for CommunityContract.Repository, backed by viewDemanndList().
 */
public final class CommunityRepositoryFactory
        implements dagger.internal.Factory<CommunityContract.Repository> {
    private final NeighbourhoodDetailViewModel module;

    public CommunityRepositoryFactory(NeighbourhoodDetailViewModel module) {
        // With assertions off, a null module is stored here and fails only when get() runs.
        assert module != null;
        this.module = module;
    }

    @Override
    public CommunityContract.Repository get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.viewDemanndList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<CommunityContract.Repository> create(
            NeighbourhoodDetailViewModel module) {
        return new CommunityRepositoryFactory(module);
    }
}
