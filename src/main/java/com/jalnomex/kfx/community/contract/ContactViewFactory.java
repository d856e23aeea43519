/*
 * Lets Dagger obtain a DemandListView from PersonInfoViewModel through the Factory interface.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies PersonMainPageContract.DemandListView through provideDemandListView() on
 * PersonInfoViewModel.
 */
public final class ContactViewFactory
        implements dagger.internal.Factory<PersonMainPageContract.DemandListView> {
    private final PersonInfoViewModel module;

    public ContactViewFactory(PersonInfoViewModel module) {
        assert module != null;
        // Kept for the factory's whole life, since the field is final.
        this.module = module;
    }

    @Override
    public PersonMainPageContract.DemandListView get() {
        // Forwards to provideDemandListView() each time and returns its value. If that value is
        // null, it throws NullPointerException with the message below.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideDemandListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<PersonMainPageContract.DemandListView> create(
            PersonInfoViewModel module) {
        return new ContactViewFactory(module);
    }
}
