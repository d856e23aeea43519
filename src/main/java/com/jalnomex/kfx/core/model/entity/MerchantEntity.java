/*
 * Holds a merchant's profile as plain text fields: names, description, address parts, legal
 * person, ID card, business number and business photo. Getters and setters store and return values
 * unchanged with no validation.
 */
package com.jalnomex.kfx.core.model.entity;

public class MerchantEntity extends BaseEntity {
    /**
     * Every field is a String that stays null until set; ID and business numbers are kept as text,
     * so leading zeros and letters are preserved.
     */
    private String sellerSimple,sellerName,sellerAbstract,province,city,district,detailsAddress,
            legalPerson,idCard,businessNumber,businessPhoto;

    /**
     * The getters come first and the setters after them; each one reads or writes a single field
     * without any conversion.
     */
    public String getSellerSimple() {
        return sellerSimple;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerAbstract() {
        return sellerAbstract;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getBusinessNumber() {
        return businessNumber;
    }

    public String getBusinessPhoto() {
        return businessPhoto;
    }

    /**
     * Stores the value as given, without trimming or checks, so an empty string and null both pass
     * through.
     */
    public void setSellerSimple(String sellerSimple) {
        this.sellerSimple = sellerSimple;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerAbstract(String sellerAbstract) {
        this.sellerAbstract = sellerAbstract;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * The street-level address is kept apart from province, city and district; a full address has
     * to be joined by the caller.
     */
    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
    }

    public void setBusinessPhoto(String businessPhoto) {
        this.businessPhoto = businessPhoto;
    }
}
