/*
 * Bridges ActivityViewModule's LikeView provider into the Dagger Factory contract, keeping one
 * module reference for the factory's life.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies ActivityContract.LikeView through provideMainLikeView() on ActivityViewModule.
 */
public final class AnnouncementViewFactory
        implements dagger.internal.Factory<ActivityContract.LikeView> {
    private final ActivityViewModule module;

    public AnnouncementViewFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivityContract.LikeView get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideMainLikeView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory on each call; the factories it makes share nothing except the module
     * passed in.
     */
    public static dagger.internal.Factory<ActivityContract.LikeView> create(ActivityViewModule module) {
        return new AnnouncementViewFactory(module);
    }
}
