package com.jalnomex.kfx.core.model.entity;

/**
 * The log of one of the user's tasks (log/taskLog).
 * No caller reads its fields yet; it is kept locally by id.
 */
public class MyTaskDetailEntity {

    private String id;

    public MyTaskDetailEntity() {
    }

    public MyTaskDetailEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
