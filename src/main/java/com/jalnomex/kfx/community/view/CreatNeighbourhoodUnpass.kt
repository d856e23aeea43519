/*
 * Builds this fragment's screen in code with Anko: a horizontally centered vertical column holding
 * an image, a teal heading, a grey note and a rounded button. Sizes pass through auto and text
 * sizes through autoSp, so each number is in the units those helpers convert from. Tapping the
 * button has the host from resolveHost() swap this fragment for a new CreatNeighbourhoodFragment.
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
import org.jetbrains.anko.onClick
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class CreatNeighbourhoodUnpass : BaseFragment() {
    override fun getView(inflater: LayoutInflater?, container: ViewGroup?): View {
        // UI builds the views in a fragment-scoped Anko context and .view returns the root, so
        // inflater and container go unused.
        return UI {
            verticalLayout {
                gravity = Gravity.CENTER_HORIZONTAL
                imageView {
                    imageResource = R.drawable.merchant_enter_unpass
                }.lparams {
                    topMargin = auto(300)
                    width = auto(435)
                    height = auto(323)
                }
                textView {
                    textSize = autoSp(40)
                    textColor = Color.parseColor("#4db7c7")
                    text = getString(R.string.creat_neighbourhood_unpass)
                }.lparams {
                    topMargin = auto(39)
                }
                textView {
                    textSize = autoSp(36)
                    textColor = Color.parseColor("#999999")
                    text = getString(R.string.creat_neighbourhood_unpass_text)
                }.lparams {
                    topMargin = auto(46)
                }
                // Only this last text view is clickable: lparams returns the view, so the onClick
                // chained after it attaches to the button itself.
                textView {
                    gravity = Gravity.CENTER
                    textSize = autoSp(40)
                    textColor = Color.parseColor("#ffffff")
                    textResource = R.string.again_updata
                    backgroundResource = R.drawable.shape_rounded_rectangle_accent
                }.lparams {
                    width = auto(840)
                    height = auto(104)
                    leftMargin = auto(32)
                    rightMargin = auto(32)
                    topMargin = auto(76)
                }.onClick { resolveHost().replaceFragment(CreatNeighbourhoodFragment() ) }
            }
        }.view
    }

    /**
     * Left empty because getView already sets every property and the click handler.
     */
    override fun initViews(view: View?) {
    }
}
