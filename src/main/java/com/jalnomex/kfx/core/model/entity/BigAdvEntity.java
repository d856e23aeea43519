package com.jalnomex.kfx.core.model.entity;

/**
 * A large advert, stored by id.
 * No caller reads its fields yet; it is kept locally by id.
 */
public class BigAdvEntity {

    private String id;

    public BigAdvEntity() {
    }

    public BigAdvEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
