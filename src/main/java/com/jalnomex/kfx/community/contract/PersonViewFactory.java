package com.jalnomex.kfx.community.contract;

/**
 * Supplies ProviderRegistry.CommentDetailView through getCommentDetailView() on
 * ActivityViewModule.
 */
public final class PersonViewFactory implements dagger.internal.Factory<ProviderRegistry.CommentDetailView> {
    private final ActivityViewModule module;

    public PersonViewFactory(ActivityViewModule module) {
        // Checked only with assertions enabled; otherwise a null module fails on get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ProviderRegistry.CommentDetailView get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.getCommentDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ProviderRegistry.CommentDetailView> create(ActivityViewModule module) {
        return new PersonViewFactory(module);
    }
}
