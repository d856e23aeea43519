/*
 * Builds the app's launcher shortcuts from modules found through ARouter. It rebuilds them
 * whenever a shortcut-reset event passes ShortcutEventFilter on RxBus. initShortcuts subscribes to
 * the bus and then does a first reset. Each reset asks every IShortcutsService which shortcuts to
 * disable and which to add, then replaces the dynamic set. createShortInfo is the shared builder
 * for a shortcut that opens an activity.
 */
package com.jalnomex.kfx.core.util

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.callback.IShortcutsService
import com.jalnomex.kfx.core.util.loading.RxBus

/**
 * 桌面快捷方式工具类
 */

@RequiresApi(Build.VERSION_CODES.N_MR1)
fun Context.initShortcuts() {
    // Below N_MR1 there is no ShortcutManager, so nothing is subscribed or set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        RxBus.getInstance()
            .getObservable()
            .filter(ShortcutEventFilter)
            .subscribe {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    resetShortcuts()
                }
            }

        resetShortcuts()
    }
}

@RequiresApi(Build.VERSION_CODES.N_MR1)
fun Context.resetShortcuts() {
    val shortcutManager: ShortcutManager? = getSystemService(ShortcutManager::class.java)
    val dynamicShortcuts: MutableList<ShortcutInfo> = mutableListOf()
    // A route that resolves to nothing, or to something other than an IShortcutsService, is
    // skipped.
    arrayOf("/base/base_short_cuts", "/task_contract/task_short_cuts").forEach {
        val invoke = ARouter.getInstance()
            .build(it)
            .navigation()

        if (invoke != null && invoke is IShortcutsService) {
            // Shortcuts a service lists as disabled are disabled and also removed from the dynamic
            // set. A null manager skips both steps.
            invoke.disableShortcuts().let { list ->
                shortcutManager?.disableShortcuts(list)
                shortcutManager?.removeDynamicShortcuts(list)
            }
            // Services are queried in array order, so base shortcuts come first and survive the
            // cut. For example, a limit of 5 with 2 manifest shortcuts keeps the first 3.
            dynamicShortcuts.addAll(
                invoke.createShortcuts()
            )
        }
    }

    // 结果未被使用, 下面设置前按启动器的数量上限截取列表
    if (dynamicShortcuts.size > 4)
        Some(
            dynamicShortcuts.subList(
                0,
                3
            )
        )
    else
        None

    // The collected list, cut to the launcher's per-activity limit minus manifest shortcuts,
    // replaces all dynamic shortcuts. If the manager is null, nothing is set.
    shortcutManager?.let { manager ->
        manager.setDynamicShortcuts(
            dynamicShortcuts.take(
                (manager.maxShortcutCountPerActivity - manager.manifestShortcuts.size).coerceAtLeast(0)
            )
        )
    }

}

/**
 * 统一生成快捷方式
 * @param id 快捷方式唯一ID
 * @param label 标签名称
 * @param icon 图标
 * @param target 目标对象
 * @param param 传递的参数
 * @return ShortInfo
 */
@RequiresApi(Build.VERSION_CODES.N_MR1)
fun Context.createShortInfo(
    id: String,
    label: Int,
    icon: Int,
    target: Class<*>,
    param: Bundle? = null
): ShortcutInfo {

    // Shortcut intents need an action, so ACTION_VIEW is set. Extras are copied from param only
    // when it is given.
    val intent = Intent(this, target)
    param?.let {
        intent.putExtras(it)
    }
    intent.action = Intent.ACTION_VIEW

    // label and icon are resource ids. The label is resolved to a string now, while the icon is
    // kept as a resource reference.
    return ShortcutInfo.Builder(
        this,
        id
    )
        .setShortLabel(getString(label))
        .setIcon(Icon.createWithResource(this, icon))
        .setIntent(intent)
        .build()
}
