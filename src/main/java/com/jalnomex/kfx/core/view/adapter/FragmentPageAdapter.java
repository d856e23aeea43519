/*
 * Feeds a ViewPager a list of fragments through FragmentPagerAdapter, copying the given fragments
 * into its own list at construction, so later changes to the caller's list do not alter the pages.
 * Each page title is that fragment's getFragmentTag().
 */
package com.jalnomex.kfx.core.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalnomex.kfx.core.util.PinyinSortUtils;
import com.jalnomex.kfx.core.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: A simple implementation of {@link FragmentPagerAdapter} over a fixed list of
 * fragments, using each fragment's tag as its page title.
 */
public class FragmentPageAdapter<T extends BaseFragment> extends FragmentPagerAdapter
{
    /**
     * Initialized here and only appended to by the constructors.
     */
    private List<T> fragments = new ArrayList<>();

    @Override
    public Fragment getItem(int position)
    {
        return getFragment(position);
    }

    /**
     * Create a page adapter by a {@link FragmentManager}
     */
    public FragmentPageAdapter(FragmentManager fm, List<T> fragmentList)
    {
        super(fm);

        if (fragmentList != null)
        {
            fragments.addAll(fragmentList);
        }
    }

    public FragmentPageAdapter(FragmentManager fm, T... fragment)
    {
        super(fm);
        if (fragment != null)
        {
            fragments.addAll(PinyinSortUtils.toArrayList(fragment));
        }
    }

    public T getFragment(int position)
    {
        // Uses List.get, so a position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // A null fragment gives an empty title instead of a call on null.
        return getFragment(position) != null ? getFragment(position).getFragmentTag() : "";
    }
}
