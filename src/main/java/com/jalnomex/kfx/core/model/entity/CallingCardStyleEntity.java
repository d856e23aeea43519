package com.jalnomex.kfx.core.model.entity;

/**
 * A style of calling card (bizcard/cardstyleList); the id is the styleId asked for.
 * No caller reads its fields yet; it is kept locally by id.
 */
public class CallingCardStyleEntity {

    private String id;

    public CallingCardStyleEntity() {
    }

    public CallingCardStyleEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
