package com.easemob.easeui.presenter;

import com.easemob.easeui.component.TaskAssistantContract;
import com.jalnomex.kfx.core.model.api.ChatApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new TaskAssistantPresenter from its providers and then runs member
 * injection on it.
 */
public final class SettingsPresenterFactory implements Factory<TaskAssistantPresenter> {
  private final MembersInjector<TaskAssistantPresenter> membersInjector;
  private final Provider<TaskAssistantContract.View> viewProvider;
  private final Provider<ChatApi> modelProvider;

  public SettingsPresenterFactory(
      MembersInjector<TaskAssistantPresenter> membersInjector,
      Provider<TaskAssistantContract.View> viewProvider,
      Provider<ChatApi> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public TaskAssistantPresenter get() {
    // Arguments go in the constructor's order; each provider is asked again on every get().
    return MembersInjectors.injectMembers(
        membersInjector, new TaskAssistantPresenter(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<TaskAssistantPresenter> create(
      MembersInjector<TaskAssistantPresenter> membersInjector,
      Provider<TaskAssistantContract.View> viewProvider,
      Provider<ChatApi> modelProvider) {
    return new SettingsPresenterFactory(membersInjector, viewProvider, modelProvider);
  }
}
