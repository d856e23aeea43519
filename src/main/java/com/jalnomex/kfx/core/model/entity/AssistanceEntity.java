/*
 * Message record read with Gson, mixing camelCase fields taken from keys of the same name with
 * fields mapped from snake_case keys through @SerializedName, plus IS_READ and IS_NO_READ as the
 * text used for the read state.
 */
package com.jalnomex.kfx.core.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Extends BaseEntity but does not override its checked-state hooks, so getDataChecked returns
 * false for this class.
 */
public class AssistanceEntity extends BaseEntity {
    /**
     * 标记是已读
     */
    public static String IS_READ = "Y";
    /**
     * 标记为未读
     */
    public static String IS_NO_READ = "N";

    private String userId; // 用户id
    private String neighborhoodUserid;
    /**
     * Maps the JSON key message_type onto this camelCase field; fields without the annotation,
     * such as releaseTime, are read from keys matching their own names.
     */
    @SerializedName("message_type")
    private String messageType;
    private String id;
    private String content;
    @SerializedName("created_time")
    private String createdTime;
    private String releaseTime;
    private String requiredId; // 任务Id
    private String types;
    /**
     * isRead and isread differ only in letter case, so they are two separate fields: Gson fills
     * this one from the key isRead and the other from is_read, and nothing here keeps the two in
     * step. Test either with IS_READ.equals(value), which also gives false for a null value.
     */
    private String isRead;// "Y" 已读 "N" 未读

    @SerializedName("is_read")
    private String isread;
    @SerializedName("message_content")
    private String messageContent;
    @SerializedName("activity_url")
    private String activityUrl;
    /**
     * activityCount and noticeCount are counts kept as String; Gson leaves them null when the key
     * is absent, so callers parse them with a null check.
     */
    private String activityCount;
    private String noticeCount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNeighborhoodUserid() {
        return neighborhoodUserid;
    }

    public void setNeighborhoodUserid(String neighborhoodUserid) {
        this.neighborhoodUserid = neighborhoodUserid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getRequiredId() {
        return requiredId;
    }

    public void setRequiredId(String requiredId) {
        this.requiredId = requiredId;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(String activityCount) {
        this.activityCount = activityCount;
    }

    public String getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(String noticeCount) {
        this.noticeCount = noticeCount;
    }
}
