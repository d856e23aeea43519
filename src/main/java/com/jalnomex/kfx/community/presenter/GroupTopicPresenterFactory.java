/*
 * A Dagger factory that builds a PostActivityPresenter from a PostActivityContract view, an
 * ActivityModel, a FileUploadModel and a CacheModel. The constructor stores the injector and four
 * providers. Each get() reads every provider once, constructs a new presenter and runs the members
 * injector on it before returning it.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.PostActivityContract;
import com.jalnomex.kfx.core.model.api.ActivityModel;
import com.jalnomex.kfx.core.model.api.CacheModel;
import com.jalnomex.kfx.core.model.api.FileUploadModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupTopicPresenterFactory implements Factory<PostActivityPresenter> {
  private final MembersInjector<PostActivityPresenter> postActivityPresenterMembersInjector;
  private final Provider<PostActivityContract.View> viewProvider;
  /**
   * Supplies the ActivityModel, which is the presenter's second argument.
   */
  private final Provider<ActivityModel> modelProvider;
  /**
   * Supplies the FileUploadModel, which is passed third.
   */
  private final Provider<FileUploadModel> repositoryProvider;
  /**
   * Supplies the CacheModel, which is passed last.
   */
  private final Provider<CacheModel> schedulerProvider;

  /**
   * The asserts check each argument for null only when assertions are enabled. Otherwise a null
   * provider surfaces as a NullPointerException inside get().
   */
  public GroupTopicPresenterFactory(
      MembersInjector<PostActivityPresenter> postActivityPresenterMembersInjector,
      Provider<PostActivityContract.View> viewProvider,
      Provider<ActivityModel> modelProvider,
      Provider<FileUploadModel> repositoryProvider,
      Provider<CacheModel> schedulerProvider) {
    assert postActivityPresenterMembersInjector != null;
    this.postActivityPresenterMembersInjector = postActivityPresenterMembersInjector;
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
  public PostActivityPresenter get() {
    // Arguments go in view, ActivityModel, FileUploadModel, CacheModel order, the same as the
    // fields and the presenter constructor.
    return MembersInjectors.injectMembers(
        postActivityPresenterMembersInjector,
        new PostActivityPresenter(
            viewProvider.get(),
            modelProvider.get(),
            repositoryProvider.get(),
            schedulerProvider.get()));
  }

  /**
   * Static twin of the constructor, with the same parameter order.
   */
  public static Factory<PostActivityPresenter>create(
          MembersInjector<PostActivityPresenter> postActivityPresenterMembersInjector,
          Provider<PostActivityContract.View> viewProvider,
          Provider<ActivityModel> modelProvider,
          Provider<FileUploadModel> repositoryProvider,
          Provider<CacheModel> schedulerProvider) {
    return new GroupTopicPresenterFactory(
        postActivityPresenterMembersInjector,
        viewProvider,
        modelProvider,
        repositoryProvider,
        schedulerProvider);
  }
}
