/*
 * Click handler for the send-message button on the group info screen. It passes the host and the
 * fragment's current group to AppNavigator.shareGroup, reading the group at click time so a later
 * setGroup applies.
 */
package com.jalnomex.kfx.community.view.fragment;

import android.view.View;

import com.jalnomex.kfx.core.app.AppNavigator;

final class ShareGroupClickListener implements View.OnClickListener {

    private final GroupInfoFragment fragment;

    private ShareGroupClickListener(GroupInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(GroupInfoFragment fragment) {
        return new ShareGroupClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        AppNavigator.shareGroup(
                fragment.resolveHost(),
                fragment.group);
    }
}
