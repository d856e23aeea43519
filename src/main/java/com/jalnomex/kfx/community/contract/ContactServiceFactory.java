/*
 * Supplies the person page's LikeView to Dagger by forwarding get() to the held
 * PersonInfoViewModel.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies PersonMainPageContract.LikeView through provideLickView() on PersonInfoViewModel.
 */
public final class ContactServiceFactory
        implements dagger.internal.Factory<PersonMainPageContract.LikeView> {
    private final PersonInfoViewModel module;

    public ContactServiceFactory(PersonInfoViewModel module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PersonMainPageContract.LikeView get() {
        // provideLickView() is called anew on each get(). There is no caching here, and a null
        // result throws rather than returns.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideLickView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<PersonMainPageContract.LikeView> create(PersonInfoViewModel module) {
        return new ContactServiceFactory(module);
    }
}
