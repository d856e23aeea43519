/*
 * Carries one task-completion feed record as a plain, non-Parcelable data object, with two boolean
 * views of scoreType. Its numeric fields are boxed, so a value that was never set stays null
 * instead of defaulting to zero.
 */
package com.jalnomex.kfx.core.model.entity;

public class CompleteTaskDynamicEntity {

    private Integer id;
    private String city;
    private String province;
    private Integer taskScore;
    private String finishTime;//完成任务的时间
    private String scoreType;
    /**
     * These coordinates are kept as Double, so an unset value reads as null rather than 0.0.
     */
    private Double lon;
    private Double lat;
    private String userId;
    private String userImage;
    /**
     * unlockCard is a boxed Integer, like id, taskScore and credit, so an absent value can be told
     * apart from zero.
     */
    private Integer unlockCard;
    /**
     * taskStatus is a separate String from scoreType; neither getHasFinished nor getHasGrade reads
     * it.
     */
    private String taskStatus;
    private Integer credit;
    private String nikname;//用户昵称
    private String oNikename;

    private String memberRankType;  //会员等级
    private String missionLocation;         //任务地址
    private String specificPosition;        //具体地址


    //任务是否完成
    public boolean getHasFinished() {
        // Calling equals on the literal makes a null scoreType return false instead of throwing;
        // only the exact string "0" returns true.
        return "0".equals(scoreType);
    }

    //是否已经打分
    public boolean getHasGrade() {
        // Returns true only for "1". Since getHasFinished needs "0", the two are never both true,
        // and any other value, including null, makes both false.
        return "1".equals(scoreType);
    }

    public String getONikename() {
        return oNikename;
    }

    public void setONikename(String oNikename) {
        this.oNikename = oNikename;
    }

    public String getMemberRankType() {
        return memberRankType;
    }

    public void setMemberRankType(String memberRankType) {
        this.memberRankType = memberRankType;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getMissionLocation() {
        return missionLocation;
    }

    public void setMissionLocation(String missionLocation) {
        this.missionLocation = missionLocation;
    }

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public Integer getUnlockCard() {
        return unlockCard;
    }

    public void setUnlockCard(Integer unlockCard) {
        this.unlockCard = unlockCard;
    }


    public String getNikname() {
        return nikname;
    }

    public void setNikname(String nikname) {
        this.nikname = nikname;
    }


    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public String getSpecificPosition() {
        return specificPosition;
    }

    public void setSpecificPosition(String specificPosition) {
        this.specificPosition = specificPosition;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public Integer getTaskScore() {
        return taskScore;
    }

    public void setTaskScore(Integer taskScore) {
        this.taskScore = taskScore;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    public Integer getCredit() {
        return credit;
    }

    public void setCredit(Integer credit) {
        this.credit = credit;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

}
