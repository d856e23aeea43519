/*
 * Hosts the main screen's bottom tabs and the quick-action overlay. A checked tab shows its
 * fragment and hides the other added tab fragments in one transaction. The fragment is made on
 * first need from its module, or found again by tag after recreation. An opener can ask for the
 * message tab through EXTRA_MAIN_TAB, on creation or with a new intent. The "+" adds the
 * quick-action fragment by class name over the content, and back removes it before it can leave
 * the app.
 */
package com.jalnomex.kfx.base.view.activity

import android.databinding.DataBindingUtil
import android.content.Intent
import android.os.Bundle
import com.app.base.util.exitApp
import android.support.v4.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.databinding.ActivityClientMainBinding
import com.jalnomex.kfx.core.app.EXTRA_MAIN_TAB
import com.jalnomex.kfx.core.app.MAIN_TAB_MESSAGE
import com.jalnomex.kfx.core.app.getCommunityMainFragment
import com.jalnomex.kfx.core.app.getTaskContractMainPageFragment
import com.jalnomex.kfx.core.app.getVipCenterFragment
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity

/**
 * 功能模块：基础
 * 功能描述：主页面：首页、任务地图、消息、个人中心四个标签，中间的“+”弹出快捷操作
 */
@Route(path = "/base/main")
class MainAppCompatActivity : BaseAppCompatActivity() {

    companion object {
        const val PATH_HOME_FRAGMENT = "/base/PATH_HOME_FRAGMENT"
        /**
         * Made through Fragment.instantiate from this class name, so this activity holds no
         * compile-time reference to it.
         */
        private const val MAIN_ACTION_FRAGMENT = "com.jalnomex.kfx.base.view.fragment.MainActionFragment"
        private const val TAG_MAIN_ACTION = "main_action"
    }

    lateinit var binding: ActivityClientMainBinding

    /** Each tab's fragment, made on its first selection; null while its module offers none. */
    private val tabFragments = HashMap<Int, Fragment?>()

    override fun onSwipeInit() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_client_main)
        binding.bottomTab.tabGroup.setOnCheckedChangeListener { _, checkedId -> showTab(checkedId) }
        binding.bottomTab.btnAdd.setOnClickListener { showMainAction() }
        // Shows the tab checked in the layout at start; showRequestedTab may switch to the message
        // tab right after.
        showTab(binding.bottomTab.tabGroup.checkedRadioButtonId)
        showRequestedTab()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that showRequestedTab reads the new extras.
        setIntent(intent)
        showRequestedTab()
    }

    /** The tab an opener asked for (EXTRA_MAIN_TAB). */
    private fun showRequestedTab() {
        if (intent.getStringExtra(EXTRA_MAIN_TAB) == MAIN_TAB_MESSAGE) {
            binding.bottomTab.tabGroup.check(R.id.tab_message)
        }
    }

    private fun showTab(tabId: Int) {
        // getOrPut runs its block again whenever the stored value is null, so a tab that got no
        // fragment is asked for one again on each selection.
        val fragment = tabFragments.getOrPut(tabId) {
            // After recreation the fragment manager already holds the tab's fragment under this
            // tag, so it is reused rather than added a second time.
            supportFragmentManager.findFragmentByTag("tab_$tabId") ?: createTabFragment(tabId)
        }
        val transaction = supportFragmentManager.beginTransaction()
        tabFragments.values.filterNotNull().filter { it !== fragment && it.isAdded }.forEach { transaction.hide(it) }
        if (fragment != null) {
            if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.fragment_container, fragment, "tab_$tabId")
        }
        // Allows the commit even after state has been saved, at the cost that this change may not
        // be restored.
        transaction.commitAllowingStateLoss()
    }

    /** The tab's fragment from its module's route; a module that offers none leaves the tab empty. */
    private fun createTabFragment(tabId: Int): Fragment? = runCatching {
        // An exception from a route or a getter becomes null through runCatching, so that tab
        // stays empty.
        when (tabId) {
            R.id.tab_home -> ARouter.getInstance().build(PATH_HOME_FRAGMENT).navigation() as? Fragment
            R.id.tab_task -> getTaskContractMainPageFragment()
            R.id.tab_message -> getCommunityMainFragment()
            R.id.tab_mine -> getVipCenterFragment()
            else -> null
        }
    }.getOrNull()

    /** The "+" opens the quick actions over the page; the "+" turns to a close mark meanwhile. */
    private fun showMainAction() {
        // A second tap while the actions are open does nothing.
        if (supportFragmentManager.findFragmentByTag(TAG_MAIN_ACTION) != null) return
        binding.bottomTab.btnAdd.rotation = 45f
        supportFragmentManager.beginTransaction()
                .add(android.R.id.content, Fragment.instantiate(this, MAIN_ACTION_FRAGMENT), TAG_MAIN_ACTION)
                .commitAllowingStateLoss()
    }

    /** Gives the bottom bar back after the quick actions close. */
    fun resetBottomBar() {
        binding.bottomTab.btnAdd.rotation = 0f
    }

    override fun onBackPressed() {
        val action = supportFragmentManager.findFragmentByTag(TAG_MAIN_ACTION)
        // Back first closes the quick actions and turns the plus back.
        if (action != null) {
            resetBottomBar()
            supportFragmentManager.beginTransaction().remove(action).commitAllowingStateLoss()
        } else {
            exitApp()
        }
    }
}
