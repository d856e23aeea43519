/*
 * Binds one selectable phone-contact row to a ContactsInfo in both directions. executeBindings
 * writes name, number and getDataChecked into the views and shows either the invite label or the
 * checkbox depending on hasSendMessage. checkedListener writes the checkbox state back through
 * setDataChecked on whatever contact is current when the box changes. setContact and the contact's
 * change notices set dirty bit 0x1 and invalidateAll sets 0x2; the listener is attached only on a
 * 0x2 pass, which the constructor's invalidateAll provides.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.ContactsInfo;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class SelectablePhoneContractItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The avatar is mapped by id into slot 5 and gets no image from this class.
        sViewsWithIds.put(R.id.avatar, 5);
    }

    public final ImageView avatar;
    public final TextView inviteLabel;
    public final CheckBox checkBox;
    /**
     * Dirty bits under synchronized(this): 0x1 for a contact change, 0x2 for a full refresh; the
     * constructor's invalidateAll turns the starting -1 into 0x2.
     */
    private long mDirtyFlags = -1;
    private final AutoLinearLayout rootLayout;
    private final TextView name;
    private final TextView phoneNumber;

    /**
     * Called through the checkbox's checked-change listener, which executeBindings installs on a
     * 0x2 pass.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contact.getDataChecked()
            //         is contact.setDataChecked((boolean) value)
            boolean contactGetDataChecked = checkBox.isChecked();
            // contact != null
            boolean contactJavaLangObjectNull = false;
            // Reads mContact at call time, so a toggle goes to the contact bound now; with no
            // contact the change stays only in the checkbox.
            ContactsInfo contact = mContact;


            // The flag named ...Null is true when the contact is not null.
            contactJavaLangObjectNull = (contact) != (null);
            if (contactJavaLangObjectNull) {


                contact.setDataChecked(contactGetDataChecked);
            }
        }
    };

    public SelectablePhoneContractItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills 6 slots: 0 the root, 1 name, 2 number, 3 invite label, 4 checkbox, 5 avatar; the
        // casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[5];
        this.inviteLabel = (TextView) bindings[3];
        this.inviteLabel.setTag(null);
        this.checkBox = (CheckBox) bindings[4];
        this.checkBox.setTag(null);
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.phoneNumber = (TextView) bindings[2];
        this.phoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing a pending 0x1 bit loses nothing, since the contact block runs on mask 0x3;
            // bit 0x2 also re-attaches the checkbox listeners.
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
            // Only field id 0 marks the contact dirty; other field ids return false and cause no
            // rebind.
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
        java.lang.String contactNumber = null;
        boolean contactGetDataChecked = false;
        java.lang.String contactName = null;

        com.jalnomex.kfx.core.model.entity.ContactsInfo Contact = mContact;

        boolean contactHasSendMessage = false;
        int contactHasSendMessageViewGONEViewVISIBLEInt = 0;
        int contactHasSendMessageViewVISIBLEViewGONEInt = 0;

        // Worked cases: hasSendMessage() true shows the invite label and hides the checkbox; false
        // hides the label and shows the checkbox, checked per getDataChecked. A null contact
        // leaves every value false or null, so the checkbox shows unchecked and both texts are
        // null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (Contact != null) {
                    // read Contact.hasSendMessage
                    contactHasSendMessage = Contact.hasSendMessage();
                    // read Contact.number
                    contactNumber = Contact.getNumber();
                    // read Contact.getDataChecked
                    contactGetDataChecked = Contact.getDataChecked();
                    // read Contact.name
                    contactName = Contact.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(contactHasSendMessage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read Contact.hasSendMessage() ? View.GONE : View.VISIBLE
            contactHasSendMessageViewGONEViewVISIBLEInt = contactHasSendMessage ? View.GONE : View.VISIBLE;
            // read Contact.hasSendMessage() ? View.VISIBLE : View.GONE
            contactHasSendMessageViewVISIBLEViewGONEInt = contactHasSendMessage ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x3L) != 0) {
                if(!contactHasSendMessage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.inviteLabel.setVisibility(contactHasSendMessageViewVISIBLEViewGONEInt);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, contactGetDataChecked);
            // The label and checkbox visibilities are always opposite, so exactly one of them is
            // shown.
            this.checkBox.setVisibility(contactHasSendMessageViewGONEViewVISIBLEInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, contactName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, contactNumber);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on bit 0x2: passes no plain checked-change listener and checkedListener as
            // the inverse-binding listener, so user toggles flow back to the contact.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
    }

    public static SelectablePhoneContractItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static SelectablePhoneContractItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // Builds through DataBindingUtil for item_phone_contract_selectable; the cast assumes that
        // layout maps to this class.
        return (SelectablePhoneContractItemBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_phone_contract_selectable, parent, attachToParent, bindingComponent);
    }

    public static SelectablePhoneContractItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SelectablePhoneContractItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attaching, then bind checks the root tag.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_phone_contract_selectable, null, false), bindingComponent);
    }

    public static SelectablePhoneContractItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectablePhoneContractItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged layout/item_phone_contract_selectable_0 fails with a RuntimeException
        // naming the tag it found.
        if (!"layout/item_phone_contract_selectable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectablePhoneContractItemBinding(bindingComponent, view);
    }
}
