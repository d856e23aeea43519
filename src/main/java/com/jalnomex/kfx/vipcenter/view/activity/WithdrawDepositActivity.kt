/*
 * Shows two withdrawal pages in a tabbed ViewPager. The activity is registered as an ARouter
 * route. Both fragments receive the launching intent's extras as their arguments. An
 * always-visible menu item opens the screen for replacing the transaction password.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.view.activity.BaseActivity
import com.jalnomex.kfx.core.view.adapter.FragmentPageAdapter
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.databinding.WithdrawDepositBinding

@Route(path = "/vipcenter/withdraw_deposit")
class WithdrawDepositActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_deposit) as WithdrawDepositBinding
        showResTitle(R.string.withdraw_deposit, true)
        val bundleExtra = intent.extras
        val realNameDrawWay = DepositKbToIdcardFragmemt()
        // Both fragments get the same extras Bundle. When the intent carries no extras, neither
        // fragment has arguments.
        realNameDrawWay.arguments = bundleExtra
        val unRealNameDrawWay = DepositAlipayFragment()
        unRealNameDrawWay.arguments = bundleExtra
        // The order of the fragments passed here is the tab order, with DepositKbToIdcardFragmemt
        // as the first page.
        val pagers = FragmentPageAdapter(supportFragmentManager, realNameDrawWay, unRealNameDrawWay)
        binding.contentPager.adapter = pagers as PagerAdapter?
        binding.tabLayout.setupWithViewPager(binding.contentPager)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menu_change_pwd = menu?.add(R.string.vip_replace_tx_password)
        // The listener returns false, so the click is not consumed and the activity's normal menu
        // handling still runs.
        menu_change_pwd!!.setTitle(R.string.vip_replace_tx_password).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener {
            AppNavigator.openReplaceTxPassword(this@WithdrawDepositActivity)
            false
        }
        return super.onCreateOptionsMenu(menu)
    }
}
