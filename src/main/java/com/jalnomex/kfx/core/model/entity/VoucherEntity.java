/*
 * Carries one payment order as plain strings. Each accessor pair stores and returns its value
 * unchanged, with no validation or conversion, so any field the response did not fill stays null.
 */
package com.jalnomex.kfx.core.model.entity;

/**
 * A payment order (recharge) and its state. The pay fields (appid .. sign) are what the WeChat pay
 * call needs, dataJson is the Alipay order string; tradeStatus is the state a query answers.
 */
public class VoucherEntity extends BaseEntity {

    private String outTradeNo;
    /**
     * Stays null until set, so code that compares the status must handle null.
     */
    private String tradeStatus;
    private String appid;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * Kept as text rather than a number, so it is held exactly as received and never parsed here.
     */
    private String timestamp;
    private String sign;
    /**
     * Holds a whole order string as one value, separate from the individual fields above.
     */
    private String dataJson;

    /**
     * Leaves every field null, so an instance is filled one field at a time through the setters.
     */
    public VoucherEntity() {
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
