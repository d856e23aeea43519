package com.jalnomex.kfx.community.view

import android.view.View

/** Click handler that passes the current activity entity to the launcher */
internal class ActivityEntityClickListener(
  private val activity: ActivityDetailActivity
) : (View?) -> Unit {

  override fun invoke(view: View?) {
    // Clicks are ignored while activityEntity is null.
    activity.activityEntity?.let {
      activity.host().like(it)
    }
  }
}
