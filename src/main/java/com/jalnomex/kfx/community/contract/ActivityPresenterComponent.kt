/*
 * Dagger component that builds an ActivityPresenter from the listed modules, which include two
 * ActivityViewModule classes from separate packages.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.ActivityPresenter
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import dagger.Component

@Component(modules = [(ActivityViewModule::class),
        (ActivityApiModule::class),
        (com.jalnomex.kfx.core.di.model.ActivityViewModule::class)])
interface ActivityPresenterComponent{
    fun getProviderPresenter(): ActivityPresenter
}
