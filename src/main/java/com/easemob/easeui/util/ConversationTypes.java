package com.easemob.easeui.util;

import com.hyphenate.chat.EMConversation;

/**
 * The chat types the chat page is opened with (1 single chat, 2 group chat, 3 chat room) as IM
 * conversation types.
 */
public class ConversationTypes {

    public static EMConversation.EMConversationType toConversationType(int chatType) {
        if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == 3) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }
}
