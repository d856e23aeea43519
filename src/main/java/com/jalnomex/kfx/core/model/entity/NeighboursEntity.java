/*
 * Serves two kinds of rows with one class. A neighbourhood card fills the owner, avatar, counter,
 * notice and activity fields, and a member or application row uses distance and status. Fields
 * that a row does not use stay at their defaults: null for the strings, 0 for grade, and 0.0 for
 * lat and lon. Membership is read through isJoin() and isWang(), which return the raw strings, and
 * component1() lets list callers destructure the id.
 */
package com.jalnomex.kfx.core.model.entity;

/**
 * A neighbourhood (village), or one of its members in the member and application lists. For a
 * neighbourhood: its owner (nickName, userImage, grade), up to three member avatars, the month's
 * counters, the notice and the latest activity. isWang is "1" for the owner, isJoin is "1" while an
 * application is pending and "2" once joined; typesd marks the list badge the same way.
 */
public class NeighboursEntity extends BaseEntity {

    private String id;
    private String villageName;
    private String neighbourhoodName;
    private String userId;
    private String nickName;
    private String userImage;
    /**
     * The up to three member avatars are kept as three separate fields rather than a list, and any
     * of them may be null.
     */
    private String userImage1;
    private String userImage2;
    private String userImage3;
    private String sex;
    /**
     * A primitive int, so an absent grade reads as 0 rather than null.
     */
    private int grade;
    private String images;
    private String backgroundMap;
    private String neighborsNumber;
    private String month;
    private String activityMonth;
    private String somethingMonth;
    private String accessTime;
    private String province;
    private String city;
    private String district;
    /**
     * These are doubles here, unlike the text coordinates of DemandEntity. Both default to 0.0
     * when not set, which is itself a valid position, so 0.0 cannot be told apart from a missing
     * value.
     */
    private double lat;
    private double lon;
    /**
     * Distance to a nearby member in metres, as sent.
     */
    private String distance;
    /**
     * Application state of a member: "2" approved, "3" rejected.
     */
    private String status;
    /**
     * Compared as text against the same "1" and "2" codes as isJoin.
     */
    private String typesd;
    /**
     * isJoin and isWang have no setters; they are read only through isJoin() and isWang().
     */
    private String isJoin;
    private String isWang;
    private String noticeContent;
    /**
     * Id of the latest activity, read together with the title, type name and images that follow.
     */
    private String activityId;
    private String activityTitle;
    private String activityTypeName;
    private String activityImages;

    public NeighboursEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getNeighbourhoodName() {
        return neighbourhoodName;
    }

    public void setNeighbourhoodName(String neighbourhoodName) {
        this.neighbourhoodName = neighbourhoodName;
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

    public String getUserImage1() {
        return userImage1;
    }

    public void setUserImage1(String userImage1) {
        this.userImage1 = userImage1;
    }

    public String getUserImage2() {
        return userImage2;
    }

    public void setUserImage2(String userImage2) {
        this.userImage2 = userImage2;
    }

    public String getUserImage3() {
        return userImage3;
    }

    public void setUserImage3(String userImage3) {
        this.userImage3 = userImage3;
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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getBackgroundMap() {
        return backgroundMap;
    }

    public void setBackgroundMap(String backgroundMap) {
        this.backgroundMap = backgroundMap;
    }

    public String getNeighborsNumber() {
        return neighborsNumber;
    }

    public void setNeighborsNumber(String neighborsNumber) {
        this.neighborsNumber = neighborsNumber;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getActivityMonth() {
        return activityMonth;
    }

    public void setActivityMonth(String activityMonth) {
        this.activityMonth = activityMonth;
    }

    public String getSomethingMonth() {
        return somethingMonth;
    }

    public void setSomethingMonth(String somethingMonth) {
        this.somethingMonth = somethingMonth;
    }

    public String getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(String accessTime) {
        this.accessTime = accessTime;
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

    /**
     * The value is text, so sorting by distance needs parsing: "850" sorts before "1200" only
     * after both are converted to numbers.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTypesd() {
        return typesd;
    }

    public void setTypesd(String typesd) {
        this.typesd = typesd;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getActivityImages() {
        return activityImages;
    }

    public void setActivityImages(String activityImages) {
        this.activityImages = activityImages;
    }

    /**
     * Returns the String, not a boolean, despite the is- prefix. Compare it with "1" or "2"; the
     * result is null when the value is unset.
     */
    public String isJoin() {
        return isJoin;
    }

    /**
     * Also returns a String. Only "1" marks the owner, so compare with equals rather than testing
     * it for truth.
     */
    public String isWang() {
        return isWang;
    }

    /**
     * The neighbourhood id, first component as the list callers destructure it.
     */
    public String component1() {
        // The same value that getId() returns.
        return id;
    }
}
