/*
 * Holds a user's display name and image reference with plain getters and setters; other fields
 * come from BaseEntity.
 */
package com.jalnomex.kfx.core.model.entity;

/**
 * A user in the referrer / request lists.
 */
public class UserRequestInfoEntity extends BaseEntity {

    private String nickName;
    private String userImage;

    /**
     * The no-argument constructor leaves both fields null until they are set.
     */
    public UserRequestInfoEntity() {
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
}
