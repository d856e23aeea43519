package com.jalnomex.kfx.community.contract;

/**
 * Supplies ProviderRegistry.MainListView through getMainListView() on ActivityViewModule.
 */
public final class PersonServiceFactory implements dagger.internal.Factory<ProviderRegistry.MainListView> {
    private final ActivityViewModule module;

    public PersonServiceFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ProviderRegistry.MainListView get() {
        // Nothing is cached, and a null result throws NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(
                module.getMainListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ProviderRegistry.MainListView> create(ActivityViewModule module) {
        return new PersonServiceFactory(module);
    }
}
