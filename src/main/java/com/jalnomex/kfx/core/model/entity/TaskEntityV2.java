/*
 * Carries one task, with its poster, content, images, money values, status, countdown and
 * location, for the task pages and the map, and lets it cross Android components as a Parcelable.
 * Fields are set and read only through getters and setters; nothing here derives one value from
 * another. writeToParcel and the Parcel constructor copy all twenty-three fields in one fixed
 * order, so the whole task written into a Parcel is rebuilt on the other side.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A task taken from a demand, as the task pages and the map show it. reward and taskValue are in
 * hundredths; taskStatus "2" waits for confirmation, "3" is finished, "4" over, "0" frozen. system "1"
 * marks a system task. countDown is "days:hours:minutes:seconds".
 */
public class TaskEntityV2 extends BaseEntity implements Parcelable {

    private String requireId;
    private String userId;
    private String nickName;
    private String userImage;
    private String sex;
    /**
     * grade is a primitive, so a task without a grade reads as 0.
     */
    private int grade;
    private String signature;
    private String content;
    private String imageList;
    /**
     * reward and taskValue are longs in hundredths, so reward 1250 stands for 12.50; an integer
     * division by 100 gives 12 and loses the fraction.
     */
    private long reward;
    /**
     * taskValue is what a contract user sees in place of reward, as UserEntity's isContractUser
     * describes.
     */
    private long taskValue;
    /**
     * Status codes are strings, so they are matched with equals; "2", "3", "4" and "0" are the
     * values the class comment names, and any other value matches none of those cases.
     */
    private String taskStatus;
    private String system;
    /**
     * countDown stays the text the backend sent: "1:02:30:00" splits on ":" into 1 day, 2 hours,
     * 30 minutes and 0 seconds, and nothing here recounts it as time passes.
     */
    private String countDown;
    private String createTime;
    private String province;
    private String city;
    private String district;
    private String position;
    private String positionDetails;
    private String userPhone;
    /**
     * lat and lon place the task on the map; as doubles they are 0.0 until set.
     */
    private double lat;
    private double lon;

    public TaskEntityV2() {
    }

    public String getRequireId() {
        return requireId;
    }

    public void setRequireId(String requireId) {
        this.requireId = requireId;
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

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public long getReward() {
        return reward;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }

    public long getTaskValue() {
        return taskValue;
    }

    public void setTaskValue(long taskValue) {
        this.taskValue = taskValue;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getPositionDetails() {
        return positionDetails;
    }

    public void setPositionDetails(String positionDetails) {
        this.positionDetails = positionDetails;
    }

    /**
     * The phone number of the user who posted the task.
     */
    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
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

    /**
     * 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the format: reward and taskValue go with writeLong and must be read with
     * readLong at the same place, and lat and lon come last as doubles, so a field added to one
     * method but not the other shifts every read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.requireId);
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.userImage);
        dest.writeString(this.sex);
        dest.writeInt(this.grade);
        dest.writeString(this.signature);
        dest.writeString(this.content);
        dest.writeString(this.imageList);
        dest.writeLong(this.reward);
        dest.writeLong(this.taskValue);
        dest.writeString(this.taskStatus);
        dest.writeString(this.system);
        dest.writeString(this.countDown);
        dest.writeString(this.createTime);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.position);
        dest.writeString(this.positionDetails);
        dest.writeString(this.userPhone);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
    }

    /**
     * Mirrors writeToParcel field for field; a string written as null comes back as null.
     */
    protected TaskEntityV2(Parcel in) {
        this.requireId = in.readString();
        this.userId = in.readString();
        this.nickName = in.readString();
        this.userImage = in.readString();
        this.sex = in.readString();
        this.grade = in.readInt();
        this.signature = in.readString();
        this.content = in.readString();
        this.imageList = in.readString();
        this.reward = in.readLong();
        this.taskValue = in.readLong();
        this.taskStatus = in.readString();
        this.system = in.readString();
        this.countDown = in.readString();
        this.createTime = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.position = in.readString();
        this.positionDetails = in.readString();
        this.userPhone = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }

    /**
     * Android rebuilds tasks and task arrays through this field, which it finds by the name
     * CREATOR.
     */
    public static final Creator<TaskEntityV2> CREATOR = new Creator<TaskEntityV2>() {
        @Override
        public TaskEntityV2 createFromParcel(Parcel source) {
            return new TaskEntityV2(source);
        }

        @Override
        public TaskEntityV2[] newArray(int size) {
            return new TaskEntityV2[size];
        }
    };
}
