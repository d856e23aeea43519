/*
 * Adapter item-click callback that forwards a click on a user-list row to
 * UserListActivity.onItemClick, passing the row's data as a PersonInfoEntity.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.View;

import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter;

final class UserListItemClickListener implements BaseItemAdapter.ItemClickCallback
{
    private final UserListActivity activity;

    private UserListItemClickListener(UserListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position, Object data)
    {
        // The cast throws ClassCastException for data that is not a PersonInfoEntity; null passes
        // through.
        activity.onItemClick(v, position, (PersonInfoEntity)data);
    }

    public static BaseItemAdapter.ItemClickCallback create(UserListActivity activity)
    {
        return new UserListItemClickListener(activity);
    }
}
