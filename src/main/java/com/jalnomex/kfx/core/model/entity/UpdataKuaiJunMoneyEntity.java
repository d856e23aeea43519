package com.jalnomex.kfx.core.model.entity;

/**
 * The order of a balance or upgrade recharge.
 */
public class UpdataKuaiJunMoneyEntity extends BaseEntity {

    private String charge;

    public UpdataKuaiJunMoneyEntity() {
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
