/*
 * Offers a QR-scan app shortcut through a routed service and decides from the user session whether
 * to offer it or disable it. The service stores a context in init; createShortcuts then builds
 * each entry from the lists below, while disableShortcuts names the ids to disable.
 */
package com.jalnomex.kfx.base.service

import android.content.Context
import android.content.pm.ShortcutInfo
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.view.activity.ScanQrCodeActivity
import com.jalnomex.kfx.core.callback.IShortcutsService
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.createShortInfo

@Route(path = "/base/base_short_cuts")
class BaseShortcutsInitService: IShortcutsService {

    var context: Context? = null

    val disableIds = emptyList<String>()

    /**
     * ids, nameIds, iconIds, activityClasses and bundles are read at the same index, so every list
     * needs a matching entry or the build loop throws an index error.
     */
    val ids = arrayListOf(
        "base/scan_page"
    )

    val nameIds = arrayListOf(
        R.string.scan_qr_code
    )

    val iconIds = arrayListOf(
        R.drawable.ic_shortcut_scan
    )

    val activityClasses = arrayListOf(
        ScanQrCodeActivity::class.java
    )

    val bundles = arrayListOf(
        Bundle()
    )

    /**
     * Must run before createShortcuts, which dereferences context with !!.
     */
    override fun init(context: Context?) {
        this.context = context
    }

    // Shortcuts are only built while an access token is present; otherwise none are offered.
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    override fun createShortcuts(): List<ShortcutInfo> {
        val accessToken: CharSequence? = UserSession.getAccessToken()
        // A null or empty token selects Some holding an empty list, which is returned as is; a
        // present token selects None, which builds the shortcuts.
        val branch = if (accessToken.isNullOrEmpty()) Some(emptyList<ShortcutInfo>()) else None
        return when (branch) {
            is None -> {
                val list = arrayListOf<ShortcutInfo>()
                ids.forEachIndexed { index, id ->
                    list.add(context!!.createShortInfo(id, nameIds[index], iconIds[index], activityClasses[index], bundles[index]))
                }
                list
            }
            is Some<*> -> branch.data as List<ShortcutInfo>
            else -> throw IllegalAccessException()
        }
    }

    // Without an access token every shortcut of this module is disabled.
    override fun disableShortcuts(): List<String> {
        val accessToken: CharSequence? = UserSession.getAccessToken()
        // The mapping is reversed here: no token selects None, which returns every id, while a
        // token yields an empty Some.
        val branch = if (accessToken.isNullOrEmpty()) None else Some(emptyList<String>())
        return when (branch) {
            is None -> arrayListOf<String>().also {
                it.addAll(disableIds)
                it.addAll(ids)
            }
            is Some<*> -> branch.data as List<String>
            else -> throw IllegalAccessException()
        }
    }


}
