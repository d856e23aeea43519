/*
 * Dagger module that hands the ContactsListContract.View2 given to its constructor to anything
 * injecting that type.
 */
package com.jalnomex.kfx.community.di.module.view

import com.jalnomex.kfx.community.contract.ContactsListContract
import dagger.Module
import dagger.Provides

/**
 * 手机通讯录列表的View
 */
@Module
class ContactsListViewModule(val value: ContactsListContract.View2) {
    @Provides
    fun provideView(): ContactsListContract.View2 = value
}
