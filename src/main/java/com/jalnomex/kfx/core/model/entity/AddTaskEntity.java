/*
 * Holds four String values, unlockCount, isFirst, totalAssets and contractCycle, each with a
 * getter and setter; counts and amounts stay unparsed text, so callers convert them and handle
 * null.
 */
package com.jalnomex.kfx.core.model.entity;

/**
 * No constructor is declared, so the default one leaves all four fields null until set.
 */
public class AddTaskEntity {
    /**
     * 解锁任务个数
     */
    private String unlockCount;
    /**
     * 是否是第一次添加
     */
    private String isFirst;
    /**
     * 已解锁任务价值
     */
    private String totalAssets;
    /**
     * 周期
     */
    private String contractCycle;

    public String getUnlockCount() {
        return unlockCount;
    }

    public void setUnlockCount(String unlockCount) {
        this.unlockCount = unlockCount;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public String getContractCycle() {
        return contractCycle;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public void setContractCycle(String contractCycle) {
        this.contractCycle = contractCycle;
    }
}
