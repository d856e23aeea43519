package com.jalnomex.kfx.community.contract;

/**
 * Supplies ProviderRegistry.MemberListView through getMemberListView() on ActivityViewModule.
 */
public final class AnnouncementPresenterFactory
        implements dagger.internal.Factory<ProviderRegistry.MemberListView> {
    private final ActivityViewModule module;

    public AnnouncementPresenterFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ProviderRegistry.MemberListView get() {
        // Asks the module on every call; a null result throws NullPointerException with this
        // message.
        return dagger.internal.Preconditions.checkNotNull(
                module.getMemberListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ProviderRegistry.MemberListView> create(ActivityViewModule module) {
        return new AnnouncementPresenterFactory(module);
    }
}
