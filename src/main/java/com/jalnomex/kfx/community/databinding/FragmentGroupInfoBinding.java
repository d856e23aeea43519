/*
 * Binds the fragment_group_info layout to a GroupEntity. setGroup registers the entity for change
 * events and marks bit 0x1, and executeBindings then copies its member count, name, owner, type,
 * area and description into six TextViews. A second bit, 0x2, set only by invalidateAll,
 * additionally applies DrawableBindingAdapter.setFeedBackColors to four rows. Change events from
 * the registered entity return through onFieldChange and onGroupChanged, which set 0x1 again so
 * the next pass refreshes only the text. Several views are exposed as public fields for the owning
 * screen to use directly.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.GroupEntity;

public class FragmentGroupInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Tells mapBindings to put the views with these ids into slots 11 to 15, alongside the tagged
     * views in the lower slots.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.member_bar, 11);
        viewIdsMap.put(R.id.sb_block_group_message, 12);
        viewIdsMap.put(R.id.btn_group_action1, 13);
        viewIdsMap.put(R.id.iv_add_group, 14);
        viewIdsMap.put(R.id.tv_addGroup, 15);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long dirtyFlags = -1;
    // views
    public final android.widget.LinearLayout memberBar;
    public final android.widget.TextView groupNameLabel;
    public final com.jalnomex.kfx.core.widget.autolayout.AutoRelativeLayout groupInfoContainer;
    public final android.widget.LinearLayout groupTypeRow;
    public final android.widget.ImageView groupIcon;
    private final android.support.v4.widget.NestedScrollView scrollRoot;
    private final android.widget.TextView memberCountText;
    private final android.widget.TextView nameText;
    private final android.widget.TextView ownerText;
    private final android.widget.TextView typeText;
    private final android.widget.TextView areaText;
    private final android.widget.TextView describeText;
    private final android.widget.LinearLayout actionRow;
    // variables
    private GroupEntity group;
    public final android.widget.LinearLayout blockMessageRow;
    public final com.kyleduo.switchbutton.SwitchButton blockMessageSwitch;
    public final android.widget.TextView addGroupText;

    public FragmentGroupInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0, which setGroup fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Sixteen slots: 0 to 10 from binding tags and 11 to 15 from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewIdsMap);
        this.memberBar = (android.widget.LinearLayout) bindings[9];
        this.memberBar.setTag(null);
        this.groupNameLabel = (android.widget.TextView) bindings[10];
        this.groupNameLabel.setTag(null);
        // Views read from slots 11 to 15 are not given setTag(null).
        this.groupInfoContainer = (com.jalnomex.kfx.core.widget.autolayout.AutoRelativeLayout) bindings[13];
        this.groupTypeRow = (android.widget.LinearLayout) bindings[1];
        this.groupTypeRow.setTag(null);
        this.groupIcon = (android.widget.ImageView) bindings[14];
        this.scrollRoot = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.memberCountText = (android.widget.TextView) bindings[2];
        this.memberCountText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.ownerText = (android.widget.TextView) bindings[4];
        this.ownerText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[5];
        this.typeText.setTag(null);
        this.areaText = (android.widget.TextView) bindings[6];
        this.areaText.setTag(null);
        this.describeText = (android.widget.TextView) bindings[7];
        this.describeText.setTag(null);
        this.actionRow = (android.widget.LinearLayout) bindings[8];
        this.actionRow.setTag(null);
        this.blockMessageRow = (android.widget.LinearLayout) bindings[11];
        this.blockMessageSwitch = (com.kyleduo.switchbutton.SwitchButton) bindings[12];
        this.addGroupText = (android.widget.TextView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, but the text blocks test mask 0x3, so a full invalidate refreshes
                // the text as well as the rows (0x2 & 0x3 = 2).
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        // Only variable id 12 is handled, routed to setGroup. Any other id returns false, telling
        // the caller nothing was set.
        case 12 :
            setGroup((com.jalnomex.kfx.core.model.entity.GroupEntity) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setGroup(GroupEntity Group) {
        // Moves the slot-0 registration to the new entity before storing it, so the previous
        // entity's changes stop marking this binding dirty; a null entity just drops the
        // registration.
        updateRegistration(0, Group);
        this.group = Group;
        synchronized(this) {
            // Marks only the text bit, so the rows are not restyled by a new group.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Schedules executeBindings rather than running it here, so the views update on the next
        // pass, not inside this call.
        super.requestRebind();
    }
    public GroupEntity getGroup() {
        return group;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, matching updateRegistration(0, ...) in setGroup; any
        // other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onGroupChanged((com.jalnomex.kfx.core.model.entity.GroupEntity) object, fieldId);
        }
        return false;
    }
    private boolean onGroupChanged(GroupEntity object, int fieldId) {
        switch (fieldId) {
        // Only fieldId 0 marks the text bit and returns true. Any other field id returns false and
        // leaves the flags unchanged, so no rebind follows from it.
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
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
            // Copying and clearing the flags under the lock keeps any bit set during the pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int groupPeopleCount = 0;
        java.lang.String groupName = null;
        java.lang.String groupAreaName = null;
        // Reads the field into a local once, so the whole pass works from one entity even if
        // setGroup is called meanwhile.
        com.jalnomex.kfx.core.model.entity.GroupEntity group = this.group;
        java.lang.String groupDescribe = null;
        java.lang.String groupGroupTypeStr = null;
        java.lang.String memberCountString = null;
        java.lang.String groupOwnerName = null;

        // Text values are computed whenever either bit is set. For example, the constructor's 0x2
        // plus a later setGroup's 0x1 give 0x3, and both this block and the row block run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null group every string stays null and the count stays 0, so the six
                // TextViews are cleared and the count string is formatted with 0.
                if (group != null) {
                    // read group.memberCount
                    groupPeopleCount = group.getMemberCount();
                    // read group.name
                    groupName = group.getName();
                    // read group.areaName
                    groupAreaName = group.getAreaName();
                    // read group.describe
                    groupDescribe = group.getDescribe();
                    // read group.groupTypeStr
                    groupGroupTypeStr = group.getGroupTypeStr();
                    // read group.ownerName
                    groupOwnerName = group.getOwnerName();
                }


            // format R.string.group_people_count with the member count
            memberCountString = java.lang.String.format(memberCountText.getResources().getString(R.string.group_people_count), Integer.valueOf(groupPeopleCount));
        }
        // Runs only for bit 0x2, which only invalidateAll sets, so later entity changes never
        // reapply these colours.
        if ((dirtyFlags & 0x2L) != 0) {

                com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.memberBar, 0xffffffff, 0x88333333);
                com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.groupNameLabel, 0xffffffff, 0x88333333);
                com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.groupTypeRow, 0xffffffff, 0x88333333);
                com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.actionRow, 0xffffffff, 0x88333333);
        }
        // Uses the same 0x3 mask as the read block, so the text is set only when the values above
        // were actually computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberCountText, memberCountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, groupName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ownerText, groupOwnerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, groupGroupTypeStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, groupAreaName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.describeText, groupDescribe);
        }
    }
    public static FragmentGroupInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id comes from com.jalnomex.kfx.R, not the imported community R. The
        // non-attaching inflate uses the same id.
        return (FragmentGroupInfoBinding)DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.fragment_group_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentGroupInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_group_info, null, false), bindingComponent);
    }
    public static FragmentGroupInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view with any other tag, or none, fails here
        // with a RuntimeException before the constructor casts its children.
        if (!"layout/fragment_group_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGroupInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): null
    flag mapping end*/
}
