/*
 * Binds one phone-contact row to a ContactsInfo: the name and number go into two text views, and
 * the action button shows an invite or an already-sent state. That state is the value "contact is
 * null or contact.hasSendMessage()". executeBindings sets a local bit 0x40 only when the contact
 * is non-null and calls hasSendMessage only under that bit, then derives the button's text,
 * colour, background and enabled flag from the combined value. setContact and the contact's
 * field-change notices set dirty bit 0x1, invalidateAll sets 0x2, and either bit refreshes all
 * four bound views. The avatar is only located by id and gets no image here.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.ContactsInfo;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class PhoneContractItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The avatar is the one view mapped by id, into slot 4.
        sViewsWithIds.put(R.id.avatar, 4);
    }

    public final ImageView avatar;
    public final TextView actionButton;
    /**
     * Dirty bits under synchronized(this): 0x1 for a contact change, 0x2 for a full refresh; the
     * constructor's invalidateAll turns the starting -1 into 0x2. Higher bits exist only in the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;
    private final AutoLinearLayout rootLayout;
    private final TextView nickname;
    private final TextView phoneNumber;

    public PhoneContractItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills 5 slots: 0 the root, 1 name, 2 number, 3 action button, 4 avatar; the casts below
        // rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[4];
        this.actionButton = (TextView) bindings[3];
        this.actionButton.setTag(null);
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickname = (TextView) bindings[1];
        this.nickname.setTag(null);
        this.phoneNumber = (TextView) bindings[2];
        this.phoneNumber.setTag(null);
        setRootTag(root);
        // The first pass runs on bit 0x2; with no contact yet the button already shows the sent,
        // disabled state because a null contact counts as sent.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing a pending 0x1 bit loses nothing, since every view here updates on mask
            // 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 12 is accepted; a value that is neither ContactsInfo nor null makes the cast
            // throw, and any other id returns false.
            case 12:
                setContact((com.jalnomex.kfx.core.model.entity.ContactsInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContact(ContactsInfo contact) {
        // Slot 0 routes this contact's change notices to onFieldChange with localFieldId 0.
        updateRegistration(0, contact);
        this.mContact = contact;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    public ContactsInfo getContact() {
        return mContact;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContactChange((com.jalnomex.kfx.core.model.entity.ContactsInfo) object, fieldId);
        }
        return false;
    }

    private boolean onContactChange(ContactsInfo Contact, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the contact dirty; other field ids return false and leave the
            // views unchanged.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private ContactsInfo mContact;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while views update wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contactSendMessageViewColorTextColorSubContent_1IntViewColorWhiteInt = 0;
        android.graphics.drawable.Drawable contactSendMessageViewStringInvitesDrawableTransBgSelectorButtonColorPrimaryCorner5dpInt = null;
        java.lang.String contactNumber = null;
        java.lang.String contactName = null;
        boolean contactHasSendMessage = false;
        boolean contactHasSendMessageViewENABLEDViewDISABLEDInt = false;
        java.lang.String contactSendMessageViewStringInvitesInviteAppCompatTextViewResourcesGetStringContactSendMessageViewStringMsgHasSend = null;
        boolean contactSendMessage = false;
        boolean contactHasSendMessage_1 = false;

        com.jalnomex.kfx.core.model.entity.ContactsInfo Contact = mContact;

        // Reads name and number, which stay null for a null contact, then picks bit 0x80 for a
        // null contact or 0x40 otherwise, in the local copy only.
        if ((dirtyFlags & 0x3L) != 0) {


                if (Contact != null) {
                    // read Contact.number
                    contactNumber = Contact.getNumber();
                    // read Contact.name
                    contactName = Contact.getName();
                }
                // read Contact == null
                contactSendMessage = (Contact) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (contactSendMessage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Bit 0x40 is set only on the non-null path above, so hasSendMessage is called only for an
        // actual contact and otherwise stays false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (Contact != null) {
                    // read Contact.hasSendMessage
                    contactHasSendMessage_1 = Contact.hasSendMessage();
                }
        }

        // Worked cases: a null contact gives true, so the button reads msg_has_send on trans_bg in
        // text_color_sub_content_1 and is disabled; a contact whose hasSendMessage() is false
        // gives false, so it reads invite on the primary-colour selector in white and is enabled.
        if ((dirtyFlags & 0x3L) != 0) {

            // read Contact == null ? true : Contact.hasSendMessage()
            contactHasSendMessage = contactSendMessage ? true : contactHasSendMessage_1;

            if ((dirtyFlags & 0x3L) != 0) {
                if (contactHasSendMessage) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }


            // read !Contact.hasSendMessage()
            contactHasSendMessageViewENABLEDViewDISABLEDInt = !contactHasSendMessage;
            // read Contact.hasSendMessage() ? @color/text_color_sub_content_1 : @color/white
            contactSendMessageViewColorTextColorSubContent_1IntViewColorWhiteInt = contactHasSendMessage ? getColorFromResource(actionButton, R.color.text_color_sub_content_1) : getColorFromResource(actionButton, R.color.white);
            // read Contact.hasSendMessage() ? @drawable/trans_bg : @drawable/selector_button_color_primary_corner_5dp
            contactSendMessageViewStringInvitesDrawableTransBgSelectorButtonColorPrimaryCorner5dpInt = contactHasSendMessage ? getDrawableFromResource(actionButton, R.drawable.trans_bg) : getDrawableFromResource(actionButton, R.drawable.selector_button_color_primary_corner_5dp);
            // read Contact.hasSendMessage() ? @string/msg_has_send : @string/invite
            contactSendMessageViewStringInvitesInviteAppCompatTextViewResourcesGetStringContactSendMessageViewStringMsgHasSend = contactHasSendMessage ? actionButton.getResources().getString(R.string.msg_has_send) : actionButton.getResources().getString(R.string.invite);
        }

        // Applies all button properties and both texts together on 0x1 or 0x2; this class has no
        // separate 0x2-only block.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, contactSendMessageViewStringInvitesDrawableTransBgSelectorButtonColorPrimaryCorner5dpInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, contactSendMessageViewStringInvitesInviteAppCompatTextViewResourcesGetStringContactSendMessageViewStringMsgHasSend);
            this.actionButton.setTextColor(contactSendMessageViewColorTextColorSubContent_1IntViewColorWhiteInt);
            // Enabled exactly when the combined value is false, so a null contact or one already
            // messaged cannot be tapped.
            this.actionButton.setEnabled(contactHasSendMessageViewENABLEDViewDISABLEDInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, contactName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, contactNumber);
        }
    }
    public static PhoneContractItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static PhoneContractItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // Builds through DataBindingUtil for item_phone_contract; the cast assumes that layout
        // maps to this class.
        return (PhoneContractItemBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_phone_contract, parent, attachToParent, bindingComponent);
    }

    public static PhoneContractItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PhoneContractItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attaching, then bind checks the root tag.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_phone_contract, null, false), bindingComponent);
    }

    public static PhoneContractItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PhoneContractItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged layout/item_phone_contract_0 fails with a RuntimeException naming the
        // tag it found.
        if (!"layout/item_phone_contract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhoneContractItemBinding(bindingComponent, view);
    }
}
