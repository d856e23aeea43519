/*
 * Holds one task record that is filled from JSON through Gson, with three keys renamed, and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * same fields in the same order, and CREATOR uses that constructor to rebuild instances, so a
 * field added to one must go into the other at the same position. A few helpers derive values from
 * raw fields: the publisher test from type, the finished flag from status, and a map point built
 * lazily from latitude and longitude.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class TaskEntity extends BaseEntity implements Parcelable {
    //未完成任务
    public static final int STATUS_UNCOMPLETED = 0;
    //完成的任务
    public static final int STATUS_COMPLETED = 1;
    /**
     * 任务类型的发布者类型 ,是否是系统
     */
    public static final String PUBLISHER_TYPE_SYSTEM = "0";
    public static final String PUBLISHER_TYPE_PERSON = "1";

    private String nickName;
    private String userId;//User中的id
    private String type;//类型 1代表其他用户 // 0代表发布人是系统

    private int complaint;

    private int status;//0 未执行，1表示已执行

    private boolean dataChecked;

    /**
     * True only when type is exactly "1". A null type, "0" or any other string gives false.
     */
    public boolean isPersonalTask(){
        return "1".equals(type);
    }
    /**
     * Flag declared by BaseEntity. It is kept in this object and written to the parcel as a single
     * byte.
     */
    @Override
    public boolean getDataChecked() {
        return dataChecked;
    }

    @Override
    public void setDataChecked(boolean dataChecked) {
        this.dataChecked = dataChecked;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getComplaint() {
        return complaint;
    }

    public void setComplaint(int complaint) {
        this.complaint = complaint;
    }

    /**
     * Returns the raw status int, not a boolean. Compare the result against STATUS_COMPLETED or
     * STATUS_UNCOMPLETED.
     */
    public int isTaskStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * True only for status 1. Any other value, including one such as 2, counts as not finished.
     */
    public boolean getHasFinish() {
        return status == 1;
    }

    public Integer getTaskScore() {
        return taskScore;
    }

    public void setTaskScore(Integer taskScore) {
        this.taskScore = taskScore;
    }

    public Integer getCredit() {
        return credit;
    }

    public void setCredit(Integer credit) {
        this.credit = credit;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * taskScore and credit are Integer rather than int, so an absent value stays null. For the
     * same reason the parcel code moves them with writeValue and readValue.
     */
    private Integer taskScore;
    private String finishTime;
    private Integer credit;


    /**
     * Cache for getLocation. It is also written to the parcel, so a restored entity keeps the
     * point it had.
     */
    public LatLng location;


    /**
     * Builds the point on the first call from the current latitude and longitude, then returns
     * that same object on later calls. Example: lat 31.2 and lon 121.4 give LatLng(31.2, 121.4).
     * With no coordinates set, both are 0.0, which gives LatLng(0.0, 0.0).
     */
    public LatLng getLocation() {
        if (location == null) {
            location = new LatLng(latitude, longitude);
        }
        return location;
    }

    private String mobile;
    private String specificPosition;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSpecificPosition() {
        return specificPosition;
    }

    public void setSpecificPosition(String specificPosition) {
        this.specificPosition = specificPosition;
    }

    public String getMissionLocation() {
        return missionLocation;
    }

    public void setMissionLocation(String missionLocation) {
        this.missionLocation = missionLocation;
    }

    private String missionLocation;

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    private int rplace;
    private String sponsor;

    public int getRplace() {
        return rplace;
    }

    public void setRplace(int rplace) {
        this.rplace = rplace;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }


    public String getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(String unlockTime) {
        this.unlockTime = unlockTime;
    }

    private String taskContent;//任务内容
    /**
     * The JSON key contractNo fills contractId, so getContractId returns the server's contractNo
     * value.
     */
    @SerializedName("contractNo")
    private String contractId;

    /**
     * Coordinates arrive under the JSON keys lon and lat. As primitive doubles they stay 0.0 when
     * those keys are absent.
     */
    @SerializedName("lon")
    private double longitude;
    @SerializedName("lat")
    private double latitude;


    private String unlockTime;

    /**
     * Long, so a missing id can be null. It is parceled with writeValue, which writes a type tag
     * and so allows null.
     */
    private Long id;
    private String startTime;
    private String endTime;


    private String weekDate;
    private String taskValue;
    private String imageList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getWeekDate() {
        return weekDate;
    }

    public void setWeekDate(String weekDate) {
        this.weekDate = weekDate;
    }

    public String getTaskValue() {
        return taskValue;
    }

    public void setTaskValue(String taskValue) {
        this.taskValue = taskValue;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    /**
     * Leaves every field at its default: null references, zero numbers and a false flag.
     */
    public TaskEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout: location first, then the checked byte, then
        // the fields as listed. The Parcel constructor must read in exactly this order, or values
        // shift into the wrong fields.
        dest.writeParcelable(this.location, flags);
        // The flag travels as byte 1 or 0, and the reader turns any non-zero byte back into true.
        dest.writeByte(this.dataChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.taskContent);
        dest.writeString(this.contractId);
        dest.writeString(this.unlockTime);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        // writeValue puts a type tag before the value, so a null id comes back as null rather than
        // 0.
        dest.writeValue(this.id);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.weekDate);
        dest.writeString(this.taskValue);
        dest.writeString(this.imageList);
        dest.writeInt(this.rplace);
        dest.writeString(this.sponsor);
        dest.writeString(this.missionLocation);
        dest.writeString(this.specificPosition);
        dest.writeString(this.mobile);
        dest.writeValue(this.taskScore);
        dest.writeString(this.finishTime);
        dest.writeValue(this.credit);
        dest.writeInt(this.status);
        dest.writeInt(this.complaint);
        dest.writeString(this.userId);
        dest.writeString(this.type);
        dest.writeString(this.nickName);
    }

    /**
     * Reads the values back in writeToParcel order. readValue returns Object, which is why the
     * results are cast to Long and Integer.
     */
    protected TaskEntity(Parcel in) {
        // Needs the LatLng class loader to rebuild the stored point. A null written by
        // writeParcelable comes back as null, and getLocation then rebuilds the point from the
        // coordinates.
        this.location = in.readParcelable(LatLng.class.getClassLoader());
        this.dataChecked = in.readByte() != 0;
        this.taskContent = in.readString();
        this.contractId = in.readString();
        this.unlockTime = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.weekDate = in.readString();
        this.taskValue = in.readString();
        this.imageList = in.readString();
        this.rplace = in.readInt();
        this.sponsor = in.readString();
        this.missionLocation = in.readString();
        this.specificPosition = in.readString();
        this.mobile = in.readString();
        this.taskScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.finishTime = in.readString();
        this.credit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = in.readInt();
        this.complaint = in.readInt();
        this.userId = in.readString();
        this.type = in.readString();
        this.nickName = in.readString();
    }

    /**
     * Used by Android to rebuild TaskEntity objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<TaskEntity> CREATOR = new Parcelable.Creator<TaskEntity>() {
        @Override
        public TaskEntity createFromParcel(Parcel source) {
            return new TaskEntity(source);
        }

        @Override
        public TaskEntity[] newArray(int size) {
            return new TaskEntity[size];
        }
    };
}
