package com.jalnomex.kfx.community.contract;

/**
 * Supplies ProviderRegistry.CommentView through getCommentView() on ActivityViewModule.
 */
public final class AnnouncementModelFactory
        implements dagger.internal.Factory<ProviderRegistry.CommentView> {
    private final ActivityViewModule module;

    public AnnouncementModelFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ProviderRegistry.CommentView get() {
        // Every call reaches the module, and get() never returns null.
        return dagger.internal.Preconditions.checkNotNull(
                module.getCommentView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ProviderRegistry.CommentView> create(
            ActivityViewModule module) {
        return new AnnouncementModelFactory(module);
    }
}
