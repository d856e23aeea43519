/*
 * Connects ActivityViewModule's AppendInfoView provider to Dagger through the Factory interface.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies ActivityContract.AppendInfoView through provideAppendInfoView() on ActivityViewModule.
 */
public final class PersonModelFactory
        implements dagger.internal.Factory<ActivityContract.AppendInfoView> {
    private final ActivityViewModule module;

    public PersonModelFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivityContract.AppendInfoView get() {
        // There is no cached instance: provideAppendInfoView() runs on every get(), and a null
        // result becomes a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideAppendInfoView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ActivityContract.AppendInfoView> create(
            ActivityViewModule module) {
        // Each call returns a new factory.
        return new PersonModelFactory(module);
    }
}
