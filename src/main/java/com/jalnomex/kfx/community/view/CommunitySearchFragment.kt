/*
 * Searches for people in one of two modes, chosen by whether newInstance was given a friend list.
 * With friends, every text change filters them through the presenter, and searchUsersSuccess or
 * noExistUser refills the list. Without friends, only a tap on the search bar sends the keyword to
 * the server, and a hit opens SendFriendVerificationActivity. The text watcher keeps the binding's
 * keyword current for that tap to read, and tapping a list row opens that person's page.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.view.View
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.ListComponentImpl
import com.jalnomex.kfx.community.contract.SearchContract
import com.jalnomex.kfx.community.databinding.SearchBinding
import com.jalnomex.kfx.community.di.module.model.SearchModelModule
import com.jalnomex.kfx.community.view.activity.SendFriendVerificationActivity
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.SimpleTextWatcher
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment

/**
 * 搜索用户。参数里带好友列表时在好友中按昵称或手机号查找（列表即时更新，点击打开其主页）；不带时按手机号
 * 或昵称向服务器查找要添加的人，找到后进入发送好友验证。
 */
class CommunitySearchFragment : BaseDataBindingFragment<SearchBinding>(), SearchContract.View {

    companion object {
        /** searchType of the layout: 1 shows the "search for the keyword" row, 0 the result list too. */
        private const val TYPE_SERVER = 1
        private const val TYPE_LIST = 0

        @JvmStatic
        fun newInstance(friends: ArrayList<PersonInfoEntity>?): CommunitySearchFragment {
            val fragment = CommunitySearchFragment()
            // The list is stored under the entity's class name, the same key that friends reads
            // back. A null list stores null, which puts the screen into server mode.
            fragment.arguments = Bundle().apply { putParcelableArrayList(PersonInfoEntity::class.java.name, friends) }
            return fragment
        }
    }

    private val friends: ArrayList<PersonInfoEntity>? by lazy {
        arguments?.getParcelableArrayList<PersonInfoEntity>(PersonInfoEntity::class.java.name)
    }

    /**
     * Built on first use, that is on the first text change or search tap, with this fragment as
     * its view.
     */
    private val presenter by lazy {
        ListComponentImpl.builder()
                .setView(this)
                .setSearchModelModule(SearchModelModule(resolveHost()))
                .build().provideSearchPresenter()
    }

    private val adapter = DataBindingAdapter<PersonInfoEntity>(CommunityConstants.MY_GROUP_TYPE, R.layout.item_my_friend)

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun initViews(binding: SearchBinding?) {
        val b = binding ?: return
        b.searchType = if (friends == null) TYPE_SERVER else TYPE_LIST
        b.backButton.setOnClickListener { resolveHost().finish() }
        // Clearing the text fires the watcher with an empty keyword, so in friends mode it also
        // searches with "".
        b.clearButton.setOnClickListener { b.searchInput.setText("") }
        b.searchInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val text = s.toString().trim()
                b.keyword = text
                if (friends != null) {
                    // Runs on every change, including an empty keyword. The friend list is passed
                    // each time, and no loading dialog is shown.
                    presenter.searchUser(text, friends!!)
                }
            }
        })
        b.searchBar.throttleFirstClick {
            val keyword = b.keyword
            // An empty or null keyword sends nothing to the server.
            if (!keyword.isNullOrEmpty()) {
                presenter.searchUser(keyword, AlertUtils.getLoadingDialog(resolveHost()))
            }
        }
        b.recyclerView.layoutManager = LinearLayoutManager(resolveHost())
        b.recyclerView.adapter = adapter
        adapter.setItemClickListener(object : BaseItemAdapter.ItemClickCallback<PersonInfoEntity> {
            override fun onItemClick(view: View, position: Int, itemData: PersonInfoEntity) {
                val me = UserSession.getUserId()
                // If the row's friendId is the current user, the row's userId is opened instead,
                // so the page shown belongs to the other side of the pair.
                AppNavigator.openPersonInfo(resolveHost(), if (itemData.friendId == me) itemData.userId else itemData.friendId, false)
            }
        })
    }

    /** The user found on the server: a request with a verification message is sent next. */
    override fun searchUserSuccess(result: PersonInfoEntity) {
        SendFriendVerificationActivity.start(resolveHost(), result)
    }

    override fun searchUserFailed(throwable: Throwable) {
        toast(this, throwable.message)
    }

    override fun searchUsersSuccess(result: ArrayList<PersonInfoEntity>) {
        adapter.setNewData(result)
    }

    override fun noExistUser() {
        // Clears earlier matches so they don't stay on screen under the message.
        adapter.setNewData(ArrayList())
        toast(this, getString(R.string.no_search_result))
    }
}
