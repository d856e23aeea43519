package com.jalnomex.kfx.community.contract;

/**
 * Supplies ProviderRegistry.DetailView through getDetailView() on ActivityViewModule.
 */
public final class PersonPresenterFactory
        implements dagger.internal.Factory<ProviderRegistry.DetailView> {
    private final ActivityViewModule module;

    public PersonPresenterFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ProviderRegistry.DetailView get() {
        // A null from the module throws NullPointerException instead of being returned.
        return dagger.internal.Preconditions.checkNotNull(
                module.getDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ProviderRegistry.DetailView> create(ActivityViewModule module) {
        return new PersonPresenterFactory(module);
    }
}
