/*
 * Holds the two bind-state strings, isBindAlipay and isBindWx, exactly as they are given.
 */
package com.jalnomex.kfx.core.model.entity;

public class VipGetChargeBindStateEntity {

    private String isBindAlipay;
    private String isBindWx;

    /**
     * This is the only constructor, so both values must be supplied when creating an instance
     * directly. Either value may be null.
     */
    public VipGetChargeBindStateEntity(String isBindAlipay, String isBindWx) {
        this.isBindAlipay = isBindAlipay;
        this.isBindWx = isBindWx;
    }

    public String getIsBindAlipay() {
        return isBindAlipay;
    }

    public void setIsBindAlipay(String isBindAlipay) {
        this.isBindAlipay = isBindAlipay;
    }

    public String getIsBindWx() {
        return isBindWx;
    }

    public void setIsBindWx(String isBindWx) {
        this.isBindWx = isBindWx;
    }
}
