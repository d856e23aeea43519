/*
 * Assembles a TaskAssistantPresenter from a TaskAssistantViewModel, which supplies the view, and a
 * ChatModelModule, which supplies the ChatApi. Each module is wrapped in a Factory that asks it
 * again on every get(). SettingsPresenterFactory combines the two, view first. getPresenter asks
 * the combined provider; a null from either module makes get() throw NullPointerException with the
 * message shown.
 */
package com.easemob.easeui.component;

import com.jalnomex.kfx.core.di.model.ChatModelModule;
import com.jalnomex.kfx.core.model.api.ChatApi;
import com.easemob.easeui.presenter.SettingsPresenterFactory;
import com.easemob.easeui.presenter.TaskAssistantPresenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements TaskAssistantPresenterComponent {
  private Provider<TaskAssistantPresenter> presenterProvider;

  private Provider<TaskAssistantContract.View> holderProvider;

  private Provider<ChatApi> settingsDaoProvider;

  private DaggerSettingsComponent(SettingsComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static SettingsComponentBuilder builder() {
    return new SettingsComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SettingsComponentBuilder builder) {

    this.holderProvider =
        new Factory<TaskAssistantContract.View>() {
          // build does not check settingsModule, so it must be set before getPresenter. Otherwise
          // this captured field is null when get() runs.
          private final TaskAssistantViewModel settingsModule = builder.settingsModule;

          @Override
          public TaskAssistantContract.View get() {
            return Preconditions.checkNotNull(
                settingsModule.getView(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.settingsDaoProvider =
        new Factory<ChatApi>() {
          private final ChatModelModule chatModule = builder.chatModule;

          @Override
          public ChatApi get() {
            return Preconditions.checkNotNull(
                chatModule.provideChatModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The noOp members injector adds no field injection; the view provider goes first, the ChatApi
    // provider second.
    this.presenterProvider =
        SettingsPresenterFactory.create(
            MembersInjectors.<TaskAssistantPresenter>noOp(),
            holderProvider,
            settingsDaoProvider);
  }

  @Override
  public TaskAssistantPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class SettingsComponentBuilder {
    private ChatModelModule chatModule;

    private TaskAssistantViewModel settingsModule;

    private SettingsComponentBuilder() {}

    public TaskAssistantPresenterComponent build() {
      // Only chatModule is required to build.
      if (chatModule == null) {
        throw new IllegalStateException(ChatModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    public SettingsComponentBuilder setChatModule(ChatModelModule chatModule) {
      // Rejects null at once, leaving the earlier module in place.
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public SettingsComponentBuilder setSettingsModule(TaskAssistantViewModel settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }
  }
}
