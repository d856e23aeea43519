/*
 * Adapter item-click callback that forwards a click on the hot-community list to the activity's
 * onItemClick, passing the row's data as a GroupEntity.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.View;

import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter;

final class CommAddHotCommunityItemClickListener implements BaseItemAdapter.ItemClickCallback
{
    private final CommAddHotCommunityActivity activity;

    private CommAddHotCommunityItemClickListener(CommAddHotCommunityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position, Object data)
    {
        // The cast throws ClassCastException if the adapter supplies data that is not a
        // GroupEntity; null passes through unchanged.
        activity.onItemClick(v, position, (GroupEntity)data);
    }

    public static BaseItemAdapter.ItemClickCallback create(CommAddHotCommunityActivity activity)
    {
        return new CommAddHotCommunityItemClickListener(activity);
    }
}
