package com.jalnomex.kfx.base.service

import android.content.Context
import android.content.SharedPreferences
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.jalnomex.kfx.core.service.IUserInitService

/**
 * The user's local state behind route /base/user_init: the last location fix (kept while the app
 * runs) and the badge counters, kept in SharedPreferences "kfx_counts" so they outlive a restart.
 */
@Route(path = "/base/user_init")
class UserInitService : IUserInitService {

    private lateinit var counts: SharedPreferences

    @Volatile
    private var location: AMapLocation? = null

    override fun init(context: Context) {
        counts = context.getSharedPreferences("kfx_counts", Context.MODE_PRIVATE)
    }

    override fun getLocation(): AMapLocation? = location

    override fun saveLocation(location: AMapLocation?) {
        if (location != null) this.location = location
    }

    override fun currentTimeMillis() = System.currentTimeMillis()

    override fun getCount(key: String) = counts.getInt(key, 0)

    override fun setCount(key: String, count: Int) {
        counts.edit().putInt(key, count).apply()
    }
}
