/*
 * Click callback that shares the first image string through the host activity's shareImage,
 * passing null as its first argument; the clicked view and the binding are not read.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.base.databinding.ItemDynamicSomethingNewBinding
import com.jalnomex.kfx.core.app.shareImage

/**
 * 点击要分享的图片(第一张图片)
 */
class ShareImageAction(
    private val images: ArrayList<String>,
    private val owner: HomePageV2Fragment.ItemFactory.ItemActions,
    private val binding: ItemDynamicSomethingNewBinding
) : (View?) -> Unit {

    /**
     * 分享第一张图片
     */
    private fun shareFirstImage(view: View?) {
        // images[0] throws IndexOutOfBoundsException when the list is empty; when there is no host
        // activity, nothing is shared.
        owner.outer.fragment.activity?.shareImage(null, images[0])
    }

    override fun invoke(view: View?) {
        shareFirstImage(view)
    }

}
