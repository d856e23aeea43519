/*
 * Dagger component that builds a HomePagePresenterV2Impl from eight installed modules, which
 * together supply its views and models.
 */
package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.base.di.module.model.DynamicMessageModelModule
import com.jalnomex.kfx.base.di.module.model.GroupListModelModule
import com.jalnomex.kfx.base.di.module.model.UserSearchModelModule
import com.jalnomex.kfx.base.presenter.HomePagePresenterV2Impl
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.di.model.AdModelModule
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import dagger.Component

/**
 * Dagger creates any module with a no-argument constructor that is left off the builder, so an
 * unconfigured HomepageViewModule leaves every view to the ClassInstantiator fallback.
 */
@Component(
    modules = [
        HomepageViewModule::class,
        UserSearchModelModule::class,
        GroupListModelModule::class,
        DynamicMessageModelModule::class,
        AccountModelModule::class,
        AdModelModule::class,
        ActivityApiModule::class,
        PersonInfoModel::class
    ]
)
interface HomePagePresenterComponent {
    fun getPresenter(): HomePagePresenterV2Impl

}
