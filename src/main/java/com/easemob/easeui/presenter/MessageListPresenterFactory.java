/*
 * Supplies CommunityMainPresenter with its four dependencies: create() forwards to the
 * constructor, which stores a view provider and three model providers, and get() draws the view,
 * NotificationModel, CacheModel and ChatApi in that order.
 */
package com.easemob.easeui.presenter;

import com.easemob.easeui.component.CommunityMainContract;
import com.jalnomex.kfx.core.model.api.CacheModel;
import com.jalnomex.kfx.core.model.api.ChatApi;
import com.jalnomex.kfx.core.model.api.NotificationModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new CommunityMainPresenter from its providers and then runs member
 * injection on it.
 */
public final class MessageListPresenterFactory implements Factory<CommunityMainPresenter> {
  /**
   * Applied after the constructor returns, so any injected members of the presenter are still
   * unset inside its constructor.
   */
  private final MembersInjector<CommunityMainPresenter> membersInjector;
  private final Provider<CommunityMainContract.CommunityMainContractView> viewProvider;
  private final Provider<NotificationModel> notificationModelProvider;
  /**
   * The CacheModel is drawn on every get() because the presenter's constructor requires it.
   */
  private final Provider<CacheModel> cacheModelProvider;
  private final Provider<ChatApi> chatModelProvider;

  public MessageListPresenterFactory(
      MembersInjector<CommunityMainPresenter> membersInjector,
      Provider<CommunityMainContract.CommunityMainContractView> viewProvider,
      Provider<NotificationModel> notificationModelProvider,
      Provider<CacheModel> cacheModelProvider,
      Provider<ChatApi> chatModelProvider) {
    // With assertions disabled, which is the JVM default, these checks do nothing and a null
    // provider only fails at get() with a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert notificationModelProvider != null;
    this.notificationModelProvider = notificationModelProvider;
    assert cacheModelProvider != null;
    this.cacheModelProvider = cacheModelProvider;
    assert chatModelProvider != null;
    this.chatModelProvider = chatModelProvider;
  }

  /**
   * Each call yields a separate presenter; the factory keeps no state besides the injector and the
   * providers.
   */
  @Override
  public CommunityMainPresenter get() {
    // Arguments go in the constructor's order; each provider is asked again on every get().
    return MembersInjectors.injectMembers(
        membersInjector, new CommunityMainPresenter(viewProvider.get(), notificationModelProvider.get(), cacheModelProvider.get(), chatModelProvider.get()));
  }

  /**
   * Adds no checks of its own beyond those in the constructor.
   */
  public static Factory<CommunityMainPresenter> create(
      MembersInjector<CommunityMainPresenter> membersInjector,
      Provider<CommunityMainContract.CommunityMainContractView> viewProvider,
      Provider<NotificationModel> notificationModelProvider,
      Provider<CacheModel> cacheModelProvider,
      Provider<ChatApi> chatModelProvider) {
    return new MessageListPresenterFactory(membersInjector, viewProvider, notificationModelProvider, cacheModelProvider, chatModelProvider);
  }
}
