/*
 * Dagger Factory that builds a new PhoneAddressPresenter on each get() from three providers (a
 * ContactsListContract.View2, a ContactsApi and a UserApi), then applies member injection to the
 * result.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.ContactsListContract;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ListPresenterFactory implements Factory<PhoneAddressPresenter> {
    private final MembersInjector<PhoneAddressPresenter> membersInjector;
    private final Provider<ContactsListContract.View2> viewProvider;
    /**
     * Named modelProvider but supplies the ContactsApi, the second constructor argument.
     */
    private final Provider<com.jalnomex.kfx.core.model.api.ContactsApi> modelProvider;
    /**
     * Named configProvider but supplies the UserApi, passed last.
     */
    private final Provider<com.jalnomex.kfx.core.model.api.UserApi> configProvider;

    public ListPresenterFactory(MembersInjector<PhoneAddressPresenter> membersInjector, Provider<ContactsListContract.View2> viewProvider, Provider<com.jalnomex.kfx.core.model.api.ContactsApi> modelProvider,
                                Provider<com.jalnomex.kfx.core.model.api.UserApi> configProvider
    ) {
        // These checks run only when assertions are enabled. With them off, a null provider is
        // kept and get() fails with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    @Override
    public PhoneAddressPresenter get() {
        // Providers are called in argument order; if one throws, no presenter is constructed.
        return MembersInjectors.injectMembers(
                membersInjector, new PhoneAddressPresenter(viewProvider.get(), modelProvider.get(), configProvider.get()));
    }

    /**
     * Static shortcut for the constructor.
     */
    public static Factory<PhoneAddressPresenter> create(MembersInjector<PhoneAddressPresenter> membersInjector, Provider<ContactsListContract.View2> viewProvider,
                                                            Provider<com.jalnomex.kfx.core.model.api.ContactsApi> modelProvider,
                                                            Provider<com.jalnomex.kfx.core.model.api.UserApi> configProvider
    ) {
        return new ListPresenterFactory(membersInjector, viewProvider, modelProvider, configProvider);
    }
}
