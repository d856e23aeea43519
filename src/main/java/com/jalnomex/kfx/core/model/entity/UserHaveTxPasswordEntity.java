/*
 * Holds one isSet value as a string, with a plain getter and setter.
 */
package com.jalnomex.kfx.core.model.entity;

public class UserHaveTxPasswordEntity {
//     "isSet": "string"
     private String isSet;

    public String getIsSet() {
        return isSet;
    }

    public void setIsSet(String isSet) {
        this.isSet = isSet;
    }
}
