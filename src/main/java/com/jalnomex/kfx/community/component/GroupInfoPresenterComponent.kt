/*
 * Dagger component that builds a GroupPresenter from one view module and three model modules. The
 * model modules take a Context, so instances must be passed to the generated builder before this
 * component is created.
 */
package com.jalnomex.kfx.community.component

import com.jalnomex.kfx.community.di.module.model.GroupAnnouncementModelModule
import com.jalnomex.kfx.community.di.module.model.GroupInfoModelModule
import com.jalnomex.kfx.community.di.module.model.GroupUserContractModelModule
import com.jalnomex.kfx.community.di.module.view.GroupInfoViewModule
import com.jalnomex.kfx.community.presenter.GroupPresenter
import dagger.Component

/**
 * 描述: 注入器
 */

@Component(modules = [GroupInfoViewModule::class, GroupUserContractModelModule::class, GroupInfoModelModule::class,GroupAnnouncementModelModule::class])
interface GroupInfoPresenterComponent {

    /**
     * Each call has the generated code build a GroupPresenter, resolving its dependencies from the
     * bindings in the four listed modules.
     */
    fun getPresenter(): GroupPresenter
}
