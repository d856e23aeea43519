/*
 * Shows one community location as a two-line row (name above position detail) and hands the chosen
 * location back to the calling screen when tapped. The layout is built once in the constructor,
 * and the two text views are then tied to the data field through PropertyCallback, so callers
 * change the row only by setting a new entity on data. A tap reads whatever entity data holds at
 * that moment, returns it as the activity result and closes the activity.
 */
package com.jalnomex.kfx.base.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.ObservableField
import android.os.Parcelable
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.core.model.entity.CommunityLoactionInfoEntity
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.autoSp
import com.jalnomex.kfx.core.util.setBackgroundFeedBack
import com.jalnomex.kfx.core.util.throttleFirstClick

import org.jetbrains.anko.UI
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.space
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class ItemUI(context: Context) {

    val view: View
    val data: ObservableField<CommunityLoactionInfoEntity>

    init {
        // Nullable locals because they are only assigned inside the layout lambda, which must
        // finish before the callback that needs them can be built.
        var tvName: TextView? = null
        var tvPositionDetail: TextView? = null

        view = context.UI {
            verticalLayout {
                padding = auto(32)
                layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                tvName = textView {
                    textSize = autoSp(36).toFloat()
                    textColor = ContextCompat.getColor(context, R.color.normal_text_color)
                }.lparams(width = matchParent, height = wrapContent)
                space {

                }.lparams(width = matchParent, height = auto(24))
                tvPositionDetail = textView {
                    textSize = autoSp(32).toFloat()
                    textColor = ContextCompat.getColor(context, R.color.text_color_sub_content)
                }.lparams(width = matchParent, height = wrapContent)
            }
        }.view

        // Starts with an empty entity, so a tap before any set still has an entity to return;
        // nothing is written to the text views until the value is first changed.
        val data = ObservableField(CommunityLoactionInfoEntity())
        data.addOnPropertyChangedCallback(PropertyCallback(data, tvName, tvPositionDetail))
        this.data = data

        view.setBackgroundFeedBack()
        // Clicking the item returns the selected location to the calling activity
        view.throttleFirstClick {
            // Read at click time rather than captured earlier, so the latest bound entity is
            // returned.
            val result = this.data.get()
            // If the context is not an Activity, the click does nothing.
            val mActivity = context as? Activity
            mActivity?.let {
                val i = Intent()
                i.putExtra("EXTRA_COMMUNITY_DATA", result as Parcelable)
                mActivity.setResult(Activity.RESULT_OK, i)
                mActivity.finish()
            }
        }
    }

    /**
     * Ignores sender and propertyId and re-reads both values from the field, so every change
     * refreshes both text views.
     */
    class PropertyCallback(
        private val field: ObservableField<CommunityLoactionInfoEntity>,
                           private val name: TextView?,
                           private val position: TextView?
    ) : android.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: android.databinding.Observable?, propertyId: Int) {
            name?.text = field.get().name
            position?.text = field.get().positionDetail
        }
    }
}
