/*
 * Six String status and count values with a getter and setter each, on BaseEntity without
 * overriding its checked-state hooks.
 */
package com.jalnomex.kfx.core.model.entity;

public class CanCreatNeighbourEntity extends BaseEntity {

    //是否填写用户信息
    private String isUserInfo;
    private String isTask;
    //是否绑定收款账户等信息
    private String isUnbound;
    //是否完成芝麻信用认证
    private String isZmscore;
    //用户创建的聚点个数
    private String counts;
    /**
     * None of these values are converted or defaulted, so callers compare their text and must
     * allow for null.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the count as unparsed text; Integer.parseInt on it throws for null or non-numeric
     * values, so check before converting.
     */
    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public void setIsUserInfo(String isUserInfo) {
        this.isUserInfo = isUserInfo;
    }

    public void setIsTask(String isTask) {
        this.isTask = isTask;
    }

    public void setIsUnbound(String isUnbound) {
        this.isUnbound = isUnbound;
    }

    public void setIsZmscore(String isZmscore) {
        this.isZmscore = isZmscore;
    }

    public String getIsUserInfo() {
        return isUserInfo;
    }

    public String getIsTask() {
        return isTask;
    }

    public String getIsUnbound() {
        return isUnbound;
    }

    public String getIsZmscore() {
        return isZmscore;
    }
}
