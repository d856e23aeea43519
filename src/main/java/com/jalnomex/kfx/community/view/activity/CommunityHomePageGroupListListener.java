/*
 * Binding listener that hands the group list fragment's swipe-layout binding to the home page's
 * onGroupListBound.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding;
import com.jalnomex.kfx.core.view.fragment.BaseListFragment;

final class CommunityHomePageGroupListListener implements BaseListFragment.OnBindingListener
{
    private final CommunityHomePageActivity activity;

    private CommunityHomePageGroupListListener(CommunityHomePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onBound(LayoutDefaultSwipeBinding binding)
    {
        // Kept separate from CommunityHomePageUserListListener so each list's binding reaches its
        // own handler on the same activity.
        activity.onGroupListBound(binding);
    }

    public static BaseListFragment.OnBindingListener create(CommunityHomePageActivity activity)
    {

        return new CommunityHomePageGroupListListener(activity);
    }
}
