/*
 * Sets the presenter field of a NewFriendRequestActivity from a Provider of
 * FriendRequestPresenter. It works either through injectMembers on an injector instance, or
 * through the static injectProvider.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.community.presenter.FriendRequestPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewFriendRequestMembersInjector implements MembersInjector<NewFriendRequestActivity> {
	private final Provider<FriendRequestPresenter> provider;

	public NewFriendRequestMembersInjector(Provider<FriendRequestPresenter> provider) {
		// Checked only when assertions are enabled; otherwise a null provider is stored and fails
		// at the first get.
		assert provider != null;
		this.provider = provider;
	}

	public static MembersInjector<NewFriendRequestActivity> create(Provider<FriendRequestPresenter> provider) {
		return new NewFriendRequestMembersInjector(provider);
	}

	@Override
	public void injectMembers(NewFriendRequestActivity instance) {
		// A null target throws a NullPointerException with a message, instead of failing on the
		// assignment.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Each call asks the provider again; the provider decides whether the presenter is
			// new.
			instance.presenter = provider.get();
		}
	}

	/**
	 * Same assignment without the null guard, so a null instance fails on the field write.
	 */
	public static void injectProvider(NewFriendRequestActivity instance, Provider<FriendRequestPresenter> provider) {
		instance.presenter = provider.get();
	}
}
