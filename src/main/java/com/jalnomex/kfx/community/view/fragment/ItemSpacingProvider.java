/*
 * A single provider with no state that gives every row a gap of one scaled unit, whatever the
 * position or list. The my-groups fragment uses it for its divider decoration.
 */
package com.jalnomex.kfx.community.view.fragment;

import android.support.v7.widget.RecyclerView;

import com.jalnomex.kfx.core.util.decoration.ItemSpacing;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;

final class ItemSpacingProvider implements ItemSpacing.SpaceSizeProvider {

    private static final ItemSpacingProvider INSTANCE = new ItemSpacingProvider();

    private ItemSpacingProvider() {
    }

    public static ItemSpacing.SpaceSizeProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public int getSpaceSize(int position, RecyclerView recyclerView) {
        return AutoLayoutUtils.scaleSize(1F);
    }
}
