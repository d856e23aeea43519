/*
 * Holds a set of account asset balances, mostly as strings, plus a lock flag, and carries them
 * between Android components as a Parcelable. Values are stored exactly as given, without parsing,
 * so any caller that formats, compares or sums them must convert the strings itself. writeToParcel
 * and the Parcel constructor move all twelve fields in declaration order. A new field has to be
 * added at the same position in both methods, or every later value shifts into the wrong field.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareAssentEntity implements Parcelable {

    private String consumableAsset; // 消费积分
    private String creditAsset; // 信用积分
    private String educationalAsset; // 教育积分
    private String taskAssets; // 任务数
    private String dataAsset; // 数据积分
    private String cashAsset; // 现金积分
    private String buildAsset; // 建设积分
    private String sociologyAsset; // 社会积分
    /**
     * The only non-string field; it is parceled as a single byte, 1 meaning locked.
     */
    private boolean isAssetLocked; //是否锁定
    private String todayIncome;
    private String normAsset;///// 定标积分
    private String assets5gb;//多多流量

    public String getAssets5gb() {
        return assets5gb;
    }

    public void setAssets5gb(String assets5gb) {
        this.assets5gb = assets5gb;
    }

    public boolean isAssetLocked() {
        return isAssetLocked;
    }

    public void setAssetLocked(boolean assetLocked) {
        isAssetLocked = assetLocked;
    }

    public String getNormAsset() {
        return normAsset;
    }

    public void setNormAsset(String normAsset) {
        this.normAsset = normAsset;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }


    public String getConsumableAsset() {
        return consumableAsset;
    }

    public void setConsumableAsset(String consumableAsset) {
        this.consumableAsset = consumableAsset;
    }

    public String getCreditAsset() {
        return creditAsset;
    }

    public void setCreditAsset(String creditAsset) {
        this.creditAsset = creditAsset;
    }

    public String getEducationalAsset() {
        return educationalAsset;
    }

    public void setEducationalAsset(String educationalAsset) {
        this.educationalAsset = educationalAsset;
    }

    public String getTaskAssets() {
        return taskAssets;
    }

    public void setTaskAssets(String taskAssets) {
        this.taskAssets = taskAssets;
    }

    public String getDataAsset() {
        return dataAsset;
    }

    public void setDataAsset(String dataAsset) {
        this.dataAsset = dataAsset;
    }

    public String getCashAsset() {
        return cashAsset;
    }

    public void setCashAsset(String cashAsset) {
        this.cashAsset = cashAsset;
    }

    public String getBuildAsset() {
        return buildAsset;
    }

    public void setBuildAsset(String buildAsset) {
        this.buildAsset = buildAsset;
    }

    public String getSociologyAsset() {
        return sociologyAsset;
    }

    public void setSociologyAsset(String sociologyAsset) {
        this.sociologyAsset = sociologyAsset;
    }

    /**
     * Leaves every string null and the lock flag false until the setters run.
     */
    public ShareAssentEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.consumableAsset);
        dest.writeString(this.creditAsset);
        dest.writeString(this.educationalAsset);
        dest.writeString(this.taskAssets);
        dest.writeString(this.dataAsset);
        dest.writeString(this.cashAsset);
        dest.writeString(this.buildAsset);
        dest.writeString(this.sociologyAsset);
        dest.writeByte(this.isAssetLocked ? (byte) 1 : (byte) 0);
        dest.writeString(this.todayIncome);
        dest.writeString(this.normAsset);
        dest.writeString(this.assets5gb);
    }

    /**
     * Reads back in writeToParcel's order; any nonzero lock byte means locked.
     */
    protected ShareAssentEntity(Parcel in) {
        this.consumableAsset = in.readString();
        this.creditAsset = in.readString();
        this.educationalAsset = in.readString();
        this.taskAssets = in.readString();
        this.dataAsset = in.readString();
        this.cashAsset = in.readString();
        this.buildAsset = in.readString();
        this.sociologyAsset = in.readString();
        this.isAssetLocked = in.readByte() != 0;
        this.todayIncome = in.readString();
        this.normAsset = in.readString();
        this.assets5gb = in.readString();
    }

    /**
     * Required public static field that Android uses to recreate instances and arrays from a
     * Parcel.
     */
    public static final Creator<ShareAssentEntity> CREATOR = new Creator<ShareAssentEntity>() {
        @Override
        public ShareAssentEntity createFromParcel(Parcel source) {
            return new ShareAssentEntity(source);
        }

        @Override
        public ShareAssentEntity[] newArray(int size) {
            return new ShareAssentEntity[size];
        }
    };
}
