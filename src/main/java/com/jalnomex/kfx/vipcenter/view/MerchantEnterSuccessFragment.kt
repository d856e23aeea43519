/*
 * Shows a confirmation screen built entirely in code with Anko rather than from a layout resource:
 * a centered vertical column holding a check icon, a success headline, an audit notice and an
 * accent-colored confirm button. getView returns the root of the Anko-built tree. initViews does
 * nothing because the views are configured as they are created. The only interaction is the
 * button, which ends the host.
 */
package com.jalnomex.kfx.vipcenter.view

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnomex.kfx.core.util.autoPx
import com.jalnomex.kfx.core.util.autoSpPx
import com.jalnomex.kfx.core.view.fragment.BaseFragment
import com.jalnomex.kfx.vipcenter.R
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.onClick
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class MerchantEnterSuccessFragment : BaseFragment() {

    /**
     * The views are fully set up inside getView, so there is nothing left to bind here.
     */
    override fun initViews(view: View?) = Unit

    /**
     * The UI block creates the view tree against this fragment's context, and .view hands its root
     * back as the fragment's content.
     */
    override fun getView(inflater: LayoutInflater?, group: ViewGroup?): View =
        UI {
            verticalLayout {

                // Each child is centered across the width, so the icon, texts and button line up
                // on one axis.
                gravity = Gravity.CENTER_HORIZONTAL

                imageView(R.drawable.ic_ok_green).lparams {
                    topMargin = autoPx(300)
                    width = autoPx(144)
                    height = autoPx(144)
                }
                textView {
                    textSize = autoSpPx(46).toFloat()
                    textColor = Color.parseColor("#333333")
                    text = this@MerchantEnterSuccessFragment.getString(R.string.enter_submit_success)
                }.lparams {
                    topMargin = autoPx(58)
                }
                textView {
                    textSize = autoSpPx(36).toFloat()
                    textColor = Color.parseColor("#999999")
                    text = this@MerchantEnterSuccessFragment.getString(R.string.merchant_enter_audit)
                }.lparams {
                    topMargin = autoPx(46)
                }
                // Drawn as a button from a TextView with a rounded accent background, with its
                // label centered inside it.
                textView {
                    gravity = Gravity.CENTER
                    textSize = autoSpPx(40).toFloat()
                    textColor = Color.parseColor("#ffffff")
                    backgroundResource = R.drawable.shape_rounded_rectangle_accent
                    textResource = R.string.sure_ok
                }.lparams {
                    // The button is 840 wide with 32 on each side, so it spans 904 of the autoPx
                    // units in total.
                    width = autoPx(840)
                    height = autoPx(104)
                    leftMargin = autoPx(32)
                    rightMargin = autoPx(32)
                    topMargin = autoPx(76)
                }.onClick {
                    // Confirm finishes the host returned by resolveHost rather than popping only
                    // this fragment.
                    resolveHost().finish()
                }
            }
        }.view

}
