package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.PostSomethingNewPresenter
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import dagger.Component

/**
 * providePresenter needs every PostSomethingNewPresenter dependency to be bound by the view or one
 * of these modules.
 */
@Component(dependencies = [(PostSomethingNewContract.View::class)], modules = [(FileUploadModelModule::class)
    , (PersonInfoModel::class), (ActivityApiModule::class)])
interface PostSomethingNewComponent {
    fun providePresenter(): PostSomethingNewPresenter
}
