/*
 * Holds one system message with its id, title, content, release date and receiver type, plus a
 * selection flag, and carries it between Android components as a Parcelable. The selection flag
 * backs the BaseEntity check accessors. It is written first in the parcel, so the Parcel
 * constructor reads it first as well.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemMessageEntity extends BaseEntity implements Parcelable {
    private long id;
    private String title;
    private String content;
    private String releaseDate;
    private String receiveObjectType;
    /**
     * Selection state, read and set only through the overridden BaseEntity accessors.
     */
    private boolean dataCheck;

    @Override
    public boolean getDataChecked() {
        return dataCheck;
    }

    @Override
    public void setDataChecked(boolean dataChecked) {
        this.dataCheck = dataChecked;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getReceiveObjectType() {
        return receiveObjectType;
    }

    public void setReceiveObjectType(String receiveObjectType) {
        this.receiveObjectType = receiveObjectType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.dataCheck ? (byte) 1 : (byte) 0);
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.releaseDate);
        dest.writeString(this.receiveObjectType);
    }

    public SystemMessageEntity() {
    }

    /**
     * Mirrors writeToParcel's order; a nonzero first byte means checked.
     */
    protected SystemMessageEntity(Parcel in) {
        this.dataCheck = in.readByte() != 0;
        this.id = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.releaseDate = in.readString();
        this.receiveObjectType = in.readString();
    }

    /**
     * Leaves dataCheck false, so new messages start unselected.
     */
    public SystemMessageEntity(long id, String title, String content, String releaseDate, String receiveObjectType) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.releaseDate = releaseDate;
        this.receiveObjectType = receiveObjectType;
    }

    /**
     * Required public static field that Android uses to recreate instances and arrays from a
     * Parcel.
     */
    public static final Creator<SystemMessageEntity> CREATOR = new Creator<SystemMessageEntity>() {
        @Override
        public SystemMessageEntity createFromParcel(Parcel in) {
            return new SystemMessageEntity(in);
        }

        @Override
        public SystemMessageEntity[] newArray(int size) {
            return new SystemMessageEntity[size];
        }
    };
}
