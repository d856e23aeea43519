/*
 * Gives Dagger ActivityContract.CommentDetailView by forwarding get() to the ActivityViewModule
 * passed in at construction.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies ActivityContract.CommentDetailView through provideCommentDetailView() on
 * ActivityViewModule.
 */
public final class PersonViewFactory implements dagger.internal.Factory<ActivityContract.CommentDetailView> {
    private final ActivityViewModule module;

    public PersonViewFactory(ActivityViewModule module) {
        assert module != null;
        // The field is final and set once. With assertions off, a null module is only noticed when
        // get() throws NullPointerException.
        this.module = module;
    }

    @Override
    public ActivityContract.CommentDetailView get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideCommentDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ActivityContract.CommentDetailView> create(ActivityViewModule module) {
        return new PersonViewFactory(module);
    }
}
