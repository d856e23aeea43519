/*
 * Holds one complaint record as a plain data object with getters and setters, and lets it travel
 * between Android components as a Parcelable. Gson fills the fields from JSON by field name,
 * except taskId, which comes from the my_task_id key. getStateStr turns the raw state string into
 * a localized label through StringUtils. writeToParcel and the Parcel constructor must list the
 * fields in the same order, because a Parcel is read back strictly in the sequence it was written.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ComplainTaskEntity extends BaseEntity implements Parcelable {

    private Long id;
    private String reason;
    private String imageList;
    private String workId;
    private String createDate;
    private String contractNo;
    private String processingDate;
    private String complaintType; //投诉类型
    private String state;
    private String serviceReason;
    private String unlockTime;
    private String missionLocation;
    private String specificPosition;
    /**
     * Gson looks for a taskId key without this annotation; with it, only the my_task_id key fills
     * this field.
     */
    @SerializedName("my_task_id")
    private String taskId;  //任务ID

    /**
     * These are the three state values getStateStr recognizes, compared by exact, case-sensitive
     * string match.
     */
    public static final String STATE_PROCESSING = "processing";
    public static final String STATE_HANDLED = "handled";
    public static final String STATE_FAIL = "fail";

    /**
     * With source retention the compiler discards this annotation, so it leaves nothing in the
     * class file and has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATE {

    }

    /**
     * Maps state to a string resource; for example, "fail" gives the text of R.string.handle_fail.
     * Any other value yields an empty string, while a null state makes the String switch throw
     * NullPointerException.
     */
    public String getStateStr() {
        String result = "";
        switch (state) {
            case STATE_PROCESSING:
                result = StringUtils.getString(R.string.handling);
                break;
            case STATE_HANDLED:
                result = StringUtils.getString(R.string.handle_success);
                break;
            case STATE_FAIL:
                result = StringUtils.getString(R.string.handle_fail);
                break;
        }
        return result;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getProcessingDate() {
        return processingDate;
    }

    public void setProcessingDate(String processingDate) {
        this.processingDate = processingDate;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getServiceReason() {
        return serviceReason;
    }

    public void setServiceReason(String serviceReason) {
        this.serviceReason = serviceReason;
    }

    public String getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(String unlockTime) {
        this.unlockTime = unlockTime;
    }

    public String getMissionLocation() {
        return missionLocation;
    }

    public void setMissionLocation(String missionLocation) {
        this.missionLocation = missionLocation;
    }

    public String getSpecificPosition() {
        return specificPosition;
    }

    public void setSpecificPosition(String specificPosition) {
        this.specificPosition = specificPosition;
    }

    /**
     * Leaves every field null until the setters or Gson fill them.
     */
    public ComplainTaskEntity() {
    }


    /**
     * Zero tells the framework that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue rather than writeLong so that a null id survives the round trip;
        // writeString also accepts null for the String fields below.
        dest.writeValue(this.id);
        dest.writeString(this.reason);
        dest.writeString(this.imageList);
        dest.writeString(this.workId);
        dest.writeString(this.createDate);
        dest.writeString(this.contractNo);
        dest.writeString(this.processingDate);
        dest.writeString(this.complaintType);
        dest.writeString(this.state);
        dest.writeString(this.serviceReason);
        dest.writeString(this.unlockTime);
        dest.writeString(this.missionLocation);
        dest.writeString(this.specificPosition);
        dest.writeString(this.taskId);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field in one method without the other shifts every later value onto the wrong
     * field.
     */
    protected ComplainTaskEntity(Parcel in) {
        // readValue returns the boxed Long, or null if null was written; Parcel uses the class
        // loader argument to resolve the stored value's class.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.reason = in.readString();
        this.imageList = in.readString();
        this.workId = in.readString();
        this.createDate = in.readString();
        this.contractNo = in.readString();
        this.processingDate = in.readString();
        this.complaintType = in.readString();
        this.state = in.readString();
        this.serviceReason = in.readString();
        this.unlockTime = in.readString();
        this.missionLocation = in.readString();
        this.specificPosition = in.readString();
        this.taskId = in.readString();
    }

    /**
     * Android's Parcelable machinery looks up this static field by name to rebuild single
     * instances and arrays when unparcelling.
     */
    public static final Creator<ComplainTaskEntity> CREATOR = new Creator<ComplainTaskEntity>() {
        @Override
        public ComplainTaskEntity createFromParcel(Parcel source) {
            return new ComplainTaskEntity(source);
        }

        @Override
        public ComplainTaskEntity[] newArray(int size) {
            return new ComplainTaskEntity[size];
        }
    };
}
