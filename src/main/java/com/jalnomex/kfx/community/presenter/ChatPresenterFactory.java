/*
 * Builds ChatPresenter instances on demand for Dagger. The constructor only stores a members
 * injector and four providers. Each get() pulls one UserModel, ActivityModel, ChatApi and ChatView
 * from those providers, constructs a fresh presenter and runs member injection on it before
 * returning it. create is a static shortcut to the constructor, typed as Factory. No instance is
 * cached here, so whether two presenters share a view or model depends only on how the providers
 * passed in are scoped.
 */
package com.jalnomex.kfx.community.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChatPresenterFactory implements Factory<ChatPresenter> {
    /**
     * Runs after the ChatPresenter constructor has returned, so members it injects are still unset
     * while that constructor executes.
     */
    private final MembersInjector<ChatPresenter> membersInjector;
    private final Provider<com.jalnomex.kfx.core.model.api.UserModel> userProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.ActivityModel> settingsProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.ChatApi> configProvider;
    private final Provider<com.jalnomex.kfx.community.contract.ChatContract.ChatView> sessionProvider;

    public ChatPresenterFactory(MembersInjector<ChatPresenter> membersInjector, Provider<com.jalnomex.kfx.core.model.api.UserModel> userProvider,
                     Provider<com.jalnomex.kfx.core.model.api.ActivityModel> settingsProvider, Provider<com.jalnomex.kfx.core.model.api.ChatApi> configProvider,
                     Provider<com.jalnomex.kfx.community.contract.ChatContract.ChatView> sessionProvider
    ) {
        // Java asserts are checked only when assertions are enabled. Otherwise a null provider is
        // stored without complaint and fails with a NullPointerException when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ChatPresenter get() {
        // Argument order must match the ChatPresenter constructor. Field names do not follow the
        // types: settingsProvider supplies the ActivityModel and configProvider the ChatApi.
        return MembersInjectors.injectMembers(membersInjector, new ChatPresenter(userProvider.get(), settingsProvider.get(), configProvider.get(), sessionProvider.get()));
    }

    public static Factory<ChatPresenter> create(MembersInjector<ChatPresenter> membersInjector, Provider<com.jalnomex.kfx.core.model.api.UserModel> userProvider,
                                                    Provider<com.jalnomex.kfx.core.model.api.ActivityModel> settingsProvider,
                                                    Provider<com.jalnomex.kfx.core.model.api.ChatApi> configProvider,
                                                    Provider<com.jalnomex.kfx.community.contract.ChatContract.ChatView> sessionProvider
    ) {
        return new ChatPresenterFactory(membersInjector, userProvider, settingsProvider, configProvider, sessionProvider);
    }
}
