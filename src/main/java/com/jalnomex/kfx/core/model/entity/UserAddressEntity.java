/*
 * Holds one address with its place name, administrative parts, street, readable text, coordinates
 * and the user's own label, as stored in the address records. The full constructor sets every
 * column at once, id included, while the no-argument one leaves everything null or zero for
 * filling through setters.
 */
package com.jalnomex.kfx.core.model.entity;

/**
 * A located or chosen address, stored in the address records. formatAddress is the readable address
 * and describeTitle the user's own description of the place.
 */
public class UserAddressEntity extends BaseEntity {

    /**
     * id is a Long object and may be null, unlike the primitive latitude and longitude below,
     * which have no empty state.
     */
    private Long id;
    private String poiName;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private String formatAddress;
    /**
     * With the no-argument constructor latitude and longitude start at 0.0, which cannot be told
     * apart from a real point at 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * describeTitle is independent of formatAddress; setting one leaves the other unchanged.
     */
    private String describeTitle;

    public UserAddressEntity() {
    }

    /**
     * Parameters go in field order, latitude before longitude; swapping the two doubles still
     * compiles but puts the point elsewhere.
     */
    public UserAddressEntity(Long id, String poiName, String province, String city, String district, String street, String streetNum, String formatAddress, double latitude, double longitude, String describeTitle) {
        this.id = id;
        this.poiName = poiName;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNum = streetNum;
        this.formatAddress = formatAddress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.describeTitle = describeTitle;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDescribeTitle() {
        return describeTitle;
    }

    public void setDescribeTitle(String describeTitle) {
        this.describeTitle = describeTitle;
    }
}
