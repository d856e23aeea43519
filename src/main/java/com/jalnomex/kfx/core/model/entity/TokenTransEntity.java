/*
 * Holds one row of the 5G asset transaction list, either a transaction or an inserted date title
 * row, and tells the list adapter which layout to use through getItemType.
 */
package com.jalnomex.kfx.core.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A token transaction of the 5G assets, or a date title row (isTitle, title) the list inserts.
 */
public class TokenTransEntity extends BaseEntity implements MultiItemEntity {

    private String id;
    private String typeName;
    /**
     * income is kept as the text sent, not as a number.
     */
    private String income;
    private String createdTime;
    /**
     * title and isTitle belong to title rows; a row built with the no-argument constructor starts
     * as a transaction, with title null and isTitle false.
     */
    private String title;
    private boolean isTitle;

    public TokenTransEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getIsTitle() {
        return isTitle;
    }

    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    /**
     * 886 for a title row, 668 for a transaction.
     */
    @Override
    public int getItemType() {
        return isTitle ? 886 : 668;
    }
}
