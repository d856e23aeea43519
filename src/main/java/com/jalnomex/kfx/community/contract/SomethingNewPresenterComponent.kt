/*
 * Dagger component that creates SomethingNewPresenter, drawing on SomethingNewViewModule and
 * PersonInfoModel as modules.
 */
package com.jalnomex.kfx.community.contract

import dagger.Component
import com.jalnomex.kfx.community.presenter.SomethingNewPresenter
import com.jalnomex.kfx.core.model.api.PersonInfoModel

@Component(modules = [SomethingNewViewModule::class, PersonInfoModel::class])
interface SomethingNewPresenterComponent {
    fun providePresenter(): SomethingNewPresenter
}
