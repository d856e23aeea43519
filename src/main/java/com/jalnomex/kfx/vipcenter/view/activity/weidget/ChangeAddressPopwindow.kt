/*
 * A bottom popup with three linked wheels for province, city and district, filled from a CSV file
 * in the app's assets. The init block reads the file once into the nested regions map. It then
 * wires the wheels so that turning the province wheel refills the city wheel, and turning the city
 * wheel refills the district wheel. Every refill goes through showCities and showDistricts, which
 * read the current choice back from the wheels above. OK hands the three selected texts to the
 * listener, with an empty string for an empty wheel; both buttons dismiss the popup.
 */
package com.jalnomex.kfx.vipcenter.view.activity.weidget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.widget.picker.pickerview.adapter.ArrayWheelAdapter
import com.jalnomex.kfx.core.widget.picker.pickerview.lib.WheelView
import com.jalnomex.kfx.vipcenter.R

/**
 * A popup at the bottom for choosing province, city and district on three linked wheels; the
 * regions come from assets/regions.csv. Regions without a city level (Beijing, Hong Kong, …) list
 * their districts on the city wheel and leave the third wheel empty.
 */
class ChangeAddressPopwindow(context: Context) : PopupWindow(context) {

    interface OnAddressSelectedListener {
        fun onAddressSelected(province: String, city: String, center: String)
    }

    /** Province → city → its districts, in the order of the file. */
    private val regions = LinkedHashMap<String, LinkedHashMap<String, List<String>>>()

    private val provinceWheel = WheelView(context)
    private val cityWheel = WheelView(context)
    private val districtWheel = WheelView(context)

    /**
     * Null until setOnAddressSelectedListener is called; until then OK only dismisses the popup.
     */
    private var listener: OnAddressSelectedListener? = null

    init {
        // Each non-blank line that does not start with # is split on commas: the province, the
        // city, then an optional space-separated district list. For example
        // "Zhejiang,Hangzhou,Xihu Binjiang" gives Zhejiang → Hangzhou → [Xihu, Binjiang]. A line
        // with no comma fails at parts[1].
        context.assets.open("regions.csv").bufferedReader(Charsets.UTF_8).useLines { lines ->
            lines.filter { it.isNotBlank() && !it.startsWith("#") }.forEach { line ->
                val parts = line.split(",")
                // The districts are split on single spaces and empty pieces are dropped, so extra
                // or leading spaces do no harm. A missing third field gives an empty list.
                val districts = parts.getOrElse(2) { "" }.split(" ").filter { it.isNotEmpty() }
                // A repeated province gathers all its cities in one map. A repeated province and
                // city pair replaces the earlier district list.
                regions.getOrPut(parts[0].trim()) { LinkedHashMap() }[parts[1].trim()] = districts
            }
        }
        listOf(provinceWheel, cityWheel, districtWheel).forEach { it.setCyclic(false) }
        provinceWheel.adapter = ArrayWheelAdapter(regions.keys.toList())
        // The index that each listener receives is ignored. The new list is read back from the
        // wheel's current item, and each lower wheel restarts at its first entry.
        provinceWheel.setOnItemSelectedListener { showCities(0) }
        cityWheel.setOnItemSelectedListener { showDistricts(0) }
        // Fills the city and district wheels for the first province before the popup is shown.
        // With an empty file, both wheels get empty lists and OK reports three empty strings.
        showCities(0)

        val bar = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(button(context, R.string.cancel) { dismiss() })
            // An empty view with width 0 and weight 1 takes all the free width, pushing cancel to
            // the left edge and OK to the right.
            addView(TextView(context), LinearLayout.LayoutParams(0, 1, 1f))
            addView(button(context, R.string.ok) {
                listener?.onAddressSelected(selected(provinceWheel), selected(cityWheel), selected(districtWheel))
                dismiss()
            })
        }
        val wheels = LinearLayout(context).apply {
            listOf(provinceWheel, cityWheel, districtWheel).forEach {
                // Each wheel gets an equal third of the width (width 0, weight 1) and a height
                // from context.auto(500f).
                addView(it, LinearLayout.LayoutParams(0, context.auto(500f), 1f))
            }
        }
        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(bar)
            addView(wheels)
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // isOutsideTouchable together with the transparent background lets a touch outside dismiss
        // the popup. Focusable lets the popup take key events such as back.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun button(context: Context, text: Int, onClick: () -> Unit) = TextView(context).apply {
        setText(text)
        textSize = 16f
        setPadding(context.auto(40f), context.auto(30f), context.auto(40f), context.auto(30f))
        setOnClickListener { onClick() }
    }

    private fun selected(wheel: WheelView): String {
        // Returns "" when the wheel has no adapter or an empty list, so callers never index into
        // an empty list.
        val adapter = wheel.adapter ?: return ""
        return if (adapter.itemsCount == 0) "" else adapter.getItem(wheel.currentItem).toString()
    }

    /**
     * The cities of the province the wheel shows now, or an empty map when that province is
     * missing.
     */
    private fun cities() = regions[selected(provinceWheel)] ?: LinkedHashMap()

    private fun showCities(index: Int) {
        cityWheel.adapter = ArrayWheelAdapter(cities().keys.toList())
        // The index must lie within the new city list. showDistricts(0) then follows whichever
        // city is selected after this line.
        cityWheel.currentItem = index
        showDistricts(0)
    }

    private fun showDistricts(index: Int) {
        districtWheel.adapter = ArrayWheelAdapter(cities()[selected(cityWheel)] ?: emptyList<String>())
        districtWheel.currentItem = index
    }

    /** Turns the wheels to the given place, where the list has it. */
    fun setSelectedAddress(province: String, city: String, district: String) {
        // Order matters: each step reads the wheel that the step before it set. A name not found
        // gives indexOf -1, which coerceAtLeast turns into 0. So an unknown city under a known
        // province selects that province's first city and its first district.
        provinceWheel.currentItem = regions.keys.indexOf(province).coerceAtLeast(0)
        showCities(cities().keys.indexOf(city).coerceAtLeast(0))
        showDistricts((cities()[selected(cityWheel)] ?: emptyList()).indexOf(district).coerceAtLeast(0))
    }

    fun setOnAddressSelectedListener(listener: OnAddressSelectedListener) {
        this.listener = listener
    }
}
