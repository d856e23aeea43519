/*
 * Binds a person entity to a friend-list item: a root frame holding a layout with a circular
 * avatar and a nickname text. setPersonInfo (or setVariable with id 12) registers the entity in
 * observable slot 0, raises dirty bit 0x1 and requests a rebind. A whole-object change
 * notification from the entity raises the same bit. executeBindings then writes the image URL and
 * the nickname into the views. Bit 0x2, set by invalidateAll, also applies feedback colors to the
 * inner layout.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;

public class ItemMyFriendBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts and no id-only views, so the four tagged views are all that get mapped.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout layout;
    public final android.widget.ImageView avatar;
    /**
     * The root frame is kept only so its tag can be cleared; nothing is bound to it.
     */
    private final com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout frame;
    /**
     * Private because only the nickname binding writes to it.
     */
    private final android.widget.TextView mboundView3;
    // variables
    private com.jalnomex.kfx.core.model.entity.PersonInfoEntity mPersonInfo;

    public ItemMyFriendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, for the person entity.
        super(bindingComponent, root, 1);
        // The root frame is index 0 and the inner layout is index 1, so here the public layout
        // field is not the root. The avatar is index 2 and the text index 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layout = (android.widget.LinearLayout) bindings[1];
        this.layout.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[2];
        this.avatar.setTag(null);
        this.frame = (com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout) bindings[0];
        this.frame.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // Queues an initial pass so the colors and views are set before any person arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing. It still matches the 0x3 tests, so a pending 0x1
                // is not dropped.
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
            // Id 12 is the only variable. A value of another type throws ClassCastException, and
            // other ids return false.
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
        // Moves the listener in slot 0 to the new person. Null just removes it.
        updateRegistration(0, PersonInfo);
        this.mPersonInfo = PersonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 12 is announced before the rebind is queued.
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
                // Only slot 0 is registered, so any other local id returns false.
                return onChangePersonInfo((com.jalnomex.kfx.core.model.entity.PersonInfoEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonInfo(com.jalnomex.kfx.core.model.entity.PersonInfoEntity PersonInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 alone marks the item dirty. Other property ids return false without a
            // rebind.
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
            // Taking and clearing the mask under the lock keeps changes made during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personInfoNickName = null;
        java.lang.String personInfoUserImage = null;
        com.jalnomex.kfx.core.model.entity.PersonInfoEntity personInfo = mPersonInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null person both strings stay null. Unlike the group item, no default
                // nickname is substituted, so null goes straight to the text view.
                if (personInfo != null) {
                    // read personInfo.nickName
                    personInfoNickName = personInfo.getNickName();
                    // read personInfo.userImage
                    personInfoUserImage = personInfo.getUserImage();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Colors go on the inner layout, not the root frame, and only on a full rebind. Both
            // color arguments are passed to the adapter unchanged.
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layout, -1, -2009910477);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Trace: a person change alone leaves the mask at 0x1, so this runs and the color call
            // is skipped. One default user drawable fills all three placeholder slots.
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setCircleImageWithPlaceholders(this.avatar, personInfoUserImage, getDrawableFromResource(this.avatar, R.drawable.vip_default_user_image), getDrawableFromResource(this.avatar, R.drawable.vip_default_user_image), getDrawableFromResource(this.avatar, R.drawable.vip_default_user_image));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, personInfoNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemMyFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id comes from the top-level package's R.
        return (ItemMyFriendBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.item_my_friend, root, attachToRoot, bindingComponent);
    }

    public static ItemMyFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyFriendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_my_friend, null, false), bindingComponent);
    }

    public static ItemMyFriendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with no tag at all, is rejected with a
        // RuntimeException.
        if (!"layout/item_my_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyFriendBinding(bindingComponent, view);
    }
}
