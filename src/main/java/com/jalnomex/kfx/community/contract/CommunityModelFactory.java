/*
 * Lets Dagger pull an ActivityListView out of NeighbourhoodDetailViewModel; the factory keeps the
 * module and asks it again on every get().
 */
package com.jalnomex.kfx.community.contract;

/**
 * Dagger factory for NeighbourhoodDetailContract.ActivityListView, backed by provideActivityListView().
 */
public final class CommunityModelFactory implements dagger.internal.Factory<NeighbourhoodDetailContract.ActivityListView> {
    private final NeighbourhoodDetailViewModel module;

    public CommunityModelFactory(NeighbourhoodDetailViewModel module) {
        assert module != null;
        // Stored as is. The assert above fires only with assertions enabled, so otherwise a null
        // module surfaces as a NullPointerException on the first get().
        this.module = module;
    }

    @Override
    public NeighbourhoodDetailContract.ActivityListView get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideActivityListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<NeighbourhoodDetailContract.ActivityListView> create(NeighbourhoodDetailViewModel module) {
        return new CommunityModelFactory(module);
    }
}
