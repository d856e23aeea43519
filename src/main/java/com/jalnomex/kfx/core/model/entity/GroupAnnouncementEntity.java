/*
 * Holds one group announcement as a data object that Gson can fill from JSON and Android can pass
 * between components in a Parcel. The notice id is bound to the JSON key "id" through the
 * SerializedName annotation. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, and CREATOR rebuilds instances through that constructor. The dataChecked
 * selection flag sits next to the announcement data and travels in the Parcel with it.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GroupAnnouncementEntity extends BaseEntity implements Parcelable {

    /**
     * The JSON key that Gson binds to noticeId; keep it in sync with the server field name, or
     * noticeId stays 0 after parsing.
     */
    public static final String ID_SEARIALIZED_NAME = "id";

    /**
     * Backing field for the BaseEntity checked-state overrides below; unlike in some entities it
     * is really stored and is also parcelled.
     */
    private boolean dataChecked;

    @SerializedName(ID_SEARIALIZED_NAME)
    private long noticeId;
    private String content;
    private String releaserId;
    private String createDate;
    private String releaseDate;
    private boolean isRelease;
    private String communityId;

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with the Parcel constructor, which reads the values back in
        // exactly this sequence; adding or reordering a field here without the same change there
        // shifts every later value into the wrong field. Booleans go out as a single byte, 1 for
        // true and 0 for false.
        dest.writeByte(this.dataChecked ? (byte) 1 : (byte) 0);
        dest.writeLong(this.noticeId);
        dest.writeString(this.content);
        dest.writeString(this.releaserId);
        dest.writeString(this.createDate);
        dest.writeString(this.releaseDate);
        dest.writeByte(this.isRelease ? (byte) 1 : (byte) 0);
        dest.writeString(this.communityId);
    }

    public GroupAnnouncementEntity() {
    }

    public long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(long noticeId) {
        this.noticeId = noticeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReleaserId() {
        return releaserId;
    }

    public void setReleaserId(String releaserId) {
        this.releaserId = releaserId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public boolean getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(boolean isRelease) {
        this.isRelease = isRelease;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    /**
     * Reads in the same order writeToParcel wrote; a byte is true when it is not zero, so the 1
     * written for true comes back true and 0 comes back false.
     */
    protected GroupAnnouncementEntity(Parcel in) {
        this.dataChecked = in.readByte() != 0;
        this.noticeId = in.readLong();
        this.content = in.readString();
        this.releaserId = in.readString();
        this.createDate = in.readString();
        this.releaseDate = in.readString();
        this.isRelease = in.readByte() != 0;
        this.communityId = in.readString();
    }

    /**
     * Sets every field at once, including the dataChecked selection flag; the argument order
     * follows the field order, and since several arguments are Strings, swapped ones still
     * compile.
     */
    public GroupAnnouncementEntity(boolean dataChecked,long noticeId,String content,String releaserId,
                                   String createDate,String releaseDate,boolean isRelease,String communityId) {
        this.dataChecked = dataChecked;
        this.noticeId = noticeId;
        this.content = content;
        this.releaserId = releaserId;
        this.createDate = createDate;
        this.releaseDate = releaseDate;
        this.isRelease = isRelease;
        this.communityId = communityId;
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the protected Parcel constructor, and
     * newArray returns an array of the given size whose slots are all null.
     */
    public static final Creator<GroupAnnouncementEntity> CREATOR = new Creator<GroupAnnouncementEntity>() {
        @Override
        public GroupAnnouncementEntity createFromParcel(Parcel source) {
            return new GroupAnnouncementEntity(source);
        }

        @Override
        public GroupAnnouncementEntity[] newArray(int size) {
            return new GroupAnnouncementEntity[size];
        }
    };
}
