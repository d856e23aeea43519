/*
 * Shows an overlay with a grid of action shortcuts and today's weekday and date. initViews builds
 * the shortcut list, where each entry carries an Action0 that opens a screen through AppNavigator.
 * Tapping an item runs that action, resets the host's bottom bar and removes this fragment.
 * Tapping the background triggers the host's back handling instead. onResume and onDestroy work as
 * a pair: the host's isStatusBarDark value is saved on the first resume and put back when the
 * fragment is destroyed.
 */
package com.jalnomex.kfx.base.view.fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.jalnomex.kfx.base.BR
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.databinding.MainActionBinding
import com.jalnomex.kfx.base.view.activity.MainAppCompatActivity
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.entity.param.IconParam
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import rx.functions.Action0
import java.text.SimpleDateFormat
import java.util.Calendar

class MainActionFragment : BaseDataBindingFragment<MainActionBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_action
    }

    override fun initViews(binding: MainActionBinding?) {
        binding?.apply {
            // Makes the overlay root consume touches so they don't fall through to views beneath
            // it.
            this.root.isClickable = true
        }
        // Three columns, so the five entries below lay out as one row of three and one row of two.
        this.binding?.actionItems?.layoutManager = GridLayoutManager(resolveHost(), 3)
        // Each IconParam is bound to the BR.item variable of item_home_page_action.
        val adapter = DataBindingAdapter<IconParam<Int>>(
                BR.item,
                R.layout.item_home_page_action)
        this.binding?.actionItems?.adapter = adapter
        val list = ArrayList<IconParam<Int>>()
        // Each action calls resolveHost() again when it runs, so it does nothing if the host is
        // gone by then.
        list.add(IconParam(
                4,
                ContextCompat.getDrawable(resolveHost() as Context, R.drawable.ic_post_demand),
                0, null,
                getString(R.string.post_demand),
                object : Action0 {
                    override fun call() {
                        resolveHost()?.apply {
                            AppNavigator.startPostDemand(this)
                        }
                    }
                }))
        list.add(IconParam(
                5,
                ContextCompat.getDrawable(resolveHost() as Context, R.drawable.ic_buy_task),
                0, null,
                getString(R.string.buy_task),
                object : Action0 {
                    override fun call() {
                        resolveHost()?.apply {
                            AppNavigator.startBuyTask(this)
                        }
                    }
                }))
        list.add(IconParam(
                6,
                ContextCompat.getDrawable(resolveHost() as Context, R.drawable.ic_post_activity),
                0, null,
                getString(R.string.post_activity),
                object : Action0 {
                    override fun call() {
                        resolveHost()?.apply {
                            AppNavigator.startPostActivity(this)
                        }
                    }
                }))
        list.add(IconParam(
                7,
                ContextCompat.getDrawable(resolveHost() as Context, R.drawable.ic_post_something_new),
                0, null,
                getString(R.string.post_something_new),
                object : Action0 {
                    override fun call() {
                        resolveHost()?.apply {
                            AppNavigator.startPostSomethingNew(this)
                        }
                    }
                }))
        list.add(IconParam(
                7,
                ContextCompat.getDrawable(resolveHost() as Context, R.drawable.ic_buy_cnet5g),
                0, null,
                "购买智能合约",
                object : Action0 {
                    override fun call() {
                        resolveHost()?.apply {
                            AppNavigator.startBuyContract(this)
                        }
                    }
                }))
        adapter.setItems(list)
        // The steps run in a fixed order: the entry's action runs first, then the bottom bar is
        // reset, then this fragment removes itself. commitAllowingStateLoss lets the removal go
        // through even after the host has saved its state.
        adapter.setItemClickListener(object : BaseItemAdapter.ItemClickCallback<IconParam<Int>> {
            override fun onItemClick(view: View?, position: Int, param: IconParam<Int>?) {
                param?.onItemClickListener?.call()
                (resolveHost() as MainAppCompatActivity).apply {
                    resetBottomBar()
                }
                resolveHost()?.supportFragmentManager?.beginTransaction()?.apply {
                    remove(this@MainActionFragment)
                }?.commitAllowingStateLoss()
            }
        })
        binding?.apply {
            // A tap on the root, outside the grid items, is treated like the back button.
            this.root.setOnClickListener {
                resolveHost()?.apply {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Holds the host's isStatusBarDark value as it was on the first resume, so onDestroy can
     * restore it. If no host was ever found, it keeps the default of false.
     */
    var isLightStatusBar: Boolean = false

    /**
     * Without this guard, a second resume would save the forced true value and lose the original.
     */
    private var hasSavedStatusBar: Boolean = false

    override fun onResume() {
        super.onResume()
        resolveHost()?.apply {
            // On the first resume, saves the host's current status-bar flag so onDestroy can put
            // it back, then forces it on while this fragment is shown.
            if (!hasSavedStatusBar) {
                isLightStatusBar = isStatusBarDark
                hasSavedStatusBar = true
            }
            isStatusBarDark = true
        } ?: run {
            // When there is no host, a value that was already saved is kept.
            if (!hasSavedStatusBar) isLightStatusBar = false
        }
    }

    /**
     * If onResume never saved a value, the host is set back to the default of false.
     */
    override fun onDestroy() {
        super.onDestroy()
        resolveHost()?.apply {
            //设置回来
            isStatusBarDark = isLightStatusBar
        }
    }

    override fun initData() {
        super.initData()
        val timeMillis = System.currentTimeMillis()
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and this index is what
        // goes to getWeekDayName.
        val weekIndex = TimeUtils.getValueByCalendarField(timeMillis, Calendar.DAY_OF_WEEK)
        // The date pattern comes from a string resource, so each locale can format the date its
        // own way.
        val strTime = TimeUtils.millis2String(timeMillis, SimpleDateFormat(getString(R.string.title_time_pattern1)))
        val weekDay = StringUtils.getWeekDayName(weekIndex)
        binding?.apply {
            this.tvWeekDay.text = weekDay
            this.tvDate.text = strTime
        }
    }

    companion object {
        /**
         * Attaches an empty Bundle so that arguments is never null for this fragment.
         */
        fun newInstance(): MainActionFragment {
            return MainActionFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
