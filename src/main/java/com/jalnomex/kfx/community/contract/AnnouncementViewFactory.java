package com.jalnomex.kfx.community.contract;

/**
 * Supplies ProviderRegistry.LikeView through getLikeView() on ActivityViewModule.
 */
public final class AnnouncementViewFactory
        implements dagger.internal.Factory<ProviderRegistry.LikeView> {
    private final ActivityViewModule module;

    public AnnouncementViewFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ProviderRegistry.LikeView get() {
        // Nothing is cached, and a null from the module throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(
                module.getLikeView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ProviderRegistry.LikeView> create(ActivityViewModule module) {
        return new AnnouncementViewFactory(module);
    }
}
