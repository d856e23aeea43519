/*
 * Hosts one TaskAssistantFragment under the task assistant title and adds a mark-all-read menu
 * action whose state follows that fragment. The action is enabled and white only while the
 * fragment's allRead equals IS_NO_READ, and it uses a muted color otherwise. Clicking it sends an
 * IS_READ entity to the fragment's presenter through readOperationStatus, with a loading dialog
 * shown.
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
 * @property fragment TaskAssistantFragment
 * @property menuOk CommonActionProvider?
 */
@Route(path = "/chat/taskassistant")
class TaskAssistantActivity : BaseAppCompatActivity() {

    /**
     * Lazy, so onCreate and the menu block both reach one shared fragment instance rather than
     * separate copies.
     */
    val fragment: TaskAssistantFragment by lazy {
        TaskAssistantFragment()
    }


    var menuOk: CommonActionProvider? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.task_assistant, true)
        replaceFragment(fragment)

    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.addMenu(menu, R.string.is_all_read) {
            val colorNo = Color.parseColor("#89D0DB")
            // allRead is read once when this block runs, and that value decides both enablement
            // and color below.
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
                // Unlike the notification screen's call, this one takes only the entity and the
                // loading dialog.
                fragment.presenter.readOperationStatus(entity, AlertUtils.getLoadingDialog(baseActivity))
            }
            it
        }
        return super.onCreateOptionsMenu(menu)
    }
}
