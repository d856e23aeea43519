/*
 * Classification record that can travel through a Parcel and be compared by value. equals and
 * hashCode use only id and name, so objects differing in orderNumber, unionPrimaryKey,
 * classificationType or createDate still count as equal and collapse into one HashSet entry or
 * HashMap key.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable directly rather than extending BaseEntity, so it has no data binding or
 * checked-state hooks.
 */
public class ClassificationEntity implements Parcelable {

    private String unionPrimaryKey;
    private int orderNumber;
    /**
     * 分类名称
     */
    private String name;
    /**
     * 分类id
     */
    private int id;
    /**
     * 就是 父ID
     */
    private String classificationType;
    private String createDate;

    /**
     * Equal only to an object of exactly the same class with matching id and name; getClass rather
     * than instanceof means a subclass instance never equals a base one. name must be non-null
     * here, since name.equals is called on it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ClassificationEntity that = (ClassificationEntity) o;

        if (id != that.id) return false;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal objects hash alike; example: name
        // "A" (hash 65) and id 2 give 31 * 65 + 2 = 2017.
        int result = name.hashCode();
        result = 31 * result + id;
        return result;
    }

    public String getUnionPrimaryKey() {
        return unionPrimaryKey;
    }

    public void setUnionPrimaryKey(String unionPrimaryKey) {
        this.unionPrimaryKey = unionPrimaryKey;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassificationType() {
        return classificationType;
    }

    public void setClassificationType(String classificationType) {
        this.classificationType = classificationType;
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
        // Written as String, int, String, int, String, String; the Parcel constructor reads in
        // that same order, so changing one side alone shifts every later field.
        dest.writeString(this.unionPrimaryKey);
        dest.writeInt(this.orderNumber);
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeString(this.classificationType);
        dest.writeString(this.createDate);
    }

    public ClassificationEntity() {
    }

    protected ClassificationEntity(Parcel in) {
        this.unionPrimaryKey = in.readString();
        this.orderNumber = in.readInt();
        this.name = in.readString();
        this.id = in.readInt();
        this.classificationType = in.readString();
        this.createDate = in.readString();
    }

    public ClassificationEntity(String unionPrimaryKey, int orderNumber, String name, int id, String classificationType, String createDate) {
        this.unionPrimaryKey = unionPrimaryKey;
        this.orderNumber = orderNumber;
        this.name = name;
        this.id = id;
        this.classificationType = classificationType;
        this.createDate = createDate;
    }

    public static final Creator<ClassificationEntity> CREATOR = new Creator<ClassificationEntity>() {
        @Override
        public ClassificationEntity createFromParcel(Parcel source) {
            return new ClassificationEntity(source);
        }

        @Override
        public ClassificationEntity[] newArray(int size) {
            return new ClassificationEntity[size];
        }
    };
}
