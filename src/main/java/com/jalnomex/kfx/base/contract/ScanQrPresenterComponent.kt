/*
 * Dagger component building a ScanQrPresenter; its builder needs an instance of the scan view and
 * of GroupChatModelModule, both listed as dependencies.
 */
package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.base.presenter.ScanQrPresenter
import com.jalnomex.kfx.core.di.model.GroupChatModelModule
import dagger.Component

@Component(
    dependencies = [
        ScanQrContract.View::class,
        GroupChatModelModule::class
    ]
)
interface ScanQrPresenterComponent {
    fun getPresenter(): ScanQrPresenter
}
