/*
 * Holds one row of the credit log list: content rows carry typeName, creditScore and createDate,
 * and title rows carry itemTitle.
 */
package com.jalnomex.kfx.core.model.entity;

/**
 * A change of the credit score, or a date title row (item type 427) the list inserts between them.
 * Content rows have item type 596.
 */
public class CreditLogEntity extends BaseEntity implements BaseMultiItemEntity {

    private String typeName;
    /**
     * Boxed, so it is null when no score was set, and unboxing it into an int then throws.
     */
    private Integer creditScore;
    private String createDate;
    private String itemTitle;
    /**
     * Starts as the content type, so a title row must call setItemType with 427 after it is built.
     */
    private int itemType = 596;

    public CreditLogEntity() {
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(Integer creditScore) {
        this.creditScore = creditScore;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public String getItemTitle() {
        return itemTitle;
    }

    @Override
    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
