/*
 * Adapts SomethingNewViewModule's CommentView provider to Dagger's Factory interface, with a null
 * check on each result.
 */
package com.jalnomex.kfx.community.contract;

public final class GroupModelFactory implements dagger.internal.Factory<SomethingNewContract.CommentView> {
    private final SomethingNewViewModule module;

    public GroupModelFactory(SomethingNewViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SomethingNewContract.CommentView get() {
        // The provider is called anew on each get(). A null from provideCommentView() throws
        // NullPointerException instead of being returned.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideCommentView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<SomethingNewContract.CommentView> create(SomethingNewViewModule module) {
        return new GroupModelFactory(module);
    }
}
