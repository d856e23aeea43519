/*
 * A single-method adapter: get() forwards to provideSomethingListView() on the stored
 * PersonInfoViewModel and checks the result for null.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies PersonMainPageContract.SomethingListView through provideSomethingListView() on
 * PersonInfoViewModel.
 */
public final class ContactRepositoryFactory
        implements dagger.internal.Factory<PersonMainPageContract.SomethingListView> {
    private final PersonInfoViewModel module;

    public ContactRepositoryFactory(PersonInfoViewModel module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PersonMainPageContract.SomethingListView get() {
        // The message text is fixed and used only when provideSomethingListView() returns null, in
        // which case a NullPointerException carrying it is thrown.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideSomethingListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<PersonMainPageContract.SomethingListView> create(
            PersonInfoViewModel module) {
        return new ContactRepositoryFactory(module);
    }
}
