/*
 * Keeps a hot-community row in step with one observed group. setGroup, or setVariable with id 12,
 * registers the group for change callbacks, sets a dirty bit and requests a rebind. Later,
 * executeBindings reads the group once and writes the icon, both texts and the join button's
 * visibility. onFieldChange only marks the row dirty and never writes views itself. mDirtyFlags is
 * only touched inside the binding's own lock, so a setter and a running pass do not lose each
 * other's bits.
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
 * Binds one hot-community row (item_add_hot_community) to a GroupEntity: icon, name, member count,
 * and the join button, shown only while the user is not a member. Bit 0x1 marks a changed group,
 * 0x2 a full rebind.
 */
public class AddHotCommunityItemBinding extends ViewDataBinding {

    /**
     * Both are null because there are no included layouts and no views found by id, so mapBindings
     * locates all five views by their binding tags alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.TextView countText;
    public final android.widget.ImageView icon;
    public final android.widget.TextView joinButton;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView nameText;
    // variables
    private GroupEntity mGroup;

    /**
     * Starting with every bit set keeps hasPendingBindings true until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AddHotCommunityItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count of 5 covers the root at index 0 and the four tagged views at 1 to 4, in the
        // order the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        this.joinButton = (android.widget.TextView) bindings[4];
        this.joinButton.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the row shows the null-group defaults until a group is
        // set: no name, a count of 0 and a visible join button.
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
        switch (variableId) {
            // Only id 12 is accepted, and a value that is not a GroupEntity throws
            // ClassCastException. Any other id returns false and leaves the row untouched.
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
        // Local field 0 now watches this group instead of the previous one, so a recycled row
        // stops reacting to the group it showed before.
        updateRegistration(0, Group);
        this.mGroup = Group;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Only requests the rebind; the views change on the later executeBindings pass, not inside
        // this call.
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
        switch (fieldId) {
            // Only id 0, which data binding uses for a change to the whole object, marks the row
            // dirty. A single-property notification returns false and does not refresh the row.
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
            // The bits are read and zeroed in one locked step, so a setGroup during this pass
            // leaves a new bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupEntity group = mGroup;
        String groupIcon = null;
        String groupName = null;
        String groupMemberCountText = null;
        int groupCommMemberViewGONEViewVISIBLE = 0;
        // Mask 0x3 takes both the group bit and the full-rebind bit, so either one recomputes and
        // rewrites every view.
        if ((dirtyFlags & 0x3L) != 0) {
            int groupMemberCount = 0;
            boolean groupCommMember = false;
            if (group != null) {
                groupIcon = group.getIcon();
                groupName = group.getName();
                groupMemberCount = group.getMemberCount();
                groupCommMember = group.isCommMember();
            }
            // The pattern is read from resources on each pass and filled by String.format; with a
            // null group the count is 0, so the zero is still shown.
            groupMemberCountText = String.format(this.countText.getResources().getString(R.string.group_member_count), groupMemberCount);
            // A member gets GONE and a non-member VISIBLE; a null group counts as a non-member.
            groupCommMemberViewGONEViewVISIBLE = groupCommMember ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same default user image drawable is passed for all three placeholder arguments
            // of the adapter.
            ImageBindingAdapter.setCircleImageWithPlaceholders(this.icon, groupIcon, getDrawableFromResource(this.icon, R.drawable.vip_default_user_image), getDrawableFromResource(this.icon, R.drawable.vip_default_user_image), getDrawableFromResource(this.icon, R.drawable.vip_default_user_image));
            TextViewBindingAdapter.setText(this.nameText, groupName);
            TextViewBindingAdapter.setText(this.countText, groupMemberCountText);
            this.joinButton.setVisibility(groupCommMemberViewGONEViewVISIBLE);
        }
    }

    public static AddHotCommunityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddHotCommunityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AddHotCommunityItemBinding>inflate(inflater, R.layout.item_add_hot_community, root, attachToRoot, bindingComponent);
    }

    public static AddHotCommunityItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AddHotCommunityItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so no parent layout params apply; bind then
        // does the tag check.
        return bind(inflater.inflate(R.layout.item_add_hot_community, null, false), bindingComponent);
    }

    public static AddHotCommunityItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AddHotCommunityItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this layout's tag, including an untagged view, makes
        // bind throw a RuntimeException that shows the tag it found.
        if (!"layout/item_add_hot_community_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddHotCommunityItemBinding(bindingComponent, view);
    }
}
