package com.jalnomex.kfx.base.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.base.view.fragment.PoiSearchFragment
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.view.activity.BaseActivity

@Route(path = "/base/search_activity")
class PoiSearchActivity : BaseActivity() {


    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // The place search (fragment_poi_search) is the whole screen; the place picked, which it
        // posts on RxBus 54, is handed to the community forms as an address on RxBus 22 and
        // closes it.
        setContainerId(android.R.id.content)
        replaceFragment(PoiSearchFragment().apply { onPoiItemSelect = {
            RxBus.getInstance().postWithPayload(22, UserAddressEntity(null, it.title, it.provinceName, it.cityName, it.adName,
                    "", "", it.snippet, it.latLonPoint.latitude, it.latLonPoint.longitude, null))
            finish()
        } })

    }

}
