/*
 * Wraps ActivityViewModule so Dagger can obtain a MemberListView by calling get(), with a null
 * check on each result.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies ActivityContract.MemberListView through provideMemberListView() on ActivityViewModule.
 */
public final class AnnouncementPresenterFactory
        implements dagger.internal.Factory<ActivityContract.MemberListView> {
    private final ActivityViewModule module;

    public AnnouncementPresenterFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivityContract.MemberListView get() {
        // Nothing is cached: every get() calls provideMemberListView() again, and a null return
        // becomes a NullPointerException carrying the message below.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideMemberListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ActivityContract.MemberListView> create(ActivityViewModule module) {
        return new AnnouncementPresenterFactory(module);
    }
}
