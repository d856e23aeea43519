/*
 * Shows a confirmation screen with an icon, a message and two buttons, all built in code with
 * Anko's layout builder rather than inflated from XML. Sizes pass through auto and text sizes
 * through autoSp. The first button swaps in a new PostSomethingNewFragment on the host activity.
 * The second opens AppNavigator.openMySomethingNew from the host activity.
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
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.onClick
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.space
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class PostSomethingNewSuccessFragment : BaseFragment() {
    /**
     * Left empty because getView already creates every view and attaches both click handlers.
     */
    override fun initViews(view: View?) {
    }

    /**
     * The inflater and container are ignored; the whole tree comes from the UI builder.
     */
    override fun getView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return UI {
            verticalLayout {
                // CENTER_HORIZONTAL centres each child across the width while stacking them from
                // the top, so the icon's topMargin of auto(300) sets how far down the group
                // starts.
                gravity = Gravity.CENTER_HORIZONTAL
                imageView(R.drawable.ic_ok_green).lparams {
                    topMargin = auto(300)
                    width = auto(144)
                    height = auto(144)
                }

                textView(R.string.post_something_new_success){
                    gravity = Gravity.CENTER
                    textSize = autoSp(40)
                    textColor = Color.parseColor("#333333")
                }.lparams {
                    topMargin = auto(52)
                }

                // The row holds two buttons of width auto(280) with a space of auto(40) between
                // them, so the content spans auto(280) + auto(40) + auto(280). CENTER keeps that
                // content centred in the row.
                linearLayout {
                    gravity = Gravity.CENTER
                    //继续提交需求
                    textView(R.string.continue_submit_demand){
                        gravity = Gravity.CENTER
                        textSize = autoSp(32)
                        textColor = Color.parseColor("#ffa830")
                        backgroundResource = R.drawable.selector_button_hollow_color_accent_corner_25dp
                    }.lparams {
                        width = auto(280)
                        height = auto(72)
                        // padding of the enclosing row, not of the button
                        leftPadding = auto(20)
                        rightPadding = auto(20)
                        topMargin = auto(52)
                        bottomMargin = auto(52)
                    }.onClick {
                        // hostActivity is nullable, so if it is null the click does nothing
                        // instead of throwing.
                        hostActivity?.apply {
                            replaceFragment(PostSomethingNewFragment())
                        }
                    }

                    space().lparams{
                        width = auto(40)
                    }

                    //查看我的新帖
                    textView(R.string.check_my_something_new){
                        gravity = Gravity.CENTER
                        textSize = autoSp(32)
                        textColor = Color.parseColor("#ffffff")
                        backgroundResource = R.drawable.selector_button_color_accent_corner_25dp
                    }.lparams {
                        width = auto(280)
                        height = auto(72)
                        // Like the first button's block, these set the row's padding again to the
                        // same values.
                        leftPadding = auto(20)
                        rightPadding = auto(20)
                        topMargin = auto(52)
                        bottomMargin = auto(52)
                    }.onClick {
                        hostActivity?.apply {
                            // Inside apply, this is the host activity, passed as the first
                            // argument together with true.
                            AppNavigator.openMySomethingNew(this, true)
                        }
                    }
                }
            }
        }.view
    }
}
