package com.jalnomex.kfx.core.model.entity;

/**
 * A video of a video catalog (video/list).
 * No caller reads its fields yet; it is kept locally by id.
 */
public class VideoAdvEntity {

    private String id;

    public VideoAdvEntity() {
    }

    public VideoAdvEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
