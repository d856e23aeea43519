/*
 * Shows the phone's contacts as the server marked them, with an action button on each row and a
 * search box. onCreate sets up the list and then calls loadContacts. onContactsUploaded receives
 * the full list, which it keeps in contacts, along with the user's code, which it keeps in
 * userCode. Each edit of the search text passes contacts and the text to saveContacts, and the
 * list is redrawn from what onContactsLoaded receives. A row's button calls addContact with
 * userCode; showContacts and onAddContactFailed report the outcome.
 */
package com.jalnomex.kfx.community.view.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.component.DaggerRepositoryComponent
import com.jalnomex.kfx.community.contract.ContactsListContract
import com.jalnomex.kfx.community.databinding.PhoneAddressListBinding
import com.jalnomex.kfx.community.databinding.PhoneContractItemBinding
import com.jalnomex.kfx.community.di.module.view.ContactsListViewModule
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.di.model.PhoneAddressModelModule
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.ContactsInfo
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.SimpleTextWatcher
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter

/**
 * 手机通讯录：读取手机联系人，标出已注册和已邀请的号码，其余可发短信邀请；按姓名或号码搜索。
 */
@Route(path = AppNavigator.PATH_PHONE_CONTACTS)
class PhoneAddressListActivity : BaseAppCompatActivity(), ContactsListContract.View2 {

    /**
     * Both bindings are set in onCreate. The callbacks reach them through ?. so that a null
     * binding skips the update.
     */
    private var binding: PhoneAddressListBinding? = null
    private var listBinding: LayoutDefaultSwipeBinding? = null

    /** All contacts with their letter rows, as the server marked them; the search filters these. */
    private var contacts = ArrayList<ContactsInfo>()

    /** The inviting user's code, sent along with each invitation. */
    private var userCode: String? = null

    private val presenter by lazy {
        DaggerRepositoryComponent.builder()
                .setPresenterModule(ContactsListViewModule(this))
                .setUserModule(PhoneAddressModelModule(this))
                .setNetworkModule(AccountModelModule(this))
                .build().dataSource
    }

    // contacts are item type 0; the letter rows (type 990) have no layout of their own and are left out
    private val adapter = MultiItemAdapter<ContactsInfo>(
            MultiItemAdapter.ItemTypeConfig(0, CommunityConstants.MY_GROUP_TYPE, R.layout.item_phone_contract)
    ).apply {
        // Runs as a row is bound. The contact is read at the holder's position at that moment, so
        // the button acts on the row it was bound for.
        setBindListener(MultiItemAdapter.OnItemAttachListener { holder ->
            val itemBinding = holder.binding as? PhoneContractItemBinding ?: return@OnItemAttachListener
            val contact = getItemAt(holder.adapterPosition) ?: return@OnItemAttachListener
            itemBinding.actionButton.setOnClickListener {
                // Rows only exist after onContactsUploaded has set userCode; its value is whatever
                // name that call carried, which may be null.
                presenter.addContact(userCode, contact, AlertUtils.getLoadingDialog(this@PhoneAddressListActivity))
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_address_list)
        showResTitle(R.string.address_book, true)
        // The list is inflated straight into the container. Refresh and load-more are off because
        // the whole address book arrives at once.
        listBinding = LayoutDefaultSwipeBinding.inflate(layoutInflater, binding!!.fragmentContainer, true).apply {
            setRefreshEnabled(false)
            setLoadMoreEnabled(false)
            setLayoutManager(LinearLayoutManager(this@PhoneAddressListActivity))
            setAdapter(this@PhoneAddressListActivity.adapter)
            // Applies the settings above now, not at the next frame.
            executePendingBindings()
        }
        binding!!.setInputEnabled(true)
        binding!!.setEditMode(true)
        binding!!.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Every change of the text filters the full list again, not the list currently
                // shown.
                presenter.saveContacts(contacts, s.toString())
            }
        })
        // The loading view stays until the first result or error arrives.
        listBinding!!.emptyLayout.showLoading()
        presenter.loadContacts()
    }

    override fun onContactsUploaded(data: CommonListEntity<ContactsInfo>, name: String?) {
        userCode = name
        // A null list becomes an empty one, so later searches still have a list to filter.
        contacts = data.list ?: ArrayList()
        showList(contacts)
    }

    override fun onContactsLoaded(data: CommonListEntity<ContactsInfo>) {
        // An empty search gives no list: all contacts are shown again.
        showList(data.list ?: contacts)
    }

    private fun showList(all: List<ContactsInfo>) {
        // Letter rows (type 990) are dropped. For example, [990 "A", contact, contact] shows 2
        // rows.
        val list = all.filter { it.itemType != 990 }
        adapter.setNewData(list)
        // An empty result shows the empty state instead of a blank list.
        if (list.isEmpty()) listBinding?.emptyLayout?.showEmpty() else listBinding?.emptyLayout?.showSuccess()
    }

    override fun onLoadContactsFailed(t: Throwable) {
        listBinding?.emptyLayout?.showError(t.message)
    }

    override fun onAddContactFailed(t: Throwable) {
        // The error appears in the list's state layout, as a load failure does.
        listBinding?.emptyLayout?.showError(t.message)
    }

    /** The invited contacts now show as sent. */
    override fun showContacts(arrayList: ArrayList<ContactsInfo>) {
        // Redraws the rows from the items the adapter already holds.
        adapter.notifyDataSetChanged()
        toast(getString(R.string.send_success))
    }

    override fun onUploadContactsFailed(t: Throwable) {
        // Only a toast; whatever the list shows stays on screen.
        toast(t.message)
    }
}
