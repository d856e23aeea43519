/*
 * Binding listener that hands the user list fragment's swipe-layout binding to the home page's
 * onUserListBound.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding;
import com.jalnomex.kfx.core.view.fragment.BaseListFragment;

final class CommunityHomePageUserListListener implements BaseListFragment.OnBindingListener
{
    private final CommunityHomePageActivity activity;

    private CommunityHomePageUserListListener(CommunityHomePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onBound(LayoutDefaultSwipeBinding binding)
    {
        // Kept separate from CommunityHomePageGroupListListener so each list's binding reaches its
        // own handler on the same activity.
        activity.onUserListBound(binding);
    }

    public static BaseListFragment.OnBindingListener create(CommunityHomePageActivity activity)
    {

        return new CommunityHomePageUserListListener(activity);
    }
}
