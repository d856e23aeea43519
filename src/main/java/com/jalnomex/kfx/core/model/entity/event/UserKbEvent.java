/*
 * Immutable holder of one userKb string, fixed at construction and exposed both as a public final
 * field and through a getter.
 */
package com.jalnomex.kfx.core.model.entity.event;

/**
 * 这是一个EventBus实体
 *
 */

public class UserKbEvent {
    public final String userKb;

    public UserKbEvent(String userKb) {
        this.userKb= userKb;
    }

    public String getUserKb() {
        return userKb;
    }
}
