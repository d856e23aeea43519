/*
 * Holds six asset balances for a member as long values, set through the constructor or the
 * setters. It neither extends BaseEntity nor implements Parcelable, so it cannot be placed in a
 * Parcel as it stands.
 */
package com.jalnomex.kfx.core.model.entity;

public class MemberAssetEntity {

    /**
     * Primitive longs, so every balance starts at 0 with the no-arg constructor and can never be
     * null.
     */
    private long  cashAsset,consumableAsset,dataAsset,educationalAsset,creditAsset,buildAsset;

    /**
     * The argument order is cash, consumable, data, educational, credit and then build; since all
     * six are long, a swapped pair still compiles and silently lands in the wrong field.
     */
    public MemberAssetEntity(long cashAsset, long consumableAsset, long dataAsset, long educationalAsset, long creditAsset, long buildAsset) {
        this.cashAsset = cashAsset;
        this.consumableAsset = consumableAsset;
        this.dataAsset = dataAsset;
        this.educationalAsset = educationalAsset;
        this.creditAsset = creditAsset;
        this.buildAsset = buildAsset;
    }

    public MemberAssetEntity() {
    }

    public long getCashAsset() {
        return cashAsset;
    }

    public void setCashAsset(long cashAsset) {
        this.cashAsset = cashAsset;
    }

    public long getDataAsset() {
        return dataAsset;
    }

    public void setDataAsset(long dataAsset) {
        this.dataAsset = dataAsset;
    }

    public long getConsumableAsset() {
        return consumableAsset;
    }

    public void setConsumableAsset(long consumableAsset) {
        this.consumableAsset = consumableAsset;
    }

    public long getEducationalAsset() {
        return educationalAsset;
    }

    public void setEducationalAsset(long educationalAsset) {
        this.educationalAsset = educationalAsset;
    }

    public long getCreditAsset() {
        return creditAsset;
    }

    public void setCreditAsset(long creditAsset) {
        this.creditAsset = creditAsset;
    }

    public long getBuildAsset() {
        return buildAsset;
    }

    public void setBuildAsset(long buildAsset) {
        this.buildAsset = buildAsset;
    }
}
