/*
 * Binding listener that passes the list fragment's inflated swipe-layout binding to
 * CommAddHotCommunityActivity.onGroupListBound once the fragment reports it bound.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding;
import com.jalnomex.kfx.core.view.fragment.BaseListFragment;

final class CommAddHotCommunityListListener implements BaseListFragment.OnBindingListener
{
    /**
     * Strong reference, so the activity stays reachable for as long as the fragment keeps this
     * listener.
     */
    private final CommAddHotCommunityActivity activity;

    private CommAddHotCommunityListListener(CommAddHotCommunityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onBound(LayoutDefaultSwipeBinding binding)
    {
        activity.onGroupListBound(binding);
    }

    public static BaseListFragment.OnBindingListener create(CommAddHotCommunityActivity activity)
    {
        return new CommAddHotCommunityListListener(activity);
    }
}
