/*
 * Holds one group chat member as the member list shows it: the user id, the avatar url and the
 * group nickname.
 */
package com.jalnomex.kfx.core.model.entity;

/**
 * A member of a group chat, with the nickname used in that group.
 */
public class GropChatInfoEntity extends BaseEntity {

    /**
     * The key for the member; the other two fields are display values.
     */
    private String userId;
    private String userImage;
    private String nickNameMember;

    public GropChatInfoEntity() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getNickNameMember() {
        return nickNameMember;
    }

    public void setNickNameMember(String nickNameMember) {
        this.nickNameMember = nickNameMember;
    }
}
