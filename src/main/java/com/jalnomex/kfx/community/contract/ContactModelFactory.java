/*
 * Wraps PersonInfoViewModel so the TaskListView it provides can be requested through Dagger's
 * Factory interface.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies PersonMainPageContract.TaskListView through provideTaskListView() on PersonInfoViewModel.
 */
public final class ContactModelFactory
        implements dagger.internal.Factory<PersonMainPageContract.TaskListView> {
    private final PersonInfoViewModel module;

    public ContactModelFactory(PersonInfoViewModel module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PersonMainPageContract.TaskListView get() {
        // Each get() asks the module afresh. A null answer is turned into a NullPointerException
        // with the message below instead of being returned.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideTaskListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<PersonMainPageContract.TaskListView> create(
            PersonInfoViewModel module) {
        return new ContactModelFactory(module);
    }
}
