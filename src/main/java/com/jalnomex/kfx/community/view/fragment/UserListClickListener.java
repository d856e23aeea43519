/*
 * Click handler for the group type row that starts UserListActivity for the fragment's current
 * group, read at click time so a group set later by setGroup is used.
 */
package com.jalnomex.kfx.community.view.fragment;

import android.view.View;

import com.jalnomex.kfx.community.view.activity.UserListActivity;

final class UserListClickListener implements View.OnClickListener {

    private final GroupInfoFragment fragment;

    private UserListClickListener(GroupInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(GroupInfoFragment fragment) {
        return new UserListClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        UserListActivity.start(fragment.resolveHost(), fragment.group);
    }
}
