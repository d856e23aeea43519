/*
 * Wraps one dynamic feed item whose JSON type number selects both the kind of list row and the
 * class its data payload is parsed into. The raw payload stays in data as a JsonObject.
 * getDynamicEntity parses it once on demand through getClz and caches the result in entity.
 * Calling setEntity beforehand fills that cache, so no parsing happens.
 */
package com.jalnomex.kfx.core.model.entity;

import com.jalnomex.kfx.core.util.JsonUtilsKt;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class DynamicMessageEntity extends BaseEntity implements MultiItemEntity {

    public static final int TYPE_SUBMIT_DEMAND = 1;
    public static final int TYPE_BUY_TASK = 2;
    public static final int TYPE_COMPLETE_TASK = 3;
    public static final int TYPE_RECOMMEND_MESSAGE = 4; //系统公告
    public static final int TYPE_SOMETHING_NEW = 5;      //最新咨询
    public static final int TYPE_ACTIVITY = 6;           //最新公告

    /**
     * The JSON key type fills this field, and getItemType returns it so the multi-item adapter can
     * choose the row kind.
     */
    @SerializedName("type")
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * This is the raw payload; its shape depends on itemType and is read only by getDynamicEntity.
     */
    private JsonObject data;
    private String concatId;

    /**
     * Caches the parsed payload. It stays null until getDynamicEntity succeeds or setEntity
     * assigns it.
     */
    private Object entity;

    public String getConcatId() {
        return concatId;
    }

    public void setConcatId(String concatId) {
        this.concatId = concatId;
    }

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    /**
     * The cast to T is unchecked, so a wrong T surfaces as a ClassCastException where the caller
     * uses the result, not inside this try. Any exception thrown inside the try is swallowed and
     * null is returned.
     */
    public <T> T getDynamicEntity() {
        try {
            //type过滤
            if (entity == null) {
                Class<?> clz = getClz();
                // An unknown type returns null without caching anything, so every later call tries
                // again.
                if (clz == null)
                    return null; //不在类型范围内
                // For example, itemType 5 parses data as a SomethingNewEntity, then copies three
                // more values from data below.
                entity = new Gson().fromJson(data, clz);
                // The snake-case keys of these two types are copied by hand, with "" used when a
                // key is missing.
                if (itemType == TYPE_SOMETHING_NEW) {
                    ((SomethingNewEntity) entity).setId(JsonUtilsKt.getAsString2(data, "require_id", ""));
                    ((SomethingNewEntity) entity).setPositionDetails(JsonUtilsKt.getAsString2(data, "position_details", ""));
                    ((SomethingNewEntity) entity).setCreateTime(JsonUtilsKt.getAsString2(data, "create_time", ""));
                } else if (itemType == TYPE_ACTIVITY) {
                    ((ActivityEntity) entity).setId(JsonUtilsKt.getAsString2(data, "require_id", ""));
                    ((ActivityEntity) entity).setPositionDetails(JsonUtilsKt.getAsString2(data, "position_details", ""));
                    ((ActivityEntity) entity).setCreateTime(JsonUtilsKt.getAsString2(data, "create_time", ""));
                }
            }
            return (T) entity;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Types 1 to 3 all map to CompositeTaskDynamicEntity, 4 maps to UserContractEntity, and 5 and
     * 6 map to their own classes; any other value gives null.
     */
    private Class<?> getClz() {
        Class<?> result = null;
        switch (itemType) {
            case TYPE_SUBMIT_DEMAND:
                result = CompositeTaskDynamicEntity.class;
                break;
            case TYPE_BUY_TASK:
                result = CompositeTaskDynamicEntity.class;
                break;
            case TYPE_COMPLETE_TASK:
                result = CompositeTaskDynamicEntity.class;
                break;
            case TYPE_RECOMMEND_MESSAGE:
                result = UserContractEntity.class;
                break;
            case TYPE_SOMETHING_NEW:
                result = SomethingNewEntity.class;
                break;
            case TYPE_ACTIVITY:
                result = ActivityEntity.class;
                break;
        }
        return result;
    }
}
