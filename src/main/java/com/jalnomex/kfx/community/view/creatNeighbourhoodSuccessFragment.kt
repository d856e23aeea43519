/*
 * Builds a success screen in code with Anko instead of an XML layout. The screen is one centered
 * vertical column holding a check-mark image, a title, a subtitle and a confirm button. getView
 * assembles the tree inside a UI block and returns its root to BaseFragment, while initViews adds
 * nothing. Every size and text size goes through auto or autoSp, so the numbers below are what
 * those helpers receive rather than raw pixels.
 */
package com.jalnomex.kfx.community.view

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.autoSp
import com.jalnomex.kfx.core.view.fragment.BaseFragment
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class creatNeighbourhoodSuccessFragment : BaseFragment() {

    override fun initViews(view: View?) {
    }

    override fun getView(inflater: LayoutInflater?, container: ViewGroup?): View {
        // UI runs the builder against this fragment's context, so page.view below is the
        // verticalLayout, the only top-level view.
        val page = UI {
            verticalLayout {
                // Centers each child horizontally, so the image and texts sit mid-column without
                // gravity of their own.
                setGravity(Gravity.CENTER_HORIZONTAL)
                imageView {
                    imageResource = R.drawable.ic_ok_green
                }.lparams {
                    topMargin = auto(300)
                    width = auto(144)
                    height = auto(144)
                }
                textView {
                    textSize = autoSp(46)
                    textColor = Color.parseColor("#333333")
                    text = getString(R.string.creat_neighbourhood_success)
                }.lparams {
                    topMargin = auto(58)
                }
                textView {
                    textSize = autoSp(36)
                    textColor = Color.parseColor("#999999")
                    text = getString(R.string.creat_neighbourhood_success_text)
                }.lparams {
                    topMargin = auto(46)
                }
                textView {
                    // Centers the label inside the button's box, since the column's gravity only
                    // places the box itself.
                    gravity = Gravity.CENTER
                    textSize = autoSp(40)
                    textColor = Color.parseColor("#ffffff")
                    textResource = R.string.sure_ok
                    backgroundResource = R.drawable.shape_rounded_rectangle_accent
                }.lparams {
                    width = auto(840)
                    height = auto(104)
                    leftMargin = auto(32)
                    rightMargin = auto(32)
                    topMargin = auto(76)
                }.setOnClickListener {
                    hostActivity.finish()
                }
            }
        }
        return page.view
    }
}
