/*
 * Immutable pair of a message and a userKb string, both fixed in the constructor and readable
 * through public final fields or the getters.
 */
package com.jalnomex.kfx.core.model.entity.event;

/**
 * 这是一个EventBus实体
 *
 */

public class KfxGradeEvent {
    public final String message;
    public final String userKb;

    public KfxGradeEvent(String message,String userKb) {
        this.message = message;
        this.userKb= userKb;
    }

    public String getUserKb() {
        return userKb;
    }

    public String getMessage() {
        return message;
    }
}
