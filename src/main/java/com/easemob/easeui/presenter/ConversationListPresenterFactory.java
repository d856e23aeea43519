/*
 * Builds ChatPresenter instances: create() wraps the constructor, the constructor holds four
 * providers, and get() draws a view, a UserApi and a GroupChatApi from them in that order. The
 * factory keeps no built presenter between calls.
 */
package com.easemob.easeui.presenter;

import com.easemob.easeui.component.ChatContract;
import com.jalnomex.kfx.core.model.api.GroupChatApi;
import com.jalnomex.kfx.core.model.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new ChatPresenter from its providers and then runs member
 * injection on it.
 */
public final class ConversationListPresenterFactory implements Factory<ChatPresenter> {
  /**
   * Fills the presenter's injected fields and methods after construction, so those members are not
   * yet set while the ChatPresenter constructor runs.
   */
  private final MembersInjector<ChatPresenter> membersInjector;
  private final Provider<ChatContract.ChatContractView> viewProvider;
  private final Provider<UserApi> modelProvider;
  private final Provider<GroupChatApi> groupChatModelProvider;

  public ConversationListPresenterFactory(
      MembersInjector<ChatPresenter> membersInjector,
      Provider<ChatContract.ChatContractView> viewProvider,
      Provider<UserApi> modelProvider,
      Provider<GroupChatApi> groupChatModelProvider) {
    // Java assert runs only when assertions are enabled; otherwise a null provider is stored and
    // only fails, with a NullPointerException, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert groupChatModelProvider != null;
    this.groupChatModelProvider = groupChatModelProvider;
  }

  /**
   * injectMembers hands back the same instance it was given, after injecting it.
   */
  @Override
  public ChatPresenter get() {
    // Arguments go in the constructor's order; each provider is asked again on every get().
    return MembersInjectors.injectMembers(
        membersInjector, new ChatPresenter(viewProvider.get(), modelProvider.get(), groupChatModelProvider.get()));
  }

  public static Factory<ChatPresenter> create(
      MembersInjector<ChatPresenter> membersInjector,
      Provider<ChatContract.ChatContractView> viewProvider,
      Provider<UserApi> modelProvider,
      Provider<GroupChatApi> groupChatModelProvider) {
    return new ConversationListPresenterFactory(membersInjector, viewProvider, modelProvider, groupChatModelProvider);
  }
}
