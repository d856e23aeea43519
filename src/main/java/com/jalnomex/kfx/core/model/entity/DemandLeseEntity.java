/*
 * Holds one demand listing record as plain getters and setters, filled from JSON by Gson. Two
 * fields bind snake_case keys through @SerializedName, and the rest use their field name as the
 * key. Every value, including the reward amount, countdown and elapsed time, is held as a String,
 * and none is parsed or computed here.
 */
package com.jalnomex.kfx.core.model.entity;

import com.google.gson.annotations.SerializedName;

public class DemandLeseEntity {



    private String reward;// 悬赏金额;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    private String userImage;
    private String requireId;
    private String nickName;
    private String position;
    /**
     * Gson reads this field from position_details, so a JSON key named positionDetail would not
     * fill it.
     */
    @SerializedName("position_details")
    private String positionDetail;
    /**
     * The countdown is kept as text; nothing in this class computes or updates it.
     */
    private String countDown;
    private String taskUserId;
    private String imageList;
    private String content;
    /**
     * Bound to the finish_time key in JSON.
     */
    @SerializedName("finish_time")
    private String finishTime;
    /**
     * The elapsed time is stored as received, with no relation to finishTime or countDown worked
     * out here.
     */
    private String elapsedTime;

    public String getUserImage() {
        return userImage;
    }

    public String getRequireId() {
        return requireId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionDetail() {
        return positionDetail;
    }

    public String getCountDown() {
        return countDown;
    }

    public String getTaskUserId() {
        return taskUserId;
    }

    public String getImageList() {
        return imageList;
    }

    public String getContent() {
        return content;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setRequireId(String requireId) {
        this.requireId = requireId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionDetail(String positionDetail) {
        this.positionDetail = positionDetail;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public void setTaskUserId(String taskUserId) {
        this.taskUserId = taskUserId;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    /**
     * Lists eleven fields in declaration order but does not include reward, so a logged instance
     * shows no reward amount.
     */
    @Override
    public String toString() {
        return "DemandLeseEntity{" +
                "userImage='" + userImage + '\'' +
                ", requireId='" + requireId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", position='" + position + '\'' +
                ", positionDetail='" + positionDetail + '\'' +
                ", countDown='" + countDown + '\'' +
                ", taskUserId='" + taskUserId + '\'' +
                ", imageList='" + imageList + '\'' +
                ", content='" + content + '\'' +
                ", finishTime='" + finishTime + '\'' +
                ", elapsedTime='" + elapsedTime + '\'' +
                '}';
    }
}
