/*
 * Builds a success screen in code with Anko: a green check icon, a centred message, and a row of
 * two buttons below it. Every size and margin goes through auto and every text size through
 * autoSp, so the numbers here are inputs to those helpers rather than final pixels. One button
 * swaps a new PostActivityFragment into the host, and the other hands the host to
 * AppNavigator.startMyActivity. onViewReady is empty because createView builds and configures all
 * views itself.
 */
package com.jalnomex.kfx.community.view

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.autoSp
import com.jalnomex.kfx.core.view.fragment.BaseFragment
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.onClick
import org.jetbrains.anko.space
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding

class PostActivitySuccessFragment : BaseFragment() {

    override fun onViewReady(view: View?) {
    }

    /**
     * UI builds the view tree with no XML, and .view returns its root, the vertical layout, as the
     * fragment's view.
     */
    override fun createView(inflater: LayoutInflater?, group: ViewGroup?): View = UI {
        verticalLayout {
            gravity = Gravity.CENTER_HORIZONTAL
            imageView {
                imageResource = R.drawable.ic_ok_green
            }.lparams {
                // The icon is a 144 by 144 square with a 300 top margin, centred by the parent's
                // horizontal gravity.
                topMargin = auto(300)
                width = auto(144)
                height = auto(144)
            }
            textView {
                gravity = Gravity.CENTER
                textSize = autoSp(40)
                textColor = Color.parseColor("#333333")
                textResource = R.string.post_activity_success
            }.lparams {
                topMargin = auto(52)
            }
            // The row centres both buttons, each 280 by 72 with 52 above and below, and a 40 wide
            // space between them, so they line up at the same height.
            linearLayout {
                gravity = Gravity.CENTER
                textView {
                    gravity = Gravity.CENTER
                    textSize = autoSp(32)
                    textColor = Color.parseColor("#ffa830")
                    textResource = R.string.continue_submit_demand
                    backgroundResource = R.drawable.selector_button_hollow_color_accent_corner_25dp
                }.lparams {
                    width = auto(280)
                    height = auto(72)
                    horizontalPadding = auto(20)
                    verticalPadding = auto(20)
                    topMargin = auto(52)
                    bottomMargin = auto(52)
                }.onClick {
                    // With the ?. call a null host makes the tap do nothing; otherwise this screen
                    // is replaced by a new, empty form.
                    resolveHost()?.replaceFragment(PostActivityFragment())
                }
                space().lparams {
                    width = auto(40)
                }
                textView {
                    gravity = Gravity.CENTER
                    textSize = autoSp(32)
                    textColor = Color.parseColor("#ffffff")
                    textResource = R.string.check_my_activity
                    backgroundResource = R.drawable.selector_button_color_accent_corner_25dp
                }.lparams {
                    width = auto(280)
                    height = auto(72)
                    horizontalPadding = auto(20)
                    verticalPadding = auto(20)
                    topMargin = auto(52)
                    bottomMargin = auto(52)
                }.onClick {
                    // Unlike the first button, this passes resolveHost() without a null check, so
                    // AppNavigator gets whatever it returns.
                    AppNavigator.startMyActivity(resolveHost(), true)
                }
            }
        }
    }.view

}
