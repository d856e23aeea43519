/*
 * Assembles a VipCenterSwollenListFragmentPresenter from a caller-supplied view and a
 * VipCenterSwollenModelModule. The Builder collects both and build() refuses to go on without
 * them. The private constructor then runs initialize() once, which wires a fixed view provider and
 * a VipSwollenApi provider into SwollenPresenterFactory. getPresenter() asks that factory for a
 * presenter on each call.
 */
package com.jalnomex.kfx.vipcenter.component;

import com.jalnomex.kfx.vipcenter.factory.VipCenterSwollenModelModule;
import com.jalnomex.kfx.vipcenter.api.VipSwollenApi;
import com.jalnomex.kfx.vipcenter.presenter.VipCenterSwollenListFragmentPresenter;
import com.jalnomex.kfx.vipcenter.presenter.SwollenPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipCenterComponentImpl implements VipCenterSwollenPresenterComponent {
  private Provider<VipCenterSwollenContract.View> viewProvider;

  private Provider<VipSwollenApi> repositoryProvider;

  /**
   * Built last in initialize(), because it wraps the two providers above and needs them to exist
   * first.
   */
  private Provider<VipCenterSwollenListFragmentPresenter> presenterProvider;

  private VipCenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // InstanceFactory returns this same view object on every get(), so every presenter made here
    // shares one view.
    this.viewProvider = InstanceFactory.create(builder.viewModule);
    this.repositoryProvider =
        new Factory<VipSwollenApi>() {
          // The module is copied when initialize() runs, so later calls on the same Builder do not
          // change this component.
          private final VipCenterSwollenModelModule module = builder.modelModule;

          @Override
          public VipSwollenApi get() {
            return provideVipSwollenApi();
          }

          public VipSwollenApi provideVipSwollenApi() {
            // The module is called on every get(). A null result throws NullPointerException with
            // this message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                module.provideVipCenterSwollenListFragmentModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // MembersInjectors.noOp() means no field or method injection follows construction, so the
    // presenter gets its view and repository only through these providers.
    this.presenterProvider =
        SwollenPresenterFactory.create(
            MembersInjectors.noOp(), viewProvider, repositoryProvider);
  }

  @Override
  public VipCenterSwollenListFragmentPresenter getPresenter() {
    // Each call goes back to the factory; nothing in this class keeps the result.
    return presenterProvider.get();
  }

  public static final class Builder {
    private VipCenterSwollenContract.View viewModule;

    private VipCenterSwollenModelModule modelModule;

    private Builder() {}

    /**
     * The setters already throw NullPointerException on null, so these checks catch only a setter
     * that was never called. For example, builder().view(v).build() fails with
     * "com.jalnomex.kfx.vipcenter.factory.VipCenterSwollenModelModule must be set".
     */
    public VipCenterSwollenPresenterComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(VipCenterSwollenContract.View.class.getCanonicalName() + " must be set");
      }
      if (modelModule == null) {
        throw new IllegalStateException(VipCenterSwollenModelModule.class.getCanonicalName() + " must be set");
      }
      return new VipCenterComponentImpl(this);
    }

    public Builder view(VipCenterSwollenContract.View viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder module(VipCenterSwollenModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }
  }
}
