/*
 * Shows a dimmed full-screen overlay holding a white flex panel of filter buttons, one per
 * label-to-parameter pair in filterMaps. Tapping a button selects only that button and stores its
 * parameter in filterTag and its position in filterClickIndex. Tapping the backdrop pops the back
 * stack. On resume, the highlight is redrawn from filterSelectedIndex, which outside code sets. On
 * destroy, onDismiss is called.
 */
package com.jalnomex.kfx.vipcenter.view

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.autoSp
import com.jalnomex.kfx.core.view.fragment.BaseFragment
import com.jalnomex.kfx.core.widget.autolayout.AutoFlexLayout
import com.jalnomex.kfx.vipcenter.R
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.forEachChild
import org.jetbrains.anko.forEachChildWithIndex
import org.jetbrains.anko.onClick

class FileWindowFragment : BaseFragment() {

    internal var onDismiss: (() -> Unit)? = null

    /**
     * Assigned only in getView, so onResume relies on getView having run first.
     */
    private lateinit var autoFlexLayout: AutoFlexLayout

    // Filter labels paired with their request parameters, read from resources on first use
    private val filterMaps by lazy {
        val propertyFilterArray = resources.getStringArray(R.array.property_filter)
        val propertyFilterParamArray = resources.getStringArray(R.array.property_filter_param)
        // Both arrays need at least nine entries, or this throws. If two labels are the same,
        // mapOf keeps only the last pair, which leaves fewer buttons and shifts the indices.
        mapOf(
                propertyFilterArray[0] to propertyFilterParamArray[0],
                propertyFilterArray[1] to propertyFilterParamArray[1],
                propertyFilterArray[2] to propertyFilterParamArray[2],

                propertyFilterArray[3] to propertyFilterParamArray[3],
                propertyFilterArray[4] to propertyFilterParamArray[4],
                propertyFilterArray[5] to propertyFilterParamArray[5],

                propertyFilterArray[6] to propertyFilterParamArray[6],
                propertyFilterArray[7] to propertyFilterParamArray[7],
                propertyFilterArray[8] to propertyFilterParamArray[8]
        )
    }

    /**
     * Stays empty until a button is tapped, even though a button is already shown as selected.
     */
    var filterTag = ""
        private set

    var filterClickIndex = 0
        private set
    /**
     * Not updated by clicks; the caller copies filterClickIndex here if the choice should persist.
     */
    var filterSelectedIndex = 0

    override fun getView(inflater: LayoutInflater?, container: ViewGroup?): View {
         val frameLayout = FrameLayout(requireContext()).apply {
            setOnClickListener { activity.supportFragmentManager.popBackStack() }
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.backgroud_color_loading_dialog))

            autoFlexLayout = AutoFlexLayout(requireContext())
            autoFlexLayout.justifyContent = 4
            autoFlexLayout.alignContent = 4
            autoFlexLayout.flexWrap = 1
            autoFlexLayout.backgroundColor = Color.WHITE

            filterMaps.forEach {
                autoFlexLayout.addView(TextView(requireContext()).apply {
                    setBackgroundResource(R.drawable.selector_checkbox_color_primary_corner_5dp_1)
                    setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.selector_checkbox_text_color))
                    gravity = Gravity.CENTER
                    textSize = autoSp(32f)
                    text = it.key
                    tag = it.value
                    onClick {
                        // Inside onClick, `it` is the tapped view, not the map entry. Tapping the
                        // third button selects only that button, sets filterClickIndex to 2 and
                        // sets filterTag to the third parameter string.
                        autoFlexLayout.forEachChild { child ->
                            child.isSelected = it == child
                        }

                        filterTag = it?.tag?.toString() ?: ""
                        filterClickIndex = autoFlexLayout.indexOfChild(it)
                    }
                }, AutoFlexLayout.LayoutParams(requireContext().auto(260f), requireContext().auto(80f)))
            }

            // Default highlight; onResume then replaces it using filterSelectedIndex.
            autoFlexLayout.getChildAt(0)?.isSelected = true

            addView(autoFlexLayout, FrameLayout.LayoutParams(
                       ViewGroup.LayoutParams.MATCH_PARENT,
                       requireContext().auto(416f)
               ))
        }

        return frameLayout
    }

    override fun initViews(view: View?) { }

    override fun onResume() {
        super.onResume()

        // If filterSelectedIndex is outside 0 until childCount, no button ends up selected.
        autoFlexLayout.forEachChildWithIndex { index, view ->
            view.isSelected = index == filterSelectedIndex
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Fires whenever the fragment is destroyed, including after the backdrop pops it.
        onDismiss?.invoke()
    }
}
