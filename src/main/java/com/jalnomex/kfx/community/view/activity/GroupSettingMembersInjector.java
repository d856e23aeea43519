/*
 * Sets the presenter field of a GroupSettingActivity from a Provider of ContractPresenter. It
 * works either through an injector instance's injectMembers, or through the static injectProvider
 * without an instance.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.community.presenter.ContractPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GroupSettingMembersInjector implements MembersInjector<GroupSettingActivity> {
	private final Provider<ContractPresenter> provider;

	public GroupSettingMembersInjector(Provider<ContractPresenter> provider) {
		// Checked only when assertions are enabled; otherwise a null provider is stored and fails
		// at the first get.
		assert provider != null;
		this.provider = provider;
	}

	public static MembersInjector<GroupSettingActivity> create(Provider<ContractPresenter> provider) {
		return new GroupSettingMembersInjector(provider);
	}

	@Override
	public void injectMembers(GroupSettingActivity instance) {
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
	public static void injectProvider(GroupSettingActivity instance, Provider<ContractPresenter> provider) {
		instance.presenter = provider.get();
	}
}
