/*
 * A Dagger factory that builds a PostSomethingNewPresenter from a PostSomethingNewContract view, a
 * FileUploadModel, a SomethingNewModel and an ActivityModel. The constructor keeps the injector
 * and the four providers. Each get() reads every provider once, constructs a new presenter from
 * those values and runs the members injector on it before returning it.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.PostSomethingNewContract;
import com.jalnomex.kfx.core.model.api.ActivityModel;
import com.jalnomex.kfx.core.model.api.FileUploadModel;
import com.jalnomex.kfx.core.model.event.SomethingNewModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupMemberPresenterFactory implements Factory<PostSomethingNewPresenter> {
  private final MembersInjector<PostSomethingNewPresenter> postSomethingNewPresenterMembersInjector;
  private final Provider<PostSomethingNewContract.View> viewProvider;
  private final Provider<FileUploadModel> modelProvider;
  /**
   * Supplies the SomethingNewModel, which is the presenter's third argument.
   */
  private final Provider<SomethingNewModel> repositoryProvider;
  /**
   * Supplies the ActivityModel, which is passed last.
   */
  private final Provider<ActivityModel> schedulerProvider;

  /**
   * The assert statements guard each argument only when assertions are enabled at run time.
   * Otherwise a null provider fails later, when get() calls it.
   */
  public GroupMemberPresenterFactory(
      MembersInjector<PostSomethingNewPresenter> postSomethingNewPresenterMembersInjector,
      Provider<PostSomethingNewContract.View> viewProvider,
      Provider<FileUploadModel> modelProvider,
      Provider<SomethingNewModel> repositoryProvider,
      Provider<ActivityModel> schedulerProvider) {
    assert postSomethingNewPresenterMembersInjector != null;
    this.postSomethingNewPresenterMembersInjector = postSomethingNewPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PostSomethingNewPresenter get() {
    // Arguments go in view, FileUploadModel, SomethingNewModel, ActivityModel order, which is the
    // same as the fields and the presenter constructor.
    return MembersInjectors.injectMembers(
        postSomethingNewPresenterMembersInjector,
        new PostSomethingNewPresenter(
            viewProvider.get(),
            modelProvider.get(),
            repositoryProvider.get(),
            schedulerProvider.get()));
  }

  /**
   * Static twin of the constructor, with the same parameter order.
   */
  public static Factory<PostSomethingNewPresenter>create(
          MembersInjector<PostSomethingNewPresenter> postSomethingNewPresenterMembersInjector,
          Provider<PostSomethingNewContract.View> viewProvider,
          Provider<FileUploadModel> modelProvider,
          Provider<SomethingNewModel> repositoryProvider,
          Provider<ActivityModel> schedulerProvider) {
    return new GroupMemberPresenterFactory(
        postSomethingNewPresenterMembersInjector,
        viewProvider,
        modelProvider,
        repositoryProvider,
        schedulerProvider);
  }
}
