/*
 * Binds one new-friend-request row to a NewFriendRequestEntity. setEntity stores the entity,
 * registers it in observer slot 0 and sets dirty bit 0x1. Change notices from that entity come
 * back through onFieldChange and set the same bit, while invalidateAll sets bit 0x2.
 * executeBindings runs after requestRebind, takes and clears those bits under the object lock, and
 * reads nickname, leave word, image and isFriend. It pushes them into the avatar, two text views
 * and the action button, whose text, colours, background and enabled state all follow isFriend;
 * the root frame's press colours are applied only on a 0x2 pass.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout;

public class NewFriendRequestItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the one view that has an id but no binding expression, R.id.btn_performance, to slot 5
     * of the array filled by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_performance, 5);
    }

    public final TextView actionButton;
    public final RelativeLayout actionLayout;
    public final ImageView avatar;
    /**
     * Dirty bits, read and written only under synchronized(this): 0x1 means the entity or one of
     * its fields changed, and 0x2 means a full refresh. The starting -1 is replaced by 0x2 in the
     * constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1;
    private final AutoFrameLayout rootFrame;
    public final TextView remark;
    public final TextView nickname;

    public NewFriendRequestItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed fields, matching the single registration slot 0 used by
        // setEntity.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns 6 views; the indices read below must match this
        // layout, with slot 0 the root frame and slot 5 the id-mapped action layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionButton = (TextView) bindings[4];
        // Clearing the tag used to locate the view leaves its tag free for other use; actionLayout
        // below is found by id, so its tag is left as it is.
        this.actionButton.setTag(null);
        this.actionLayout = (RelativeLayout) bindings[5];
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.rootFrame = (AutoFrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.remark = (TextView) bindings[3];
        this.remark.setTag(null);
        this.nickname = (TextView) bindings[2];
        this.nickname.setTag(null);
        setRootTag(root);
        // Queues a first pass so every view is filled even before setEntity; with no entity the
        // texts are null and the button takes its not-friend look.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops a pending 0x1 bit without losing work, because
            // the entity block in executeBindings runs on either bit (mask 0x3).
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, 0x1 or 0x2, means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted, and its value must be a NewFriendRequestEntity or null,
        // otherwise the cast throws ClassCastException; any other id returns false so the caller
        // knows nothing was set.
        switch (variableId) {
            case 12 :
                setEntity((com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEntity(NewFriendRequestEntity entity) {
        // Registers the new entity in slot 0 before storing it, so field-change notices from it
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, entity);
        this.mEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Schedules executeBindings rather than updating views here, so several calls before the
        // next pass collapse into one.
        super.requestRebind();
    }
    public NewFriendRequestEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the entity registered in setEntity; returning true tells the base
                // class to schedule a rebind.
                return onEntityChange((com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity) object, fieldId);
        }
        return false;
    }
    private boolean onEntityChange(com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity Entity, int fieldId) {
        switch (fieldId) {
            // Only a notice with field id 0 marks the entity dirty; notices for any other field id
            // return false and leave the views as they are.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Last entity passed to setEntity; it may be null, in which case executeBindings treats every
     * value as null or false.
     */
    private NewFriendRequestEntity mEntity;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a notice arriving while views are
            // being set adds a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityLeave_word = null;
        java.lang.String entityNickName = null;
        boolean entityIsFriend = false;
        java.lang.String entityIsFriendViewStringAgress = null;
        boolean entityIsFriendViewEnableButtonFalseInt = false;
        android.graphics.drawable.Drawable entityIsFriendViewStringFriendsHadAppearDrawableTransBgInt = null;
        java.lang.String entityUserImage = null;
        int entityIsFriendViewStringAgressDrawableSelectorButtonColorPrimaryCorner5dpInt = 0;

        // A local copy keeps every read in this pass on the same entity even if setEntity runs
        // meanwhile.
        com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity Entity = mEntity;

        // Runs on 0x1 or 0x2. For example, isFriend true gives the has_added text, trans_bg
        // background, text_color_sub_content colour and a disabled button; isFriend false, or a
        // null entity, gives agree, the primary-colour selector, white text and an enabled button.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Entity != null) {
                    // read Entity.nickName
                    entityNickName = Entity.getNickName();
                    // read Entity.isFriend
                    entityIsFriend = Entity.getIsFriend();
                    // read Entity.userImage
                    entityUserImage = Entity.getUserImage();
                    // read Entity.leave_word
                    entityLeave_word = Entity.getLeave_word();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityIsFriend) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read !Entity.isFriend
            entityIsFriendViewEnableButtonFalseInt = !entityIsFriend;
            // read Entity.isFriend ? @string/has_added : @string/agree
            entityIsFriendViewStringAgress = entityIsFriend ? this.actionButton.getResources().getString(R.string.has_added) : this.actionButton.getResources().getString(R.string.agree);
            // read Entity.isFriend ? @drawable/trans_bg : @drawable/selector_button_color_primary_corner_5dp
            entityIsFriendViewStringFriendsHadAppearDrawableTransBgInt = entityIsFriend ? getDrawableFromResource(actionButton, R.drawable.trans_bg) : getDrawableFromResource(actionButton, R.drawable.selector_button_color_primary_corner_5dp);
            // read Entity.isFriend ? @color/text_color_sub_content : @color/white
            entityIsFriendViewStringAgressDrawableSelectorButtonColorPrimaryCorner5dpInt = entityIsFriend ? getColorFromResource(actionButton, com.jalnomex.kfx.R.color.text_color_sub_content) : getColorFromResource(actionButton, R.color.white);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, entityIsFriendViewStringFriendsHadAppearDrawableTransBgInt);
            // The button is enabled only while isFriend is false, so an accepted request offers no
            // action.
            this.actionButton.setEnabled(entityIsFriendViewEnableButtonFalseInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, entityIsFriendViewStringAgress);
            this.actionButton.setTextColor(entityIsFriendViewStringAgressDrawableSelectorButtonColorPrimaryCorner5dpInt);
            // The same default_avatar drawable is passed for all three drawable arguments, and the
            // image value is null when no entity is set.
            ImageBindingAdapter.setCircleImageWithPlaceholders(this.avatar, entityUserImage, getDrawableFromResource(this.avatar, com.jalnomex.kfx.R.drawable.default_avatar), getDrawableFromResource(this.avatar, com.jalnomex.kfx.R.drawable.default_avatar), getDrawableFromResource(this.avatar, com.jalnomex.kfx.R.drawable.default_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remark, entityLeave_word);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, entityNickName);
        }
        // Only a full refresh sets bit 0x2, so the white and pressed colours are applied at
        // construction and after invalidateAll, never after setEntity alone.
        if ((dirtyFlags & 0x2L) != 0) {

            DrawableBindingAdapter.setFeedBackColors(this.rootFrame, getColorFromResource(rootFrame, R.color.white), getColorFromResource(rootFrame, R.color.pressed_background_cover_color));
        }
    }
    public static NewFriendRequestItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static NewFriendRequestItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for item_new_friend_request; the cast assumes that
        // layout maps to this class.
        return (NewFriendRequestItemBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_new_friend_request, parent, attachToParent, bindingComponent);
    }

    public static NewFriendRequestItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NewFriendRequestItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind so the root tag check
        // still applies.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_new_friend_request, null, false), bindingComponent);
    }

    public static NewFriendRequestItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewFriendRequestItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_new_friend_request_0; a view from any other
        // layout fails here with a RuntimeException before any binding is built.
        if (!"layout/item_new_friend_request_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewFriendRequestItemBinding(bindingComponent, view);
    }
}
