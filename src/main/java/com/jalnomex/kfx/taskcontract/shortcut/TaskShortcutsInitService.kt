/*
 * Provides the task contract module's launcher shortcuts, registered under a route path so it can
 * be looked up as an IShortcutsService. init stores a context, and createShortcuts then builds one
 * ShortcutInfo per disableIds entry from parallel lists. disableShortcuts returns the ids to turn
 * off. Both methods branch on whether UserSession holds a non-empty access token, so for a given
 * token state only one of them returns a non-empty list.
 */
package com.jalnomex.kfx.taskcontract.shortcut

import android.content.Context
import android.content.pm.ShortcutInfo
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.callback.IShortcutsService
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.createShortInfo
import com.jalnomex.kfx.core.view.activity.BaseActivity
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.view.AwaitTaskToSureActicity
import com.jalnomex.kfx.taskcontract.view.activity.MainDemandListActivity
import com.jalnomex.kfx.taskcontract.view.activity.MainTaskListActivity

/**
 * 任务合同模块的桌面快捷方式：已登录时创建，未登录时禁用。
 */
@Route(path = "/task_contract/task_short_cuts")
class TaskShortcutsInitService : IShortcutsService {

    /**
     * This stays null until init runs, and createShortcuts dereferences it with !!, so init must
     * be called first.
     */
    var context: Context? = null

    val ids = arrayListOf("task_contract/my_task")
    /**
     * These are the ids of the shortcuts that are actually created. Entry i lines up with entry i
     * of nameIds, iconIds, activityClasses and bundles, so all five lists must keep the same
     * length and order.
     */
    val disableIds = arrayListOf(
            "task_contract/my_receive_task", "task_contract/my_demand",
            "task_contract/my_wait_confirm_task"
    )
    val nameIds = arrayListOf(R.string.get_task_list, R.string.issue_demand, R.string.wait_sure)
    val iconIds = arrayListOf(
            R.drawable.ic_shortcut_receive,
            R.drawable.ic_shortcut_publish,
            R.drawable.ic_shortcut_wait_confirm
    )
    val activityClasses = arrayListOf<Class<out BaseActivity>>(
            MainTaskListActivity::class.java,
            MainDemandListActivity::class.java,
            AwaitTaskToSureActicity::class.java
    )
    /**
     * These are the extras for each target activity. The third shortcut gets an empty Bundle.
     */
    val bundles = arrayListOf(
            Bundle().apply { putString("EXTRA_PAGE_TYPE", "TASK_LIST_TYPE_RECEIVED") },
            Bundle().apply { putString("EXTRA_PAGE_TYPE", "DEMAND_LIST_TYPE_ALL") },
            Bundle()
    )


    override fun init(context: Context?) {
        this.context = context ?: getApplication()
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    override fun createShortcuts(): List<ShortcutInfo> {
        val accessToken = UserSession.getAccessToken()
        // A null or empty token means the user is logged out, so no shortcuts are built.
        if (accessToken.isNullOrEmpty()) return emptyList()

        val shortcutsInfo = arrayListOf<ShortcutInfo>()
        // For example, index 1 pairs "task_contract/my_demand" with issue_demand, the publish
        // icon, MainDemandListActivity and DEMAND_LIST_TYPE_ALL.
        disableIds.forEachIndexed { index, s ->
            shortcutsInfo.add(
                    context!!.createShortInfo(
                            s, nameIds[index],
                            iconIds[index], activityClasses[index], bundles[index]
                    )
            )
        }
        return shortcutsInfo
    }

    override fun disableShortcuts(): List<String> {
        val accessToken = UserSession.getAccessToken()
        // A logged-in user gets nothing disabled.
        if (!accessToken.isNullOrEmpty()) return emptyList()
        val strings = arrayListOf<String>()
        // The result holds ids followed by disableIds, four ids in all, so every shortcut created
        // while logged in is disabled too.
        strings.addAll(ids)
        strings.addAll(disableIds)
        return strings
    }

}
