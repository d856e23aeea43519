/*
 * Shows a fixed set of full-screen guide images in a ViewPager and leads on to login. The adapter
 * makes one ImageView for a page when the pager asks for it and removes that view when the page is
 * dropped. A page listener sets the binding's last flag when the final page is selected, and the
 * title text starts the login.
 */
package com.jalnomex.kfx.base.view.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jalnomex.kfx.R
import com.jalnomex.kfx.base.databinding.GuideBinding
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity

/**
 * 功能模块：基础
 * 功能描述：引导页，首次启动或版本更新后展示；最后一页的按钮进入登录
 */
class GuidePagerActivity : BaseAppCompatActivity() {

    companion object {
        /**
         * The guide pages in order; their count is the pager's page count.
         */
        private val PAGES = intArrayOf(R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3)

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GuidePagerActivity::class.java))
        }
    }

    lateinit var binding: GuideBinding

    override fun onSwipeInit() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide)
        binding.guidePager.adapter = object : PagerAdapter() {
            override fun getCount() = PAGES.size

            // instantiateItem returns the page view itself, so a view matches its key only by
            // identity.
            override fun isViewFromObject(view: View, any: Any) = view === any

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = ImageView(container.context)
                page.scaleType = ImageView.ScaleType.FIT_XY
                page.setImageResource(PAGES[position])
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }
        }
        binding.guidePager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // True only at the last index, e.g. position 2 of three pages; swiping back sets
                // it false again.
                binding.last = position == PAGES.size - 1
            }
        })
        binding.titleText.setOnClickListener { AppNavigator.startLogin(this, false) }
    }
}
