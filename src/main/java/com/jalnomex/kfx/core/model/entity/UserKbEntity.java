/*
 * Holds a single total value as a string that the JSON key total fills.
 */
package com.jalnomex.kfx.core.model.entity;

import com.google.gson.annotations.SerializedName;

public class UserKbEntity {

    /**
     * total : 0
     */
    @SerializedName("total")
    private String total;

    /**
     * Sets total directly. The no-arg form leaves total null.
     */
    public UserKbEntity(String total) {
        this.total = total;
    }

    public UserKbEntity() {
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
