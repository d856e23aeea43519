/*
 * Carries one person's real-name verification record as twelve string properties, each read and
 * written through a plain getter and setter. The properties cover contact, name, identity document
 * number and type, audit fields, two timestamps and three image references. There is only the
 * implicit no-argument constructor and no logic, so every property starts null and holds whatever
 * string was last set, with no parsing or checking.
 */
package com.jalnomex.kfx.core.model.entity;

/**
 * vip个人实名认证信息
 */

public class VipRealNameInfoEntity {

    private String mobile;
    private String userName;
    /**
     * The accessor names keep the two leading capitals of these ID fields, as in getIDNumber, so
     * renaming a field means renaming its getter and setter too.
     */
    private String IDNumber;
    private String IDType;
    /**
     * Nothing here ties this reason to auditType; keeping the two consistent is up to the code
     * that fills the object.
     */
    private String unpassReason;
    /**
     * Both dates stay as raw strings in whatever format they arrive in; nothing here parses,
     * orders or validates them.
     */
    private String createDate;
    private String authenDate;
    private String IDReverseImg;
    private String IDPositiveImg;
    private String auditType;
    private String IDHoldImg;
    private String typeName;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public String getIDType() {
        return IDType;
    }

    public void setIDType(String IDType) {
        this.IDType = IDType;
    }

    public String getUnpassReason() {
        return unpassReason;
    }

    public void setUnpassReason(String unpassReason) {
        this.unpassReason = unpassReason;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAuthenDate() {
        return authenDate;
    }

    public void setAuthenDate(String authenDate) {
        this.authenDate = authenDate;
    }

    public String getIDReverseImg() {
        return IDReverseImg;
    }

    public void setIDReverseImg(String IDReverseImg) {
        this.IDReverseImg = IDReverseImg;
    }

    public String getIDPositiveImg() {
        return IDPositiveImg;
    }

    public void setIDPositiveImg(String IDPositiveImg) {
        this.IDPositiveImg = IDPositiveImg;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public String getIDHoldImg() {
        return IDHoldImg;
    }

    public void setIDHoldImg(String IDHoldImg) {
        this.IDHoldImg = IDHoldImg;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
