/*
 * Delegates Dagger's requests for a PersonMainPageContract.ActivityListView to the
 * PersonInfoViewModel held since construction.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies PersonMainPageContract.ActivityListView through provideActivityListView() on
 * PersonInfoViewModel.
 */
public final class ContactPresenterFactory
        implements dagger.internal.Factory<PersonMainPageContract.ActivityListView> {
    private final PersonInfoViewModel module;

    public ContactPresenterFactory(PersonInfoViewModel module) {
        assert module != null;
        // With assertions disabled, the null check above is skipped, and a null module would only
        // show up as a NullPointerException when get() runs.
        this.module = module;
    }

    @Override
    public PersonMainPageContract.ActivityListView get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideActivityListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<PersonMainPageContract.ActivityListView> create(
            PersonInfoViewModel module) {
        return new ContactPresenterFactory(module);
    }
}
