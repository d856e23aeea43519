/*
 * Dagger members injector that sets the home page activity's presenter field to whatever the
 * CommunityListPresenter provider returns. Instances come from create and inject through
 * injectMembers, which rejects a null activity. The static injectProvider sets the same field
 * directly without that check.
 */
package com.jalnomex.kfx.community.view.activity;

import javax.inject.Provider;

import com.jalnomex.kfx.community.presenter.CommunityListPresenter;

import dagger.MembersInjector;

/**
 * Members injector for (主界面)
 * {@link com.jalnomex.kfx.community.view.activity.CommunityHomePageActivity}
 */
public final class CommunityHomePageMembersInjector implements MembersInjector<CommunityHomePageActivity>
{
    private final Provider<CommunityListPresenter> provider;

    public CommunityHomePageMembersInjector(Provider<CommunityListPresenter> provider)
    {
        // The assert runs only when assertions are enabled; otherwise a null provider goes
        // unnoticed until provider.get() throws.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void injectMembers(CommunityHomePageActivity instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }

    public static MembersInjector<CommunityHomePageActivity> create(Provider<CommunityListPresenter> provider)
    {
        return new CommunityHomePageMembersInjector(provider);
    }

    /**
     * Injects the presenter from the provider
     * @param instances activity instance
     */
    public static void injectProvider(CommunityHomePageActivity instances, Provider<CommunityListPresenter> provider)
    {
        // A null activity here throws NullPointerException on the field access instead of the
        // descriptive message used by injectMembers.
        instances.presenter = provider.get();
    }
}
