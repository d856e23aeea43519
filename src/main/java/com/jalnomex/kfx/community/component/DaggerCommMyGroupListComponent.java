/*
 * Implements the group list component by wiring its providers once, at construction. A view
 * provider and a group store provider, each backed by one Builder module, feed a presenter
 * factory, and that presenter provider feeds the fragment's members injector. The Builder must
 * receive both modules before build(). Each provider asks its module again on every get(), so
 * nothing here caches a value between injections, and inject() only runs the injector built in
 * initialize().
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.contract.GroupListContract;
import com.jalnomex.kfx.community.di.module.model.GroupListModelModule;
import com.jalnomex.kfx.community.di.module.view.GroupListViewModule;
import com.jalnomex.kfx.community.presenter.GroupListPresenter;
import com.jalnomex.kfx.community.presenter.GroupListPresenterFactory;
import com.jalnomex.kfx.community.view.fragment.CommMyGroupListFragment;
import com.jalnomex.kfx.community.view.fragment.CommMyGroupListFragmentInjector;
import com.jalnomex.kfx.core.model.api.GroupStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommMyGroupListComponent implements CommMyGroupListComponent {
  private Provider<GroupListContract.View2> presenterProvider;

  private Provider<GroupStore> repositoryProvider;

  private Provider<GroupListPresenter> useCaseProvider;

  private MembersInjector<CommMyGroupListFragment> membersInjector;

  private DaggerCommMyGroupListComponent(Builder builder) {

    // The assert only fires when assertions are enabled; build() is the only caller and always
    // passes its own Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.presenterProvider =
        new Factory<GroupListContract.View2>() {
          // The module reference is copied when this factory is created, so later calls on the
          // same Builder do not change this component.
          private final GroupListViewModule presenterModule = builder.presenterModule;

          @Override
          public GroupListContract.View2 get() {
            // A null from the module becomes a NullPointerException with this message instead of
            // reaching the presenter.
            return Preconditions.checkNotNull(
                presenterModule.getValue(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repositoryProvider =
        new Factory<GroupStore>() {
          private final GroupListModelModule groupListModelModule = builder.groupListModelModule;

          @Override
          public GroupStore get() {
            return Preconditions.checkNotNull(
                groupListModelModule.provideHotGroupListModelModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after the two providers above are assigned, because the factory keeps the
    // references it is given and would otherwise get null fields; noOp() means the presenter gets
    // no member injection after construction.
    this.useCaseProvider =
        GroupListPresenterFactory.create(
            MembersInjectors.<GroupListPresenter>noOp(),
            presenterProvider,
            repositoryProvider);

    this.membersInjector =
        CommMyGroupListFragmentInjector.create(
            useCaseProvider);
  }

  @Override
  public void inject(CommMyGroupListFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private GroupListViewModule presenterModule;

    private GroupListModelModule groupListModelModule;

    private Builder() {}

    /**
     * The checks run in order, so if both modules are missing only the view module is named in the
     * exception.
     */
    public CommMyGroupListComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            GroupListViewModule.class.getCanonicalName() + " must be set");
      }
      if (groupListModelModule == null) {
        throw new IllegalStateException(
            GroupListModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommMyGroupListComponent(this);
    }

    public Builder groupListViewModule(GroupListViewModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder groupListModelModule(GroupListModelModule groupListModelModule) {
      this.groupListModelModule = Preconditions.checkNotNull(groupListModelModule);
      return this;
    }
  }
}
