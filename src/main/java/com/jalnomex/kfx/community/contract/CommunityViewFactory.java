/*
 * Gives Dagger a MemberView by delegating each get() to the NeighbourhoodDetailViewModel it was
 * built with.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Dagger factory for NeighbourhoodDetailContract.MemberView, backed by provideMemberView().
 */
public final class CommunityViewFactory implements dagger.internal.Factory<NeighbourhoodDetailContract.MemberView> {
    private final NeighbourhoodDetailViewModel module;

    public CommunityViewFactory(NeighbourhoodDetailViewModel module) {
        assert module != null;
        // The field is final and set once, so the factory cannot be pointed at another module
        // after construction.
        this.module = module;
    }

    @Override
    public NeighbourhoodDetailContract.MemberView get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideMemberView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<NeighbourhoodDetailContract.MemberView> create(NeighbourhoodDetailViewModel module) {
        // Each call makes a new factory over the given module.
        return new CommunityViewFactory(module);
    }
}
