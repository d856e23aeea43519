/*
 * Chat data source: Observable fetches for chats, thumbs-up comments and assistance pages, void
 * calls that save, clear or remove cached chats, and Observable submissions keyed by message or
 * session id.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.AssistanceEntity;
import com.jalnomex.kfx.core.model.entity.ChatEntity;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ThumbUpCommentsEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import rx.Observable;

import java.util.List;

public interface ChatApi {
    Observable<List<ChatEntity>> getChats();

    //分页获取众筹
    Observable<CommonListEntity<ChatEntity>> getChatPage(String keyword);
    Observable<CommonListEntity<ThumbUpCommentsEntity>> getThumbUpComments(String sort, int page, int pageSize);
    /**
     * Sends content to an IM group and reports the server outcome as HttpResult.
     */
    Observable<HttpResult> sendChatMessage(String imGroup, String content);

    /**
     * Stores one record built from five strings, all passed as text, with no result to observe.
     */
    void saveChatRecord(String msgId, String crowdfundingId, String ename, String date, String text);
    void saveChats(List<ChatEntity> list);


    void clearChats();

    void removeChats(List<ChatEntity> list);

    /**
     * getAssistances, getAssistancePage and getAssistanceList share one page type and differ only
     * in the string key they take.
     */
    Observable<CommonListEntity<AssistanceEntity>> getAssistances(String groupChat);

    Observable<CommonListEntity<AssistanceEntity>> getAssistancePage(String id);

    /**
     * Returns a plain List rather than Observable, unlike the fetch calls here.
     */
    List<ChatEntity> getCachedChats();

    Observable<CommonListEntity<AssistanceEntity>> getAssistanceList(String msgId);

    //任务助手消息已读
    Observable<HttpResult> submitLike(String sessionId);
    //删除任务助手消息
    Observable<HttpResult> submitReport(String msgId);
    //删除点赞与评论消息
    Observable<HttpResult> submitReply(String msgId);
    //点赞与评论消息已读
    Observable<HttpResult> submitAppeal(String msgId);
}
