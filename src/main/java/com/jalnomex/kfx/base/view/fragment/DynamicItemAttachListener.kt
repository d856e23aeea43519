/*
 * Binds one "something new" feed card from the SomethingNewEntity inside the DynamicMessageEntity
 * found at the holder's adapter position. Each attach fills the text, avatar, distance from the
 * user's current location, images, forwarded content and like state. It also installs click
 * handlers that open the poster's profile or an image preview, call the presenter's openActivity,
 * or pass the menu view, entity and nickname to callback. The fragment is reached through outer;
 * its adapter supplies the item, and its presenter and host activity serve the handlers. The
 * forwarded text layout depends on forwardType: "1" puts a bracketed merchant tag in front, "2"
 * reserves blank space for tvLabel, and any other value shows the text as it is.
 */
package com.jalnomex.kfx.base.view.fragment

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.Layout
import android.view.View
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.SpanUtils
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.databinding.ItemDynamicSomethingNewBinding
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.previewImage
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.util.dp2px
import com.jalnomex.kfx.core.util.loadImage
import com.jalnomex.kfx.core.util.notEmpty
import com.jalnomex.kfx.core.util.notNull
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.util.stripZero
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.throughString
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder

/**
 * outer supplies the fragment, and callback receives the menu view, the entity and the poster's
 * nickname.
 */
class DynamicItemAttachListener constructor(private val outer:HomePageV2Fragment.ItemListenerFactory,
                                            private val callback:(button:View,entity:DynamicMessageEntity,nickName:String)->Unit):MultiItemAdapter.OnItemAttachListener{
    override fun onItemAttached(holder: BindingViewHolder) {
        val binding = holder.binding as ItemDynamicSomethingNewBinding
        val entity =  outer.fragment.adapter.getItemAt(holder.adapterPosition) as DynamicMessageEntity
        // The item must carry a SomethingNewEntity; a null or any other type makes this cast
        // throw.
        val somethingNew = entity.getDynamicEntity<Any>() as SomethingNewEntity
        // Not throttled, unlike the other click targets; a null nickname becomes an empty string.
        binding.itemMenu.setOnClickListener{callback(it,entity,somethingNew.nickName ?: "")}
        //填充数据
        binding.somethingNew = somethingNew
        //头像
        binding.ivAvatar.setAvatarWithSexLabel(somethingNew.userImage, somethingNew.sex.notNull())
        //点击头像
        binding.ivAvatar.throttleFirstClick {
            AppNavigator.openUserProfile(outer.fragment.getBaseActivity() as Context, somethingNew.userId)
        }
        //获取当前位置信息
        val current = getUserService()?.getLocation()

        val currentLatLng = current?.let { ok->
            LatLng(ok.latitude,ok.longitude)
        }
        //开始计算两个点之间的距离
        if (currentLatLng == null) {
            binding.tvDistance.visibility = View.GONE
        } else {
            val remote = LatLng(somethingNew.lat,somethingNew.lon)
            // Straight-line distance between the user and the post's lat/lon, shown after the
            // distance_ string with stripZero applied to its Float text.
            val dis = AMapUtils.calculateLineDistance(currentLatLng, remote)
            binding.tvDistance.text = R.string.distance_.throughString() + dis.toString().stripZero()
        }
        //文字内容
        binding.tvContent.visibility = when (somethingNew.content) {
            null -> View.GONE
            "" -> View.GONE
            else -> View.VISIBLE
        }
        //图片内容
        val images = somethingNew.images.notEmpty()
        // Chosen by image count: exactly 1 shows the single view with a preview of images[0], more
        // than 1 fills the nine-photo grid, and 0 hides both.
        when {
            images.size == 1 -> {
                binding.ninePhotoLayout.visibility = View.GONE
                binding.ivSingleImage.visibility = View.VISIBLE
                binding.ivSingleImage.loadImage(images[0])
                binding.ivSingleImage.throttleFirstClick {
                    //跳转到图片浏览模块中
                    (outer.fragment.getBaseActivity() as Context).previewImage(null, images[0])
                }
            }
            images.size>1 ->{
                binding.ivSingleImage.visibility = View.GONE
                binding.ninePhotoLayout.visibility = View.VISIBLE
                binding.ninePhotoLayout.setData(images)
            }
            else->{
                binding.ninePhotoLayout.visibility = View.GONE
                binding.ivSingleImage.visibility = View.GONE
            }
        }
        // Only the first forwarded image is shown; if there is none, the view is hidden.
        val forwardImages = somethingNew.turnImages.notEmpty()
        if (forwardImages.isNotEmpty()) {
            binding.ivForwardImage.loadImage(forwardImages[0])
            binding.ivForwardImage.visibility = View.VISIBLE
        }else{
            binding.ivForwardImage.visibility = View.GONE
        }


        //处理标签
        binding.tvLabel.visibility = if ((somethingNew.merchant == null
                        || somethingNew.merchant == "")
                || somethingNew.forwardType != "2") {
            // tvLabel shows only for forwardType "2" with a non-empty merchant; merchant "A" with
            // type "1" hides it.
            View.GONE
        } else View.VISIBLE
        //评论
        somethingNew.turnContent?.let {
            // When turnContent is null this whole block is skipped and tvForwardContent is not
            // touched.
            when (somethingNew.forwardType) {
                "1" -> {
                    // Type "1": builds 【, the forward_from text and the merchant, then 】, ahead of
                    // the forwarded text. SpanUtils applies the colour and centring to the segment
                    // appended last, which is the merchant name.
                    binding.tvForwardContent.text = SpanUtils().apply {
                        val merchant = somethingNew.merchant
                        if (merchant != null) {
                            append("【${R.string.forward_from.throughString()}")
                            append(merchant)
                            setForegroundColor(Color.parseColor("#4a819b"))
                            setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                            append("】")

                        }
                    }.append(it).create()
                    binding.layoutForward.throttleFirstClick {
                    }
                }
                "2" -> {
                    // Type "2": the merchant goes into tvLabel, which the visibility rule above
                    // shows for this type. The text starts with blank space sized from it: 30 dp
                    // plus 18 dp per character, then 10 dp more. For merchant "ABCD" that is 30 +
                    // 72 + 10 dp, each part converted to pixels by dp2px.
                    binding.tvForwardContent.text = SpanUtils().apply {
                        binding.tvLabel.text = somethingNew.merchant
                        val merchant = somethingNew.merchant
                        if (merchant != null) {
                            val merchantWidth = (outer.fragment.getBaseActivity() as Context).dp2px(merchant.length * 18)
                            appendSpace((outer.fragment.getBaseActivity() as Context).dp2px(30) + merchantWidth)
                        }
                    }.appendSpace((outer.fragment.getBaseActivity() as Context).dp2px(10)).append(it).create()
                    binding.layoutForward.throttleFirstClick {
                    }
                }
                //正常TEXT
                else -> {
                    // Any other forwardType shows turnContent as it is.
                    binding.tvForwardContent.text = it
                }
            }

        }
        // The binding's liked flag follows whether positionDetails has text. The location line
        // below joins come_form_neighbours with villageName, or with position when villageName is
        // null or empty.
        binding.liked = !somethingNew.positionDetails.isNullOrEmpty()

        //附近的邻里
        binding.tvLocation.text = StringBuilder(outer.fragment.getString(R.string.come_form_neighbours)).append(if (somethingNew.villageName.isNullOrEmpty()) somethingNew.position else somethingNew.villageName).toString()
        // isLike picks the icon and, as a side effect inside this if, the label colour; for
        // example, true gives ic_like_01 and colorPrimary.
        binding.ivBtnLike.setImageResource(if (somethingNew.isLike.notNull()) {
            binding.tvBtnLike.setTextColor(ContextCompat.getColor(binding.root.context,R.color.colorPrimary))
            R.drawable.ic_like_01
        } else {
            binding.tvBtnLike.setTextColor(ContextCompat.getColor(binding.root.context,R.color.text_color_sub_content))
            R.drawable.ic_like_02
        })
        // The label shows the over_like or like text rather than a count.
        binding.tvBtnLike.text = if (somethingNew.isLike.notNull()) {
            outer.fragment.getString(R.string.over_like)
        } else {
            outer.fragment.getString(R.string.like)
        }
        //分享
        binding.ivBtnForward.throttleFirstClick {
            outer.fragment.presenter.openActivity(entity)
        }
        binding.tvBtnForward.throttleFirstClick {
        }
        // A click on the card itself opens the poster's profile, the same target as the avatar.
        binding.root.throttleFirstClick {
            //跳转到用户详情
            AppNavigator.openUserProfile(outer.fragment.getBaseActivity() as Context, somethingNew.userId)
        }


    }
}
