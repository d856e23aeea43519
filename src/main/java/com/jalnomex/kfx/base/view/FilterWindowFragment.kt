/*
 * Shows a panel of filter chips over a fragment container and records which chip the user picked.
 * showFilter adds the fragment to the back stack with push animations. getView builds one TextView
 * per label/tag pair from two string arrays, in label order. Tapping a chip marks only that chip
 * as selected, stores its label, tag and index, and pops the back stack; tapping the surrounding
 * frame pops it too. On destroy, onDismiss lets the host read the stored selection.
 */
package com.jalnomex.kfx.base.view

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.core.util.StringUtils2
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.autoSp
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.fragment.BaseFragment
import com.jalnomex.kfx.core.widget.autolayout.AutoFlexLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.forEachChild

class FilterWindowFragment : BaseFragment() {
    private lateinit var autoFlexLayout: AutoFlexLayout
    override fun getView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return with(resolveHost()) {
            FrameLayout(this).apply {
                // Taps outside the white chip panel land on this full-size frame and close the
                // filter without changing the selection.
                setOnClickListener {
                    activity.supportFragmentManager.popBackStack()
                }
                autoFlexLayout = AutoFlexLayout(this@with).apply {
                    setJustifyContent(3)
                    setAlignContent(4)
                    setFlexWrap(1)
                    backgroundColor = Color.WHITE
                    setPadding(auto(30), 0, auto(30), 0)
                    filterMaps.forEach { entry ->
                        addView(TextView(this@with).apply {
                            setBackgroundResource(R.drawable.selector_checkbox_color_primary_corner_5dp_1)
                            setTextColor(ContextCompat.getColorStateList(this@with, R.color.selector_checkbox_text_color))
                            gravity = Gravity.CENTER
                            textSize = autoSp(32f)
                            text = entry.key
                            tag = entry.value
                            // The tag is looked up again from the map by label rather than read
                            // from the view's tag, but both hold the same value for any chip.
                            setOnClickListener { view ->
                                autoFlexLayout.forEachChild {
                                    it.isSelected = view == it
                                }
                                filterText = (view as? TextView)?.text?.toString() ?: ""
                                filterTag = filterMaps[filterText] ?: ""
                                filterClickIndex = autoFlexLayout.indexOfChild(view)
                                filterSelectedIndex = autoFlexLayout.indexOfChild(view)
                                activity.supportFragmentManager.popBackStack()
                            }
                        }, AutoFlexLayout.LayoutParams(auto(260f), auto(80f)))
                    }
                    // Pre-selects the first chip on a fresh view; onResume then re-applies
                    // filterSelectedIndex.
                    getChildAt(0)?.isSelected = true
                }
                addView(autoFlexLayout, FrameLayout.LayoutParams(-1, auto(300f)))
            }
        }
    }

    override fun initViews(view: View?) {

    }

    override fun onResume() {
        super.onResume()

        // Restores the highlight when the view is shown again; if filterSelectedIndex lies outside
        // 0 until childCount, no chip is selected.
        for (i in 0..autoFlexLayout.childCount - 1) {
            autoFlexLayout.getChildAt(i).isSelected = i == filterSelectedIndex
        }
    }

    /**
     * The sorted map orders chips by label text, not by array order. A repeated label keeps only
     * its last tag, and the tag array must be at least as long as the label array.
     */
    private val filterMaps: Map<String, String> by lazy {
        val searchTypes = resources.getStringArray(R.array.search_types)
        val searchTypesTag = resources.getStringArray(R.array.search_types_tag)

        sortedMapOf<String, String>().apply {
            searchTypes.forEachIndexed { index, searchType ->
                put(searchType, searchTypesTag[index])
            }
        }
    }

    var filterText: String = StringUtils2.getString(R.string.task)
        private set
    var filterTag = "1"
        private set
    /**
     * Has a public setter, so a host can choose which chip is highlighted on the next resume.
     */
    var filterSelectedIndex = 0

    var filterClickIndex = 0
        private set
    internal var onDismiss: (() -> Unit)? = null

    override fun onDestroy() {
        super.onDestroy()
        onDismiss?.invoke()
    }

    fun showFilter(baseAppCompatActivity: BaseAppCompatActivity, fragmentContainerId: Int) {
        // Does nothing when the activity is finishing or this fragment is already added, so
        // repeated calls don't stack duplicates.
        if (!(baseAppCompatActivity.isFinishing or isAdded)) {
            baseAppCompatActivity.supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(com.jalnomex.kfx.core.R.anim.fragment_push_down_in, com.jalnomex.kfx.core.R.anim.fragment_push_down_out,
                        com.jalnomex.kfx.core.R.anim.fragment_push_up_in, com.jalnomex.kfx.core.R.anim.fragment_push_up_out)

                add(fragmentContainerId, this@FilterWindowFragment, tag)
                addToBackStack(tag)

                commit()
                // Runs the add at once instead of on a later main-loop pass, so the fragment is
                // attached when showFilter returns.
                baseAppCompatActivity.supportFragmentManager.executePendingTransactions()
                baseAppCompatActivity.supportInvalidateOptionsMenu()
            }
        }
    }
}
