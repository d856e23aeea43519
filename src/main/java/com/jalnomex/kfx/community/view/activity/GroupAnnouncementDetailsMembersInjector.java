/*
 * Sets the presenter field of a GroupAnnouncementDetailsActivity from a Provider. The injector can
 * be built once and injectMembers then called on each activity instance, or the static
 * injectProvider can be used directly.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.community.presenter.GroupAnnouncementPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GroupAnnouncementDetailsMembersInjector implements MembersInjector<GroupAnnouncementDetailsActivity> {
	private final Provider<GroupAnnouncementPresenter> provider;

	public GroupAnnouncementDetailsMembersInjector(Provider<GroupAnnouncementPresenter> provider) {
		// Checked only when the JVM runs with assertions on; otherwise a null provider is kept and
		// fails at the first get.
		assert provider != null;
		this.provider = provider;
	}

	public static MembersInjector<GroupAnnouncementDetailsActivity> create(Provider<GroupAnnouncementPresenter> provider) {
		return new GroupAnnouncementDetailsMembersInjector(provider);
	}

	@Override
	public void injectMembers(GroupAnnouncementDetailsActivity instance) {
		// A null target throws a NullPointerException with a message, instead of failing on the
		// field write.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Each call asks the provider again; whether it returns a new presenter depends on the
			// provider.
			instance.presenter = provider.get();
		}
	}

	/**
	 * Same assignment with no null guard, so a null instance fails on the field write.
	 */
	public static void injectProvider(GroupAnnouncementDetailsActivity instance, Provider<GroupAnnouncementPresenter> provider) {
		instance.presenter = provider.get();
	}
}
