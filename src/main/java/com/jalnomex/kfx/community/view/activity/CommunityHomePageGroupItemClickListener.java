/*
 * Adapter item-click callback that forwards a click on a group row of the home page to
 * onGroupItemClick, passing the row's data as a GroupEntity.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.View;

import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter;

final class CommunityHomePageGroupItemClickListener implements BaseItemAdapter.ItemClickCallback
{
    private final CommunityHomePageActivity activity;

    private CommunityHomePageGroupItemClickListener(CommunityHomePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position, Object data)
    {
        // The cast throws ClassCastException for data that is not a GroupEntity; the view and
        // position are passed on unchanged.
        activity.onGroupItemClick(v, position, (GroupEntity)data);
    }

    public static BaseItemAdapter.ItemClickCallback create(CommunityHomePageActivity activity)
    {

        return new CommunityHomePageGroupItemClickListener(activity);
    }
}
