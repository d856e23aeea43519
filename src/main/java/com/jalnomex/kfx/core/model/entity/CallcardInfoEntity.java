package com.jalnomex.kfx.core.model.entity;

/**
 * The user's calling card (bizcard/getDetail).
 * No caller reads its fields yet; it is kept locally by id.
 */
public class CallcardInfoEntity {

    private String id;

    public CallcardInfoEntity() {
    }

    public CallcardInfoEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
