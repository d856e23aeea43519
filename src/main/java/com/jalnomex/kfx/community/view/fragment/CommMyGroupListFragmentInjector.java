/*
 * Dagger members injector that fills CommMyGroupListFragment's presenter field from a provider,
 * calling get() on every injection. The static injectFragment makes the same assignment without an
 * injector instance and without the null check.
 */
package com.jalnomex.kfx.community.view.fragment;

import com.jalnomex.kfx.community.presenter.GroupListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommMyGroupListFragmentInjector
        implements MembersInjector<CommMyGroupListFragment> {
    private final Provider<GroupListPresenter> presenterProvider;

    public CommMyGroupListFragmentInjector(Provider<GroupListPresenter> presenterProvider) {
        // This check runs only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CommMyGroupListFragment instance) {
        // A null fragment fails at once with a clear message, before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<CommMyGroupListFragment> create(
            Provider<GroupListPresenter> presenterProvider) {
        return new CommMyGroupListFragmentInjector(presenterProvider);
    }

    /**
     * Injects the value for {@link CommMyGroupListFragment#presenter} into the {@code
     * fragment} parameter.
     */
    public static void injectFragment(
            CommMyGroupListFragment fragment,
            Provider<GroupListPresenter> presenterProvider) {
        fragment.presenter = presenterProvider.get();
    }
}
