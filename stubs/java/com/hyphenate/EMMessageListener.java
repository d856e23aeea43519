// Stands in for the Hyphenate (EaseMob) IM SDK: message event listener. Every event has an empty
// default so implementers override only what they handle.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    default void onMessageReceived(List<EMMessage> messages) {
    }

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    /** Called when a message's state changes; change is the new EMMessage.Status. */
    default void onMessageChanged(EMMessage message, Object change) {
    }
}
