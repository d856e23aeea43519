/*
 * Supplies NotificationMessagePresenter with a NotificationMessageContract.View and a ChatApi:
 * create() only forwards its arguments to the constructor, which stores them, and get() draws from
 * the stored providers.
 */
package com.easemob.easeui.presenter;

import com.easemob.easeui.contract.NotificationMessageContract;
import com.jalnomex.kfx.core.model.api.ChatApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new NotificationMessagePresenter from its providers and then runs member
 * injection on it.
 */
public final class MemberPresenterFactory implements Factory<NotificationMessagePresenter> {
  /**
   * Runs after the constructor, so injected members of the presenter are unset during
   * construction.
   */
  private final MembersInjector<NotificationMessagePresenter> membersInjector;
  private final Provider<NotificationMessageContract.View> viewProvider;
  private final Provider<ChatApi> modelProvider;

  public MemberPresenterFactory(
      MembersInjector<NotificationMessagePresenter> membersInjector,
      Provider<NotificationMessageContract.View> viewProvider,
      Provider<ChatApi> modelProvider) {
    // These assert checks run only with assertions enabled; without them a null provider is kept
    // and the failure surfaces at get() as a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public NotificationMessagePresenter get() {
    // Arguments go in the constructor's order; each provider is asked again on every get().
    return MembersInjectors.injectMembers(
        membersInjector, new NotificationMessagePresenter(viewProvider.get(), modelProvider.get()));
  }

  /**
   * Static entry point that adds no checks beyond the constructor's.
   */
  public static Factory<NotificationMessagePresenter> create(
      MembersInjector<NotificationMessagePresenter> membersInjector,
      Provider<NotificationMessageContract.View> viewProvider,
      Provider<ChatApi> modelProvider) {
    return new MemberPresenterFactory(membersInjector, viewProvider, modelProvider);
  }
}
