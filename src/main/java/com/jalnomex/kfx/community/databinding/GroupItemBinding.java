/*
 * Binds one row of the group list to a GroupEntity: a circular group icon, the group name and a
 * member-count line. setGroup registers the group as observed field 0, marks it dirty and requests
 * a rebind. executeBindings then snapshots and clears the flags and updates those three views
 * together. The container's feedback colours depend on no variable and are set only on a full
 * rebind. Rows are made through inflate or bind, which require the item_my_group root tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout;

public class GroupItemBinding extends ViewDataBinding {

    private final static IncludedLayouts sIncludes = null;

    /**
     * No id-only views exist here; all five views carry binding tags and are found by tag.
     */
    private final static SparseIntArray sViewsWithIds = null;

    public final LinearLayout container;

    public final ImageView icon;

    private final AutoFrameLayout mboundView0;

    private final TextView mboundView3;

    public final TextView tvCount;

    private long mDirtyFlags = -1L;

    private GroupEntity mGroup;
    /**
     * Locates the five tagged views in slots 0 to 4, clears their lookup tags, and schedules the
     * first full bind through invalidateAll.
     */
    public GroupItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.mboundView0 = (AutoFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCount = (TextView) bindings[4];
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x2. Because the 0x3 mask includes it, a full rebind refreshes
     * both the group views and the container colours.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 12 :
                setGroup((GroupEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGroup((GroupEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the group dirty. Other field ids return false and cause no rebind.
     */
    private boolean onChangeGroup(GroupEntity Group, int fieldId) {
        switch (fieldId) {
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
        // Takes and clears the flags together, so changes made during this pass set new bits and
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int groupMemberCount = 0;
        String groupName = null;
        java.lang.String tvCountAndroidStringGroupMemberCountTvCountResourcesGetString = null;
        java.lang.String iconUrl = null;
        GroupEntity group = mGroup;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null group leaves the count at 0 and the name and icon URL at null, so the row
            // still binds with a count of 0.
            if (group != null) {
                groupMemberCount = group.getMemberCount();
                groupName = group.getName();
                iconUrl = group.getIcon();
            }
            // Fills the group_member_count resource format with the count; a group of 12 members
            // yields that text with 12 substituted.
            tvCountAndroidStringGroupMemberCountTvCountResourcesGetString = String.format(this.tvCount.getResources().getString(R.string.group_member_count), groupMemberCount);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Applied only on a full rebind; the two constants are passed as given.
            DrawableBindingAdapter.setFeedBackColors(this.container, -1, 0x88333333);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same default drawable is passed for all three placeholder arguments of the
            // circle-image adapter.
            ImageBindingAdapter.setCircleImageWithPlaceholders(this.icon, iconUrl, getDrawableFromResource(icon, R.drawable.vip_default_user_image), getDrawableFromResource(icon, R.drawable.vip_default_user_image), getDrawableFromResource(icon, R.drawable.vip_default_user_image));
            TextViewBindingAdapter.setText(this.mboundView3, groupName);
            TextViewBindingAdapter.setText(this.tvCount, tvCountAndroidStringGroupMemberCountTvCountResourcesGetString);
        }
    }

    /**
     * Registers the new group as observed field 0, which replaces any earlier observed group. It
     * then marks bit 0x1, notifies property 12 and requests a rebind.
     */
    public void setGroup(GroupEntity Group) {
        updateRegistration(0, Group);
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public GroupEntity getGroup() {
        return mGroup;
    }

    public static GroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GroupItemBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_my_group, root, attachToRoot, bindingComponent);
    }
    public static GroupItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GroupItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root tag through bind.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_my_group, null, false), bindingComponent);
    }
    public static GroupItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the tag found unless the view is the item_my_group root.
     */
    public static GroupItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_my_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupItemBinding(bindingComponent, view);
    }
}
