package com.jalnomex.kfx.community.contract;

/**
 * Supplies ProviderRegistry.ActivityListView through getAppendInfoView() on ActivityViewModule.
 */
public final class PersonModelFactory
        implements dagger.internal.Factory<ProviderRegistry.ActivityListView> {
    private final ActivityViewModule module;

    public PersonModelFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ProviderRegistry.ActivityListView get() {
        // Asks the module on every call; a null result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(
                module.getAppendInfoView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ProviderRegistry.ActivityListView> create(
            ActivityViewModule module) {
        return new PersonModelFactory(module);
    }
}
