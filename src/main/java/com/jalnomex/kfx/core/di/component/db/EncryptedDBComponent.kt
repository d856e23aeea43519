/*
 * Dagger component exposing, through devOpenHelper, the AppDaoMaster.UpgradeOpenHelper that
 * EncryptedDBComponentImpl provides.
 */
package com.jalnomex.kfx.core.di.component.db

import com.jalnomex.kfx.core.di.module.db.EncryptedDBComponentImpl
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import dagger.Component

@Component(modules = [EncryptedDBComponentImpl::class])
interface EncryptedDBComponent {
    val devOpenHelper: AppDaoMaster.UpgradeOpenHelper
}
