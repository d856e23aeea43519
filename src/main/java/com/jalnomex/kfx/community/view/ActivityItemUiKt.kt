/*
 * Fills one activity list item from an ActivityEntity. It sets a throttled click that opens the
 * activity's detail, binds the entity, and shows the avatar with a sex label, the first image if
 * there is one, the title and the distance from the current position. Every branch sets visibility
 * both ways, so a view hidden for one entity is shown again when the same binding gets an entity
 * that has data for it.
 */
package com.jalnomex.kfx.community.view

import android.view.View
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.SpanUtils
import com.jalnomex.kfx.community.databinding.ActivityItemBinding
import com.jalnomex.kfx.core.app.openActivityDetail
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.formatDistance
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.util.showImage
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toImageList
import com.jalnomex.kfx.core.util.toSexFlag

fun bindActivityItemUI(binding: ActivityItemBinding?, activityEntity: ActivityEntity, currentLatLng: LatLng?) {
    // A null binding, or a root view without a context, leaves the item untouched.
    binding ?: return
    val context = binding.root.context ?: return
    binding.itemLayout.throttleFirstClick {
        context.openActivityDetail(activityEntity.id)
    }
    binding.activity = activityEntity
    val userImage = activityEntity.userImage
    val sex = activityEntity.sex?.toSexFlag()
    binding.avatarImage.setAvatarWithSexLabel(userImage,sex)
    //只显示第一个图片
    val images = activityEntity.images.toImageList()
    if (images.isNotEmpty()) {
        binding.activityImage.visibility = View.VISIBLE
        binding.activityImage.showImage(images[0])
    } else {
        binding.activityImage.visibility = View.GONE
    }

    val span = SpanUtils()
    //按活动类型名称的长度在标题前预留空白
    activityEntity.activityTypeName?.let {
        // The blank space in front of the title is the type name's length times 18 plus 30, each
        // passed through auto. For a four-character name that is auto(72) + auto(30). A null type
        // name adds no space.
        span.appendSpace(context.auto(it.length * 18) + context.auto(30))
    }
    val title = span.append(activityEntity.activityTitle ?: "").create()
    binding.titleText.text = title
    // With no current position the distance is hidden rather than measured.
    if (currentLatLng == null) {
        binding.distanceText.visibility = View.GONE
    } else {
        binding.distanceText.visibility = View.VISIBLE
        // The straight-line distance in metres is turned into a string before formatDistance
        // formats it.
        val distance = AMapUtils.calculateLineDistance(currentLatLng,
                LatLng(activityEntity.lat, activityEntity.lon))
        binding.distanceText.text = distance.toString().formatDistance()
    }
}
