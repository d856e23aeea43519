/*
 * Holds one isRealName value as a string, read and written through plain accessors.
 */
package com.jalnomex.kfx.core.model.entity;

public class UserIsRealNameEntity {
    private String isRealName;

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }
}
