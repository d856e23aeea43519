/*
 * Holds one user's profile, account flags and merchant data, for the signed-in user and for a
 * looked-up one, in the form the backend sends and the local cache keeps. Every field is set
 * through the all-fields constructor or through setters and read back unchanged; nothing here
 * derives one value from another.
 */
package com.jalnomex.kfx.core.model.entity;

/**
 * The signed-in or a looked-up user, as the backend sends it (member/login, member/getUserInfo) and
 * as it is cached locally, keyed by userId. sex is 0 for female, grade is the member level shown as
 * "Lv" + grade, sellerState "2" marks a merchant.
 */
public class UserEntity extends BaseEntity {

    /**
     * userId is the key of the local cache, so two entities with the same userId stand for the
     * same cached user.
     */
    private String userId;
    private String userName;
    private String nickName;
    private String userImage;
    private String mobile;
    private String email;
    /**
     * sex and grade are ints, so a missing value reads as 0; for sex that is the same as female,
     * and for grade it shows as "Lv0".
     */
    private int sex;
    private int grade;
    private String signature;
    private String birthday;
    private String education;
    private String industry;
    private String income;
    private String feeling;
    /**
     * sellerState is a string code, and only "2" marks a merchant, so "2".equals(sellerState) is
     * the test, and it returns false for null.
     */
    private String sellerState;
    private String sellerName;
    private String merchantName;
    /**
     * These flags are primitive booleans, so an unset flag reads as false, the same as a flag the
     * backend sent as false.
     */
    private boolean isRealName;
    private boolean isSesameAuth;
    private boolean isSesameVerify;
    /**
     * Whether the user allows the sesame credit lookup (settings switch).
     */
    private boolean isAllowed;
    /**
     * "1" for a contract user, who sees task values instead of rewards.
     */
    private String isContractUser;

    /**
     * Leaves every String null, both ints 0 and all booleans false, so an entity only partly
     * filled by setters reports those defaults.
     */
    public UserEntity() {
    }

    /**
     * Arguments follow field order, from userId to isContractUser; many neighbours share a type,
     * such as the run of Strings from signature to merchantName or the four booleans near the end,
     * so a swapped pair compiles and stores wrong values.
     */
    public UserEntity(String userId, String userName, String nickName, String userImage, String mobile, String email, int sex, int grade, String signature, String birthday, String education, String industry, String income, String feeling, String sellerState, String sellerName, String merchantName, boolean isRealName, boolean isSesameAuth, boolean isSesameVerify, boolean isAllowed, String isContractUser) {
        this.userId = userId;
        this.userName = userName;
        this.nickName = nickName;
        this.userImage = userImage;
        this.mobile = mobile;
        this.email = email;
        this.sex = sex;
        this.grade = grade;
        this.signature = signature;
        this.birthday = birthday;
        this.education = education;
        this.industry = industry;
        this.income = income;
        this.feeling = feeling;
        this.sellerState = sellerState;
        this.sellerName = sellerName;
        this.merchantName = merchantName;
        this.isRealName = isRealName;
        this.isSesameAuth = isSesameAuth;
        this.isSesameVerify = isSesameVerify;
        this.isAllowed = isAllowed;
        this.isContractUser = isContractUser;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getFeeling() {
        return feeling;
    }

    public void setFeeling(String feeling) {
        this.feeling = feeling;
    }

    public String getSellerState() {
        return sellerState;
    }

    public void setSellerState(String sellerState) {
        this.sellerState = sellerState;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public boolean getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(boolean isRealName) {
        this.isRealName = isRealName;
    }

    public boolean getIsSesameAuth() {
        return isSesameAuth;
    }

    public void setIsSesameAuth(boolean isSesameAuth) {
        this.isSesameAuth = isSesameAuth;
    }

    public boolean getIsSesameVerify() {
        return isSesameVerify;
    }

    public void setIsSesameVerify(boolean isSesameVerify) {
        this.isSesameVerify = isSesameVerify;
    }

    public boolean getIsAllowed() {
        return isAllowed;
    }

    public void setIsAllowed(boolean isAllowed) {
        this.isAllowed = isAllowed;
    }

    /**
     * isContractUser is a String, so "1".equals(getIsContractUser()) is the test for a contract
     * user; any other value, null included, is not one.
     */
    public String getIsContractUser() {
        return isContractUser;
    }

    public void setIsContractUser(String isContractUser) {
        this.isContractUser = isContractUser;
    }
}
