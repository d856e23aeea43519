/*
 * Fills a person's home page: the profile card, the friendship status, and the tabs for posts,
 * demands, activities and tasks. Each result goes to its own contract view. Each request is bound
 * with RxUtils.bindView to the view that receives its result. The demand and task tabs load a
 * single page of PAGE_SIZE items, while posts and activities use the caller's page and size.
 * Liking a post updates the entity in place through LikeRequestFunc before likeView is called.
 */
package com.jalnomex.kfx.community.presenter

import com.google.gson.Gson
import com.jalnomex.kfx.community.contract.PersonMainPageContract
import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.model.api.FriendModel
import com.jalnomex.kfx.core.model.api.UserApi
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.model.event.SomethingNewModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.UserSession
import javax.inject.Inject

/**
 * 个人主页: each tab's list goes to its own view; the card comes with the person's demand page.
 */
class PersonInfoPresenter2 @Inject constructor(
        private val view: PersonMainPageContract.View,
        private val somethingListView: PersonMainPageContract.SomethingListView,
        private val demandListView: PersonMainPageContract.DemandListView,
        private val likeView: PersonMainPageContract.LikeView,
        private val activityListView: PersonMainPageContract.ActivityListView,
        private val taskListView: PersonMainPageContract.TaskListView,
        private val userApi: UserApi,
        private val friendModel: FriendModel,
        private val demandModel: DemandModel,
        private val somethingNewModel: SomethingNewModel
) : BasePresenter(), PersonMainPageContract.Presenter {

    override fun loadPersonInfo(userId: String) {
        // Only page 1 with a size of 1 is requested. The card is the response's jsonMap, turned
        // into a JSON tree and read back as a UserEntity, so fields match by name. An error during
        // this mapping also reaches showPersonInfoFail.
        RxUtils.bindView(demandModel.getPersonalHomepage(userId, 1, 1), view)
                .map { Gson().fromJson(Gson().toJsonTree(it.jsonMap), UserEntity::class.java) }
                .subscribe({ view.showPersonInfo(it) }, { view.showPersonInfoFail(it) })
    }

    override fun checkFriend(userId: String) {
        // Any error is shown as "not friends" rather than as a failure.
        RxUtils.bindView(friendModel.isFriend(userId, UserSession.getAccessToken()), view)
                .subscribe({ view.showIsFriend(it) }, { view.showIsFriend(false) })
    }

    override fun loadSomethingNewList(userId: String, page: Int, pageSize: Int) {
        // On failure the view gets the page, whether it was page 1, and false.
        RxUtils.bindView(somethingNewModel.getUserSomethingNewList(userId, page, pageSize), somethingListView)
                .subscribe({ somethingListView.showSomethingNewList(it) },
                        { somethingListView.showSomethingNewListField(page, page == 1, false, it) })
    }

    override fun likeSomethingNew(entity: SomethingNewEntity) {
        // LikeRequestFunc sets the new like state and the count on the entity before
        // showLikeSomethingNew(true, …) runs.
        RxUtils.bindView(somethingNewModel.like(entity.id ?: ""), likeView)
                .doOnNext(LikeRequestFunc(entity))
                .subscribe({ likeView.showLikeSomethingNew(true, entity, null) },
                        { likeView.showLikeSomethingNew(false, entity, it) })
    }

    override fun loadDemandList(userId: String, isRefresh: Boolean) {
        // The request is always page 1 with PAGE_SIZE items. isRefresh is used only in the failure
        // call.
        RxUtils.bindView(demandModel.getPersonalHomepage(userId, 1, PAGE_SIZE), demandListView)
                .subscribe({ demandListView.showPersonalDemandList(it) },
                        { demandListView.showPersonalDemandListFailed(isRefresh, false, it) })
    }

    override fun loadActivityList(userId: String, page: Int, pageSize: Int) {
        // On failure the first flag is true only for page 1 and the second flag is always false.
        RxUtils.bindView(userApi.getActivities(userId, page, pageSize), activityListView)
                .subscribe({ activityListView.showActivityList(it) },
                        { activityListView.showActivityListFail(page == 1, false, it) })
    }

    override fun loadTaskList(userId: String, isRefresh: Boolean) {
        // Makes the same single-page request as the demand list, against the personal tasks call.
        RxUtils.bindView(demandModel.getPersonalHomepageTasks(userId, 1, PAGE_SIZE), taskListView)
                .subscribe({ taskListView.showTaskList(it) },
                        { taskListView.showTaskListFail(isRefresh, false, it) })
    }

    companion object {
        /** Each tab shows its whole list at once (the tabs neither refresh nor load more). */
        const val PAGE_SIZE = 5000
    }
}
