/*
 * Screen for active-assistance messages that shows a title and hosts one ActiveAssistanceFragment.
 * That fragment's read state and presenter drive a "mark all read" menu item.
 */
package com.easemob.easeui.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.addMenu
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.easemob.easeui.R

@Route(path = "/chat/activeassistance")
class ActiveAssistanceActivity : BaseAppCompatActivity() {

    /**
     * Lazy, so onCreate and the menu use the same fragment instance.
     */
    val fragment by lazy { ActiveAssistanceFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.active_message,true)
        replaceFragment(fragment)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        addMenu(menu, R.string.is_all_read) {
            val grey = Color.parseColor("#89D0DB")
            // The item is enabled only while the fragment reports unread items, and a disabled
            // item is drawn in grey. This state is computed when the menu is built.
            it.isEnabled = fragment.allRead == AssistanceEntity.IS_NO_READ
            it.setTextColor(if (it.isEnabled) Color.WHITE else grey)
            it.throttleFirstClick {
                // The request sends a new entity whose id is IS_READ, plus a loading dialog for
                // the current activity.
                AssistanceEntity().apply { id = AssistanceEntity.IS_READ }
                        .run { fragment.presenter.readActiveAddActivty(this, "1", AlertUtils.getLoadingDialog(baseActivity)) }

            }
            it
        }
        return super.onCreateOptionsMenu(menu)
    }

}
