/*
 * Opens the screen for applying to create a neighbourhood, reached via an ARouter path. It shows
 * the default layout and a fixed title, then hosts CreatNeighbourhoodFragment for the form.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity

@Route(path = "/community/creat_neightbourbood")
class CreatNeighbourhoodActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showTitle("申请创建邻里", true)
        replaceFragment(CreatNeighbourhoodFragment())
    }
}
