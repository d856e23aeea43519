/*
 * Declares a router-provided service that supplies launcher shortcuts to publish and the shortcut
 * IDs to disable, both needing API 25 or higher.
 */
package com.jalnomex.kfx.core.callback

import android.content.pm.ShortcutInfo
import android.os.Build
import android.support.annotation.RequiresApi
import com.alibaba.android.arouter.facade.template.IProvider

interface IShortcutsService : IProvider {

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun createShortcuts(): List<ShortcutInfo>

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun disableShortcuts(): List<String>

}
