/*
 * Another single-method adapter over SomethingNewViewModule, turning its LikeView provider into a
 * Dagger Factory.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Supplies SomethingNewContract.LikeView through provideMainLikeView() on SomethingNewViewModule.
 */
public final class GroupViewFactory implements dagger.internal.Factory<SomethingNewContract.LikeView> {
    private final SomethingNewViewModule module;

    public GroupViewFactory(SomethingNewViewModule module) {
        assert module != null;
        // The assert checks only when assertions are enabled; otherwise a null module is stored
        // and fails on the first get().
        this.module = module;
    }

    @Override
    public SomethingNewContract.LikeView get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideMainLikeView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<SomethingNewContract.LikeView> create(SomethingNewViewModule module) {
        return new GroupViewFactory(module);
    }
}
