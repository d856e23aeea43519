/*
 * Click handler for the single-image view that previews only images[0], passing null as the first
 * argument. This is enough because ActivityItemBindListener attaches it only when the list holds
 * exactly one image.
 */
package com.jalnomex.kfx.base.view.fragment

import android.content.Context
import android.view.View
import com.jalnomex.kfx.base.databinding.ItemDynamicActivityBinding
import com.jalnomex.kfx.core.app.previewImage

class ActivityShareImageAction constructor(
        private val images:ArrayList<String>,
        private val outer:ActivityItemBindListener,
        private val binding:ItemDynamicActivityBinding):((View?)->Unit){
    override fun invoke(button:View?){
        (outer.fragment.getBaseActivity() as Context).previewImage(null, images[0])
    }

}
