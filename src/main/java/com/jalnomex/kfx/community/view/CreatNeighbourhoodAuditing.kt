/*
 * Builds a static screen in code with the Anko DSL: a vertical column holding an image and three
 * text lines, with sizes and margins scaled through auto and autoSp. getView returns the finished
 * view, and initViews does nothing, so no view is kept or updated after it is built.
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
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class CreatNeighbourhoodAuditing : BaseFragment() {


    /**
     * Empty because getView sets every image and text when it builds the layout.
     */
    override fun initViews(view: View?) {
    }

    override fun getView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return UI {
            verticalLayout {
                // Centres each child horizontally in the column; without it, the image and texts
                // would sit against the start edge.
                gravity = Gravity.CENTER_HORIZONTAL
                imageView {
                    imageResource = R.drawable.merchant_enter_auditing
                }.lparams {
                    topMargin = auto(300)
                    width = auto(435)
                    height = auto(323)
                }
                textView {
                    // The heading uses size 40 in a teal colour, while the two lines below share a
                    // smaller grey style at size 36.
                    textSize = autoSp(40)
                    textColor = Color.parseColor("#4db7c7")
                    text = getString(R.string.creat_neighbourhood_auditing)
                }.lparams {
                    topMargin = auto(39)
                }
                textView {
                    textSize = autoSp(36)
                    textColor = Color.parseColor("#999999")
                    text = getString(R.string.vip_comm_shehe)
                }.lparams {
                    topMargin = auto(46)
                }
                textView {
                    textSize = autoSp(36)
                    textColor = Color.parseColor("#999999")
                    text = getString(R.string.vip_comm_one_day)
                }.lparams {
                    // This gap of 30 is smaller than the earlier 46 and 39, so the last two lines
                    // sit closer together.
                    topMargin = auto(30)
                }
            }
        }.view
    }
}
