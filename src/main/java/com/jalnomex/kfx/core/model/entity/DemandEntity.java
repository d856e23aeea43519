/*
 * Carries one posted demand between the list, its detail page and other screens. The backend fills
 * it through the setters, and writeToParcel together with the protected Parcel constructor moves
 * it through an Intent or Bundle. Every field is a String, so status, reward, countDown and the
 * coordinates have to be parsed by whoever shows them. Unparceling goes through CREATOR, which
 * calls the Parcel constructor.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A demand (task request) a user posted. reward is in hundredths, as text; imageList is a comma
 * separated list of urls; countDown is "days:hours:minutes:seconds". status "1" is running, "2" done,
 * "4" finished, "5" over and "0" frozen. lon/lat are kept as sent.
 */
public class DemandEntity extends BaseEntity implements Parcelable {

    private String id;
    private String nickName;
    private String userImage;
    private String content;
    /**
     * Split it on the comma to get the urls; for example "a.jpg,b.jpg" gives two.
     */
    private String imageList;
    /**
     * For example "1250" stands for 12.50. The value is text, so it must be parsed before it can
     * be divided by 100.
     */
    private String reward;
    private String status;
    private String createTime;
    private String finishTime;
    /**
     * For example "2:05:30:00" reads as 2 days, 5 hours, 30 minutes and 0 seconds left.
     */
    private String countDown;
    private String province;
    private String city;
    private String district;
    private String position;
    private String positionDetail;
    /**
     * Longitude and latitude stay text, so they go through the Parcel unchanged and must be parsed
     * before any arithmetic.
     */
    private String lon;
    private String lat;
    private String taskUserId;

    public DemandEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionDetail() {
        return positionDetail;
    }

    public void setPositionDetail(String positionDetail) {
        this.positionDetail = positionDetail;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getTaskUserId() {
        return taskUserId;
    }

    public void setTaskUserId(String taskUserId) {
        this.taskUserId = taskUserId;
    }

    /**
     * Returns 0 because the Parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the 18 fields in declaration order with no super call, so only these values
        // travel. The Parcel constructor must read them back in exactly this order, so a new field
        // has to be added to both places at the same position.
        dest.writeString(this.id);
        dest.writeString(this.nickName);
        dest.writeString(this.userImage);
        dest.writeString(this.content);
        dest.writeString(this.imageList);
        dest.writeString(this.reward);
        dest.writeString(this.status);
        dest.writeString(this.createTime);
        dest.writeString(this.finishTime);
        dest.writeString(this.countDown);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.position);
        dest.writeString(this.positionDetail);
        dest.writeString(this.lon);
        dest.writeString(this.lat);
        dest.writeString(this.taskUserId);
    }

    /**
     * Reads the values in the order writeToParcel wrote them. A mismatch would shift every later
     * value into the wrong field without raising any error.
     */
    protected DemandEntity(Parcel in) {
        this.id = in.readString();
        this.nickName = in.readString();
        this.userImage = in.readString();
        this.content = in.readString();
        this.imageList = in.readString();
        this.reward = in.readString();
        this.status = in.readString();
        this.createTime = in.readString();
        this.finishTime = in.readString();
        this.countDown = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.position = in.readString();
        this.positionDetail = in.readString();
        this.lon = in.readString();
        this.lat = in.readString();
        this.taskUserId = in.readString();
    }

    /**
     * Used by the platform to rebuild the entity from a Parcel; the field must be public, static
     * and named CREATOR.
     */
    public static final Creator<DemandEntity> CREATOR = new Creator<DemandEntity>() {
        @Override
        public DemandEntity createFromParcel(Parcel source) {
            return new DemandEntity(source);
        }

        @Override
        public DemandEntity[] newArray(int size) {
            // The entries start as null and are filled by the platform.
            return new DemandEntity[size];
        }
    };
}
