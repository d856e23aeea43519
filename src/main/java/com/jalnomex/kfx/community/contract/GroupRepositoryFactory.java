/*
 * Forwards Dagger's requests for SomethingNewContract.DetailView to provideDetailView() on the
 * held SomethingNewViewModule.
 */
package com.jalnomex.kfx.community.contract;

public final class GroupRepositoryFactory
        implements dagger.internal.Factory<SomethingNewContract.DetailView> {
    private final SomethingNewViewModule module;

    public GroupRepositoryFactory(SomethingNewViewModule module) {
        assert module != null;
        this.module = module;
    }

   /***
    * 回调视图
    */

    @Override
    public SomethingNewContract.DetailView get() {
        // Each call asks the module again. A null result is not returned but thrown as a
        // NullPointerException with the message below.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<SomethingNewContract.DetailView> create(
            SomethingNewViewModule module) {
        return new GroupRepositoryFactory(module);
    }
}
