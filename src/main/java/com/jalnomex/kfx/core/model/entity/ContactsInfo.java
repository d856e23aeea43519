/*
 * Holds one row of the contact list. A row is either an address book entry, built through the
 * five-argument constructor, or an index row that carries only itemTitle. The list reads the row
 * kind from itemType, the check mark from dataChecked and the invite state from msgInviteStatus
 * and hasSendMessage. getItemTitle, setItemTitle, getItemType and the dataChecked pair override
 * the supertypes, while setItemType is declared here.
 */
package com.jalnomex.kfx.core.model.entity;

import android.graphics.Bitmap;

/**
 * A contact of the phone's address book, or a letter index row (itemTitle) between them.
 * hasSendMessage is set once an invitation was sent to the number; msgInviteStatus is the state the
 * backend reports for it.
 */
public class ContactsInfo extends BaseEntity implements BaseMultiItemEntity {

    private String name;
    private String number;
    /**
     * Index letter of the name, from the address book sort key.
     */
    private String startIndex;
    private long contactId;
    private long photoId;
    /**
     * Photo of the address book entry; never serialized.
     */
    private transient Bitmap avatar;
    private String msgInviteStatus;
    private boolean hasSendMessage;
    private boolean dataChecked;
    /**
     * Set only on index rows; contact rows made by the constructor leave it null.
     */
    private String itemTitle;
    /**
     * Has no default here, so a new row has type 0 until setItemType is called.
     */
    private int itemType;

    public ContactsInfo() {
    }

    /**
     * Fills the address book fields only. avatar, msgInviteStatus and itemTitle stay null, the two
     * flags stay false and itemType stays 0, so callers set those afterwards.
     */
    public ContactsInfo(String name, String number, String startIndex, long contactId, long photoId) {
        this.name = name;
        this.number = number;
        this.startIndex = startIndex;
        this.contactId = contactId;
        this.photoId = photoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public void setAvatar(Bitmap avatar) {
        this.avatar = avatar;
    }

    public String getMsgInviteStatus() {
        return msgInviteStatus;
    }

    public void setMsgInviteStatus(String msgInviteStatus) {
        this.msgInviteStatus = msgInviteStatus;
    }

    /**
     * This getter and hasSendMessage() both return the same field, so either may be used.
     */
    public boolean getHasSendMessage() {
        return hasSendMessage;
    }

    public void setHasSendMessage(boolean hasSendMessage) {
        this.hasSendMessage = hasSendMessage;
    }

    @Override
    public String getItemTitle() {
        return itemTitle;
    }

    @Override
    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public boolean hasSendMessage() {
        return hasSendMessage;
    }

    @Override
    public boolean getDataChecked() {
        return dataChecked;
    }

    @Override
    public void setDataChecked(boolean dataChecked) {
        this.dataChecked = dataChecked;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
