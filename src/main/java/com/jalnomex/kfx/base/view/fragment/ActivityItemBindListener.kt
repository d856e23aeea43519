/*
 * Binds activity cards in the feed. ActivityItemBindListener reads the item at the holder's
 * position, fills the binding and gives each clickable view a small handler object. The handler
 * classes in this package keep a reference back to this listener. They reach HomePageV2Fragment
 * through its fragment property, either for the host activity used to navigate or for the
 * presenter.
 */
package com.jalnomex.kfx.base.view.fragment

import android.support.v4.content.ContextCompat
import android.view.View
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.databinding.ItemDynamicActivityBinding
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity
import com.jalnomex.kfx.core.util.loadImage
import com.jalnomex.kfx.core.util.notEmpty
import com.jalnomex.kfx.core.util.notNull
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toSexFlag
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder

/**
 * Binds one activity card: the avatar opens the poster's page, the card the activity, the text
 * the activity's detail, the single image its preview, the left button forwards it, the right one
 * likes it, and the menu goes to [callback] with the poster's nickname.
 */
class ActivityItemBindListener(
        val fragment: HomePageV2Fragment,
        val callback: (View, DynamicMessageEntity, String) -> Unit
) : MultiItemAdapter.OnItemAttachListener {

    override fun onItemAttached(holder: BindingViewHolder) {
        val binding = holder.binding as ItemDynamicActivityBinding
        // The item is looked up on the fragment's adapter by adapterPosition at attach time, and
        // it must be a DynamicMessageEntity or the cast throws.
        val entity = fragment.adapter.getItemAt(holder.adapterPosition) as DynamicMessageEntity
        // When the entity carries no ActivityEntity, binding stops here and no handlers are
        // installed.
        val activity = entity.getDynamicEntity<ActivityEntity>() ?: return
        binding.activity = activity
        binding.ivAvatar.setAvatarWithSexLabel(activity.userImage, activity.sex.toSexFlag())
        binding.ivAvatar.throttleFirstClick(handler = ActivityUserAction(this, activity))
        binding.root.throttleFirstClick(handler = ActivityOpenAction(this, activity))
        binding.tvContent.text = activity.content
        binding.tvContent.throttleFirstClick(handler = ActivityDetailAction(this, activity))
        binding.tvLocation.text = activity.position
        // The branches choose by image count: 0 hides both image views, 1 shows the single view
        // with a preview handler, and 2 or more fill the nine-photo grid. Each branch sets both
        // views, so nothing from an earlier bind of this holder stays visible.
        val images = activity.images.notEmpty()
        if (images.isEmpty()) {
            binding.ivSingleImage.visibility = View.GONE
            binding.ivNinePhoto.visibility = View.GONE
        } else if (images.size == 1) {
            binding.ivNinePhoto.visibility = View.GONE
            binding.ivSingleImage.visibility = View.VISIBLE
            binding.ivSingleImage.loadImage(images[0])
            binding.ivSingleImage.throttleFirstClick(handler = ActivityShareImageAction(images, this, binding))
        } else {
            binding.ivSingleImage.visibility = View.GONE
            binding.ivNinePhoto.visibility = View.VISIBLE
            binding.ivNinePhoto.setData(images)
        }
        // One flag drives both the heart icon and the counter colour; for example, liked gives
        // ic_like_01 and colorPrimary.
        val liked = activity.like.notNull()
        binding.ivBtnLike.setImageResource(if (liked) R.drawable.ic_like_01 else R.drawable.ic_like_02)
        binding.tvBtnLike.setTextColor(ContextCompat.getColor(binding.root.context,
                if (liked) R.color.colorPrimary else R.color.text_color_sub_content))
        // The counter shows fabulousCount as a plain number.
        binding.tvBtnLike.text = activity.fabulousCount.toString()
        binding.layoutLeft.throttleFirstClick(handler = ActivityPresenterAction(this, entity))
        // Liking goes through the presenter with the wrapper entity, not with the ActivityEntity.
        binding.layoutRight.throttleFirstClick { fragment.presenter.like(entity) }
        // The menu uses a plain listener, so unlike the other views its clicks are not throttled.
        binding.itemMenu.setOnClickListener(ActivityClickListener(this, entity, activity))
    }
}

/**
 * 活动项点击监听
 */
class ActivityClickListener constructor(
        private val outer:ActivityItemBindListener,
        private val entity: DynamicMessageEntity,
        private val activity:ActivityEntity):View.OnClickListener{
    override fun onClick(button: View) {
        // A missing nickname is passed on as an empty string.
        outer.callback(button, entity, activity.nickName ?: "")
    }
}
