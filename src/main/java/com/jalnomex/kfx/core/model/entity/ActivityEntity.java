/*
 * Holds one neighbourhood activity and its publisher for display, and moves it between Android
 * components as a Parcelable. Values arrive through the setters or the Parcel constructor, and no
 * method here computes anything from them. writeToParcel flattens every field in a fixed order,
 * and the protected Parcel constructor reads them back in that same order. CREATOR is the hook
 * Android uses to run that constructor. getLike and setLike are a second name for the isLike
 * field, so both pairs of accessors read and write the same value.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A neighbourhood activity (event) with its publisher. images is a comma separated list of urls;
 * lat/lon place it on the map. isLike and isSignUp are "1" when the current user liked it or signed up.
 */
public class ActivityEntity extends BaseEntity implements Parcelable {

    /**
     * Server id of the activity. Like every String field here, it stays null until set, and
     * writeString/readString carry a null through the Parcel unchanged.
     */
    private String id;
    private String userId;
    private String nickName;
    private String userImage;
    private String sex;
    /**
     * The publisher's grade, held as a plain int that defaults to 0 when never set.
     */
    private int grade;
    private String signature;
    private String activityTitle;
    private String activityTypeName;
    private String content;
    /**
     * Kept as the single comma separated string it arrives in. This class never splits it into
     * separate urls.
     */
    private String images;
    /**
     * Start, end and creation times are kept as strings exactly as given. Nothing here parses,
     * compares or checks them.
     */
    private String startTime;
    private String endTime;
    private String createTime;
    private String position;
    private String positionDetails;
    /**
     * Name of the neighbourhood (village) it belongs to; the position is shown when empty.
     */
    private String valigeName;
    /**
     * The coordinates are doubles, so both read 0.0 until they are set.
     */
    private double lat;
    private double lon;
    /**
     * Number of likes.
     */
    private int fabulousCount;
    /**
     * Number of forwards.
     */
    private int turnCount;
    /**
     * Number of comments.
     */
    private int reviewCount;
    /**
     * These two flags are strings, not booleans, so a check must compare text. Each is null when
     * the data did not include it.
     */
    private String isLike;
    private String isSignUp;

    public ActivityEntity() {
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

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getValigeName() {
        return valigeName;
    }

    public void setValigeName(String valigeName) {
        this.valigeName = valigeName;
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

    public int getTurnCount() {
        return turnCount;
    }

    public void setTurnCount(int turnCount) {
        this.turnCount = turnCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    /**
     * Reads the same field as getLike.
     */
    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsSignUp() {
        return isSignUp;
    }

    public void setIsSignUp(String isSignUp) {
        this.isSignUp = isSignUp;
    }

    /**
     * The like state under the name the callers use ("1" liked); it is the isLike field.
     */
    public String getLike() {
        return isLike;
    }

    public void setLike(String like) {
        // Writes the same isLike field as setIsLike, so whichever of the two setters runs last
        // wins.
        this.isLike = like;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor, which reads the values back
        // in the same sequence. Adding, removing or moving a field here without the same change
        // there shifts every later read; for example, lat would then be filled from lon's slot.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.userImage);
        dest.writeString(this.sex);
        dest.writeInt(this.grade);
        dest.writeString(this.signature);
        dest.writeString(this.activityTitle);
        dest.writeString(this.activityTypeName);
        dest.writeString(this.content);
        dest.writeString(this.images);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.createTime);
        dest.writeString(this.position);
        dest.writeString(this.positionDetails);
        dest.writeString(this.valigeName);
        // The two doubles sit between valigeName and fabulousCount in the stream. Reading them
        // anywhere else would misalign the ints and strings that follow.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeInt(this.fabulousCount);
        dest.writeInt(this.turnCount);
        dest.writeInt(this.reviewCount);
        dest.writeString(this.isLike);
        dest.writeString(this.isSignUp);
    }

    /**
     * Rebuilds an activity from a Parcel that writeToParcel produced, reading each field in the
     * order it was written. It is reached through CREATOR.
     */
    protected ActivityEntity(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.nickName = in.readString();
        this.userImage = in.readString();
        this.sex = in.readString();
        this.grade = in.readInt();
        this.signature = in.readString();
        this.activityTitle = in.readString();
        this.activityTypeName = in.readString();
        this.content = in.readString();
        this.images = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.createTime = in.readString();
        this.position = in.readString();
        this.positionDetails = in.readString();
        this.valigeName = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.fabulousCount = in.readInt();
        this.turnCount = in.readInt();
        this.reviewCount = in.readInt();
        this.isLike = in.readString();
        this.isSignUp = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR to unmarshal an ActivityEntity,
     * for example from a Bundle.
     */
    public static final Creator<ActivityEntity> CREATOR = new Creator<ActivityEntity>() {
        @Override
        public ActivityEntity createFromParcel(Parcel source) {
            return new ActivityEntity(source);
        }

        @Override
        public ActivityEntity[] newArray(int size) {
            // Only allocates an array of the requested size. The Parcel machinery fills in the
            // slots.
            return new ActivityEntity[size];
        }
    };
}
