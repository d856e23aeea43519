/*
 * Declares a component that hands out a contacts list presenter directly rather than injecting a
 * target, built from a view module, a phone address module and an account module.
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.di.module.view.ContactsListViewModule;
import com.jalnomex.kfx.community.presenter.PhoneAddressPresenter;
import com.jalnomex.kfx.core.di.model.AccountModelModule;
import com.jalnomex.kfx.core.di.model.PhoneAddressModelModule;

import dagger.Component;

@Component(modules = {
    ContactsListViewModule.class,
    PhoneAddressModelModule.class,
    AccountModelModule.class
})
public interface RepositoryComponent {
  /**
   * Gets the contacts list presenter.
   *
   * @return PhoneAddressPresenter
   */
  PhoneAddressPresenter getDataSource();
}
