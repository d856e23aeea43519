package com.jalnomex.kfx.community.contract;

/**
 * Dagger factory for CommunityContract.Presenter, backed by viewSomethingNewList() on the module.
 */
public final class CommunityPresenterFactory implements dagger.internal.Factory<CommunityContract.Presenter> {
    private final NeighbourhoodDetailViewModel module;

    public CommunityPresenterFactory(NeighbourhoodDetailViewModel module) {
        // Runs only with assertions enabled; otherwise a null module fails on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public CommunityContract.Presenter get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.viewSomethingNewList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<CommunityContract.Presenter> create(NeighbourhoodDetailViewModel module) {
        return new CommunityPresenterFactory(module);
    }
}
