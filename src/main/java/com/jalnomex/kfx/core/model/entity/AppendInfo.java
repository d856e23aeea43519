/*
 * Carries a user's address and contact details for a neighbourhood form between screens as a
 * Parcelable. Each value is filled in through its own setter. writeToParcel then flattens all
 * sixteen fields in a fixed order, the protected Parcel constructor reads them back in that order,
 * and CREATOR lets Android run that constructor. The class only stores values and has no logic of
 * its own.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where the user lives, as filled in for a neighbourhood: the located area and the chosen community
 * (buildingId, communityName), down to building, unit and house number. The fields are sent as the
 * request parameters of the update.
 */
public class AppendInfo implements Parcelable {

    /**
     * The readable area, such as "province-city-district".
     */
    private String area;
    /**
     * Province, city and district are stored apart from area. Nothing here keeps the four in step,
     * so each must be set on its own.
     */
    private String province;
    private String city;
    private String district;
    /**
     * The coordinates default to 0.0 until they are set.
     */
    private double lat;
    private double lon;
    /**
     * The community's id and name are set independently, and this class does not check that they
     * belong together.
     */
    private String buildingId;
    private String communityName;
    private String villageName;
    /**
     * Building number, unit and house number are strings, so they are kept as given with no
     * numeric check.
     */
    private String buildingNo;
    private String buildingUnit;
    private String houseNumber;
    /**
     * The person's name and how to reach them (phone, QQ, WeChat), as typed into the form.
     */
    private String fullName;
    private String phoneNumber;
    private String qq;
    private String weChat;

    /**
     * Builds an empty object to be filled field by field. Every String starts as null and each
     * double as 0.0.
     */
    public AppendInfo() {
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public String getBuildingUnit() {
        return buildingUnit;
    }

    public void setBuildingUnit(String buildingUnit) {
        this.buildingUnit = buildingUnit;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly. A field added here without
        // the matching read there misaligns every value that follows it.
        dest.writeString(this.area);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        // The two doubles sit between district and buildingId in the stream, and the constructor
        // reads them back at that same position.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.buildingId);
        dest.writeString(this.communityName);
        dest.writeString(this.villageName);
        dest.writeString(this.buildingNo);
        dest.writeString(this.buildingUnit);
        dest.writeString(this.houseNumber);
        dest.writeString(this.fullName);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.qq);
        dest.writeString(this.weChat);
    }

    /**
     * Reads the fields back in writeToParcel's order. A null string that was written comes back as
     * null.
     */
    protected AppendInfo(Parcel in) {
        this.area = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.buildingId = in.readString();
        this.communityName = in.readString();
        this.villageName = in.readString();
        this.buildingNo = in.readString();
        this.buildingUnit = in.readString();
        this.houseNumber = in.readString();
        this.fullName = in.readString();
        this.phoneNumber = in.readString();
        this.qq = in.readString();
        this.weChat = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild an AppendInfo from a Parcel.
     */
    public static final Creator<AppendInfo> CREATOR = new Creator<AppendInfo>() {
        @Override
        public AppendInfo createFromParcel(Parcel source) {
            return new AppendInfo(source);
        }

        @Override
        public AppendInfo[] newArray(int size) {
            // Only allocates an array of the requested size for the Parcel machinery to fill.
            return new AppendInfo[size];
        }
    };
}
