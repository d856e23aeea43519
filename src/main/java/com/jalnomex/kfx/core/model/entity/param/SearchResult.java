/*
 * Stores one search history entry as an id, a title and a creation time, plus an icon that is
 * attached only for display.
 */
package com.jalnomex.kfx.core.model.entity.param;

import android.graphics.drawable.Drawable;

/**
 * A search history entry. icon is only for display and is not stored.
 */
public class SearchResult {

    /**
     * A boxed Long, so the id can be null before the entry is given one.
     */
    private Long id;
    private String title;
    private long createTime;
    /**
     * transient keeps the icon out of Java serialization and out of serializers that honour the
     * modifier, such as Gson.
     */
    public transient Drawable icon;

    public SearchResult() {
    }

    public SearchResult(Long id, String title, long createTime) {
        this.id = id;
        this.title = title;
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
