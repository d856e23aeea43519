package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.PostActivityPresenter
import com.jalnomex.kfx.core.di.model.ActivityViewModule
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import dagger.Component

/**
 * providePresenter needs every PostActivityPresenter dependency to be bound by the view or one of
 * these modules.
 */
@Component(dependencies = [(PostActivityContract.View::class)], modules = [(ActivityApiModule::class), (FileUploadModelModule::class)
, (ActivityViewModule::class)])
interface PostActivityPresenterComponent {
    fun providePresenter(): PostActivityPresenter
}
