/*
 * Supplies SomethingNewContract.CommentDetailView to Dagger by asking the stored
 * SomethingNewViewModule on each get().
 */
package com.jalnomex.kfx.community.contract;

public final class GroupServiceFactory
        implements dagger.internal.Factory<SomethingNewContract.CommentDetailView> {
    private final SomethingNewViewModule module;

    public GroupServiceFactory(SomethingNewViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SomethingNewContract.CommentDetailView get() {
        // The second argument is only the exception message. It is used when
        // provideCommentDetailView() returns null and a NullPointerException is thrown.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideCommentDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<SomethingNewContract.CommentDetailView> create(
            SomethingNewViewModule module) {
        return new GroupServiceFactory(module);
    }
}
