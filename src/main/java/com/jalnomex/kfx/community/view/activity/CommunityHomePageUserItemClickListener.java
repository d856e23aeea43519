/*
 * Adapter item-click callback that forwards a click on a user row of the home page to
 * onUserItemClick, passing the row's data as a UserContractEntity.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.View;

import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter;

final class CommunityHomePageUserItemClickListener implements BaseItemAdapter.ItemClickCallback
{
    private final CommunityHomePageActivity activity;

    private CommunityHomePageUserItemClickListener(CommunityHomePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position, Object data)
    {
        // The cast throws ClassCastException for data that is not a UserContractEntity; the view
        // and position are passed on unchanged.
        activity.onUserItemClick(v, position, (UserContractEntity)data);
    }

    public static BaseItemAdapter.ItemClickCallback create(CommunityHomePageActivity activity)
    {

        return new CommunityHomePageUserItemClickListener(activity);
    }
}
