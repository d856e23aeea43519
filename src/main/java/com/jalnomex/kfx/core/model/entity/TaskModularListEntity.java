package com.jalnomex.kfx.core.model.entity;

/**
 * A task template (task/taskModularList).
 * No caller reads its fields yet; it is kept locally by id.
 */
public class TaskModularListEntity {

    private String id;

    public TaskModularListEntity() {
    }

    public TaskModularListEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
