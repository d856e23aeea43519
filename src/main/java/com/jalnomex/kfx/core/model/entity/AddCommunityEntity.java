/*
 * Plain mutable holder for one community record: twenty-two String fields, filled either
 * positionally through the full constructor or one at a time through setters after the empty
 * constructor, and read back through matching getters. No method checks, converts or relates any
 * field to another, so every rule about the values is kept by the code that fills and reads them.
 */
package com.jalnomex.kfx.core.model.entity;

/**
 * It extends no base class, so it has neither BaseObservable data binding nor the BaseEntity
 * checked-state hooks.
 */
public class AddCommunityEntity {

    /**
     * Every field starts null and stays null until the full constructor or its setter assigns it;
     * nothing here supplies a default or an empty string.
     */
    private String communityId;
    private String name;
    private String signature;
    private String describe;
    private String userId;
    private String commType;
    private String catalogId;
    private String ownerName;
    /**
     * isAuth, ownerPassAuth, memberInviteAuth and isPayComplete are typed String rather than
     * boolean and are never converted here, so callers compare their text and must allow for null.
     */
    private String isAuth;
    /**
     * enteredPrice and paidAmount are kept as text with no parsing; code doing arithmetic must
     * convert them itself and handle null, empty or non-numeric values, since Double.parseDouble
     * throws on each.
     */
    private String enteredPrice;
    private String areaId;
    private String areaName;
    private String ownerPassAuth;
    private String memberInviteAuth;
    private String icon;
    private String payOrderImg;
    private String auditType;
    private String unpassReason;
    private String isPayComplete;
    /**
     * Stored exactly as received; no date format is checked or parsed here.
     */
    private String createDate;
    private String paidAmount;
    private String state;

    /**
     * Assigns each argument to the field at the same position in the declaration order; because
     * all twenty-two are String, two arguments passed in swapped positions still compile and land
     * in the wrong fields.
     */
    public AddCommunityEntity(String communityId, String name, String signature, String describe, String userId, String commType, String catalogId, String ownerName, String isAuth, String enteredPrice, String areaId, String areaName, String ownerPassAuth, String memberInviteAuth, String icon, String payOrderImg, String auditType, String unpassReason, String isPayComplete, String createDate, String paidAmount, String state) {
        this.communityId = communityId;
        this.name = name;
        this.signature = signature;
        this.describe = describe;
        this.userId = userId;
        this.commType = commType;
        this.catalogId = catalogId;
        this.ownerName = ownerName;
        this.isAuth = isAuth;
        this.enteredPrice = enteredPrice;
        this.areaId = areaId;
        this.areaName = areaName;
        this.ownerPassAuth = ownerPassAuth;
        this.memberInviteAuth = memberInviteAuth;
        this.icon = icon;
        this.payOrderImg = payOrderImg;
        this.auditType = auditType;
        this.unpassReason = unpassReason;
        this.isPayComplete = isPayComplete;
        this.createDate = createDate;
        this.paidAmount = paidAmount;
        this.state = state;
    }

    /**
     * Leaves every field null, for code that builds the object step by step through setters.
     */
    public AddCommunityEntity() {
    }

    /**
     * Getters return the stored reference as is, null included, and setters accept any value
     * without checks, so each field can be replaced independently at any time.
     */
    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommType() {
        return commType;
    }

    public void setCommType(String commType) {
        this.commType = commType;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getEnteredPrice() {
        return enteredPrice;
    }

    public void setEnteredPrice(String enteredPrice) {
        this.enteredPrice = enteredPrice;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getOwnerPassAuth() {
        return ownerPassAuth;
    }

    public void setOwnerPassAuth(String ownerPassAuth) {
        this.ownerPassAuth = ownerPassAuth;
    }

    public String getMemberInviteAuth() {
        return memberInviteAuth;
    }

    public void setMemberInviteAuth(String memberInviteAuth) {
        this.memberInviteAuth = memberInviteAuth;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPayOrderImg() {
        return payOrderImg;
    }

    public void setPayOrderImg(String payOrderImg) {
        this.payOrderImg = payOrderImg;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public String getUnpassReason() {
        return unpassReason;
    }

    public void setUnpassReason(String unpassReason) {
        this.unpassReason = unpassReason;
    }

    public String getIsPayComplete() {
        return isPayComplete;
    }

    public void setIsPayComplete(String isPayComplete) {
        this.isPayComplete = isPayComplete;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
