/*
 * Hosts one ThumbUpCommentsFragment on a titled screen and adds a single "all read" menu action
 * whose state follows the fragment. The menu callback reads the fragment's allRead value to enable
 * the item and pick its text colour. A click sends a request through the fragment's presenter with
 * a loading dialog.
 */
package com.jalnomex.kfx.community.view

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.model.entity.ThumbUpCommentsEntity
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.addMenu
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.activity.BaseActivity

@Route(path = "/community/thumbupcomments")
class ThumbUpCommentsActivity : BaseActivity() {
    /**
     * One lazy instance is shared by replaceFragment and the menu callback, so both act on the
     * fragment on screen.
     */
    val fragment: ThumbUpCommentsFragment by lazy {
        ThumbUpCommentsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showTitle("点赞评论", true)
        replaceFragment(fragment)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        addMenu(menu, R.string.is_all_read) { item ->
            val titleColor = Color.parseColor("#89D0DB")
            // The "mark all read" action is only available while there are unread items
            item.isEnabled = fragment.allRead == AssistanceEntity.IS_NO_READ
            // Enabled items get white text; disabled items fall back to the pale title colour
            // parsed above.
            val branch = if (item.isEnabled) Some(Color.WHITE) else None
            val color = when (branch) {
                is None -> titleColor
                is Some -> branch.value
                else -> throw IllegalAccessException()
            }
            item.setTextColor(color)

            item.throttleFirstClick {
                // The request entity carries only an id of AssistanceEntity.IS_READ; no other
                // field is set here.
                var entity: ThumbUpCommentsEntity = ThumbUpCommentsEntity()
                entity.id = AssistanceEntity.IS_READ
                fragment.presenter.deleteLldzpMessageDetail(entity, DialogUtils.createLoadingDialog(self()))
            }
            // The configured item is handed back to addMenu as the lambda's result.
            item
        }

        return super.onCreateOptionsMenu(menu)
    }
}
