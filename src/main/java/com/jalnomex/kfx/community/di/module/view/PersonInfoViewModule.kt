/*
 * Dagger module that hands the PersonInfoContract.View2 given to its constructor to anything
 * injecting that type.
 */
package com.jalnomex.kfx.community.di.module.view

import com.jalnomex.kfx.community.contract.PersonInfoContract
import dagger.Module
import dagger.Provides

/**
 * 社群成员、我的好友列表的View
 */
@Module
class PersonInfoViewModule(val value: PersonInfoContract.View2) {
    @Provides
    fun provideView(): PersonInfoContract.View2 = value
}
