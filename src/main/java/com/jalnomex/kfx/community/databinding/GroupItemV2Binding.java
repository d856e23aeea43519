/*
 * Backs one row of the second group-list layout. executeBindings sets only the container's
 * feedback colours, on the full rebind the constructor schedules. The icon, groupName and tvTime
 * views are exposed as public fields, and no binding here writes them. The group passed to
 * setGroup is kept for getGroup, but it is not observed and does not trigger a rebind. Rows are
 * made through inflate or bind, which require the item_my_group_v2 root tag.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.widget.CompositionAvatarView;
import com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout;

public class GroupItemV2Binding extends ViewDataBinding {

    private final static IncludedLayouts sIncludes = null;

    /**
     * Maps the id-only views to slots 2 to 4; the root and the container, in slots 0 and 1, are
     * found by their binding tags.
     */
    private final static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.group_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
    }

    public final LinearLayout container;

    public final TextView groupName;

    public final CompositionAvatarView icon;

    private final AutoFrameLayout mboundView0;

    public final TextView tvTime;

    private long mDirtyFlags = -1L;

    private GroupEntity mGroup;
    /**
     * Locates the five views, clears the tags of the two found by tag, and schedules the first
     * full bind.
     */
    public GroupItemV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.groupName = (TextView) bindings[3];
        this.icon = (CompositionAvatarView) bindings[2];
        this.mboundView0 = (AutoFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2, the only bit executeBindings acts on.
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

    /**
     * Accepts only variable id 12, the group; every other id returns false.
     */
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
     * Only field id 0 sets bit 0x1; any other field id returns false.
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
        // Reads and clears the flags under the lock, so a later invalidateAll starts a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit 0x2 leads to a view change; the two constants are passed as
        // given.
        if ((dirtyFlags & 0x2L) != 0) {
            DrawableBindingAdapter.setFeedBackColors(this.container, -1, 0x88333333);
        }
    }

    /**
     * Stores the group without registering it or marking any bit, so no rebind follows from this
     * call.
     */
    public void setGroup(GroupEntity Group) {
        this.mGroup = Group;
    }

    public GroupEntity getGroup() {
        return mGroup;
    }

    public static GroupItemV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GroupItemV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GroupItemV2Binding>inflate(inflater, com.jalnomex.kfx.R.layout.item_my_group_v2, root, attachToRoot, bindingComponent);
    }
    public static GroupItemV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then validates the root tag through bind.
     */
    public static GroupItemV2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_my_group_v2, null, false), bindingComponent);
    }
    public static GroupItemV2Binding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the tag found unless the view is the item_my_group_v2 root.
     */
    public static GroupItemV2Binding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_my_group_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupItemV2Binding(bindingComponent, view);
    }
}
