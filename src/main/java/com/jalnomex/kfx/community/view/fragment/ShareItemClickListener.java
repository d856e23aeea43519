/*
 * Row click handler for the group share list. It casts the tapped item to UserContractEntity and
 * opens it through AppNavigator with the fragment's host, so every adapter item must be of that
 * type.
 */
package com.jalnomex.kfx.community.view.fragment;

import android.view.View;

import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter;

final class ShareItemClickListener implements BaseItemAdapter.ItemClickCallback {

    private final GroupShareListFragment fragment;

    private ShareItemClickListener(GroupShareListFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseItemAdapter.ItemClickCallback create(GroupShareListFragment fragment) {
        return new ShareItemClickListener(fragment);
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        AppNavigator.openContract(
                fragment.resolveHost(),
                (UserContractEntity) item
        );
    }
}
