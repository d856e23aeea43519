/*
 * Handles a comment row tap by storing the comment as the activity's reply target before clicking
 * the comment bar view, so that click already sees the target.
 */
package com.jalnomex.kfx.community.view

import android.view.View
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter

/** Click handler — makes the clicked comment the reply target */
internal class CommentItemClickListener(
  private val activity: ActivityDetailActivity
) : BaseItemAdapter.ItemClickCallback<CommentEntity> {

  override fun onItemClick(view: View?, position: Int, data: CommentEntity?) {
    activity.replyTarget = data
    activity.commentBarBinding.commentBarDialogSelectColorA.performClick()
  }
}
