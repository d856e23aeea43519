package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.AssistanceEntity;
import com.jalnomex.kfx.core.model.entity.ChatEntity;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ThumbUpCommentsEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import f.g_2;

import java.util.List;

public interface ChatApi {
    g_2<List<ChatEntity>> getChats();

    //分页获取众筹
    g_2<CommonListEntity<ChatEntity>> getChatPage(String keyword);
    /**
     * sort comes before page and pageSize here, while most paged calls put sort last.
     */
    g_2<CommonListEntity<ThumbUpCommentsEntity>> getThumbUpComments(String sort, int page, int pageSize);
    g_2<HttpResult> sendChatMessage(String imGroup, String content);

    /**
     * Five String parameters in a row, so swapping any two still compiles.
     */
    void saveChatRecord(String msgId, String crowdfundingId, String ename, String date, String text);
    void saveChats(List<ChatEntity> list);


    void clearChats();

    void removeChats(List<ChatEntity> list);

    g_2<CommonListEntity<AssistanceEntity>> getAssistances(String groupChat);

    g_2<CommonListEntity<AssistanceEntity>> getAssistancePage(String id);

    /**
     * Returns a plain List rather than g_2, unlike the fetch calls here.
     */
    List<ChatEntity> getCachedChats();

    g_2<CommonListEntity<AssistanceEntity>> getAssistanceList(String msgId);

    //点赞
    g_2<HttpResult> submitLike(String sessionId);
    //举报
    g_2<HttpResult> submitReport(String msgId);
    //回复
    g_2<HttpResult> submitReply(String msgId);
    //申述班级
    g_2<HttpResult> submitAppeal(String msgId);
}
