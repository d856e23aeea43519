/*
 * Binds a person entity to a group-member item made of a layout, a circular avatar and a nickname
 * text. setPersonInfo (or setVariable with id 12) registers the entity in observable slot 0, sets
 * dirty bit 0x1 and requests a rebind. A whole-object change notification from the entity sets the
 * same bit through onFieldChange. executeBindings then reads the nickname and image URL and writes
 * them to the views. invalidateAll sets bit 0x2 instead, which also applies the layout's feedback
 * colors.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;

public class ItemGroupMemberBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts and no id-only views, so only the three tagged views are mapped.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout layout;
    public final android.widget.ImageView avatar;
    /**
     * Kept private because only the nickname binding writes to it.
     */
    private final android.widget.TextView mboundView2;
    // variables
    private com.jalnomex.kfx.core.model.entity.PersonInfoEntity mPersonInfo;

    public ItemGroupMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the person entity at index 0.
        super(bindingComponent, root, 1);
        // Index 0 is the root layout, 1 the avatar and 2 the nickname text. Each tag is nulled
        // after capture.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layout = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.layout.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.avatar.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Queues an initial pass so the views are bound even before a person is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x2 satisfies the 0x3 checks as well, so a
                // pending person change is still applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 12 is the only variable. A non-PersonInfoEntity value throws ClassCastException,
            // and any other id returns false with nothing changed.
            case 12 :
                setPersonInfo((com.jalnomex.kfx.core.model.entity.PersonInfoEntity) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPersonInfo(com.jalnomex.kfx.core.model.entity.PersonInfoEntity PersonInfo) {
        // Unhooks the listener from the previous person and hooks it to this one. A null person
        // only unhooks.
        updateRegistration(0, PersonInfo);
        this.mPersonInfo = PersonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires property 12 on this binding before the rebind is queued.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public com.jalnomex.kfx.core.model.entity.PersonInfoEntity getPersonInfo() {
        return mPersonInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, so any other local id returns false.
                return onChangePersonInfo((com.jalnomex.kfx.core.model.entity.PersonInfoEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonInfo(com.jalnomex.kfx.core.model.entity.PersonInfoEntity PersonInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 schedules a refresh. Changes reported under any other property id
            // are ignored here.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is swapped to zero under the lock. Setter calls made during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personInfoNickName = null;
        boolean personInfoNickNameIsNull = false;
        java.lang.String personInfoUserImage = null;
        com.jalnomex.kfx.core.model.entity.PersonInfoEntity personInfo = mPersonInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null person leaves both strings null, so the image adapter receives a null URL
                // and the name uses the fallback below.
                if (personInfo != null) {
                    // read personInfo.nickName
                    personInfoNickName = personInfo.getNickName();
                    // read personInfo.userImage
                    personInfoUserImage = personInfo.getUserImage();
                }


                // a missing nick name falls back to the default name
                personInfoNickNameIsNull = personInfoNickName == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(personInfoNickNameIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a null nickName shows the default_nick_name resource text. An empty but
                // non-null nickName is shown as the empty string.
                if(personInfoNickNameIsNull) {
                    personInfoNickName = mboundView2.getResources().getString(R.string.default_nick_name);
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full rebind (0x2) reaches here, so the colors are set at construction and on
            // invalidateAll, not on person updates. Both color arguments are passed to the adapter
            // unchanged.
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layout, -1, -2009910477);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when either bit is set. For a mask of 0x1 the avatar and text refresh while the
            // colors above are left alone. One default user drawable serves all three placeholder
            // slots.
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setCircleImageWithPlaceholders(this.avatar, personInfoUserImage, getDrawableFromResource(this.avatar, R.drawable.vip_default_user_image), getDrawableFromResource(this.avatar, R.drawable.vip_default_user_image), getDrawableFromResource(this.avatar, R.drawable.vip_default_user_image));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, personInfoNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemGroupMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Takes the layout id from the top-level package's R.
        return (ItemGroupMemberBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.item_group_member, root, attachToRoot, bindingComponent);
    }

    public static ItemGroupMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupMemberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind for the tag check.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_group_member, null, false), bindingComponent);
    }

    public static ItemGroupMemberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root is tagged for this exact layout. A null tag fails as well.
        if (!"layout/item_group_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupMemberBinding(bindingComponent, view);
    }
}
