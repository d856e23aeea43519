// Stands in for the Hyphenate (EaseMob) IM SDK: a group as known on this device.
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId;
    private volatile boolean msgBlocked;

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    /** Whether the group's messages are blocked for the signed-in user. */
    public boolean isMsgBlocked() {
        return msgBlocked;
    }

    void setMsgBlocked(boolean msgBlocked) {
        this.msgBlocked = msgBlocked;
    }
}
