/*
 * Holds one withdrawal account for the card list and passes it between screens as a Parcelable. It
 * keeps its own dataChecked field behind the supertype's accessors and writes it to the Parcel. As
 * a result, a selection made in the list travels with the account.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank card or third-party pay account the user bound for withdrawals.
 */
public class IdCardEntity extends BaseEntity implements Parcelable {

    private String cardId;
    private String account;
    private String cardHolder;
    private String cardIcon;
    private String bankName;
    /**
     * Backs the overridden getDataChecked and setDataChecked, and stays false until set.
     */
    private boolean dataChecked;

    public IdCardEntity() {
    }

    @Override
    public boolean getDataChecked() {
        return dataChecked;
    }

    @Override
    public void setDataChecked(boolean dataChecked) {
        this.dataChecked = dataChecked;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getCardIcon() {
        return cardIcon;
    }

    public void setCardIcon(String cardIcon) {
        this.cardIcon = cardIcon;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five strings and then one byte, in this order. The Parcel constructor reads them
        // back in the same order, so a new field must go into both at the same position.
        dest.writeString(this.cardId);
        dest.writeString(this.account);
        dest.writeString(this.cardHolder);
        dest.writeString(this.cardIcon);
        dest.writeString(this.bankName);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.dataChecked ? (byte) 1 : (byte) 0);
    }

    protected IdCardEntity(Parcel in) {
        this.cardId = in.readString();
        this.account = in.readString();
        this.cardHolder = in.readString();
        this.cardIcon = in.readString();
        this.bankName = in.readString();
        // Any nonzero byte reads as true, so only 0 gives false.
        this.dataChecked = in.readByte() != 0;
    }

    public static final Creator<IdCardEntity> CREATOR = new Creator<IdCardEntity>() {
        @Override
        public IdCardEntity createFromParcel(Parcel source) {
            return new IdCardEntity(source);
        }

        @Override
        public IdCardEntity[] newArray(int size) {
            return new IdCardEntity[size];
        }
    };
}
