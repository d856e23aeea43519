/*
 * Pull-to-refresh handler for the my-groups list. It reloads groups with false and the fragment's
 * loader, like RefreshTask, and reads both fields at refresh time.
 */
package com.jalnomex.kfx.community.view.fragment;

import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener;

final class RefreshListener implements OnRefreshListener {

    private final CommMyGroupListFragment fragment;

    private RefreshListener(CommMyGroupListFragment fragment) {
        this.fragment = fragment;
    }

    public static OnRefreshListener create(CommMyGroupListFragment fragment) {
        return new RefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        fragment.presenter.loadGroups(
                false, fragment.loader);
    }
}
