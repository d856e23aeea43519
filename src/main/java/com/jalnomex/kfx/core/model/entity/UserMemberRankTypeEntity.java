/*
 * Holds one memberRankType string, which is set and then read back unchanged through plain
 * accessors.
 */
package com.jalnomex.kfx.core.model.entity;

public class UserMemberRankTypeEntity {

//     "memberRankType": "string"
    private String memberRankType;

    public String getMemberRankType() {
        return memberRankType;
    }

    public void setMemberRankType(String memberRankType) {
        this.memberRankType = memberRankType;
    }
}
