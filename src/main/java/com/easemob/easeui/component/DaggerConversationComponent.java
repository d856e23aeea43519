/*
 * Assembles a ChatPresenter from three providers: the view from a ChatContractViewModel, a UserApi
 * from an AccountModelModule and a GroupChatApi from a GroupChatModelModule. Each provider is a
 * Factory that captures its module from the builder when the component is built, and calls the
 * module on every get(). ConversationListPresenterFactory combines them, and getPresenter asks the
 * combined provider. A module returning null makes get() throw NullPointerException with the
 * message shown.
 */
package com.easemob.easeui.component;

import com.jalnomex.kfx.core.di.model.AccountModelModule;
import com.jalnomex.kfx.core.di.model.GroupChatModelModule;
import com.jalnomex.kfx.core.model.api.GroupChatApi;
import com.jalnomex.kfx.core.model.api.UserApi;
import com.easemob.easeui.presenter.ChatPresenter;
import com.easemob.easeui.presenter.ConversationListPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConversationComponent implements ChatContractPresenterComponent {
  private Provider<ChatPresenter> presenterProvider;

  private Provider<ChatContract.ChatContractView> messageListHolderProvider;

  private Provider<UserApi> conversationDaoProvider;

  private Provider<GroupChatApi> userProvider;

  private DaggerConversationComponent(ConversationComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ConversationComponentBuilder builder() {
    return new ConversationComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ConversationComponentBuilder builder) {

    this.messageListHolderProvider =
        new Factory<ChatContract.ChatContractView>() {
          // build does not check conversationModule, so it must be set before getPresenter.
          // Otherwise this captured field is null when get() runs.
          private final ChatContractViewModel conversationModule = builder.conversationModule;

          @Override
          public ChatContract.ChatContractView get() {
            return Preconditions.checkNotNull(
                conversationModule.getView(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.conversationDaoProvider =
        new Factory<UserApi>() {
          private final AccountModelModule daoModule = builder.daoModule;

          @Override
          public UserApi get() {
            return Preconditions.checkNotNull(
                daoModule.provideAccountModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies the GroupChatApi from userModule, which holds a GroupChatModelModule.
    this.userProvider =
        new Factory<GroupChatApi>() {
          private final GroupChatModelModule userModule = builder.userModule;

          @Override
          public GroupChatApi get() {
            return Preconditions.checkNotNull(
                userModule.provideGroupChatModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The argument order must follow the factory's create: view, then UserApi, then GroupChatApi.
    this.presenterProvider =
        ConversationListPresenterFactory.create(
            MembersInjectors.<ChatPresenter>noOp(),
            messageListHolderProvider,
            conversationDaoProvider,
            userProvider);
  }

  @Override
  public ChatPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class ConversationComponentBuilder {
    private ChatContractViewModel conversationModule;

    private AccountModelModule daoModule;

    private GroupChatModelModule userModule;

    private ConversationComponentBuilder() {}

    /**
     * daoModule is checked before userModule, so with both unset the message names
     * AccountModelModule.
     */
    public ChatContractPresenterComponent build() {
      if (daoModule == null) {
        throw new IllegalStateException(
            AccountModelModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        throw new IllegalStateException(
            GroupChatModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerConversationComponent(this);
    }

    public ConversationComponentBuilder setConversationModule(
        ChatContractViewModel conversationModule) {
      this.conversationModule = Preconditions.checkNotNull(conversationModule);
      return this;
    }

    public ConversationComponentBuilder setDaoModule(AccountModelModule daoModule) {
      // Each setter rejects null right away, leaving the earlier value in place.
      this.daoModule = Preconditions.checkNotNull(daoModule);
      return this;
    }

    public ConversationComponentBuilder setUserModule(GroupChatModelModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }
  }
}
