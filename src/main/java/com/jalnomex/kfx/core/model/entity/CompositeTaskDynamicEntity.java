/*
 * Holds one task feed record used for several dynamic message types, and can be passed between
 * Android components as a Parcelable. Gson fills it from JSON: snake_case keys such as task_amount
 * and require_id are bound through @SerializedName, and the rest are matched by field name. The
 * numeric fields are primitives, so missing JSON values arrive as 0 or 0.0, never null.
 * writeToParcel and the Parcel constructor share one field order that differs from declaration
 * order, and the two must stay in step.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompositeTaskDynamicEntity implements Parcelable {

    private long reward;
    private String city;

    /**
     * The JSON key task_amount fills this field; a key named taskAmount would be ignored.
     */
    @SerializedName("task_amount")
    private long taskAmount;
    private double lon;

    @SerializedName("position_details")
    private String positionDetails;
    private String position;
    private String province;
    private double lat;
    @SerializedName("create_time")
    private String createTime;

    /**
     * taskStatus is an int while requireStatus is a String; they come from separate JSON keys, and
     * neither is derived from the other.
     */
    private int taskStatus;

    private String concatId; //用户ID
    private String nickName; //用户昵称
    private String userId;

    @SerializedName("require_id")
    private String requireId;

    private String userImage;

    /**
     * Bound to the require_status key and kept as text; nothing here converts it to a number.
     */
    @SerializedName("require_status")
    private String requireStatus;

    private long taskValue;


    /**
     * Leaves the strings null and the numbers at zero until Gson or the setters fill them.
     */
    public CompositeTaskDynamicEntity() {
    }

    public long getReward() {
        return reward;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }

    public String getRequireId() {
        return requireId;
    }

    public void setRequireId(String requireId) {
        this.requireId = requireId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getTaskAmount() {
        return taskAmount;
    }

    public void setTaskAmount(long taskAmount) {
        this.taskAmount = taskAmount;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getPositionDetails() {
        return positionDetails;
    }

    public void setPositionDetails(String positionDetails) {
        this.positionDetails = positionDetails;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getConcatId() {
        return concatId;
    }

    public void setConcatId(String concatId) {
        this.concatId = concatId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getRequireStatus() {
        return requireStatus;
    }

    public void setRequireStatus(String requireStatus) {
        this.requireStatus = requireStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }


    public long getTaskValue() {
        return taskValue;
    }

    public void setTaskValue(long taskValue) {
        this.taskValue = taskValue;
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (reward, requireId, createTime, city, and so on) is the contract
        // the Parcel constructor reads against. It follows neither declaration order nor getter
        // order.
        dest.writeLong(this.reward);
        dest.writeString(this.requireId);
        dest.writeString(this.createTime);
        dest.writeString(this.city);
        dest.writeString(this.nickName);
        // Each typed write pairs with a typed read: writeLong here matches readLong in the
        // constructor, so changing a field's type means changing both sides.
        dest.writeLong(this.taskAmount);
        dest.writeDouble(this.lon);
        dest.writeString(this.positionDetails);
        dest.writeString(this.userId);
        dest.writeString(this.concatId);
        dest.writeString(this.userImage);
        dest.writeString(this.province);
        dest.writeString(this.position);
        dest.writeDouble(this.lat);
        dest.writeString(this.requireStatus);
        dest.writeInt(this.taskStatus);
        dest.writeLong(this.taskValue);
    }

    /**
     * Mirrors writeToParcel line for line. A mismatch would read one field's bytes as another's,
     * such as a long read where a String was written.
     */
    protected CompositeTaskDynamicEntity(Parcel in) {
        this.reward = in.readLong();
        this.requireId = in.readString();
        this.createTime = in.readString();
        this.city = in.readString();
        this.nickName = in.readString();
        this.taskAmount = in.readLong();
        this.lon = in.readDouble();
        this.positionDetails = in.readString();
        this.userId = in.readString();
        this.concatId = in.readString();
        this.userImage = in.readString();
        this.province = in.readString();
        this.position = in.readString();
        this.lat = in.readDouble();
        this.requireStatus = in.readString();
        this.taskStatus = in.readInt();
        this.taskValue = in.readLong();
    }

    /**
     * The Parcelable framework uses this static creator to rebuild instances and arrays of this
     * class.
     */
    public static final Creator<CompositeTaskDynamicEntity> CREATOR = new Creator<CompositeTaskDynamicEntity>() {
        @Override
        public CompositeTaskDynamicEntity createFromParcel(Parcel source) {
            return new CompositeTaskDynamicEntity(source);
        }

        @Override
        public CompositeTaskDynamicEntity[] newArray(int size) {
            return new CompositeTaskDynamicEntity[size];
        }
    };
}
