// Stands in for the Hyphenate (EaseMob) IM SDK: a chat message with its body and extension
// attributes.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private final Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private EMMessageBody body;
    private String msgId;
    private long msgTime;
    private String from;
    private String to;
    private boolean unread;
    private EMCallBack messageStatusCallback;
    private final Map<String, Object> attributes = new HashMap<>();

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgId = newMsgId();
        this.msgTime = System.currentTimeMillis();
    }

    static String newMsgId() {
        return UUID.randomUUID().toString();
    }

    /** A new outgoing message from the signed-in user, without body or receiver. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(to);
        return message;
    }

    /**
     * sendOriginalImage is ignored in this stub. The SDK stores it on the image body, where it
     * decides whether the full-size image is sent instead of a compressed one.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        EMMessage message = createSendMessage(Type.IMAGE);
        message.addBody(new EMImageMessageBody(new File(filePath)));
        message.setTo(to);
        return message;
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String to) {
        EMMessage message = createSendMessage(Type.VIDEO);
        message.addBody(new EMVideoMessageBody(videoPath, thumbPath, timeLength, new File(videoPath).length()));
        message.setTo(to);
        return message;
    }

    /** The message as its receiver gets it: the same body, ids, time and attributes, unread. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.chatType = chatType;
        copy.status = Status.SUCCESS;
        copy.body = body;
        copy.msgId = msgId;
        copy.msgTime = msgTime;
        copy.from = from;
        copy.to = to;
        copy.unread = true;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The peer for a one-to-one message, otherwise the group or chat room id. */
    public String conversationId() {
        return chatType == ChatType.Chat && direct == Direct.RECEIVE ? from : to;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, boolean value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, int value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, long value) {
        attributes.put(attribute, value);
    }

    public String getStringAttribute(String attribute) throws HyphenateException {
        Object value = attribute(attribute);
        if (value == null || value instanceof String) return (String) value;
        throw wrongType(attribute);
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        try {
            return getStringAttribute(attribute);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanAttribute(String attribute) throws HyphenateException {
        Object value = attribute(attribute);
        if (value instanceof Boolean) return (Boolean) value;
        throw wrongType(attribute);
    }

    public boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        try {
            return getBooleanAttribute(attribute);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public int getIntAttribute(String attribute) throws HyphenateException {
        Object value = attribute(attribute);
        if (value instanceof Integer || value instanceof Long) return ((Number) value).intValue();
        throw wrongType(attribute);
    }

    public int getIntAttribute(String attribute, int defaultValue) {
        try {
            return getIntAttribute(attribute);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public long getLongAttribute(String attribute) throws HyphenateException {
        Object value = attribute(attribute);
        if (value instanceof Integer || value instanceof Long) return ((Number) value).longValue();
        throw wrongType(attribute);
    }

    public long getLongAttribute(String attribute, long defaultValue) {
        try {
            return getLongAttribute(attribute);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    private Object attribute(String attribute) throws HyphenateException {
        if (!attributes.containsKey(attribute)) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + attribute + " not found");
        }
        return attributes.get(attribute);
    }

    private static HyphenateException wrongType(String attribute) {
        return new HyphenateException(EMError.GENERAL_ERROR, "attribute " + attribute + " has another type");
    }
}
