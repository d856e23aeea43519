/*
 * Fills the header of a group's page from one GroupEntity. The icon URL feeds both the blurred
 * backdrop and the round icon, while the name and the formatted member count fill two text views.
 * The entity is registered as observable field 0, so a setGroup call and a change notification
 * from the entity both set bit 0x1 and schedule a rebind. executeBindings reads the entity once
 * and applies all four views together. It never writes the toolbar, app bar, collapsing layout or
 * fragment container.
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
 * Binds activity_group_info, the collapsing header of a group's page, to a GroupEntity: the blurred
 * backdrop and round icon from the group's icon, the name and the member count. Bit 0x1 marks a
 * changed group, 0x2 a full rebind.
 */
public class ActivityGroupInfoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 9 is filled by finding R.id.fragment_container rather than from a binding tag,
        // which is why the constructor clears no tag on fragmentContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 9);
    }

    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingLayout;
    public final android.widget.ImageView fadingView;
    public final android.widget.FrameLayout fragmentContainer;
    public final android.widget.TextView groupCountText;
    public final android.widget.TextView groupNameText;
    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout infoLayout;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private GroupEntity mGroup;

    private long mDirtyFlags = -1L;

    public ActivityGroupInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 passed to super reserves one observed-field slot, which setGroup fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.collapsingLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[2];
        this.collapsingLayout.setTag(null);
        this.fadingView = (android.widget.ImageView) bindings[3];
        this.fadingView.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[5];
        this.infoLayout.setTag(null);
        this.groupNameText = (android.widget.TextView) bindings[6];
        this.groupNameText.setTag(null);
        this.groupCountText = (android.widget.TextView) bindings[7];
        this.groupCountText.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[8];
        this.toolbar.setTag(null);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[9];
        setRootTag(root);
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

    /**
     * Only id 12 is accepted and is cast to GroupEntity; a value of another type throws
     * ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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

    /**
     * updateRegistration runs first, so observation moves from the old group to the new one, or
     * stops for null, before the field changes and the rebind is requested.
     */
    public void setGroup(GroupEntity Group) {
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

    /**
     * Only field id 0 marks the group dirty. A notification with any other field id returns false
     * and schedules no rebind, so the header refreshes only on changes reported with id 0.
     */
    private boolean onChangeGroup(GroupEntity Group, int fieldId) {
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
        // Copying and clearing the flags under the lock means a change arriving mid-binding sets
        // new bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupEntity group = mGroup;
        String groupIcon = null;
        String groupName = null;
        String groupMemberCountText = null;
        // Mask 0x3 covers both a changed group and a full rebind, so all four values are
        // recomputed together. Example: a group with memberCount 12 passes 12 as the single
        // argument to the group_member_count format string.
        if ((dirtyFlags & 0x3L) != 0) {
            int groupMemberCount = 0;
            if (group != null) {
                groupIcon = group.getIcon();
                groupName = group.getName();
                groupMemberCount = group.getMemberCount();
            }
            // Without a group the count still reads as 0 members.
            groupMemberCountText = String.format(this.groupCountText.getResources().getString(R.string.group_member_count), groupMemberCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.setFlurImage(this.fadingView, groupIcon);
            // vip_default_user_image is passed for all three drawable arguments, and groupIcon is
            // null here when no group is set.
            ImageBindingAdapter.setCircleImageWithPlaceholders(this.iconImage, groupIcon, getDrawableFromResource(this.iconImage, R.drawable.vip_default_user_image), getDrawableFromResource(this.iconImage, R.drawable.vip_default_user_image), getDrawableFromResource(this.iconImage, R.drawable.vip_default_user_image));
            TextViewBindingAdapter.setText(this.groupNameText, groupName);
            TextViewBindingAdapter.setText(this.groupCountText, groupMemberCountText);
        }
    }

    /**
     * With a parent, inflation goes through DataBindingUtil; the parentless variants inflate with
     * a null root and reach the constructor through bind.
     */
    public static ActivityGroupInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGroupInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGroupInfoBinding>inflate(inflater, R.layout.activity_group_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityGroupInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGroupInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_group_info, null, false), bindingComponent);
    }

    public static ActivityGroupInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException when the view's tag is not the one activity_group_info puts on its
     * root, so a view from another layout is never bound.
     */
    public static ActivityGroupInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_group_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupInfoBinding(bindingComponent, view);
    }
}
