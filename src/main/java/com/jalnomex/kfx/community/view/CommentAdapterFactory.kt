package com.jalnomex.kfx.community.view

import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter

/**
 * Creates the comment list adapter (comments + their replies)
 */
internal class CommentAdapterFactory(
  private val activity: ActivityDetailActivity
) {

  /** Build the adapter with binding config, click handler, and bind handler */
  fun createAdapter(): DataBindingAdapter<CommentEntity> {
    val adapter = DataBindingAdapter<CommentEntity>(
      CommunityConstants.MY_GROUP_TYPE, R.layout.item_comment
    ).apply {
      addHeaderView(activity.headerBinding.root)
      setItemClickListener(CommentItemClickListener(activity))
      // The bind listener takes this adapter to look items up by position, so it is attached
      // inside apply.
      setOnBindViewHolderListener(CommentBindListener(this, activity))
    }
    return adapter
  }
}
