/*
 * Assembles an ActiveAssistancePresenter from an ActiveAssistanceViewModel and a ChatModelModule
 * collected by the builder. The constructor wraps each module in a Factory whose get() asks the
 * module again on every call, with no caching here. ConversationPresenterFactory combines the view
 * and ChatApi providers, and getPresenter simply asks the resulting provider. A module that
 * returns null makes get() throw NullPointerException with the message shown.
 */
package com.easemob.easeui.component;

import com.jalnomex.kfx.core.di.model.ChatModelModule;
import com.jalnomex.kfx.core.model.api.ChatApi;
import com.easemob.easeui.contract.ActiveAssistanceContract;
import com.easemob.easeui.presenter.ActiveAssistancePresenter;
import com.easemob.easeui.presenter.ConversationPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatComponent implements ActiveAssistancePresenterComponent {
  private Provider<ActiveAssistancePresenter> presenterProvider;

  private Provider<ActiveAssistanceContract.View> expressionTypeProvider;

  private Provider<ChatApi> chatDaoProvider;

  private DaggerChatComponent(ChatComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ChatComponentBuilder builder() {
    return new ChatComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChatComponentBuilder builder) {

    this.expressionTypeProvider =
        new Factory<ActiveAssistanceContract.View>() {
          // build does not check configModule, so setConfigModule must be called before
          // getPresenter. Otherwise this captured field is null when get() runs.
          private final ActiveAssistanceViewModel configModule = builder.configModule;

          @Override
          public ActiveAssistanceContract.View get() {
            return Preconditions.checkNotNull(
                configModule.getView(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatDaoProvider =
        new Factory<ChatApi>() {
          private final ChatModelModule chatModule = builder.chatModule;

          @Override
          public ChatApi get() {
            return Preconditions.checkNotNull(
                chatModule.provideChatModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The noOp members injector adds no field injection; the providers go in as view first, then
    // ChatApi.
    this.presenterProvider =
        ConversationPresenterFactory.create(
            MembersInjectors.<ActiveAssistancePresenter>noOp(),
            expressionTypeProvider,
            chatDaoProvider);
  }

  @Override
  public ActiveAssistancePresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class ChatComponentBuilder {
    private ChatModelModule chatModule;

    private ActiveAssistanceViewModel configModule;

    private ChatComponentBuilder() {}

    /**
     * Only chatModule is required to build.
     */
    public ActiveAssistancePresenterComponent build() {
      if (chatModule == null) {
        throw new IllegalStateException(ChatModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatComponent(this);
    }

    public ChatComponentBuilder setChatModule(ChatModelModule chatModule) {
      // Setters reject null at once, so a null module fails at the set call and leaves the earlier
      // value in place.
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public ChatComponentBuilder setConfigModule(ActiveAssistanceViewModel configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }
  }
}
