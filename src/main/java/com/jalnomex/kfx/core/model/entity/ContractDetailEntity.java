/*
 * Describes one contract's summary fields and can cross Android component boundaries as a
 * Parcelable. Instances are built either with the no-argument constructor plus setters or with the
 * all-fields constructor. writeToParcel and the Parcel constructor use the same field order, which
 * matches declaration order.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractDetailEntity implements Parcelable {

    /**
     * id : 合同id
     * typeName : 类型
     * debitDeposit : 定金
     * statusName : 合同状态
     * payTypeName : 支付方式
     * createDate : 创建日期
     */

    private String id;
    private String typeName;
    /**
     * debitDeposit is a boxed Integer so the deposit can be absent; it is parcelled with
     * writeValue and readValue to keep a null intact.
     */
    private Integer debitDeposit;
    private String statusName;
    private String payTypeName;
    private String createDate;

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

    public Integer getDebitDeposit() {
        return debitDeposit;
    }

    public void setDebitDeposit(Integer debitDeposit) {
        this.debitDeposit = debitDeposit;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.typeName);
        // writeValue tags the value with its type, so both null and numbers survive; writeInt
        // would not accept null.
        dest.writeValue(this.debitDeposit);
        dest.writeString(this.statusName);
        dest.writeString(this.payTypeName);
        dest.writeString(this.createDate);
    }

    public ContractDetailEntity() {
    }

    /**
     * Reads in the same sequence writeToParcel wrote, id first and createDate last; reordering
     * either side misassigns the strings.
     */
    protected ContractDetailEntity(Parcel in) {
        this.id = in.readString();
        this.typeName = in.readString();
        // The cast recovers the Integer written by writeValue, or null if none was stored.
        this.debitDeposit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusName = in.readString();
        this.payTypeName = in.readString();
        this.createDate = in.readString();
    }

    public static final Parcelable.Creator<ContractDetailEntity> CREATOR = new Parcelable.Creator<ContractDetailEntity>() {
        @Override
        public ContractDetailEntity createFromParcel(Parcel source) {
            return new ContractDetailEntity(source);
        }

        @Override
        public ContractDetailEntity[] newArray(int size) {
            return new ContractDetailEntity[size];
        }
    };

    /**
     * Sets all six fields at once in declaration order; any of them may be null.
     */
    public ContractDetailEntity(String id, String typeName, Integer debitDeposit, String statusName, String payTypeName, String createDate) {
        this.id = id;
        this.typeName = typeName;
        this.debitDeposit = debitDeposit;
        this.statusName = statusName;
        this.payTypeName = payTypeName;
        this.createDate = createDate;
    }
}
