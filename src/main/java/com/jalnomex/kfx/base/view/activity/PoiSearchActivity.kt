package com.jalnomex.kfx.base.view.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.databinding.PoiSearchBinding
import com.jalnomex.kfx.core.view.activity.BaseActivity

@Route(path = "/base/search_activity")
class PoiSearchActivity : BaseActivity() {


    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses fragment_poi_search as the whole activity content, bound through its generated
        // PoiSearchBinding.
        val binding : PoiSearchBinding = DataBindingUtil.setContentView(this, R.layout.fragment_poi_search);

    }

}
