/*
 * Reaches into TabLayout's private fields by reflection. One helper sets the minimum width of
 * scrollable tabs. The tabMargin binding takes the private strip holding the tab views and lays
 * each tab out with equal weight and scaled side margins.
 */
package com.jalnomex.kfx.core.view.binding;

import android.databinding.BindingAdapter;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;

import java.lang.reflect.Field;

public class TabLayoutBindingAdapters {
    /**
     * Not a binding adapter, so call it directly. The width is used as given, not scaled, and any
     * reflection failure is swallowed, leaving the tab layout's default.
     */
    public static void setScrollableTabMinWidth(TabLayout tabLayout, int minWidth) {
        try {
            Field field = TabLayout.class.getDeclaredField("mScrollableTabMinWidth");
            field.setAccessible(true);
            field.setInt(tabLayout, minWidth);
        } catch (Exception ignore) {
        }
    }

    @BindingAdapter("tabMargin")
    public static void setTabMargin(TabLayout tabLayout, int margin) {
        Class tabLayoutClz = TabLayout.class;
        Field mTabStripField = null;
        // The support library 28 calls the strip field slidingTabIndicator; older ones mTabStrip.
        for (String name : new String[] {"mTabStrip", "slidingTabIndicator"}) {
            try {
                mTabStripField = tabLayoutClz.getDeclaredField(name);
                break;
            } catch (NoSuchFieldException e) {
            }
        }

        assert mTabStripField != null;
        mTabStripField.setAccessible(true);

        LinearLayout mTabStripLayout = null;
        try {
            mTabStripLayout = (LinearLayout) mTabStripField.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        margin = AutoLayoutUtils.scaleSize(margin);
        assert mTabStripLayout != null;
        // Only tabs present when the binding runs are changed. Each gets width 0 with weight 1, so
        // all share the strip equally, plus the margin on both sides. For example, with a scaled
        // margin of 10, neighbouring tabs sit 20 apart and the outer tabs sit 10 from the edges.
        for (int i = 0; i < mTabStripLayout.getChildCount(); i++) {
            View v = mTabStripLayout.getChildAt(i);

            v.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = margin;
            params.rightMargin = margin;
            v.setLayoutParams(params);

            v.invalidate();
        }
    }
}
