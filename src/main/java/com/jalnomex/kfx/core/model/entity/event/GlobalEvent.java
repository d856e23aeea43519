/*
 * Carries one int event code, which is 0 until setEventCode is called.
 */
package com.jalnomex.kfx.core.model.entity.event;

/**
 * 全局事件 POJO
 *
 */

public class GlobalEvent {
    private int eventCode;

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }
}
