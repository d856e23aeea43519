/*
 * Assembles a CommunityMainPresenter from a view object passed in directly and three modules. The
 * view is wrapped in an instance provider, so every get() returns that same object. The
 * NotificationModel, CacheModel and ChatApi providers call their module again on each get(). build
 * refuses to run until all four inputs are set, so no provider holds a null module at get time. A
 * module returning null makes get() throw NullPointerException with the message shown.
 */
package com.easemob.easeui.component;

import com.jalnomex.kfx.core.di.model.ActivityViewModule;
import com.jalnomex.kfx.core.di.model.ChatModelModule;
import com.jalnomex.kfx.core.di.model.NotificationModelModule;
import com.jalnomex.kfx.core.model.api.CacheModel;
import com.jalnomex.kfx.core.model.api.ChatApi;
import com.jalnomex.kfx.core.model.api.NotificationModel;
import com.easemob.easeui.presenter.CommunityMainPresenter;
import com.easemob.easeui.presenter.MessageListPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CommunityMainPresenter from a view instance, an ActivityViewModule, a ChatModelModule
 * and a NotificationModelModule. The providers are unscoped, so each getPresenter() call creates a new
 * presenter.
 */
public final class DaggerListComponent implements CommunityMainPresenterComponent {
  private Provider<CommunityMainPresenter> presenterProvider;

  private Provider<CommunityMainContract.CommunityMainContractView> chatModuleHolderProvider;

  private Provider<CacheModel> listModelProvider;

  private Provider<NotificationModel> modelProvider;

  private Provider<ChatApi> chatModelProvider;

  private DaggerListComponent(ChatListComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ChatListComponentBuilder builder() {
    return new ChatListComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChatListComponentBuilder builder) {

    // No null check is needed here, since build has already rejected a missing view.
    this.chatModuleHolderProvider = dagger.internal.InstanceFactory.create(builder.chatModuleHolder);

    // Captures the NotificationModelModule from the builder now; provideNotificationModel runs on
    // each get(), not here.
    this.modelProvider =
        new Factory<NotificationModel>() {
          private final NotificationModelModule settingsModule = builder.settingsModule;

          @Override
          public NotificationModel get() {
            return Preconditions.checkNotNull(
                settingsModule.provideNotificationModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies the CacheModel from listModule, which holds an ActivityViewModule.
    this.listModelProvider =
        new Factory<CacheModel>() {
          private final ActivityViewModule listModule = builder.listModule;

          @Override
          public CacheModel get() {
            return Preconditions.checkNotNull(
                listModule.provideCacheModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The order in which these providers are created does not matter, since none is called until
    // the presenter is requested; only the create argument order below does.
    this.chatModelProvider =
        new Factory<ChatApi>() {
          private final ChatModelModule chatModule = builder.chatModule;

          @Override
          public ChatApi get() {
            return Preconditions.checkNotNull(
                chatModule.provideChatModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The argument order must match the factory's create: the view, then NotificationModel, then
    // CacheModel, then ChatApi.
    this.presenterProvider =
        MessageListPresenterFactory.create(
            MembersInjectors.<CommunityMainPresenter>noOp(),
            chatModuleHolderProvider,
            modelProvider,
            listModelProvider,
            chatModelProvider);
  }

  @Override
  public CommunityMainPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class ChatListComponentBuilder {
    private CommunityMainContract.CommunityMainContractView chatModuleHolder;

    private ActivityViewModule listModule;

    private ChatModelModule chatModule;

    private NotificationModelModule settingsModule;

    private ChatListComponentBuilder() {}

    /**
     * The checks run in this order, so the first missing input decides the message. For example,
     * with the view and chatModule set but neither listModule nor settingsModule, the exception
     * names ActivityViewModule.
     */
    public CommunityMainPresenterComponent build() {
      if (chatModuleHolder == null) {
        throw new IllegalStateException(
            CommunityMainContract.CommunityMainContractView.class.getCanonicalName() + " must be set");
      }
      if (chatModule == null) {
        throw new IllegalStateException(
            ChatModelModule.class.getCanonicalName() + " must be set");
      }
      if (listModule == null) {
        throw new IllegalStateException(
            ActivityViewModule.class.getCanonicalName() + " must be set");
      }
      if (settingsModule == null) {
        throw new IllegalStateException(
            NotificationModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerListComponent(this);
    }

    public ChatListComponentBuilder setChatModuleHolder(
        CommunityMainContract.CommunityMainContractView chatModuleHolder) {
      // checkNotNull throws before the assignment, so a rejected null leaves the earlier value in
      // place.
      this.chatModuleHolder = Preconditions.checkNotNull(chatModuleHolder);
      return this;
    }

    public ChatListComponentBuilder setListModule(ActivityViewModule listModule) {
      this.listModule = Preconditions.checkNotNull(listModule);
      return this;
    }

    public ChatListComponentBuilder setChatModule(ChatModelModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public ChatListComponentBuilder setSettingsModule(NotificationModelModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }
  }
}
