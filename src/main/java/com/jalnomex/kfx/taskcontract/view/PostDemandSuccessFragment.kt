/*
 * Builds, in code with Anko, a confirmation screen shown after a demand is posted or updated. The
 * integer leftCount picks the message and decides whether the continue button and its spacer
 * appear. It is read only while getView builds the views, so it must be set before the fragment's
 * view is created; later changes are not shown. The continue button swaps the host activity's
 * fragment for a new PostDemandFragment. The other button hands navigation to AppNavigator with
 * the all-demands list key.
 */
package com.jalnomex.kfx.taskcontract.view

import android.graphics.Color
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.autoSp
import com.jalnomex.kfx.core.view.fragment.BaseFragment
import com.jalnomex.kfx.taskcontract.R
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

class PostDemandSuccessFragment : BaseFragment() {

    /**
     * Defaults to 0, so unless the caller sets it, the last-submission hint shows and the continue
     * button stays hidden.
     */
    var leftCount = 0

    override fun getView(inflater: LayoutInflater?, container: ViewGroup?): View = UI {
        verticalLayout {
            gravity = Gravity.CENTER_HORIZONTAL
            imageView(R.drawable.ic_ok_green) {
            }.lparams {
                topMargin = auto(300)
                width = auto(144)
                height = auto(144)
            }

            textView {
                gravity = Gravity.CENTER
                textSize = autoSp(40)
                textColor = Color.parseColor("#333333")
                // -1: the demand was updated, 0: no submissions left, otherwise the remaining count
                text = when (leftCount) {
                    -1 -> getString(R.string.update_demand_success)
                    0 -> getString(R.string.submit_last_demand_success_hint)
                    else -> Html.fromHtml(String.format(getString(R.string.submit_demand_success_hint), leftCount))
                }
            }.lparams {
                topMargin = auto(52)
            }

            linearLayout {
                gravity = Gravity.CENTER

                textView {

                    gravity = Gravity.CENTER
                    textSize = autoSp(32)
                    textColor = Color.parseColor("#ffa830")
                    setText(R.string.continue_submit_demand)
                    // Hidden for both 0 and -1, so continuing is offered only while submissions
                    // remain.
                    visibility = if (leftCount > 0) View.VISIBLE else View.GONE
                    backgroundResource = R.drawable.selector_button_hollow_color_accent_corner_25dp

                    onClick {
                        // hostActivity is nullable; if the fragment has been detached, the click
                        // does nothing.
                        hostActivity?.replaceFragment(PostDemandFragment())
                    }
                }.lparams {
                    width = auto(280)
                    height = auto(72)
                    leftPadding = auto(20)
                    rightPadding = auto(20)
                    topMargin = auto(52)
                    bottomMargin = auto(52)
                }

                space {
                    // Follows the same rule as the continue button, so when that button is gone,
                    // an empty 40-unit gap does not push the check button off centre.
                    visibility = if (leftCount > 0) View.VISIBLE else View.GONE
                }.lparams {
                    width = auto(40)
                }

                textView {
                    gravity = Gravity.CENTER
                    textSize = autoSp(32)
                    textColor = Color.parseColor("#ffffff")
                    setText(R.string.check_my_demand)
                    backgroundResource = R.drawable.selector_button_color_accent_corner_25dp

                    onClick {
                        hostActivity?.let {
                            AppNavigator.go(it, "DEMAND_LIST_TYPE_ALL", true)
                        }
                    }
                }.lparams {
                    width = auto(280)
                    height = auto(72)
                    leftPadding = auto(20)
                    rightPadding = auto(20)
                    topMargin = auto(52)
                    bottomMargin = auto(52)
                }
            }
        }
    }.view


    override fun initViews(view: View?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
