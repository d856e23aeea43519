/*
 * Shows the system notification list by placing one NotificationMessageFragment into the default
 * layout, and adds a mark-all-read menu action. The action's enabled state and color come from the
 * fragment's allRead value. Its click asks the same fragment's presenter to mark items read while
 * a loading dialog is shown.
 */
package com.easemob.easeui.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.BooleanBranch
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.addMenu
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.widget.menu.CommonActionProvider
import com.easemob.easeui.R
import org.jetbrains.anko.textColor

/**
 * @property fragment NotificationMessageFragment
 * @property menuOk CommonActionProvider?
 */
@Route(path = "/chat/notificationmessage")
class NotificationMessageActivity : BaseAppCompatActivity() {

    /**
     * Created on first access and reused after that, so the menu reads allRead from, and calls the
     * presenter of, the same instance that onCreate placed on screen.
     */
    val fragment:NotificationMessageFragment by lazy {
        NotificationMessageFragment()
    }

    var menuOk: CommonActionProvider? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.system_notification, true)
        replaceFragment(fragment)

    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.addMenu(menu, R.string.is_all_read) {
            val colorNo = Color.parseColor("#89D0DB")
            // Enabled only when allRead equals IS_NO_READ, checked at the moment this block runs.
            it.isEnabled = fragment.allRead == AssistanceEntity.IS_NO_READ
            // white while unread items remain, otherwise the disabled color
            val branch: BooleanBranch<Int> = if (it.isEnabled) Some(Color.WHITE) else None
            val color = when (branch) {
                is None -> colorNo
                is Some -> branch.value
                else -> throw IllegalAccessException()
            }
            it.textColor = color
            it.throttleFirstClick {
                val entity = AssistanceEntity()
                entity.id = AssistanceEntity.IS_READ
                // Each click builds a new entity with id IS_READ and passes it with "1" and a
                // loading dialog tied to this activity.
                fragment.presenter.readActiveAddActivty(entity, "1", AlertUtils.getLoadingDialog(baseActivity))
            }
            it
        }
        return super.onCreateOptionsMenu(menu)
    }
}
