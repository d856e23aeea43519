package com.jalnomex.kfx.community.view

import android.view.View
import com.jalnomex.kfx.core.app.AppNavigator

/** Click handler that navigates with the current activity entity */
internal class ActivityOpenListener(
  private val activity: ActivityDetailActivity
) : (View?) -> Unit {

  override fun invoke(view: View?) {
    // Clicks are ignored while activityEntity is null, so nothing navigates.
    activity.activityEntity?.let { AppNavigator.startActivity(activity, it) }
  }
}
