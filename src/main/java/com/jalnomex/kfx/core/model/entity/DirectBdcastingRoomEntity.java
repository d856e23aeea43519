package com.jalnomex.kfx.core.model.entity;

/**
 * A broadcasting room of the data/{type} lists.
 * No caller reads its fields yet; it is kept locally by id.
 */
public class DirectBdcastingRoomEntity {

    private String id;

    public DirectBdcastingRoomEntity() {
    }

    public DirectBdcastingRoomEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
