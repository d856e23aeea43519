package com.jalnomex.kfx.community.view

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.ActivityContract
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.view.activity.BaseActivity
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.fragment.EditableDBListFragment

/**
 * The pages of the nearby activities: "all" first (key 0), then one per activity type (key = the
 * type's id). Each page is a list that asks the presenter for its type's activities; the results
 * come back to the screen, which hands them to [fragments] by key.
 */
class ActivityFragmentAdapter(
        private val activity: BaseActivity,
        private val presenter: ActivityContract.Presenter,
        private val createAdapter: () -> DataBindingAdapter<ActivityEntity>,
        private val configure: EditableDBListFragment.Builder<ActivityEntity>.() -> Unit
) : FragmentPagerAdapter(activity.supportFragmentManager) {

    /** The page lists by key, made as the pager asks for them. */
    val fragments = HashMap<Int, EditableDBListFragment<ActivityEntity>>()

    /** The activity types, id to name; setting them lays out the pages. */
    var activityTypes: MutableMap<String, String>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private fun keyAt(position: Int): Int =
            if (position == 0) 0 else activityTypes?.keys?.elementAt(position - 1)?.toIntOrNull() ?: position

    override fun getCount(): Int = if (activityTypes == null) 0 else activityTypes!!.size + 1

    override fun getPageTitle(position: Int): CharSequence? =
            if (position == 0) activity.getString(R.string.all) else activityTypes?.values?.elementAt(position - 1)

    override fun getItem(position: Int): Fragment {
        val key = keyAt(position)
        val type = if (position == 0) null else activityTypes?.keys?.elementAt(position - 1)
        // The list fragment has a presenter of its own; the lambdas below must reach this one.
        val activities = presenter
        return fragments.getOrPut(key) {
            EditableDBListFragment.Builder<ActivityEntity>()
                    .withMode(3)
                    .withRefreshEnabled(true)
                    .withLoadMoreEnabled(true)
                    .withOnInitDataAction {
                        activities.loadActivityList(key, type, true, (listBinding as? LayoutDefaultSwipeBinding)?.emptyLayout)
                    }
                    .withOnRefresh { activities.loadActivityList(key, type, true) }
                    .withOnLoadMore { activities.loadActivityList(key, type, false) }
                    .apply(configure)
                    .build(createAdapter())
        }
    }

    /** The page list of the key (0: all types). */
    operator fun get(key: Int): EditableDBListFragment<ActivityEntity>? = fragments[key]

    /** The list adapter of the "all" page. */
    fun adapter(): BaseItemAdapter<ActivityEntity>? = fragments[0]?.listAdapter
}
