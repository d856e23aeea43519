package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.api.ChatApi
import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.model.entity.ChatEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.ThumbUpCommentsEntity
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.network.api.ActiveApi
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.LogUtils
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.handleResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Retrofit
import rx.Observable

/**
 * 消息: the chat list kept in the local database, and the assistant, notice and like/comment
 * messages from ActiveApi. The read/delete calls hand back the reply itself.
 */
class ChatModelImpl(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper, retrofit: Retrofit) :
    BaseRepository(dataBaseHelper, retrofit), ChatApi {

    private val service: ActiveApi = retrofit.create(ActiveApi::class.java)

    override fun getChats(): Observable<List<ChatEntity>> =
        newSession(false).chatEntityDao.queryBuilder().rx().list()

    override fun getCachedChats(): List<ChatEntity> =
        try {
            newSession(false).chatEntityDao.loadAll()
        } catch (e: Exception) {
            LogUtils.logError(e)
            emptyList()
        }

    override fun saveChats(list: List<ChatEntity>) {
        try {
            newSession(true).chatEntityDao.insertOrReplaceInTx(list)
        } catch (e: Exception) {
            LogUtils.logError(e)
        }
    }

    /**
     * Keeps the chat under msgId; the entity has no place for date and text, which the list reads
     * from the IM conversation instead.
     */
    override fun saveChatRecord(msgId: String, crowdfundingId: String, ename: String, date: String, text: String) {
        saveChats(listOf(ChatEntity().apply {
            id = msgId
            objectId = crowdfundingId
            name = ename
        }))
    }

    override fun clearChats() {
        try {
            newSession(true).chatEntityDao.deleteAll()
        } catch (e: Exception) {
            LogUtils.logError(e)
        }
    }

    override fun removeChats(list: List<ChatEntity>) {
        try {
            newSession(true).chatEntityDao.deleteInTx(list)
        } catch (e: Exception) {
            LogUtils.logError(e)
        }
    }

    /**
     * 快捷聊天列表 (the keyword is the session token)
     */
    override fun getChatPage(keyword: String): Observable<CommonListEntity<ChatEntity>> =
        service.getQuickChatList(keyword).handleResult().applySchedulers().map { parse(it, Array<ChatEntity>::class.java) }

    /**
     * 点赞与评论 (sort is the session token)
     */
    override fun getThumbUpComments(sort: String, page: Int, pageSize: Int): Observable<CommonListEntity<ThumbUpCommentsEntity>> =
        service.pointAndReviewList(sort, page, pageSize).handleResult().applySchedulers().map(ThumbUpCommentsMapper)

    /**
     * 标记活动消息已读: imGroup is the message id, content its message type
     */
    override fun sendChatMessage(imGroup: String, content: String): Observable<HttpResult<*>> =
        RxUtils.toResult(service.addActive(imGroup, content)).applySchedulers()

    /**
     * 活动助手
     */
    override fun getAssistances(groupChat: String): Observable<CommonListEntity<AssistanceEntity>> =
        service.listActive(groupChat).handleResult().applySchedulers().map { parse(it, Array<AssistanceEntity>::class.java) }

    /**
     * 系统通知
     */
    override fun getAssistancePage(id: String): Observable<CommonListEntity<AssistanceEntity>> =
        service.listNotice(id).handleResult().applySchedulers().map { parse(it, Array<AssistanceEntity>::class.java) }

    /**
     * 任务助手
     */
    override fun getAssistanceList(msgId: String): Observable<CommonListEntity<AssistanceEntity>> =
        service.listTaskAssistant(msgId).handleResult().applySchedulers().map { parse(it, Array<AssistanceEntity>::class.java) }

    /**
     * 任务助手消息已读
     */
    override fun submitLike(sessionId: String): Observable<HttpResult<*>> =
        RxUtils.toResult(service.readOperationStatus(sessionId)).applySchedulers()

    /**
     * 删除任务助手消息
     */
    override fun submitReport(msgId: String): Observable<HttpResult<*>> =
        RxUtils.toResult(service.deleteAssistantDetail(msgId)).applySchedulers()

    /**
     * 删除点赞与评论消息
     */
    override fun submitReply(msgId: String): Observable<HttpResult<*>> =
        RxUtils.toResult(service.deleteLldzpMessageDetail(msgId)).applySchedulers()

    /**
     * 点赞与评论消息已读
     */
    override fun submitAppeal(msgId: String): Observable<HttpResult<*>> =
        RxUtils.toResult(service.readPointReviewStatus(msgId)).applySchedulers()

    /**
     * The list, with the reply's other plain values (the lists' read flags taskIsRead,
     * activityCount, noticeCount …) in its jsonMap, where the screens read them.
     */
    private fun <T> parse(json: JsonObject, clazz: Class<Array<T>>): CommonListEntity<T> =
        CommonListEntity.parseFromJson(Gson(), json, clazz).apply {
            json.entrySet().filter { it.value.isJsonPrimitive }.forEach { jsonMap[it.key] = it.value.asString }
        }
}
