/*
 * Fills one feed item's views from a SomethingNewEntity and sets its click handlers, in a single
 * extension function on BaseAppCompatActivity. The activity provides string lookup, the auto
 * sizing, Context for navigation and the ImageViewer host. Data only flows one way, from the
 * entity into the binding. The only logic handed back to the caller is likeAction, which runs when
 * the like area is clicked.
 */
package com.jalnomex.kfx.community.view

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.Layout
import android.view.View
import android.widget.ImageView
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.SpanUtils
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.databinding.ItemSomethingNewBinding
import com.jalnomex.kfx.core.app.openActivityDetail
import com.jalnomex.kfx.core.app.openSomethingNewDetail
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.formatCount
import com.jalnomex.kfx.core.util.formatDistance
import com.jalnomex.kfx.core.util.orDefault
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.util.showImage
import com.jalnomex.kfx.core.util.string2
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toImageList
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.widget.imageviewer.ImageViewer
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

/**
 * If currentLocation is null, the distance label is hidden. likeAction receives the view that was
 * clicked.
 */
fun BaseAppCompatActivity.bindSomethingNewItemUi(
        it: ItemSomethingNewBinding
        , data: SomethingNewEntity
        , currentLocation: LatLng?
        , likeAction: (View?)->Unit
){
    //头像
    it.ivAvatar.setAvatarWithSexLabel(
            data.userImage,
            data.sex.orDefault()
    )
    // The click opens the poster's profile, using data.userId.
    it.ivAvatar.throttleFirstClick {
        AppNavigator.openUserProfile(this, data.userId)
    }
    //距离
    currentLocation?.apply {
        it.tvDistance.visibility = View.VISIBLE
        // apply returns its non-null receiver, so the run branch below runs only when
        // currentLocation is null. The straight-line distance from AMapUtils is turned into a
        // string, passed to formatDistance and then prefixed with the distance label.
        it.tvDistance.text = "${R.string.distance_.string2()}${AMapUtils.calculateLineDistance(
                currentLocation,
                LatLng(data.lat, data.lon)
        ).toString().formatDistance()}"
    }?:run {
        it.tvDistance.visibility = View.GONE
    }
    //图文内容
    it.tvContent.visibility = if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE
    //图片内容
    val images = data.images.toImageList()
    // With exactly one image, it goes to ivSingleImage and the grid is cleared. With two or more,
    // the grid gets them all and the single view is hidden. With none, both are cleared.
    if (images.size == 1) {
        it.ivSingleImage.visibility = View.VISIBLE
        it.ivSingleImage.showImage(images[0])
        it.ivSingleImage.throttleFirstClick {
            // Inside this lambda, it is the clicked view, not the binding. The view is cast to
            // ImageView so the viewer can open from it.
            ImageViewer().show(this, it as? ImageView, images[0])
        }
        it.imageGrid.setData(null)
    } else if (images.size > 1) {
        it.ivSingleImage.visibility = View.GONE
        it.imageGrid.setData(images)
    } else {
        it.imageGrid.setData(null)
        it.ivSingleImage.visibility = View.GONE
    }
    val turnImages = data.turnImages.toImageList()
    // Only the first forwarded image is shown, even if the list holds more.
    if (turnImages.size > 0){
        it.ivTurnImage.showImage(turnImages[0])
        it.ivTurnImage.visibility = View.VISIBLE
    } else {
        it.ivTurnImage.visibility = View.GONE
    }
    //商家名称,仅在转发类型为2时显示
    it.tvMerchant.visibility = if (data.merchant.isNullOrEmpty() or (data.forwardType != "2")) {
        View.GONE
    } else
        View.VISIBLE
    //转发内容
    data.turnContent?.let { turnContent ->
        when(data.forwardType){
            "1"->{
                // For type "1", a colored, bracketed "forward from" prefix comes before the text
                // if merchant is non-null. Otherwise the text stands alone.
                val ss = SpanUtils().apply {
                    val merchant = data.merchant
                    merchant?.let {
                        append("【${R.string.forward_from.string2()}")
                        append(it)
                        setForegroundColor(Color.parseColor("#4a819b"))
                        setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                        append("】")
                    }
                }.append(turnContent).create()

                it.tvTurnContent.text = ss
                //打开转发对象
                it.layoutForward.throttleFirstClick {
                    openSomethingNewDetail(data.forwardId)
                }
            }
            "2"->{
                // For type "2", tvMerchant sits over the start of the text, so blank space of
                // auto(30) plus auto(length × 18) is reserved for it. A 4-character name reserves
                // auto(30) + auto(72), and then auto(10) more is added before the text.
                val ss = SpanUtils().apply {
                    it.tvMerchant.text = data.merchant
                    //根据商家名称的长度添加空格为其占位
                    data.merchant?.let { merchant ->
                        val merchantWidth = this@bindSomethingNewItemUi.auto(merchant.length * 18)
                        appendSpace(this@bindSomethingNewItemUi.auto(30) + merchantWidth)
                    }
                }.appendSpace(this@bindSomethingNewItemUi.auto(10)).append(turnContent).create()
                it.tvTurnContent.text = ss
                //打开活动
                it.layoutForward.throttleFirstClick {
                    openActivityDetail(data.activityId)
                }
            }
            else->{
                // For any other type, the text is shown plain and the forward area stops
                // responding to clicks. When turnContent is null, none of the forward views are
                // touched.
                it.tvTurnContent.text = turnContent
                it.layoutForward.setOnClickListener(null)
                it.layoutForward.isClickable = false
            }
        }
    }
    //位置描述
    it.setVisible(!data.positionDetails.isNullOrEmpty())
    //邻村
    it.tvFrom.text = "${getString(R.string.come_form_neighbours)}${
        if (data.villageName.isNullOrEmpty()) data.position else data.villageName
    }"
    //是否点赞
    it.ivLike.imageResource = if (data.isLike.orDefault()) {
        it.tvLikeCount.textColor = ContextCompat.getColor(it.root.context, R.color.colorPrimary)
        R.drawable.ic_like_01
    } else {
        it.tvLikeCount.textColor = ContextCompat.getColor(it.root.context, R.color.text_color_sub_content)
        R.drawable.ic_like_02
    }
    //点赞数量
    it.tvLikeCount.text = if (data.fabulousCount > 0) {
        "${data.fabulousCount}".formatCount()
    } else
        getString(R.string.like)
    //点赞
    it.layoutLike.throttleFirstClick {
        likeAction(it)
    }

    //回复数量
    it.tvCommentCount.text = if (data.reviewCount > 0) {
        "${data.reviewCount}".formatCount()
    } else
        getString(R.string.comment)
    //打开新鲜事详情
    it.layoutDetail.throttleFirstClick {
        // The detail screen opens with the entry id and true.
        openSomethingNewDetail(
           data.id,
            true
        )
    }
}
