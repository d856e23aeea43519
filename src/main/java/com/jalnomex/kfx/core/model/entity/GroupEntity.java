/*
 * Holds one group record from the server and also serves as a row in a multi-item list, where
 * isTitle makes the object a section title row instead of a data row. getGroupTypeStr turns the
 * commType code into a localized label, and membership is kept as the string "1" or "0" behind
 * boolean accessors. writeToParcel and the Parcel constructor share a fixed field order but leave
 * out isTitle and itemTitle, so a parcelled copy always comes back as a data row with no title.
 * The checked state required by BaseEntity is not stored at all.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GroupEntity extends BaseEntity implements Parcelable,BaseMultiItemEntity{

    /**
     * Chooses the row kind reported by getItemType; it is not parcelled, so after a Parcel round
     * trip it is false.
     */
    private boolean isTitle;
    private String itemTitle;
    @Override
    public String getItemTitle() {
        return itemTitle;
    }

    @Override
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
     * Gives TYPE_TITLE (0x3a4) when isTitle is set and TYPE_DATA (0x173) otherwise, so an object
     * built with the no-arg constructor reports itself as a data row.
     */
    @Override
    public int getItemType() {
        return isTitle?TYPE_TITLE:TYPE_DATA;
    }

    /**
     * Checked state is not kept here: the getter always returns false and the setter discards its
     * argument, so a selection made on a group cannot be read back.
     */
    @Override
    public boolean getDataChecked() {
        return false;
    }

    @Override
    public void setDataChecked(boolean isChecked) {

    }

    /**
     * 关系群
     */
    public static final String TYPE_RELATION_SHIP="relationship";
    /**
     * 区域群
     */
    public static final String TYPE_AREA="area";

    /**
     * The two view-type values must stay distinct from each other, or title and data rows could no
     * longer be told apart by getItemType.
     */
    public static final int TYPE_DATA = 0x173;
    public static final int TYPE_TITLE = 0x3a4;

    /**
     * Retained only in source, so the annotation is absent from class files and cannot be read at
     * runtime.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface GroupType {}

    /**
     * Maps a type code to a display label: "relationship" gives the group_type_relationship string
     * resource, "area" gives group_type_area, and any other value gives "". Because equals is
     * called on the constants, a null type is accepted and also gives "".
     */
    public static String getGroupTypeStr(String type){
        return TYPE_RELATION_SHIP.equals(type)?StringUtils.getString(R.string.group_type_relationship)
                :TYPE_AREA.equals(type)?StringUtils.getString(R.string.group_type_area):"";
    }
    /**
     * Applies the static mapping to this group's commType, so a group whose commType was never set
     * shows an empty label.
     */
    public String getGroupTypeStr(){
        return getGroupTypeStr(this.commType);
    }

    private long communityId;
    private String signature;
    private String icon;
    private String name;
    private String areaId;
    private String createDate;
    private String updateDate;
    private String describe;
    /**
     * The type code read by getGroupTypeStr; only the two TYPE_ constants above produce a label.
     */
    private String commType;
    private String state;
    /**
     * Stored as text, where "1" means member; the boolean accessors below translate to and from
     * that form.
     */
    private String isCommMember;
    private boolean memberInviteAuth;
    private boolean ownerPassAuth;
    private boolean isPayComplete;
    private boolean isAuth;
    private String auditType;
    private String unpassReason;
    private int totalContractCount;
    private int uncompleteContractCount;
    private String catalogId;
    private String ownerName;
    private String areaName;
    private String userId;
    private String payMessage;
    private int paidAmount;
    private String payOrderImg;
    private int enteredPrice;
    /**
     * Starts false; isMsgNoJam and getMsgNoJam both read this one field, and it is parcelled as a
     * byte.
     */
    private boolean  MsgNoJam =false;
    private int memberCount;
    private String imGroupId;

    /**
     * True only for the exact string "1"; null, "0" or any other text such as "true" all read as
     * false.
     */
    public boolean isCommMember(){
        return "1".equals(isCommMember);
    }
    /**
     * Writes "1" or "0", so a value set here reads back the same through isCommMember().
     */
    public void setCommMember(boolean isCommMember){
        this.isCommMember = isCommMember? "1":"0";
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOwnerPassAuth(boolean ownerPassAuth) {
        this.ownerPassAuth = ownerPassAuth;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public String getUnpassReason() {
        return unpassReason;
    }

    public void setUnpassReason(String unpassReason) {
        this.unpassReason = unpassReason;
    }

    public void setIsAuth(boolean isAuth) {
        this.isAuth = isAuth;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getUncompleteContractCount() {
        return uncompleteContractCount;
    }

    public void setUncompleteContractCount(int uncompleteContractCount) {
        this.uncompleteContractCount = uncompleteContractCount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public String getPayMessage() {
        return payMessage;
    }

    public void setPayMessage(String payMessage) {
        this.payMessage = payMessage;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getEnteredPrice() {
        return enteredPrice;
    }

    public void setEnteredPrice(int enteredPrice) {
        this.enteredPrice = enteredPrice;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTotalContractCount() {
        return totalContractCount;
    }

    public void setTotalContractCount(int totalContractCount) {
        this.totalContractCount = totalContractCount;
    }

    public void setMemberInviteAuth(boolean memberInviteAuth) {
        this.memberInviteAuth = memberInviteAuth;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCommType() {
        return commType;
    }

    public void setCommType(String commType) {
        this.commType = commType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsPayComplete(boolean isPayComplete) {
        this.isPayComplete = isPayComplete;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPayOrderImg() {
        return payOrderImg;
    }

    public void setPayOrderImg(String payOrderImg) {
        this.payOrderImg = payOrderImg;
    }

    public int getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(int paidAmount) {
        this.paidAmount = paidAmount;
    }

    public boolean getOwnerPassAuth() {
        return ownerPassAuth;
    }

    public boolean getIsAuth() {
        return isAuth;
    }

    public boolean getMemberInviteAuth() {
        return memberInviteAuth;
    }

    public boolean getIsPayComplete() {
        return isPayComplete;
    }

    /**
     * Returns the raw stored text, which may be null or something other than "1" or "0" when set
     * through setIsCommMember(String) or by the server.
     */
    public String getIsCommMember() {
        return isCommMember;
    }

    /**
     * Stores the text unchanged with no check; any value but "1" then makes isCommMember() false.
     */
    public void setIsCommMember(String isCommMember) {
        this.isCommMember = isCommMember;
    }

    /**
     * Same result as getMsgNoJam; both accessors exist side by side over the one field.
     */
    public boolean isMsgNoJam() {
        return MsgNoJam;
    }

    public void setMsgNoJam(boolean msgNoJam) {
        MsgNoJam = msgNoJam;
    }

    public boolean getMsgNoJam() {
        return MsgNoJam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is a contract with the Parcel constructor, which must read the same fields in
     * the same sequence; inserting a field in only one of them shifts every later value. Booleans
     * become one byte each, 1 for true and 0 for false. isTitle and itemTitle are not written, so
     * list-row state does not survive parcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.updateDate);
        dest.writeString(this.signature);
        dest.writeString(this.icon);
        dest.writeByte(this.ownerPassAuth ? (byte) 1 : (byte) 0);
        dest.writeString(this.auditType);
        dest.writeString(this.unpassReason);
        dest.writeByte(this.isAuth ? (byte) 1 : (byte) 0);
        dest.writeString(this.catalogId);
        dest.writeString(this.ownerName);
        dest.writeString(this.areaName);
        dest.writeInt(this.uncompleteContractCount);
        dest.writeString(this.state);
        // communityId is a long and has to be paired with readLong at the same position on the
        // reading side.
        dest.writeLong(this.communityId);
        dest.writeString(this.payMessage);
        dest.writeString(this.createDate);
        dest.writeInt(this.enteredPrice);
        dest.writeString(this.userId);
        dest.writeInt(this.totalContractCount);
        dest.writeByte(this.memberInviteAuth ? (byte) 1 : (byte) 0);
        dest.writeInt(this.memberCount);
        dest.writeString(this.areaId);
        dest.writeString(this.commType);
        dest.writeString(this.name);
        dest.writeByte(this.isPayComplete ? (byte) 1 : (byte) 0);
        dest.writeString(this.describe);
        dest.writeString(this.payOrderImg);
        dest.writeInt(this.paidAmount);
        dest.writeString(this.isCommMember);
        dest.writeByte(this.MsgNoJam ? (byte) 1 : (byte) 0);
        dest.writeString(this.imGroupId);
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    /**
     * Leaves every field at its default: numbers 0, booleans false, strings null, so getItemType
     * reports a data row.
     */
    public GroupEntity() {
    }

    /**
     * Mirrors writeToParcel step for step; any byte other than 0 reads as true. isTitle and
     * itemTitle are left at false and null because they were never written.
     */
    protected GroupEntity(Parcel in) {
        this.updateDate = in.readString();
        this.signature = in.readString();
        this.icon = in.readString();
        this.ownerPassAuth = in.readByte() != 0;
        this.auditType = in.readString();
        this.unpassReason = in.readString();
        this.isAuth = in.readByte() != 0;
        this.catalogId = in.readString();
        this.ownerName = in.readString();
        this.areaName = in.readString();
        this.uncompleteContractCount = in.readInt();
        this.state = in.readString();
        this.communityId = in.readLong();
        this.payMessage = in.readString();
        this.createDate = in.readString();
        this.enteredPrice = in.readInt();
        this.userId = in.readString();
        this.totalContractCount = in.readInt();
        this.memberInviteAuth = in.readByte() != 0;
        this.memberCount = in.readInt();
        this.areaId = in.readString();
        this.commType = in.readString();
        this.name = in.readString();
        this.isPayComplete = in.readByte() != 0;
        this.describe = in.readString();
        this.payOrderImg = in.readString();
        this.paidAmount = in.readInt();
        this.isCommMember = in.readString();
        this.MsgNoJam = in.readByte() != 0;
        this.imGroupId = in.readString();
    }

    /**
     * Sets every field, including the list-row fields isTitle and itemTitle that the Parcel path
     * leaves out; the many String arguments mean a swapped pair still compiles, so keep the call
     * sites in this order.
     */
    public GroupEntity(boolean isTitle, String itemTitle, String updateDate, String signature, String icon,
                       boolean ownerPassAuth, String auditType, String unpassReason, boolean isAuth,
                       String catalogId, String ownerName, String areaName, int uncompleteContractCount,
                       String state, long communityId, String payMessage, String createDate, int enteredPrice,
                       String userId, int totalContractCount, boolean memberInviteAuth, int memberCount,
                       String areaId, String commType, String name, boolean isPayComplete, String describe,
                       String payOrderImg, int paidAmount, String isCommMember, boolean MsgNoJam,
                       String imGroupId) {

        this.isTitle = isTitle;
        this.itemTitle = itemTitle;
        this.updateDate = updateDate;
        this.signature = signature;
        this.icon = icon;
        this.ownerPassAuth = ownerPassAuth;
        this.auditType = auditType;
        this.unpassReason = unpassReason;
        this.isAuth = isAuth;
        this.catalogId = catalogId;
        this.ownerName = ownerName;
        this.areaName = areaName;
        this.uncompleteContractCount = uncompleteContractCount;
        this.state = state;
        this.communityId = communityId;
        this.payMessage = payMessage;
        this.createDate = createDate;
        this.enteredPrice = enteredPrice;
        this.userId = userId;
        this.totalContractCount = totalContractCount;
        this.memberInviteAuth = memberInviteAuth;
        this.memberCount = memberCount;
        this.areaId = areaId;
        this.commType = commType;
        this.name = name;
        this.isPayComplete = isPayComplete;
        this.describe = describe;
        this.payOrderImg = payOrderImg;
        this.paidAmount = paidAmount;
        this.isCommMember = isCommMember;
        this.MsgNoJam = MsgNoJam;
        this.imGroupId = imGroupId;
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the protected Parcel constructor, and
     * newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<GroupEntity> CREATOR = new Creator<GroupEntity>() {
        @Override
        public GroupEntity createFromParcel(Parcel source) {
            return new GroupEntity(source);
        }

        @Override
        public GroupEntity[] newArray(int size) {
            return new GroupEntity[size];
        }
    };
}
