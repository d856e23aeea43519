/*
 * Row click handler for the my-groups list that opens the tapped group through AppNavigator using
 * the fragment's host. It casts the row item to GroupEntity, so the adapter must hold only groups.
 */
package com.jalnomex.kfx.community.view.fragment;

import android.view.View;

import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter;

final class ItemClickListener implements BaseItemAdapter.ItemClickCallback {

    private final CommMyGroupListFragment fragment;

    private ItemClickListener(CommMyGroupListFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseItemAdapter.ItemClickCallback create(CommMyGroupListFragment fragment) {
        return new ItemClickListener(fragment);
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        AppNavigator.openGroup(fragment.resolveHost(), (GroupEntity) item);
    }
}
