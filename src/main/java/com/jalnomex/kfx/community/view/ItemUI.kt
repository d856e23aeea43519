/*
 * Builds an item view holding one 90-by-90 avatar image, sized through context.auto, and keeps it
 * in step with a JSON record. Setting data redraws the avatar from that record's userImage and sex
 * fields.
 */
package com.jalnomex.kfx.community.view

import android.content.Context
import android.databinding.Observable
import android.databinding.ObservableField
import android.view.View
import android.widget.ImageView
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.getAsString2
import com.jalnomex.kfx.core.util.isMale
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.google.gson.JsonObject
import org.jetbrains.anko.UI
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView

class ItemUI(context: Context) {
    val data = ObservableField<JsonObject>(null as JsonObject?)
    val itemView: View

    init {
        // Held outside the Anko builder so that the change callback below can reach the created
        // image view.
        var avatar: ImageView? = null
        itemView = context.UI {
            frameLayout {
                avatar = imageView {
                }.lparams(context.auto(90), context.auto(90))
            }
        }.view

        // Nothing is drawn when the item is built; the avatar only updates once data is set to a
        // new value, because ObservableField notifies on set.
        data.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                avatar?.run {
                    setAvatarWithSexLabel(data.get()?.getAsString2("userImage"),
                            data.get()?.getAsString2("sex").isMale())
                }
            }
        })
    }
}
