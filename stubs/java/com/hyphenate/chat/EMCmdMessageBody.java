// Stands in for the Hyphenate (EaseMob) IM SDK: command (CMD) message body, an action name.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
