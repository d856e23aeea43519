/*
 * Immutable pair of a message and a headImageMessage string; both are fixed at construction and
 * readable directly as public final fields or through the getters.
 */
package com.jalnomex.kfx.core.model.entity.event;

/**
 * 这是一个EventBus实体
 *
 */

public class MessageEvent {
    public final String message;
    public final String headImageMessage;

    public MessageEvent(String message,String headImageMessage) {
        this.message = message;
        this.headImageMessage= headImageMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getHeadImageMessage() {
        return headImageMessage;
    }
}
