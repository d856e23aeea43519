/*
 * Adapts one provider method of ActivityViewModule to Dagger's Factory interface, so the graph can
 * ask for a CommentView without knowing the module.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies ActivityContract.CommentView through provideCommentView() on ActivityViewModule.
 */
public final class AnnouncementModelFactory
        implements dagger.internal.Factory<ActivityContract.CommentView> {
    private final ActivityViewModule module;

    public AnnouncementModelFactory(ActivityViewModule module) {
        // The assert runs only when the JVM has assertions enabled; otherwise a null module is
        // stored and fails later inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivityContract.CommentView get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideCommentView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ActivityContract.CommentView> create(
            ActivityViewModule module) {
        return new AnnouncementModelFactory(module);
    }
}
