package com.easemob.easeui.presenter;

import com.easemob.easeui.contract.ActiveAssistanceContract;
import com.jalnomex.kfx.core.model.api.ChatApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new ActiveAssistancePresenter from its providers and then runs member
 * injection on it.
 */
public final class ConversationPresenterFactory implements Factory<ActiveAssistancePresenter> {
  private final MembersInjector<ActiveAssistancePresenter> membersInjector;
  private final Provider<ActiveAssistanceContract.View> viewProvider;
  private final Provider<ChatApi> modelProvider;

  public ConversationPresenterFactory(
      MembersInjector<ActiveAssistancePresenter> membersInjector,
      Provider<ActiveAssistanceContract.View> viewProvider,
      Provider<ChatApi> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActiveAssistancePresenter get() {
    // Arguments go in the constructor's order; each provider is asked again on every get().
    return MembersInjectors.injectMembers(
        membersInjector, new ActiveAssistancePresenter(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<ActiveAssistancePresenter> create(
      MembersInjector<ActiveAssistancePresenter> membersInjector,
      Provider<ActiveAssistanceContract.View> viewProvider,
      Provider<ChatApi> modelProvider) {
    return new ConversationPresenterFactory(membersInjector, viewProvider, modelProvider);
  }
}
