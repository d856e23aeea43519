/*
 * Shows one person's home page. The user id comes from EXTRA_USER_ID, or from the signed-in user
 * when that extra is absent, and it decides two things: whether the header is in edit mode, and
 * whether a friend check runs. onCreate builds the four tab fragments and passes each one the id,
 * then asks the presenter for the person's info. The presenter answers through showPersonInfo,
 * showIsFriend or showPersonInfoFail. Because the binding is lazy, the first read of it in
 * onCreate is what sets the content view.
 */
package com.jalnomex.kfx.community.view

import android.databinding.DataBindingUtil
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.CommunityComponentImpl
import com.jalnomex.kfx.community.contract.PersonMainPageContract
import com.jalnomex.kfx.community.contract.personInfoViewModel
import com.jalnomex.kfx.community.databinding.PersonHomePageBinding
import com.jalnomex.kfx.community.di.module.model.DemandModelModule
import com.jalnomex.kfx.core.app.EXTRA_USER_ID
import com.jalnomex.kfx.core.app.PATH_PERSON_HOME_PAGE
import com.jalnomex.kfx.core.app.openFriendRequest
import com.jalnomex.kfx.core.app.toProfile
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.di.model.FriendModelModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.adapter.FragmentPageAdapter

/**
 * 个人主页: the person's card (PersonHomePageHeadBinding) over four tabs, their posts, open
 * demands, activities and finished tasks; every tab gets the EXTRA_USER_ID the page was opened
 * with.
 */
@Route(path = PATH_PERSON_HOME_PAGE)
class PersonHomePageActivity : BaseAppCompatActivity(), PersonMainPageContract.View {

    /**
     * Lazy, so setContentView runs on first access. That first access is initToolbar in onCreate,
     * after super.onCreate and before any view is read.
     */
    val binding: PersonHomePageBinding by lazy {
        DataBindingUtil.setContentView<PersonHomePageBinding>(this, R.layout.activity_person_home_page_v2)
    }

    /**
     * With no extra, the page opens as the signed-in user's own page. It then compares equal in
     * onCreate and shows edit mode.
     */
    val userId: String by lazy { intent.getStringExtra(EXTRA_USER_ID) ?: UserSession.getUserId() }

    /**
     * Built on first use in onCreate. The view module hands this activity to the presenter, so its
     * results come back to the show* overrides below.
     */
    val presenter: PersonMainPageContract.Presenter by lazy {
        CommunityComponentImpl.builder()
                .setAccountModelModule(AccountModelModule(this))
                .setFriendModelModule(FriendModelModule(this))
                .setDemandModelModule(DemandModelModule(this))
                .setPersonInfoModel(PersonInfoModel(this))
                .setAppModule(personInfoViewModel { view { this@PersonHomePageActivity } })
                .build()
                .getPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(binding.toolbar)
        // Computed once and captured by the click listener, so the follow button keeps one action
        // for the life of the page.
        val mine = userId == UserSession.getUserId()
        binding.headBinding.setEditMode(mine)
        // own page: edit the profile; anyone else's: ask to be friends
        binding.headBinding.followLayout.setOnClickListener {
            if (mine) toProfile(userId) else openFriendRequest(userId)
        }

        val extras = Bundle().apply { putString(EXTRA_USER_ID, userId) }
        val tabs = listOf(SomethingNewListFragment(), DemandListFragment(), PersonHomePageActivityFragment(),
                PersonTaskListFragment())
        // Each fragment gets its own copy of the bundle, so a change one fragment makes to its
        // arguments does not reach the others.
        tabs.forEach { it.arguments = Bundle(extras) }
        binding.contentPager.adapter = FragmentPageAdapter(supportFragmentManager, tabs)
        // With the limit equal to the tab count (4), every tab's fragment stays attached and none
        // is torn down when the user switches tabs.
        binding.contentPager.offscreenPageLimit = tabs.size
        // false: the tab layout does not refill its tabs when the adapter's data set changes.
        binding.tabLayout.setupWithViewPager(binding.contentPager, false)

        presenter.loadPersonInfo(userId)
        // Only someone else's page asks whether they are friends. The answer sets the header's
        // followed state in showIsFriend.
        if (!mine) {
            presenter.checkFriend(userId)
        }
    }

    override fun showPersonInfo(user: UserEntity) {
        // The same user goes to the page binding and to the header binding; the title shows the
        // nickname.
        binding.user = user
        binding.headBinding.userEntity = user
        binding.title.text = user.nickName
    }

    override fun showIsFriend(isFriend: Boolean) {
        binding.headBinding.setFollowed(isFriend)
    }

    override fun showPersonInfoFail(throwable: Throwable) {
        // On failure the header and title keep whatever they showed before; only the error message
        // is toasted.
        toast(throwable.message)
    }
}
