/*
 * Shows a list of user contract entries, picking one of four row layouts by item type 0 to 3 as
 * registered in createAdapter. When the view is ready it posts a bus request for share data with
 * an empty payload. A load-more listener can be supplied from outside, either before or after the
 * fragment is created.
 */
package com.jalnomex.kfx.community.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalnomex.kfx.community.CommunityConstants;
import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.view.activity.GroupInfoActivity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter;
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter;
import com.jalnomex.kfx.core.view.fragment.BaseListFragment;

public class GroupShareListFragment
        extends BaseListFragment<UserContractEntity> {

    /**
     * Holds the load-more listener so onCreate can apply one that was set before the fragment was
     * created.
     */
    private com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener quickAdapter;

    public static GroupShareListFragment newInstance() {
        Bundle args = new Bundle();
        GroupShareListFragment fragment = new GroupShareListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public GroupShareListFragment() {
        setFragmentTag(StringUtils.getString(R.string.group_share));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Row taps open the tapped contract entry through ShareItemClickListener.
        adapter.setItemClickListener(ShareItemClickListener.create(this));
        // Applies any listener set earlier through setQuickAdapter; it is null if none has been
        // set yet.
        adapter.setOnLoadMoreListener(quickAdapter);
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        // Posted with an empty string payload under the share-data request code from
        // GroupInfoActivity.
        RxBus.getInstance().postWithPayload(
                GroupInfoActivity.Companion.getREQUEST_INIT_GROUP_SHARE_DATA(), "");
    }

    @Override
    protected BaseItemAdapter<UserContractEntity> createAdapter() {
        // Type keys 0, 1, 2 and 3 select the plain, one-image, two-image and three-image contract
        // row layouts; all four use the same MY_GROUP_TYPE second argument.
        MultiItemAdapter.ItemTypeConfig config =
                new MultiItemAdapter.ItemTypeConfig(
                        0, CommunityConstants.MY_GROUP_TYPE, R.layout.item_user_contract);
        MultiItemAdapter.ItemTypeConfig config2 =
                new MultiItemAdapter.ItemTypeConfig(
                        1, CommunityConstants.MY_GROUP_TYPE, R.layout.item_user_contract_one_image);
        MultiItemAdapter.ItemTypeConfig config3 =
                new MultiItemAdapter.ItemTypeConfig(
                        2, CommunityConstants.MY_GROUP_TYPE, R.layout.item_user_contract_two_image);
        MultiItemAdapter.ItemTypeConfig config4 =
                new MultiItemAdapter.ItemTypeConfig(
                        3, CommunityConstants.MY_GROUP_TYPE, R.layout.item_user_contract_three_image);
        return new MultiItemAdapter<UserContractEntity>(config, config2, config3, config4);
    }

    /**
     * Stores the listener and applies it at once if the adapter already exists; otherwise onCreate
     * applies the stored value.
     */
    public void setQuickAdapter(com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener quickAdapter) {
        this.quickAdapter = quickAdapter;
        if (adapter != null) {
            adapter.setOnLoadMoreListener(quickAdapter);
        }
    }
}
