package com.jalnomex.kfx.community.contract

import a.c_2
import com.jalnomex.kfx.community.presenter.SomethingNewPresenter
import com.jalnomex.kfx.core.model.api.PersonInfoModel

/**
 * Lists PersonInfoModel directly, beside SomethingNewViewModule.
 */
@c_2(b = [SomethingNewViewModule::class, PersonInfoModel::class])
interface SomethingNewPresenterComponent {
    fun providerPresenter(): SomethingNewPresenter
}
