/*
 * Fills the same ItemClickCallback interface as the click listener but calls
 * UserListActivity.onItemLongClick, passing the row data as a PersonInfoEntity.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.View;

import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter;

final class UserListItemLongClickListener implements BaseItemAdapter.ItemClickCallback
{
    private final UserListActivity activity;

    private UserListItemLongClickListener(UserListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position, Object data)
    {
        // Which gesture reaches this method depends on where the adapter registers this callback;
        // the interface itself does not separate long clicks.
        activity.onItemLongClick(v, position, (PersonInfoEntity)data);
    }

    public static BaseItemAdapter.ItemClickCallback create(UserListActivity activity)
    {
        return new UserListItemLongClickListener(activity);
    }
}
