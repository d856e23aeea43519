/*
 * Adapts a CreatNeighbourHoodViewModel into a factory for CreatNeighbourHoodView. A null from the
 * module makes get() throw NullPointerException with the message below. create() is a static
 * shortcut for the constructor.
 */
package com.jalnomex.kfx.community.contract;

/**
 * Provides CreatNeighbourHoodView from the module. Each get() calls provideCreatNeighbourHoodView()
 * again rather than holding a result.
 */
public final class CreatNeighbourHoodViewModel_GetCreatNeighbourHoodViewFactory implements dagger.internal.Factory {
  private final CreatNeighbourHoodViewModel module;

  public CreatNeighbourHoodViewModel_GetCreatNeighbourHoodViewFactory(CreatNeighbourHoodViewModel module) {
    // Checked only with assertions enabled. Without them, a null module surfaces later as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  public CreatNeighbourHoodContract.CreatNeighbourHoodView get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideCreatNeighbourHoodView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CreatNeighbourHoodContract.CreatNeighbourHoodView> create(
      CreatNeighbourHoodViewModel module) {
    return new CreatNeighbourHoodViewModel_GetCreatNeighbourHoodViewFactory(module);
  }
}
