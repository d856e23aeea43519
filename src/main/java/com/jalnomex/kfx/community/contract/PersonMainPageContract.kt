package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.model.entity.UserEntity

/**
 * 个人主页: a person's card and their posts, demands, activities and finished tasks, one list a tab.
 */
interface PersonMainPageContract {

    /** The page itself: the person's card. */
    interface View {
        fun showPersonInfo(user: UserEntity)

        fun showPersonInfoFail(throwable: Throwable)

        /** Whether the person is the signed-in user's friend already (no "add friend" then). */
        fun showIsFriend(isFriend: Boolean)
    }

    interface SomethingListView {
        fun showSomethingNewList(data: CommonListEntity<SomethingNewEntity>)

        fun showSomethingNewListField(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable)
    }

    interface LikeView {
        fun showLikeSomethingNew(isSuccess: Boolean, somethingNewEntity: SomethingNewEntity, throwable: Throwable?)
    }

    /** jsonMap carries the person's city, district and accessTime. */
    interface DemandListView {
        fun showPersonalDemandList(list: CommonListEntity<DemandEntity>)

        fun showPersonalDemandListFailed(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable)
    }

    interface ActivityListView {
        fun showActivityList(entity: CommonListEntity<ActivityEntity>)

        fun showActivityListFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable)
    }

    interface TaskListView {
        fun showTaskList(entity: CommonListEntity<TaskEntityV2>)

        fun showTaskListFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable)
    }

    interface Presenter {
        fun loadPersonInfo(userId: String)

        fun checkFriend(userId: String)

        fun loadSomethingNewList(userId: String, page: Int, pageSize: Int)

        /** Likes the post, or takes the like back when the user liked it already. */
        fun likeSomethingNew(entity: SomethingNewEntity)

        fun loadDemandList(userId: String, isRefresh: Boolean = true)

        fun loadActivityList(userId: String, page: Int, pageSize: Int)

        fun loadTaskList(userId: String, isRefresh: Boolean)
    }
}
