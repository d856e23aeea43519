/*
 * Catalog record with order number, name, icon and id that turns BaseEntity's no-op checked-state
 * hooks into a real stored flag and implements Parcelable, so the whole object, flag included, can
 * be written to a Parcel and rebuilt from it.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertCatalogEntity extends BaseEntity implements Parcelable {

    private int orderNumber;
    /** 分类名称 */
    private String name;
    /** 图标 */
    private String icon;
    /** 分类ID */
    private long id;
    /**
     * Not set by either public constructor, so it starts false until setDataChecked runs.
     */
    private boolean isDataChecked;

    @Override
    public boolean getDataChecked() {
        return isDataChecked;
    }

    @Override
    public void setDataChecked(boolean dataChecked) {
        isDataChecked = dataChecked;
    }

    public AdvertCatalogEntity(int orderNumber, String name, String icon, long id) {
        this.orderNumber = orderNumber;
        this.name = name;
        this.icon = icon;
        this.id = id;
    }

    public AdvertCatalogEntity() {
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is byte, int, String, String, long, and the Parcel constructor reads in that
        // exact order; adding or moving a field on one side only shifts every later read.
        dest.writeByte(this.isDataChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.orderNumber);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeLong(this.id);
    }

    protected AdvertCatalogEntity(Parcel in) {
        // Any non-zero byte reads back as true, matching the 1 or 0 written above.
        this.isDataChecked = in.readByte() != 0;
        this.orderNumber = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        this.id = in.readLong();
    }

    /**
     * Static CREATOR that Android looks up to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AdvertCatalogEntity> CREATOR = new Parcelable.Creator<AdvertCatalogEntity>() {
        @Override
        public AdvertCatalogEntity createFromParcel(Parcel source) {
            return new AdvertCatalogEntity(source);
        }

        @Override
        public AdvertCatalogEntity[] newArray(int size) {
            return new AdvertCatalogEntity[size];
        }
    };
}
