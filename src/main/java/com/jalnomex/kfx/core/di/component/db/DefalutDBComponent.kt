/*
 * Dagger component whose generated implementation gets the open helper from
 * DefaultDBComponentImpl; callers read devOpenHelper to obtain it.
 */
package com.jalnomex.kfx.core.di.component.db

import com.jalnomex.kfx.core.di.module.db.DefaultDBComponentImpl
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import dagger.Component

/**
 * Exposes the AppDaoMaster.UpgradeOpenHelper that DefaultDBComponentImpl provides.
 */
@Component(modules = [DefaultDBComponentImpl::class])
interface DefalutDBComponent {
    val devOpenHelper: AppDaoMaster.UpgradeOpenHelper
}
