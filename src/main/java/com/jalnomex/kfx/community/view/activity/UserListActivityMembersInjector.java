/*
 * Dagger members injector that sets UserListActivity's presenter field to whatever the
 * PersonInfoPresenter provider returns. Instances come from create and inject through
 * injectMembers, which rejects a null activity. The static injectProvider sets the same field
 * directly without that check.
 */
package com.jalnomex.kfx.community.view.activity;

import javax.inject.Provider;

import com.jalnomex.kfx.community.presenter.PersonInfoPresenter;

import dagger.MembersInjector;

/**
 * Members injector for (用户列表界面)
 * {@link com.jalnomex.kfx.community.view.activity.UserListActivity}
 */
public final class UserListActivityMembersInjector implements MembersInjector<UserListActivity>
{
    private final Provider<PersonInfoPresenter> provider;

    public UserListActivityMembersInjector(Provider<PersonInfoPresenter> provider)
    {
        // The assert runs only when assertions are enabled; otherwise a null provider goes
        // unnoticed until provider.get() throws.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void injectMembers(UserListActivity instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }

    public static MembersInjector<UserListActivity> create(Provider<PersonInfoPresenter> provider)
    {
        return new UserListActivityMembersInjector(provider);
    }

    /**
     * Injects the presenter from the provider
     * @param instances activity instance
     */
    public static void injectProvider(UserListActivity instances, Provider<PersonInfoPresenter> provider)
    {
        // A null activity here throws NullPointerException on the field access instead of the
        // descriptive message used by injectMembers.
        instances.presenter = provider.get();
    }
}
