/*
 * Holds the values for one contract page: the task assets and the amount kept as text, and the
 * contract cycle as an int. The no-argument constructor leaves both strings null and contractCycle
 * at 0.
 */
package com.jalnomex.kfx.core.model.entity;

public class ContractPageEntity {

    private String taskAssets;
    private String amount;
    /**
     * contractCycle is a primitive int, so an unset cycle reads as 0.
     */
    private int contractCycle;

    public ContractPageEntity(String taskAssets, String amount, int contractCycle) {
        this.taskAssets = taskAssets;
        this.amount = amount;
        this.contractCycle = contractCycle;
    }

    public ContractPageEntity() {

    }

    public String getTaskAssets() {
        return taskAssets;
    }

    public void setTaskAssets(String taskAssets) {
        this.taskAssets = taskAssets;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getContractCycle() {
        return contractCycle;
    }

    public void setContractCycle(int contractCycle) {
        this.contractCycle = contractCycle;
    }
}
