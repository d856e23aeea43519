package com.jalnomex.kfx.core.model.entity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

/**
 * A conversation of the chat list: a single chat with a friend (objectType "goodfriend", objectId is
 * the friend's user id) or a group (objectId is the group or community id, imGroupId the IM group).
 * lastChat is the text of the last message shown in the list.
 */
public class ChatEntity extends BaseEntity {

    private String id;
    private String objectType;
    private String objectId;
    private String userId;
    private String imGroupId;
    private String name;
    /**
     * Avatar url, or several comma separated urls for a group.
     */
    private String icon;
    private String lastChat;
    private transient EMConversation emConversation;

    public ChatEntity() {
    }

    public ChatEntity(String id, String objectType, String objectId, String userId, String imGroupId, String name, String icon, String lastChat) {
        this.id = id;
        this.objectType = objectType;
        this.objectId = objectId;
        this.userId = userId;
        this.imGroupId = imGroupId;
        this.name = name;
        this.icon = icon;
        this.lastChat = lastChat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLastChat() {
        return lastChat;
    }

    public void setLastChat(String lastChat) {
        this.lastChat = lastChat;
    }

    /**
     * Every conversation but a friend's single chat is a group chat.
     */
    public boolean isGroup() {
        return !"goodfriend".equals(objectType);
    }

    /**
     * The IM conversation, looked up (and created when missing) by the group's IM id or the
     * friend's id the first time it is asked for.
     */
    public EMConversation getEmConversation() {
        if (emConversation == null) {
            emConversation = EMClient.getInstance().chatManager().getConversation(
                    isGroup() ? imGroupId : objectId,
                    isGroup() ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat,
                    true);
        }
        return emConversation;
    }

    public void setEmConversation(EMConversation emConversation) {
        this.emConversation = emConversation;
    }
}
