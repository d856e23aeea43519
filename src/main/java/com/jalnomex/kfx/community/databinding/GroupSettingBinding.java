/*
 * Fills the group settings screen from a GroupEntity: icon, name and introduction. setGroup stores
 * the entity, registers on it as observable field 0, sets bit 0x1 and requests a rebind. A later
 * change notification from the entity with field id 0 sets the same bit again through
 * onChangeGroup. executeBindings takes and clears the flags, reads the three properties only when
 * the group is non-null and then pushes them, null or not, into the image adapter and both text
 * views. The eleven views are found by binding tag and exposed as public fields.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;

/**
 * Binds activity_group_setting to a GroupEntity: the group's icon, name and introduction. The two
 * switches are set by the screen itself, without events. Bit 0x1 marks a changed group, 0x2 a full
 * rebind.
 */
public class GroupSettingBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView groupIcon;
    public final android.widget.TextView groupIntroText;
    public final android.widget.TextView groupNameText;
    public final android.widget.LinearLayout iconRow;
    public final android.widget.LinearLayout introRow;
    public final com.kyleduo.switchbutton.SwitchButton memberInviteSwitch;
    public final android.widget.LinearLayout nameRow;
    public final com.kyleduo.switchbutton.SwitchButton ownerPassSwitch;
    public final android.widget.LinearLayout qrCodeRow;
    public final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private GroupEntity mGroup;

    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public GroupSettingBinding(DataBindingComponent bindingComponent, View root) {
        // One observable field slot, used by the group registration as field 0.
        super(bindingComponent, root, 1);
        // Eleven slots in layout order: root, toolbar, then each row followed by its content view,
        // the QR code row and the two switches.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.iconRow = (android.widget.LinearLayout) bindings[2];
        this.iconRow.setTag(null);
        this.groupIcon = (android.widget.ImageView) bindings[3];
        this.groupIcon.setTag(null);
        this.nameRow = (android.widget.LinearLayout) bindings[4];
        this.nameRow.setTag(null);
        this.groupNameText = (android.widget.TextView) bindings[5];
        this.groupNameText.setTag(null);
        this.introRow = (android.widget.LinearLayout) bindings[6];
        this.introRow.setTag(null);
        this.groupIntroText = (android.widget.TextView) bindings[7];
        this.groupIntroText.setTag(null);
        this.qrCodeRow = (android.widget.LinearLayout) bindings[8];
        this.qrCodeRow.setTag(null);
        this.memberInviteSwitch = (com.kyleduo.switchbutton.SwitchButton) bindings[9];
        this.memberInviteSwitch.setTag(null);
        this.ownerPassSwitch = (com.kyleduo.switchbutton.SwitchButton) bindings[10];
        this.ownerPassSwitch.setTag(null);
        setRootTag(root);
        // A full rebind before any group is set gives the icon its placeholder drawables and
        // empties both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 12 is accepted; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
            case 12 :
                setGroup((GroupEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGroup(GroupEntity Group) {
        // Registering before storing moves the listener from the old group to the new one; passing
        // null only drops the old registration.
        updateRegistration(0, Group);
        this.mGroup = Group;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public GroupEntity getGroup() {
        return mGroup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGroup((GroupEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGroup(GroupEntity Group, int fieldId) {
        // Field id 0 marks the group dirty and returns true so a rebind follows; any other field
        // id returns false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared together under the lock, so a change arriving during this pass
            // sets a bit for the next one.
            mDirtyFlags = 0;
        }
        GroupEntity group = mGroup;
        // These locals start as null, so a null group still binds: both text views are emptied and
        // the image adapter gets a null source.
        String groupIcon = null;
        String groupName = null;
        String groupDescribe = null;
        // 0x3 is the group bit 0x1 or the full rebind bit 0x2. Example: after setGroup the flags
        // are 0x1, so the three getters run once and all three views are updated together.
        if ((dirtyFlags & 0x3L) != 0) {
            if (group != null) {
                groupIcon = group.getIcon();
                groupName = group.getName();
                groupDescribe = group.getDescribe();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same default user image is passed for all three drawable arguments, loaded from
            // the icon view's resources on every pass that reaches this line.
            ImageBindingAdapter.setCircleImageWithPlaceholders(this.groupIcon, groupIcon, getDrawableFromResource(this.groupIcon, R.drawable.vip_default_user_image), getDrawableFromResource(this.groupIcon, R.drawable.vip_default_user_image), getDrawableFromResource(this.groupIcon, R.drawable.vip_default_user_image));
            TextViewBindingAdapter.setText(this.groupNameText, groupName);
            TextViewBindingAdapter.setText(this.groupIntroText, groupDescribe);
        }
    }

    public static GroupSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GroupSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching or not as asked, and returns the binding
        // for the layout.
        return DataBindingUtil.<GroupSettingBinding>inflate(inflater, R.layout.activity_group_setting, root, attachToRoot, bindingComponent);
    }

    public static GroupSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GroupSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_group_setting, null, false), bindingComponent);
    }

    public static GroupSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GroupSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view not inflated from this layout's root, and for one already bound, whose
        // tag the constructor cleared.
        if (!"layout/activity_group_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupSettingBinding(bindingComponent, view);
    }
}
