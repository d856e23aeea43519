/*
 * Binds one group-chat member entity to an item view made of a layout, a circular avatar and a
 * name text. A caller gets an instance through inflate or bind, then passes the entity to
 * setGroupChatInfo (or to setVariable with id 12). That setter registers the entity for change
 * notifications, raises bit 0x1 in the shared dirty mask and asks for a rebind. The data binding
 * library later runs executeBindings, which takes a snapshot of the mask and pushes the avatar URL
 * and the nickname into the views. Bit 0x2, set by invalidateAll, also applies the layout's
 * feedback colors.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;

public class ItemGroupChatMemberBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null because the layout has no included layouts and no views captured only by id,
     * so mapBindings finds just the three tagged views.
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
     * The name text stays private because only the nickname binding touches it, while callers can
     * reach the layout and the avatar directly.
     */
    private final android.widget.TextView mboundView2;
    // variables
    private com.jalnomex.kfx.core.model.entity.GropChatInfoEntity mGroupChatInfo;

    public ItemGroupChatMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setGroupChatInfo fills at index 0.
        super(bindingComponent, root, 1);
        // Collects three tagged views: index 0 is the root layout, 1 the avatar and 2 the name
        // text. Each tag is cleared once its view has been captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layout = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.layout.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.avatar.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Queues the first binding pass, so the views are filled even if no entity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x2 alone already passes every 0x3 test in
                // executeBindings, so a pending 0x1 change is still bound.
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
            // Only id 12 is accepted. A value of the wrong type fails the cast with a
            // ClassCastException. Any other id returns false and leaves the binding untouched.
            case 12 :
                setGroupChatInfo((com.jalnomex.kfx.core.model.entity.GropChatInfoEntity) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGroupChatInfo(com.jalnomex.kfx.core.model.entity.GropChatInfoEntity GroupChatInfo) {
        // Moves the change listener in slot 0 from the previous entity to this one. Passing null
        // only drops the old registration.
        updateRegistration(0, GroupChatInfo);
        this.mGroupChatInfo = GroupChatInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about property 12 before the rebind is queued.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public com.jalnomex.kfx.core.model.entity.GropChatInfoEntity getGroupChatInfo() {
        return mGroupChatInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, and setGroupChatInfo makes it.
                return onChangeGroupChatInfo((com.jalnomex.kfx.core.model.entity.GropChatInfoEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupChatInfo(com.jalnomex.kfx.core.model.entity.GropChatInfoEntity GroupChatInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the item dirty. A notification for any other property id
            // returns false and causes no rebind.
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
            // The mask is read and cleared under the same lock the setters use. A flag raised
            // while the views are being updated therefore triggers the next pass instead of being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupChatInfoUserImage = null;
        com.jalnomex.kfx.core.model.entity.GropChatInfoEntity groupChatInfo = mGroupChatInfo;
        java.lang.String groupChatInfoNickNameMember = null;
        boolean groupChatInfoNickNameMemberIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no entity, both values stay null. The avatar then gets a null URL, and the
                // name falls back to the default below.
                if (groupChatInfo != null) {
                    // read groupChatInfo.userImage
                    groupChatInfoUserImage = groupChatInfo.getUserImage();
                    // read groupChatInfo.nickNameMember
                    groupChatInfoNickNameMember = groupChatInfo.getNickNameMember();
                }


                // a missing member nick name falls back to the default name
                groupChatInfoNickNameMemberIsNull = groupChatInfoNickNameMember == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(groupChatInfoNickNameMemberIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a null nickNameMember becomes the default_nick_name string resource.
                // Any non-null value, even an empty one, is shown as is.
                if(groupChatInfoNickNameMemberIsNull) {
                    groupChatInfoNickNameMember = mboundView2.getResources().getString(R.string.default_nick_name);
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind (0x2), such as the one at construction, and not when just
            // the entity changes. The two color arguments are passed to the adapter unchanged.
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layout, -1, -2009910477);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Trace: after setGroupChatInfo alone the mask is 0x1, so this block runs and the 0x2
            // block above is skipped. The same default user drawable fills all three placeholder
            // arguments.
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setCircleImageWithPlaceholders(this.avatar, groupChatInfoUserImage, getDrawableFromResource(this.avatar, R.drawable.vip_default_user_image), getDrawableFromResource(this.avatar, R.drawable.vip_default_user_image), getDrawableFromResource(this.avatar, R.drawable.vip_default_user_image));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, groupChatInfoNickNameMember);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemGroupChatMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupChatMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id comes from the top-level package's R, while the drawable and string
        // lookups use this module's R.
        return (ItemGroupChatMemberBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.item_group_chat_member, root, attachToRoot, bindingComponent);
    }

    public static ItemGroupChatMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupChatMemberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_group_chat_member, null, false), bindingComponent);
    }

    public static ItemGroupChatMemberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupChatMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view throws, including one
        // whose tag is null, because equals on null returns false.
        if (!"layout/item_group_chat_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupChatMemberBinding(bindingComponent, view);
    }
}
