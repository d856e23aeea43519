/*
 * One of several factories over NeighbourhoodDetailViewModel, each turning a single provider
 * method into a Dagger Factory. This one yields the SomethingNewListView.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Dagger factory for NeighbourhoodDetailContract.SomethingNewListView, backed by provideSomethingNewListView() on the module.
 */
public final class CommunityPresenterFactory implements dagger.internal.Factory<NeighbourhoodDetailContract.SomethingNewListView> {
    private final NeighbourhoodDetailViewModel module;

    public CommunityPresenterFactory(NeighbourhoodDetailViewModel module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public NeighbourhoodDetailContract.SomethingNewListView get() {
        // A non-null result from the module is returned unchanged. A null result throws
        // NullPointerException with the given message, so callers never receive null.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideSomethingNewListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<NeighbourhoodDetailContract.SomethingNewListView> create(NeighbourhoodDetailViewModel module) {
        return new CommunityPresenterFactory(module);
    }
}
