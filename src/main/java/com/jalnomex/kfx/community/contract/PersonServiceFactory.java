/*
 * Wraps ActivityViewModule's main ListView provider as a Dagger Factory with a null check.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies ActivityContract.ListView through provideMainListView() on ActivityViewModule.
 */
public final class PersonServiceFactory implements dagger.internal.Factory<ActivityContract.ListView> {
    private final ActivityViewModule module;

    public PersonServiceFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivityContract.ListView get() {
        // Each get() calls provideMainListView() again, so the factory keeps no instance between
        // calls.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideMainListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ActivityContract.ListView> create(ActivityViewModule module) {
        return new PersonServiceFactory(module);
    }
}
