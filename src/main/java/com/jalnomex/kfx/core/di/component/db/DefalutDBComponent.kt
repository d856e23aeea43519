package com.jalnomex.kfx.core.di.component.db

import com.jalnomex.kfx.core.di.module.db.DefaultDBComponentImpl
import com.jalnomex.kfx.core.model.gen.DaoMaster
import dagger.Component

/**
 * Exposes the DaoMaster.DevOpenHelper that DefaultDBComponentImpl provides.
 */
@Component(modules = [DefaultDBComponentImpl::class])
interface DefalutDBComponent {
    val devOpenHelper: DaoMaster.DevOpenHelper
}
