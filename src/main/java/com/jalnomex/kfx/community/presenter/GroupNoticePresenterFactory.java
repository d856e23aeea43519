/*
 * A Dagger factory that builds a ThumbUpCommentsPresenter from a ThumbUpCommentsContract view and
 * a ChatApi, and runs the members injector on each new instance.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.ThumbUpCommentsContract;
import com.jalnomex.kfx.core.model.api.ChatApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupNoticePresenterFactory implements Factory<ThumbUpCommentsPresenter> {
  /**
   * Applied after construction. injectMembers returns the presenter it injected.
   */
  private final MembersInjector<ThumbUpCommentsPresenter> thumbUpCommentsPresenterMembersInjector;
  private final Provider<ThumbUpCommentsContract.View> viewProvider;
  private final Provider<ChatApi> modelProvider;

  /**
   * The null checks are asserts, so they run only when assertions are enabled.
   */
  public GroupNoticePresenterFactory(
      MembersInjector<ThumbUpCommentsPresenter> thumbUpCommentsPresenterMembersInjector,
      Provider<ThumbUpCommentsContract.View> viewProvider,
      Provider<ChatApi> modelProvider) {
    assert thumbUpCommentsPresenterMembersInjector != null;
    this.thumbUpCommentsPresenterMembersInjector = thumbUpCommentsPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ThumbUpCommentsPresenter get() {
    // The view goes first and then the ChatApi, as the presenter constructor expects. A new
    // presenter is built on every call.
    return MembersInjectors.injectMembers(
        thumbUpCommentsPresenterMembersInjector,
        new ThumbUpCommentsPresenter(viewProvider.get(), modelProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same arguments.
   */
  public static Factory<ThumbUpCommentsPresenter>create(
          MembersInjector<ThumbUpCommentsPresenter> thumbUpCommentsPresenterMembersInjector,
          Provider<ThumbUpCommentsContract.View> viewProvider,
          Provider<ChatApi> modelProvider) {
    return new GroupNoticePresenterFactory(
        thumbUpCommentsPresenterMembersInjector,
        viewProvider,
        modelProvider);
  }
}
