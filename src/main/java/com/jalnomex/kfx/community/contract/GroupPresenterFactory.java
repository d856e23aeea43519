/*
 * Makes SomethingNewViewModule's main list view available to Dagger through get(), holding the
 * module for the factory's life.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies SomethingNewContract.ListView through provideMainListView() on
 * SomethingNewViewModule.
 */
public final class GroupPresenterFactory
        implements dagger.internal.Factory<SomethingNewContract.ListView> {
    private final SomethingNewViewModule module;

    public GroupPresenterFactory(SomethingNewViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SomethingNewContract.ListView get() {
        // Returns the module's view directly, or throws NullPointerException with this message
        // when provideMainListView() gives null. Nothing is cached.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideMainListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<SomethingNewContract.ListView> create(
            SomethingNewViewModule module) {
        return new GroupPresenterFactory(module);
    }
}
