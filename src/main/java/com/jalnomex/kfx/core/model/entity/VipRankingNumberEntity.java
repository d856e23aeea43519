/*
 * Holds one ranking value as a string, supplied through the constructor and read back with
 * getRankingNumber; there is no no-argument constructor.
 */
package com.jalnomex.kfx.core.model.entity;

/**
 * Vip排行榜个人排名
 */

public class VipRankingNumberEntity {

    private String rankingNumber;

    public VipRankingNumberEntity(String rankingNumber) {
        this.rankingNumber = rankingNumber;
    }

    public String getRankingNumber() {
        return rankingNumber;
    }

    public void setRankingNumber(String rankingNumber) {
    }
}
