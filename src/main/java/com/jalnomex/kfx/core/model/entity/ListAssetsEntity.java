/*
 * Holds three values about assets (task assets, contract money and audit type) as text, filled
 * through the constructor or the setters.
 */
package com.jalnomex.kfx.core.model.entity;

public class ListAssetsEntity{

    /**
     * All three are Strings, so amounts are kept exactly as given with no parsing or validation,
     * and null stays null.
     */
    private String taskAssets,contractMoney,auditType;

    public ListAssetsEntity(String taskAssets, String contractMoney, String auditType) {
        this.taskAssets = taskAssets;
        this.contractMoney = contractMoney;
        this.auditType = auditType;
    }

    public ListAssetsEntity() {
    }

    public String getTaskAssets() {
        return taskAssets;
    }

    public void setTaskAssets(String taskAssets) {
        this.taskAssets = taskAssets;
    }

    public String getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(String contractMoney) {
        this.contractMoney = contractMoney;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }
}
