// Stands in for the Hyphenate (EaseMob) IM SDK: the chat manager. Conversations live in memory, one
// set per signed-in user, for the life of the process. Sending completes at once; a one-to-one
// message also lands, unread, with its receiver, and a group message with each other member.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private Map<String, EMConversation> conversations() {
        Map<String, EMConversation> map = conversationsByUser.get(client.userKey());
        if (map == null) {
            map = new LinkedHashMap<>();
            conversationsByUser.put(client.userKey(), map);
        }
        return map;
    }

    /**
     * Stamps the message (id, time, sender) and, when a user is signed in and the message has a
     * receiver, stores it in its conversation (CMD messages are not stored), marks it SUCCESS and
     * reports it to the message's callback and to the listeners' onMessageChanged. Otherwise the
     * message is marked FAIL and the callback gets the error.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (!client.isLoggedInBefore() || TextUtils.isEmpty(message.getTo())) {
            message.setStatus(EMMessage.Status.FAIL);
            int code = client.isLoggedInBefore() ? EMError.MESSAGE_INVALID : EMError.USER_NOT_LOGIN;
            if (callback != null) callback.onError(code, code == EMError.USER_NOT_LOGIN ? "not logged in" : "no receiver");
            return;
        }
        if (message.getMsgId() == null) message.setMsgId(EMMessage.newMsgId());
        if (message.getFrom() == null) message.setFrom(client.getCurrentUser());
        message.setMsgTime(System.currentTimeMillis());
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getType() != EMMessage.Type.CMD) {
            synchronized (this) {
                EMConversation conversation = getConversation(message.conversationId(),
                        EMConversation.typeOf(message.getChatType()), true);
                conversation.addMessage(message);
                deliver(message);
            }
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) callback.onSuccess();
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageChanged(message, EMMessage.Status.SUCCESS);
        }
    }

    /**
     * A one-to-one message reaches its receiver's conversation with the sender, unread, where the
     * receiver finds it on signing in; a group message reaches each other member's conversation of
     * the group the same way.
     */
    private void deliver(EMMessage message) {
        String receiver = message.getTo();
        if (message.getChatType() != EMMessage.ChatType.Chat) {
            for (String member : client.groupManager().members(receiver)) {
                if (!member.equals(client.userKey())) deliver(message, member);
            }
        } else if (!receiver.equals(client.userKey())) {
            deliver(message, receiver);
        }
    }

    private void deliver(EMMessage message, String receiver) {
        Map<String, EMConversation> map = conversationsByUser.get(receiver);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversationsByUser.put(receiver, map);
        }
        EMMessage received = message.receivedCopy();
        EMConversation conversation = map.get(received.conversationId());
        if (conversation == null) {
            conversation = new EMConversation(received.conversationId(), EMConversation.typeOf(received.getChatType()));
            map.put(received.conversationId(), conversation);
        }
        conversation.addMessage(received);
    }

    /** The existing conversation, or null. */
    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    /** The existing conversation, or a new empty one of the given type when createIfNotExists. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        if (id == null) return null;
        Map<String, EMConversation> map = conversations();
        EMConversation conversation = map.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
            map.put(id, conversation);
        }
        return conversation;
    }

    /** A copy of the signed-in user's conversations, keyed by conversation id. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations());
    }

    /** Removes the conversation, and with it its messages. Returns whether it existed. */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation removed = conversations().remove(id);
        if (removed != null && deleteMessages) removed.clearAllMessages();
        return removed != null;
    }

    /** Unread messages over all of the signed-in user's conversations. */
    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }
}
