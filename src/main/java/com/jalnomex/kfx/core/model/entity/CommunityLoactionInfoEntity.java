package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A residential community near the user, offered by the community selector and handed back to the
 * caller in the result Intent. id is the community's building id.
 */
public class CommunityLoactionInfoEntity implements Parcelable {

    private String positionDetail;
    private String name;
    private String id;

    public CommunityLoactionInfoEntity() {
    }

    public String getPositionDetail() {
        return positionDetail;
    }

    public void setPositionDetail(String positionDetail) {
        this.positionDetail = positionDetail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /*
     * Components in field order, for the callers that destructure the entity.
     */

    public String component1() {
        return positionDetail;
    }

    public String component2() {
        return name;
    }

    public String component3() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.positionDetail);
        dest.writeString(this.name);
        dest.writeString(this.id);
    }

    protected CommunityLoactionInfoEntity(Parcel in) {
        this.positionDetail = in.readString();
        this.name = in.readString();
        this.id = in.readString();
    }

    public static final Creator<CommunityLoactionInfoEntity> CREATOR = new Creator<CommunityLoactionInfoEntity>() {
        @Override
        public CommunityLoactionInfoEntity createFromParcel(Parcel source) {
            return new CommunityLoactionInfoEntity(source);
        }

        @Override
        public CommunityLoactionInfoEntity[] newArray(int size) {
            return new CommunityLoactionInfoEntity[size];
        }
    };
}
