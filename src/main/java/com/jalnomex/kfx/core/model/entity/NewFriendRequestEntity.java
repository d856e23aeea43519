package com.jalnomex.kfx.core.model.entity;

/**
 * A friend request received. status "1" once accepted; the request then counts as a friend.
 */
public class NewFriendRequestEntity extends BaseEntity {

    private String friendId;
    private String nickName;
    private String userImage;
    /**
     * The message left with the request.
     */
    private String leave_word;
    private String status;

    public NewFriendRequestEntity() {
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getLeave_word() {
        return leave_word;
    }

    public void setLeave_word(String leave_word) {
        this.leave_word = leave_word;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Also tells observers, since isFriend follows the status.
     */
    public void setStatus(String status) {
        this.status = status;
        notifyChange();
    }

    public boolean getIsFriend() {
        return "1".equals(status);
    }
}
