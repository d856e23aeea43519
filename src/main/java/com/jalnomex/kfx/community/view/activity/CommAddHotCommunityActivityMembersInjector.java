/*
 * Dagger members injector that sets the presenter field of CommAddHotCommunityActivity to whatever
 * the GroupCategoryListPresenter provider returns. Instances come from create and inject through
 * injectMembers, which rejects a null activity. The static injectProvider sets the same field
 * directly without that check.
 */
package com.jalnomex.kfx.community.view.activity;

import javax.inject.Provider;

import com.jalnomex.kfx.community.presenter.GroupCategoryListPresenter;

import dagger.MembersInjector;

/**
 * Members injector for (推荐社区列表界面)
 * {@link CommAddHotCommunityActivity}
 */
public final class CommAddHotCommunityActivityMembersInjector implements MembersInjector<CommAddHotCommunityActivity>
{
    private final Provider<GroupCategoryListPresenter> provider;

    public CommAddHotCommunityActivityMembersInjector(Provider<GroupCategoryListPresenter> provider)
    {
        // The assert runs only when assertions are enabled; otherwise a null provider goes
        // unnoticed until provider.get() throws.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void injectMembers(CommAddHotCommunityActivity instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }

    public static MembersInjector<CommAddHotCommunityActivity> create(Provider<GroupCategoryListPresenter> provider)
    {
        return new CommAddHotCommunityActivityMembersInjector(provider);
    }

    /**
     * Injects the presenter from the provider
     * @param instances activity instance
     */
    public static void injectProvider(CommAddHotCommunityActivity instances, Provider<GroupCategoryListPresenter> provider)
    {
        // A null activity here throws NullPointerException on the field access instead of the
        // descriptive message used by injectMembers.
        instances.presenter = provider.get();
    }
}
