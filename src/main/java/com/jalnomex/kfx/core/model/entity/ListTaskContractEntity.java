/*
 * Holds one deposit or contract entry and also serves as a row for the chad adapter library's
 * MultiItemEntity, where isTitle turns the object into a section title row. writeToParcel and the
 * Parcel constructor share a fixed field order and, unlike some entities, include isTitle and
 * itemTitle, so title rows survive parcelling. The amount is a nullable Integer written with
 * writeValue so that a missing amount stays null. The checked state required by BaseEntity is not
 * stored.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ListTaskContractEntity extends BaseEntity implements Parcelable,MultiItemEntity{
    private boolean isTitle;
    private String itemTitle;

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public boolean getIsTitle() {
        return isTitle;
    }

    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    /**
     * Gives TYPE_TITLE (0xfa) when isTitle is set, else TYPE_DATA (0x208); an object from the
     * no-arg constructor is a data row.
     */
    @Override
    public int getItemType() {
        return isTitle?TYPE_TITLE:TYPE_DATA;
    }

    /**
     * Checked state is not kept: the getter always returns false and the setter ignores its
     * argument.
     */
    @Override
    public boolean getDataChecked() {

        return false;
    }

    @Override
    public void setDataChecked(boolean isChecked) {

    }
    /**
     * The two view-type values must stay distinct so title and data rows can be told apart.
     */
    public static final int TYPE_DATA = 0x208;
    public static final int TYPE_TITLE = 0xfa;
    private String id,depositType,createDate,typeName;
    /**
     * Boxed Integer rather than int, so an absent amount can be null instead of 0.
     */
    private Integer amount;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepositType() {
        return depositType;
    }

    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with the Parcel constructor; isTitle goes out as one byte, 1
        // or 0, and itemTitle follows, so a title row is restored as a title row.
        dest.writeByte(this.isTitle ? (byte) 1 : (byte) 0);
        dest.writeString(this.itemTitle);
        dest.writeString(this.id);
        dest.writeString(this.depositType);
        dest.writeString(this.createDate);
        // writeValue tags the value with its type, so both an Integer and null can be written and
        // read back.
        dest.writeValue(this.amount);
        dest.writeString(this.typeName);
    }

    public ListTaskContractEntity() {
    }

    protected ListTaskContractEntity(Parcel in) {
        this.isTitle = in.readByte() != 0;
        this.itemTitle = in.readString();
        this.id = in.readString();
        this.depositType = in.readString();
        this.createDate = in.readString();
        // readValue returns either the Integer written or null, and the cast keeps null as null.
        this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.typeName = in.readString();
    }

    /**
     * Sets the row fields and the data fields together; title rows can pass null for the data
     * arguments.
     */
    public ListTaskContractEntity(boolean isTitle, String itemTitle,String id,String depositType,String createDate,Integer amount,String typeName) {
        this.isTitle = isTitle;
        this.itemTitle = itemTitle;
        this.id = id;
        this.depositType = depositType;
        this.createDate = createDate;
        this.amount = amount;
        this.typeName = typeName;
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the protected Parcel constructor, and
     * newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<ListTaskContractEntity> CREATOR = new Creator<ListTaskContractEntity>() {
        @Override
        public ListTaskContractEntity createFromParcel(Parcel source) {
            return new ListTaskContractEntity(source);
        }

        @Override
        public ListTaskContractEntity[] newArray(int size) {
            return new ListTaskContractEntity[size];
        }
    };
}
