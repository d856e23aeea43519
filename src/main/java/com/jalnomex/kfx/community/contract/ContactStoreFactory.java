/*
 * Wraps the PersonMainPageContract.View provider of PersonInfoViewModel in a Dagger Factory, with
 * a null check on each result.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies PersonMainPageContract.View through provideView() on PersonInfoViewModel.
 */
public final class ContactStoreFactory
        implements dagger.internal.Factory<PersonMainPageContract.View> {
    private final PersonInfoViewModel module;

    public ContactStoreFactory(PersonInfoViewModel module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PersonMainPageContract.View get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the public constructor; each call returns a separate factory over the given
     * module.
     */
    public static dagger.internal.Factory<PersonMainPageContract.View> create(
            PersonInfoViewModel module) {
        return new ContactStoreFactory(module);
    }
}
