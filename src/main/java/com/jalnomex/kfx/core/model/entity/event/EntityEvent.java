/*
 * Describes a change to entities of type T, in one of two forms. The first is one item with one of
 * four int event codes. The second is a replacement given as a list to remove and a list to
 * insert. dataType names the entity class, and an optional message is set after construction.
 */
package com.jalnomex.kfx.core.model.entity.event;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Entity事件 POJO
 *
 */

public class EntityEvent<T> {
    private Class<T> dataType;
    private T data;
    private List<T> dataListToRemove;
    private List<T> dataListToInsert;
    private int eventType;
    private String message;

    /**
     * data must not be null, because its runtime class becomes dataType; for a subclass instance
     * dataType is that subclass, not the declared T.
     */
    public EntityEvent(T data, int eventType) {
        this.data = data;
        this.eventType = eventType;
        dataType = (Class<T>) data.getClass();
    }

    /**
     * eventType is fixed to REPLACE_ENTITY and data stays null, so receivers read the two lists;
     * dataType comes from the caller, as either list may be empty.
     */
    public EntityEvent(List<T> dataListToRemove, List<T> dataListToInsert, Class<T> dataType) {
        this.dataListToRemove = dataListToRemove;
        this.dataListToInsert = dataListToInsert;
        this.dataType = dataType;
        this.eventType = REPLACE_ENTITY;
    }

    public Class<T> getDataType() {
        return dataType;
    }

    public void setDataType(Class<T> dataType) {
        this.dataType = dataType;
    }

    public List<T> getDataListToRemove() {
        return dataListToRemove;
    }

    public List<T> getDataListToInsert() {
        return dataListToInsert;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public int getEventType() {
        return eventType;
    }

    /**
     * Source-retained, so it only lets lint check int arguments against these four codes and
     * leaves nothing at runtime.
     */
    @IntDef({ADD_ENTITY, REMOVE_ENTITY, UPDATE_ENTITY, REPLACE_ENTITY})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface Event{}

    public static final int ADD_ENTITY = 0;
    public static final int REMOVE_ENTITY = 1;
    public static final int UPDATE_ENTITY = 2;
    public static final int REPLACE_ENTITY = 3;
}
