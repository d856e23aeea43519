/*
 * Holds one like or comment notification for a list: which kind it is, how many there are, the
 * content it points to with its text and images, and whether it has been read. Every field is a
 * String set and read through plain accessors.
 */
package com.jalnomex.kfx.core.model.entity;

/**
 * A like or comment notification. type "1", "3", "5" are likes, "2", "4", "6" comments, count is how
 * many there are, contentId the liked or commented content; isRead is "N" while unread.
 */
public class ThumbUpCommentsEntity extends BaseEntity {

    private String id;
    /**
     * Kept as a String, so it is matched with equals against the values the class comment lists.
     */
    private String type;
    /**
     * count is text, not a number; it is parsed before any arithmetic, so "3" gives 3.
     */
    private String count;
    private String contentId;
    /**
     * "N".equals(isRead) tests for unread without throwing when isRead is null.
     */
    private String isRead;
    private String content;
    private String images;
    private String activityTypeName;
    private String createTime;

    public ThumbUpCommentsEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
