/*
 * Routed screen that hosts PostDemandFragment in the default layout. The title is chosen from the
 * EXTRA_PAGE_TYPE extra, and all intent extras are passed through as the fragment's arguments.
 */
package com.jalnomex.kfx.taskcontract.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.taskcontract.R

@Route(path= "/task_contract/contract_substance")
class PostDemandActivity:BaseAppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?)  {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        // Only "SUBSTANCE_TYPE_EDIT" gets the edit title; a missing or different value gets the
        // submit title.
        when(intent.getStringExtra("EXTRA_PAGE_TYPE")){
            "SUBSTANCE_TYPE_EDIT"->{
                showResTitle(R.string.title_edit_demand,true)
            }
            else->{
                showResTitle(R.string.title_submit_demand,true)
            }
        }
        val fragment=PostDemandFragment()
        fragment.arguments=intent.extras
        replaceFragment(fragment)
        setStatusBarDark(true)
    }
}
