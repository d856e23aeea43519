/*
 * Dagger component that gives out the open helper of the shared database. A Builder must receive
 * the module before build(), which refuses to proceed without it. initialize wraps the module in
 * one provider, and getDevOpenHelper just asks that provider.
 */
package com.jalnomex.kfx.core.di.component.db;

import com.jalnomex.kfx.core.di.module.db.DefaultDBComponentImpl;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the open helper its module provides. The module needs a Context, so it must be given
 * to the builder; nothing is scoped, so each call asks the module again.
 */
public final class DaggerDefalutDBComponent implements DefalutDBComponent {
  /**
   * Set once in initialize and never replaced.
   */
  private Provider<AppDaoMaster.UpgradeOpenHelper> openHelperProvider;

  private DaggerDefalutDBComponent(Builder builder) {
    // Checked only when Java assertions are on. The private constructor is reached only from
    // build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.openHelperProvider =
        new Factory<AppDaoMaster.UpgradeOpenHelper>() {
          // The module is read from the builder once, when the provider is made. Setting a
          // different module on the builder afterwards does not affect this component.
          private final DefaultDBComponentImpl module = builder.defaultDBComponentImpl;

          @Override
          public AppDaoMaster.UpgradeOpenHelper get() {
            // If the module returns null, this throws a NullPointerException with this message
            // instead of passing null to the caller.
            return Preconditions.checkNotNull(
                module.getOpenHelper(), "Cannot return null from a non-@Nullable @Provides method");
          }
        };
  }

  @Override
  public AppDaoMaster.UpgradeOpenHelper getDevOpenHelper() {
    return openHelperProvider.get();
  }

  public static final class Builder {
    private DefaultDBComponentImpl defaultDBComponentImpl;

    private Builder() {}

    public DefalutDBComponent build() {
      // No default module can be made here, so calling build() without defaultDBComponentImpl
      // throws IllegalStateException naming the module class.
      if (defaultDBComponentImpl == null) {
        throw new IllegalStateException(DefaultDBComponentImpl.class.getCanonicalName() + " must be set");
      }
      return new DaggerDefalutDBComponent(this);
    }

    public Builder defaultDBComponentImpl(DefaultDBComponentImpl defaultDBComponentImpl) {
      // A null module is rejected at once with NullPointerException, so build() can fail only when
      // no module was ever set.
      this.defaultDBComponentImpl = Preconditions.checkNotNull(defaultDBComponentImpl);
      return this;
    }
  }
}
