package com.jalnomex.kfx.community.contract;

/**
 * Dagger factory for CommunityContract.View, backed by viewMember().
 */
public final class CommunityViewFactory implements dagger.internal.Factory<CommunityContract.View> {
    private final NeighbourhoodDetailViewModel module;

    public CommunityViewFactory(NeighbourhoodDetailViewModel module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CommunityContract.View get() {
        // Nothing is cached: the module is asked on every call, and a null result throws
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(
                module.viewMember(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<CommunityContract.View> create(NeighbourhoodDetailViewModel module) {
        return new CommunityViewFactory(module);
    }
}
