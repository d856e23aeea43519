/*
 * Holds an ActivityViewModule and hands out its DetailView whenever Dagger calls get().
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies ActivityContract.DetailView through provideDetailView() on ActivityViewModule.
 */
public final class PersonPresenterFactory
        implements dagger.internal.Factory<ActivityContract.DetailView> {
    private final ActivityViewModule module;

    public PersonPresenterFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivityContract.DetailView get() {
        // The null check means this factory never returns null; a missing view from
        // provideDetailView() is reported as a NullPointerException instead.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ActivityContract.DetailView> create(ActivityViewModule module) {
        return new PersonPresenterFactory(module);
    }
}
