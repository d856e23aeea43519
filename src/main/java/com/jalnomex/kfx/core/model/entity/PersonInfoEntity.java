/*
 * Holds one row of a person list, either a person or a letter title row of the address book, and
 * carries a person between Android components as a Parcelable. getItemType picks the row layout
 * from isTitle, and the adapter's check state lives in dataChecked. writeToParcel and the Parcel
 * constructor move only the six person fields, in the same order, so title and check state come
 * back as false and null on the receiving side.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A friend, group member or searched user; in the address book also a letter title row (isTitle,
 * itemTitle). userId and friendId are the two sides of a friendship, one of them the current user.
 */
public class PersonInfoEntity extends BaseEntity implements BaseMultiItemEntity, Parcelable {

    private String userId;
    private String friendId;
    private String nickName;
    private String userName;
    private String userImage;
    private String mobile;
    /**
     * transient keeps these three row-state fields out of Java serialization, and writeToParcel
     * skips them too, so they describe only the list the object currently sits in.
     */
    private transient boolean isTitle;
    private transient String itemTitle;
    private transient boolean dataChecked;

    public PersonInfoEntity() {
    }

    /**
     * Arguments go in field order, userId first and mobile last; the row state keeps its defaults,
     * so this always builds a person row, never a title row.
     */
    public PersonInfoEntity(String userId, String friendId, String nickName, String userName, String userImage, String mobile) {
        this.userId = userId;
        this.friendId = friendId;
        this.nickName = nickName;
        this.userName = userName;
        this.userImage = userImage;
        this.mobile = mobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean getIsTitle() {
        return isTitle;
    }

    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    @Override
    public String getItemTitle() {
        return itemTitle;
    }

    @Override
    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    /**
     * 241 for a title row, 490 for a person.
     */
    @Override
    public int getItemType() {
        // The result follows isTitle at each call, so setIsTitle switches a row's layout without
        // building a new object.
        return isTitle ? 241 : 490;
    }

    @Override
    public boolean getDataChecked() {
        return dataChecked;
    }

    @Override
    public void setDataChecked(boolean dataChecked) {
        this.dataChecked = dataChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six person fields as strings; the Parcel constructor must read them back in
     * exactly this order, since a Parcel holds no field names and a swap would put, say, the
     * nickName into friendId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.friendId);
        dest.writeString(this.nickName);
        dest.writeString(this.userName);
        dest.writeString(this.userImage);
        dest.writeString(this.mobile);
    }

    protected PersonInfoEntity(Parcel in) {
        this.userId = in.readString();
        this.friendId = in.readString();
        this.nickName = in.readString();
        this.userName = in.readString();
        this.userImage = in.readString();
        this.mobile = in.readString();
    }

    /**
     * Android's Parcelable contract finds this static field by its name CREATOR; newArray returns
     * an array of nulls of the given size for the Parcel to fill.
     */
    public static final Creator<PersonInfoEntity> CREATOR = new Creator<PersonInfoEntity>() {
        @Override
        public PersonInfoEntity createFromParcel(Parcel source) {
            return new PersonInfoEntity(source);
        }

        @Override
        public PersonInfoEntity[] newArray(int size) {
            return new PersonInfoEntity[size];
        }
    };
}
