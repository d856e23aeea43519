/*
 * Shows the saved addresses in a list and hands a picked one back to its opener. The presenter
 * loads the list on every onResume and answers through showAddresses. Tapping a row posts that
 * address on RxBus 22 and closes the screen; the row's delete button goes to the presenter. Adding
 * an address opens AddAddressFragment over this screen with this screen's presenter, either from
 * the add button or at once when the opener asked for it.
 */
package com.jalnomex.kfx.base.view.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.base.BR
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.contract.AddressRecordContract
import com.jalnomex.kfx.base.contract.DaggerAppComponent
import com.jalnomex.kfx.base.databinding.CommonAddressListBinding
import com.jalnomex.kfx.base.databinding.LocationRecordBinding
import com.jalnomex.kfx.base.view.fragment.AddAddressFragment
import com.jalnomex.kfx.core.di.model.UserAddressModelModule
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.util.initTopBar
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder

/**
 * 常用地址：本机保存的地址列表，选一条地址或添加一条新地址（地图选点），选中的地址经 RxBus 22 交回
 *
 * Extras: EXTRA_ADD_ADDRESS (true opens the map to add an address at once) and
 * EXTRA_KEY_NEED_LOCATION_DETAIL (handed to the add-address page: whether it asks for a detail).
 */
@Route(path = "/base/address_list")
class CommonAddressListActivity : BaseAppCompatActivity(), AddressRecordContract.AddressListView {

    /**
     * Built on first use by the Dagger component, with this activity passed as the module that
     * receives the presenter's results; the add-address fragment is handed this same instance.
     */
    val presenter: AddressRecordContract.Presenter by lazy {
        DaggerAppComponent.builder()
                .setApiModule(AddressRecordContract.ApiModule())
                .setCacheModule(this)
                .setContextModule(UserAddressModelModule(this))
                .build()
                .presenter
    }

    private lateinit var binding: CommonAddressListBinding

    private val adapter = DataBindingAdapter<UserAddressEntity>(BR.item, R.layout.item_location_record)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_common_address_list)
        // Makes the window's content view the container for the fragments this screen adds.
        setContainerId(android.R.id.content)
        initTopBar(binding.toolbar, true) { finish() }
        binding.toolbar.title = getString(R.string.select_address)

        adapter.setItemClickListener(object : DataBindingAdapter.DataBindingListener {
            override fun onBind(holder: BindingViewHolder, position: Int) {
                // Rows whose binding is not a LocationRecordBinding get no listeners. The
                // listeners are set again on each bind, so they act on the address now at that
                // position.
                val itemBinding = holder.binding as? LocationRecordBinding ?: return
                val address = adapter.items[position]
                itemBinding.clickableContainer.throttleFirstClick { pick(address) }
                itemBinding.deleteButton.throttleFirstClick { presenter.deleteAddress(address) }
            }
        })
        binding.layoutDefaultSwipe.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.layoutDefaultSwipe.recyclerView.adapter = adapter
        // The list changes only through the presenter, so the swipe layout's refresh and load-more
        // are both off.
        binding.layoutDefaultSwipe.swipeLayout.setRefreshEnabled(false)
        binding.layoutDefaultSwipe.swipeLayout.setLoadMoreEnabled(false)
        binding.addButton.throttleFirstClick { addAddress() }

        // Runs after the list is set up, so the list is ready beneath the add page.
        if (intent.getBooleanExtra("EXTRA_ADD_ADDRESS", false)) {
            addAddress()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so the list is current whenever the screen comes back to the
        // front.
        presenter.loadAddresses()
    }

    override fun showAddresses(addresses: List<UserAddressEntity>) {
        adapter.setItems(addresses)
        // An empty result shows the empty state instead of a blank list.
        if (addresses.isEmpty()) {
            binding.layoutDefaultSwipe.emptyLayout.showEmpty()
        } else {
            binding.layoutDefaultSwipe.emptyLayout.showSuccess()
        }
    }

    /** A picked address is handed back on RxBus 22, as the add-address page does. */
    private fun pick(address: UserAddressEntity) {
        RxBus.getInstance().postWithPayload(22, address)
        finish()
    }

    private fun addAddress() {
        addFragment(AddAddressFragment().apply {
            arguments = Bundle().apply {
                // Passed on unchanged; when the opener gave no such extra, it defaults to true.
                putBoolean("EXTRA_KEY_NEED_LOCATION_DETAIL",
                        intent.getBooleanExtra("EXTRA_KEY_NEED_LOCATION_DETAIL", true))
            }
            presenter = this@CommonAddressListActivity.presenter
        })
    }
}
