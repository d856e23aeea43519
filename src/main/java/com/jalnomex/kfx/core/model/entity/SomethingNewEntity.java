/*
 * Carries one post of the feed, with its author, text, images, place, counts and any forwarded
 * content, and lets it cross Android components as a Parcelable. Plain getters and setters hold
 * the state; getLike and setLike are a second name for the isLike field, and component1 hands out
 * the id to callers that destructure the post. writeToParcel and the Parcel constructor copy all
 * twenty-four fields in one fixed order, so a post written into a Parcel is rebuilt whole.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A "something new" post of the neighbourhood feed. forwardType "1" forwards another post (forwardId),
 * "2" an activity (activityId) of a merchant; turnContent/turnImages hold the forwarded content.
 * images and turnImages are comma separated url lists.
 */
public class SomethingNewEntity extends BaseEntity implements Parcelable {

    private String id;
    private String userId;
    private String nickName;
    private String userImage;
    private String sex;
    /**
     * grade is a primitive int, so a post without a grade reads as 0, not null; the same holds for
     * the two counts below.
     */
    private int grade;
    private String signature;
    private String content;
    private String images;
    private String createTime;
    private String position;
    private String positionDetails;
    private String villageName;
    /**
     * lat and lon are plain doubles, so 0.0 is the value both for a post without a place and for
     * one truly at 0,0.
     */
    private double lat;
    private double lon;
    /**
     * The counts are stored as sent; nothing here changes fabulousCount or reviewCount when isLike
     * changes, so a caller that changes the like state changes the counts itself.
     */
    private int fabulousCount;
    private int reviewCount;
    /**
     * The like flag is a String; getIsLike and getLike read this same field, so a write through
     * either setter shows in both getters.
     */
    private String isLike;
    private String forwardType;
    private String forwardId;
    private String activityId;
    private String merchant;
    private String turnContent;
    /**
     * turnImages, like images, is one comma separated string: "a.jpg,b.jpg" split on commas gives
     * two urls.
     */
    private String turnImages;

    /**
     * Leaves every field null or zero for filling through setters; the protected Parcel
     * constructor is only reached through CREATOR.
     */
    public SomethingNewEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionDetails() {
        return positionDetails;
    }

    public void setPositionDetails(String positionDetails) {
        this.positionDetails = positionDetails;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getFabulousCount() {
        return fabulousCount;
    }

    public void setFabulousCount(int fabulousCount) {
        this.fabulousCount = fabulousCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getForwardType() {
        return forwardType;
    }

    public void setForwardType(String forwardType) {
        this.forwardType = forwardType;
    }

    public String getForwardId() {
        return forwardId;
    }

    public void setForwardId(String forwardId) {
        this.forwardId = forwardId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getTurnContent() {
        return turnContent;
    }

    public void setTurnContent(String turnContent) {
        this.turnContent = turnContent;
    }

    public String getTurnImages() {
        return turnImages;
    }

    public void setTurnImages(String turnImages) {
        this.turnImages = turnImages;
    }

    /**
     * The like state under the name the callers use ("1" liked); it is the isLike field.
     */
    public String getLike() {
        return isLike;
    }

    public void setLike(String like) {
        this.isLike = like;
    }

    /**
     * The post id, first component as the list callers destructure it.
     */
    public String component1() {
        return id;
    }

    /**
     * 0 because the parcel holds no file descriptors; every field is a string or a number.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is the format: the Parcel constructor reads grade with readInt right
     * after sex and the two doubles right after villageName, so a new field must go in at the same
     * place in both methods, or every later read shifts and gets a wrong value or type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.userImage);
        dest.writeString(this.sex);
        dest.writeInt(this.grade);
        dest.writeString(this.signature);
        dest.writeString(this.content);
        dest.writeString(this.images);
        dest.writeString(this.createTime);
        dest.writeString(this.position);
        dest.writeString(this.positionDetails);
        dest.writeString(this.villageName);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeInt(this.fabulousCount);
        dest.writeInt(this.reviewCount);
        dest.writeString(this.isLike);
        dest.writeString(this.forwardType);
        dest.writeString(this.forwardId);
        dest.writeString(this.activityId);
        dest.writeString(this.merchant);
        dest.writeString(this.turnContent);
        dest.writeString(this.turnImages);
    }

    /**
     * Reads back in writeToParcel's order; a string written as null comes back as null, so a field
     * missing in the source stays missing in the copy.
     */
    protected SomethingNewEntity(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.nickName = in.readString();
        this.userImage = in.readString();
        this.sex = in.readString();
        this.grade = in.readInt();
        this.signature = in.readString();
        this.content = in.readString();
        this.images = in.readString();
        this.createTime = in.readString();
        this.position = in.readString();
        this.positionDetails = in.readString();
        this.villageName = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.fabulousCount = in.readInt();
        this.reviewCount = in.readInt();
        this.isLike = in.readString();
        this.forwardType = in.readString();
        this.forwardId = in.readString();
        this.activityId = in.readString();
        this.merchant = in.readString();
        this.turnContent = in.readString();
        this.turnImages = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild posts, and arrays of posts, from a
     * Parcel.
     */
    public static final Creator<SomethingNewEntity> CREATOR = new Creator<SomethingNewEntity>() {
        @Override
        public SomethingNewEntity createFromParcel(Parcel source) {
            return new SomethingNewEntity(source);
        }

        @Override
        public SomethingNewEntity[] newArray(int size) {
            return new SomethingNewEntity[size];
        }
    };
}
