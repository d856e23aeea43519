/*
 * Assembles a NotificationMessagePresenter from a NotificationMessageViewModel and a
 * ChatModelModule. Each module is wrapped in a Factory that calls it again on every get().
 * MemberPresenterFactory combines the view provider and the ChatApi provider in that order.
 * getPresenter asks the combined provider; a module returning null makes get() throw
 * NullPointerException with the message shown.
 */
package com.easemob.easeui.component;

import com.jalnomex.kfx.core.di.model.ChatModelModule;
import com.jalnomex.kfx.core.model.api.ChatApi;
import com.easemob.easeui.contract.NotificationMessageContract;
import com.easemob.easeui.presenter.MemberPresenterFactory;
import com.easemob.easeui.presenter.NotificationMessagePresenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMemberComponent implements NotificationMessagePresenterComponent {
  private Provider<NotificationMessagePresenter> presenterProvider;

  private Provider<NotificationMessageContract.View> holderProvider;

  private Provider<ChatApi> memberDaoProvider;

  private DaggerMemberComponent(MemberComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static MemberComponentBuilder builder() {
    return new MemberComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MemberComponentBuilder builder) {

    this.holderProvider =
        new Factory<NotificationMessageContract.View>() {
          // build does not check memberModule, so setMemberModule must be called before
          // getPresenter. Otherwise this captured field is null when get() runs.
          private final NotificationMessageViewModel memberModule = builder.memberModule;

          @Override
          public NotificationMessageContract.View get() {
            return Preconditions.checkNotNull(
                memberModule.getView(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.memberDaoProvider =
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
        MemberPresenterFactory.create(
            MembersInjectors.<NotificationMessagePresenter>noOp(),
            holderProvider,
            memberDaoProvider);
  }

  @Override
  public NotificationMessagePresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class MemberComponentBuilder {
    private ChatModelModule chatModule;

    private NotificationMessageViewModel memberModule;

    private MemberComponentBuilder() {}

    public NotificationMessagePresenterComponent build() {
      // Only the ChatModelModule is required to build.
      if (chatModule == null) {
        throw new IllegalStateException(ChatModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMemberComponent(this);
    }

    public MemberComponentBuilder setChatModule(ChatModelModule chatModule) {
      // Rejects null at once, leaving the earlier module in place.
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public MemberComponentBuilder setMemberModule(NotificationMessageViewModel memberModule) {
      this.memberModule = Preconditions.checkNotNull(memberModule);
      return this;
    }
  }
}
