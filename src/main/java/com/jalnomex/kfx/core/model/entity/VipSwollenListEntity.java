package com.jalnomex.kfx.core.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An entry of the income (deposit) list, or a date title row (isTitle, title) the list inserts.
 * amount is in hundredths.
 */
public class VipSwollenListEntity extends BaseEntity implements MultiItemEntity {

    private String typeName;
    private int amount;
    private String createDate;
    private String title;
    private boolean isTitle;

    public VipSwollenListEntity() {
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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
     * 795 for a title row, 976 for an entry.
     */
    @Override
    public int getItemType() {
        return isTitle ? 795 : 976;
    }
}
