/*
 * Wraps the Retrofit ActivityService for activities: posting, nearby and detail lookups, type
 * lists, comments, applications, deletion, likes, members, and forward and like lists. Every
 * service call passes through handleResult() and then applySchedulers(), and some add a map step
 * that reshapes the JSON. The comment and apply calls zip the server reply with
 * UserSession.getUser(), so the caller gets a CommentEntity or JsonObject built locally from the
 * current user. Several methods share one endpoint and differ only by a fixed string code passed
 * to it.
 */
package com.jalnomex.kfx.core.model.impl

import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.LikeAndForwardInfoEntity
import com.jalnomex.kfx.core.model.api.ActivityModel
import com.jalnomex.kfx.core.model.network.api.ActivityService
import com.jalnomex.kfx.core.util.BooleanBranch
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.getAsString
import com.jalnomex.kfx.core.util.handleResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import rx.Observable
import java.util.SortedMap

class ActivityModelImpl(context: Context) :
    BaseRepository(context),
    ActivityModel {

    /**
     * Created once per instance from retrofit, so every method in this class uses the same service
     * proxy.
     */
    val service: ActivityService =
        retrofit.create(ActivityService::class.java)

    override fun postActivity(
        lon: Double, lat: Double, activityTitle: String,
        content: String, images: String, position: String,
        positionDetail: String, activityType: String, startTime: String,
        endTime: String, buildingId: String
    )
            : Observable<String> =
        service.postActivity(
            lon, lat, activityTitle, content, images, position,
            positionDetail, activityType, startTime, endTime, buildingId
        ).handleResult().applySchedulers()

    /**
     * The parameters arrive as lat, lon, but the service is called with lon first, the same order
     * postActivity uses.
     */
    override fun getActivityNearBy(
        lat: Double,
        lon: Double,
        activityType: String?,
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<ActivityEntity>> {
        return service.getActivityNearBy(
            lon, lat, activityType, page, pageSize
        ).handleResult().applySchedulers().map {
            // A new Gson is created on each emission, and the list items are parsed as an
            // ActivityEntity array.
            val entity =
                CommonListEntity.parseFromJson(
                    Gson(),
                    it,
                    Array<ActivityEntity>::class.java
                )
            // activityListType is not part of the parsed list, so it is copied into jsonMap, where
            // callers can read it next to the items.
            val activityListType = it.getAsString("activityListType")
            entity.jsonMap["activityListType"] = activityListType
            entity
        }

    }

    /**
     * Builds an id-to-activityType map from the "list" array. If an id appears twice, the later
     * entry overwrites the earlier one.
     */
    override fun getActivityTypeMap(): Observable<SortedMap<String, String>> {
        return service.getActivityTypeMap().handleResult().applySchedulers()
            .map {
                val map = mutableMapOf<String, String>()
                val asJsonArray = it.getAsJsonArray("list")
                asJsonArray.forEach {
                    with(it.asJsonObject) {
                        map[getAsString("id")] = getAsString("activityType")
                    }
                }
                // toSortedMap orders by the String key, so "10" sorts before "2".
                map.toSortedMap()
            }

    }

    /**
     * zip emits only after both the user and the reviewId arrive. An error from either source ends
     * the stream. The empty first argument selects a top-level comment, in contrast to the "2"
     * used for replies.
     */
    override fun commentActivity(
        objectId: String,
        commentContent: String
    ): Observable<CommentEntity> {
        return Observable.zip(

            UserSession.getUser(),
            service.commentActivity("", objectId, commentContent).handleResult().applySchedulers()
                .map {
                    it.getAsString("reviewId")
                }) { t1, t2 ->
            t1 to t2
        }.map {
            // The entity is assembled locally rather than re-fetched. reviewId becomes the id, the
            // user fields fall back to null, grade falls back to 0, and the timestamp is the
            // device's current time in yyyy-MM-dd HH:mm:ss.
            CommentEntity(
                it.second,
                it.first?.userId,
                it.first?.userImage,
                it.first?.nickName,
                it.first?.grade?:0,
                it.first?.sex?.toString(),
                StringUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss"),
                commentContent,
                0,
                "0",
                "",
                "",
                0, emptyList()
            )
        }

    }

    /**
     * Uses the same service call as commentActivity with code "2", plus the reply target's userId
     * and id. When replyComment is null, both are sent as null.
     */
    override fun commentCommentInActivity(
        commentId: String,
        commentContent: String,
        replyComment: CommentEntity?
    ): Observable<CommentEntity> {
        return Observable.zip(
            UserSession.getUser(),
            service.commentActivity(
                "2", commentId, commentContent, replyComment?.userId, replyComment?.id
            ).handleResult().applySchedulers().map {

                it.getAsString("reviewId")
            }) { t1, t2 -> t1 to t2 }
            .map {
                val user = it.first
                // The reply target's userId, nickName, id and content are copied into the new
                // entity, so the UI can show what is being answered without a reload.
                CommentEntity(
                    it.second,
                    user?.userId,
                    user?.userImage,
                    user?.nickName,
                    user?.grade?:0,
                    user?.sex?.toString(),
                    StringUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss"),
                    commentContent,
                    0, "0", replyComment?.userId, replyComment?.nickName, 0, listOf(), replyComment?.id, replyComment?.content
                )
            }
    }

    override fun getActivityDetail(objectId: String): Observable<ActivityEntity> =
        service.getActivityDetail(objectId).handleResult().applySchedulers()

    /**
     * The server's JsonObject is zipped only to wait for success. The map below ignores it and
     * emits a summary built from the current user instead.
     */
    override fun applyActivity(
        lon: Double,
        lat: Double,
        activityId: String,
        province: String,
        city: String,
        district: String?,
        villageName: String,
        buildingId: String,
        userName: String,
        mobile: String,
        qqNumber: String?,
        wexinNumber: String?
    ): Observable<JsonObject> {
        return Observable.zip(
            UserSession.getUser(),
            service
                .applyActivity(
                    lon, lat, activityId, province, city, district, villageName,
                    buildingId, userName, mobile, qqNumber, wexinNumber
                )
                .handleResult().applySchedulers()
        ) { t1, t2 -> t1 to t2 }
            .map {
                it.run {
                    val jsonObject = JsonObject()
                    // sellerState defaults to "0" when there is no user. The other user properties
                    // are added with whatever nullable value the user holds.
                    jsonObject.addProperty("seller", first?.sellerState ?: "0")
                    // registrationTime is the device's current time from TimeUtils, not a value
                    // returned by the server.
                    jsonObject.addProperty("registrationTime", TimeUtils.getNowString())
                    jsonObject.addProperty("isPublisher", false)
                    jsonObject.addProperty("userImage", first?.userImage)
                    jsonObject.addProperty(
                        "nickName", first?.nickName
                    )
                    jsonObject.addProperty("sex", first?.sex)
                    jsonObject.addProperty(
                        "grade", first?.grade
                    )
                    jsonObject.addProperty("userId", first?.userId)
                    jsonObject.addProperty(
                        "sellerSimple", first?.sellerName
                    )
                    jsonObject
                }
            }
    }

    override fun getApplyDetail(objectId: String, userId: String): Observable<JsonObject> {
        return service.getApplyDetail(objectId, userId).handleResult().applySchedulers()
    }

    override fun deleteActivity(id: String): Observable<String> {
        return service.deleteActivity(id).handleResult().applySchedulers()
    }

    /**
     * All three comment-list methods call one endpoint. Codes "2", "1" and "3" select the list
     * kind for the id passed.
     */
    override fun getCommentListInActivity(activityId: String, page: Int, pageSize: Int)
            : Observable<CommonListEntity<CommentEntity>> {
        return service.getCommentListInActivity("2", activityId, page, pageSize)
            .handleResult().applySchedulers()
    }

    /**
     * Passes a comment id rather than an activity id, with code "1".
     */
    override fun getCommentListInActivityMessage(
        commentId: String,
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<CommentEntity>> {
        return service.getCommentListInActivity("1", commentId, page, pageSize)
            .handleResult().applySchedulers()
    }

    /**
     * Code "3" with the given id.
     */
    override fun getCommentListInComment(activityId: String, page: Int, pageSize: Int)
            : Observable<CommonListEntity<CommentEntity>> {
        return service.getCommentListInActivity("3", activityId, page, pageSize)
            .handleResult().applySchedulers()
    }

    /**
     * Code "1" likes an activity. A missing pointStatus is read as "0".
     */
    override fun likeActivity(activityId: String): Observable<String> {
        return service.likeActivity("1", activityId)
            .handleResult().applySchedulers().map {
                it.getAsString("pointStatus", "0")
            }
    }

    /**
     * Same like endpoint with code "2" for a comment. pointStatus again defaults to "0".
     */
    override fun likeCommentInActivity(pointId: String): Observable<String> {

        return service.likeActivity("2", pointId)
            .handleResult().applySchedulers().map {
                it.getAsString("pointStatus", "0")
            }
    }

    override fun getMemberListInActivity(
        activityId: String,
        page: Int,
        pageSize: Int,
        reverse: Boolean
    )
            : Observable<CommonListEntity<JsonObject>> {
        // sort order sent to the server: 1 when reversed, 2 otherwise
        val branch: BooleanBranch<Int> = if (reverse) Some(1) else None
        // The else arm throws IllegalAccessException for any branch that is neither None nor Some.
        val sort = when (branch) {
            is None -> 2
            is Some -> branch.value
            else -> throw IllegalAccessException()
        }
        return service.getMemberListInActivity(
            activityId, page, pageSize, sort
        )
            .handleResult().applySchedulers()
    }

    /**
     * Code "3" is passed to the forward-list endpoint. getActivityForwordReadList uses "4" on the
     * same call.
     */
    override fun getActivityForwardList(
        id: String, page: Int, pageSize: Int
    ): Observable<CommonListEntity<LikeAndForwardInfoEntity>> {
        return service.getActivityForwardList(id, page, pageSize, "3").handleResult().applySchedulers()
    }

    /**
     * Code "3" is passed to the like-list endpoint. getActivityLikeReadList uses "4".
     */
    override fun getActivityLikeList(
        id: String,
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<LikeAndForwardInfoEntity>> {
        return service.getActivityLikeList(
            id,
            page,
            pageSize,
            "3"
        ).handleResult().applySchedulers()
    }

    /**
     * Same endpoint as getActivityForwardList, differing only by code "4".
     */
    override fun getActivityForwordReadList(
        id: String,
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<LikeAndForwardInfoEntity>> {
        return service
            .getActivityForwardList(id, page, pageSize, "4")
            .handleResult().applySchedulers()
    }

    /**
     * Same endpoint as getActivityLikeList, differing only by code "4".
     */
    override fun getActivityLikeReadList(
        id: String,
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<LikeAndForwardInfoEntity>> {
        return service.getActivityLikeList(
            id,
            page,
            pageSize,
            "4"
        ).handleResult().applySchedulers()
    }

}
