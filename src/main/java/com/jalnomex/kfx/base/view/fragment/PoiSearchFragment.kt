/*
 * Implements a search screen for points of interest. Each edit to the search field runs a
 * presenter search and fills a list, and further pages are fetched as the list is scrolled.
 * Tapping a result closes the screen the same way the close button does, posts the item on RxBus
 * and passes it to onPoiItemSelect. The presenter is created on first read, so searching and
 * paging share one instance unless one is assigned from outside.
 */
package com.jalnomex.kfx.base.view.fragment

import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.jalnomex.kfx.base.BR
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.contract.AddressRecordContract
import com.jalnomex.kfx.base.contract.DaggerAppComponent
import com.jalnomex.kfx.base.databinding.PoiSearchBinding
import com.jalnomex.kfx.core.di.model.UserAddressModelModule
import com.jalnomex.kfx.core.util.ClassInstantiator
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import org.jetbrains.anko.textChangedListener

@Route(path = "/base/PATH_POISEARCH_FRAGMENT")
class PoiSearchFragment : BaseDataBindingFragment<PoiSearchBinding>() {

    private var adapter: DataBindingAdapter<PoiItem>? = null

    // Falls back to a presenter built once here while none has been set
    var presenter: AddressRecordContract.Presenter? = null
        get() = field ?: DaggerAppComponent.builder()
            .setApiModule(ClassInstantiator.create(AddressRecordContract.ApiModule::class.java))
            .setCacheModule(ClassInstantiator.create(AddressRecordContract.CacheModule::class.java))
            .setContextModule(UserAddressModelModule(baseActivity))
            .build().presenter.also { field = it }

    /**
     * Invoked after the selected item has been posted on RxBus and the close handler has run.
     */
    var onPoiItemSelect:((poiItem:PoiItem)->Unit)? = null

    override fun getLayoutId(): Int = R.layout.fragment_poi_search

    override fun onStart() {
        super.onStart()

        // Clearing the field resets the query each time the fragment starts. The keyboard is shown
        // 500 ms later through the root view's message queue.
        binding?.edSearchContent?.setText("")
        binding?.root?.postDelayed({
            binding?.edSearchContent?.let { KeyboardUtils.showSoftInput(it) }
        },500)
    }

    override fun onResume() {
        super.onResume()

         // Keeps the status bar white while this screen is visible. The close button restores
         // colorPrimary.
         BarUtils.setStatusBarColor(baseActivity, ContextCompat.getColor(baseActivity,R.color.white))
    }

    override fun initViews(binding: PoiSearchBinding?) {
        binding?.btnClearSearchContent?.throttleFirstClick {
            // Hides the keyboard and restores the status bar colour before popping, so the
            // previous screen does not inherit them.
            KeyboardUtils.hideSoftInput(baseActivity)
            BarUtils.setStatusBarColor(baseActivity,ContextCompat.getColor(baseActivity,R.color.colorPrimary))
            baseActivity?.supportFragmentManager?.popBackStack()
        }

        binding?.searchIcon?.throttleFirstClick {
            // Clearing the text fires afterTextChanged, which hides this icon and resets the list
            // through refreshPoiSearch("").
            binding.edSearchContent?.setText("")
        }


        binding?.edSearchContent?.textChangedListener {
            afterTextChanged { s ->
                binding.searchIcon?.visibility =
                    if (s!!.isNotEmpty()) View.VISIBLE else
                        View.GONE
                // Runs on every change with no debounce. Replies for stale text are dropped inside
                // refreshPoiSearch.
                refreshPoiSearch(s.toString())
            }
        }

       adapter = DataBindingAdapter(BR.item,R.layout.item_poi)

        adapter?.setPreLoadNumber(15)
        adapter?.setOnLoadMoreListener {
            presenter?.loadMorePoi()?.subscribe({
                // When the page just fetched is the last one (or past it), loadMoreEnd stops
                // further load-more calls. Otherwise loading stays enabled for the next page.
                if (it.query.pageNum >= it.pageCount){
                    adapter?.loadMoreEnd()
                }else {
                    adapter?.loadMoreComplete()
                }

                // Items are added even on the last page. For example, pageNum 3 with pageCount 3
                // ends loading but still appends page 3's items.
                adapter?.addData(it.pois)
            }, { adapter?.loadMoreFail() })
        }

        adapter?.setItemClickListener { view, i, item ->
            binding?.btnClearSearchContent?.performClick()
            // Posts the item under event code 54 for RxBus subscribers.
            RxBus.getInstance().postWithPayload(54,item)
            onPoiItemSelect?.invoke(item)
        }

        binding?.searchResultList?.layoutManager = LinearLayoutManager(baseActivity)

        binding?.searchResultList?.adapter = adapter

    }

    fun refreshPoiSearch(searchContent: String) {
        // An empty query clears the list and shows the success state without calling the
        // presenter.
        if (searchContent.isEmpty()) {
            adapter?.setNewData(null)
            binding?.statusLayout?.showSuccess()
        } else {
            presenter?.searchPoi(searchContent)?.subscribe({
                // Ignores replies whose query no longer matches the field. For example, after
                // typing "ca" then "caf", a late reply for "ca" cannot overwrite the "caf"
                // results.
                if (searchContent != binding?.edSearchContent?.text?.toString()) return@subscribe
                if(it.pois.isEmpty()){
                    binding?.statusLayout?.showEmpty()
                    binding?.statusLayout?.setOnEmptyButtonListener()
                }else {
                    binding?.statusLayout?.showSuccess()
                    adapter?.setNewData(it.pois)
                }
            }, {
                // Errors for outdated queries are ignored the same way. Retry reruns the search
                // with the query that failed.
                if (searchContent != binding?.edSearchContent?.text?.toString()) return@subscribe
                binding?.statusLayout?.showHint(it.message)
                binding?.statusLayout?.setOnRetryClickListener(View.OnClickListener { refreshPoiSearch(searchContent) })
            })
        }
    }
}
