/*
 * Shows the user's neighbours in a swipe-refresh list; tapping one posts it on RxBus and closes
 * the screen. onCreate installs a lazily built list fragment, whose init and refresh actions ask
 * the presenter to load the list. The presenter answers through showMyNeighboursList, which fills
 * the adapter or shows an error with retry. listBinding is shared state that the fragment's layout
 * callback sets, and results are dropped until it exists.
 */
package com.jalnomex.kfx.community.view

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.NeighboursSelectorPresenterComponentImpl
import com.jalnomex.kfx.community.contract.NeighboursSelectorContract
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.binding.showLoadErrorWithRetry
import com.jalnomex.kfx.core.view.binding.updateListFromEntity
import com.jalnomex.kfx.core.view.fragment.EditableDBListFragment

@Route(path = "/community/neighbours_selector")
class NeighboursSelectorActivity: BaseAppCompatActivity(), NeighboursSelectorContract.View {

    /**
     * Built on first use, with this activity as both the view and the argument of the repository
     * module, so nothing is created before the first load request.
     */
    private val presenter by lazy {
        NeighboursSelectorPresenterComponentImpl.builder()
                .setRepositoryModule(NeighbourhoodModelModule(this))
                .setView(this)
                .build()
                .providePresenter()
    }

    /**
     * Stays null until the fragment binds its layout; showMyNeighboursList and the init action
     * both reach it through safe calls.
     */
    private var listBinding: LayoutDefaultSwipeBinding? = null

    private val adapter by lazy {
        DataBindingAdapter<NeighboursEntity>(CommunityConstants.MY_GROUP_TYPE, R.layout.item_neighbours_selector)
                .apply { setItemClickListener(object : BaseItemAdapter.ItemClickCallback<NeighboursEntity> {
                    override fun onItemClick(view: View?, position: Int, entity: NeighboursEntity?) {
                        // The tapped entity, which may be null, is posted before finish so that
                        // listeners receive the choice as this screen closes.
                        RxBus.getInstance().postWithPayload(51, entity)
                        finish()
                    }
                })
        }
    }

    /**
     * The list is read-only with pull-to-refresh on; refresh reloads without passing the empty
     * layout.
     */
    private val listFragment by lazy {
        EditableDBListFragment.Builder<NeighboursEntity>()
                .withMode(1)
                .withEditable(false)
                .withRefreshEnabled(true)
                .withLayoutId(R.layout.layout_default_swipe) {
                    // Besides setting the empty-state hint and icon, this hands the binding back
                    // to the activity so later results can reach swipeLayout and emptyLayout.
                    DataBindingUtil.bind<LayoutDefaultSwipeBinding>(it).apply {
                        emptyLayout.defaultEmptyHint = getString(R.string.empty_neighbours_list)
                        emptyLayout.defaultEmptyIconResource = R.drawable.empty_neighbours
                        this@NeighboursSelectorActivity.listBinding = this
                    }
                }
                .withOnInitDataAction { this@NeighboursSelectorActivity.presenter.getMyNeighboursList() }
                .withOnInitDataAction { this@NeighboursSelectorActivity.presenter.getMyNeighboursList(this@NeighboursSelectorActivity.listBinding?.emptyLayout) }
                .withOnRefresh { this@NeighboursSelectorActivity.presenter.getMyNeighboursList() }
                .build(adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.belongs_to_neighbours, true)
        // Replacing the fragment is what first touches listFragment, and through it adapter, so
        // both lazy values are created here.
        replaceFragment(listFragment)
    }

    override fun showMyNeighboursList(list: CommonListEntity<NeighboursEntity>?, isSuccess: Boolean, throwable: Throwable?) {
        listBinding?.run {
            // Success yields Some even when list is null, in which case nothing is updated; only
            // failure yields None and reaches the error branch.
            val branch = if (isSuccess) {
                list?.let { updateListFromEntity(swipeLayout, this@NeighboursSelectorActivity.adapter, it) }
                Some(Unit)
            } else {
                None
            }
            // On failure show the error state with a retry that reloads the list
            when (branch) {
                is None -> showLoadErrorWithRetry(swipeLayout, true, false, throwable,
                        Runnable { presenter.getMyNeighboursList(emptyLayout) })
                is Some<*> -> branch.value
                else -> throw IllegalAccessException()
            }
        }
    }
}
