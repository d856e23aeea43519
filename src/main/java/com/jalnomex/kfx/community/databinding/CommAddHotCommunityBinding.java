/*
 * Binds a layout whose only mapped child is a FrameLayout used as a fragment container, with an
 * AutoLinearLayout root kept private. Every inflate and bind overload ends in the constructor,
 * which maps the views, attaches the binding to the root and schedules a first pass. The layout
 * has no variables, so setVariable and onFieldChange return false and executeBindings just clears
 * the dirty bits.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class CommAddHotCommunityBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout fragmentContainer;
    private final AutoLinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step is what makes hasPendingBindings turn
        // false after a pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CommAddHotCommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, attachToRoot decides whether the new view is added to root or only takes its
     * layout params from it.
     */
    public static CommAddHotCommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout is taken from com.jalnomex.kfx.R, not the community module's R.
        return (CommAddHotCommunityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_comm_add_hot_community, root, attachToRoot, bindingComponent);
    }

    public static CommAddHotCommunityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommAddHotCommunityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes the view through bind, so it gets the same tag check
        // as any other view.
        return bind(inflater.inflate(R.layout.activity_comm_add_hot_community, null, false), bindingComponent);
    }

    public static CommAddHotCommunityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommAddHotCommunityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this marker is accepted; any other tag, null included,
        // throws a RuntimeException naming the tag.
        if (!"layout/activity_comm_add_hot_community_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommAddHotCommunityBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CommAddHotCommunityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: slot 0 is the root and slot 1 is the view whose id R.id.fragment_container is
        // mapped to 1 in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[1];
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just the initial-binding bit
        // and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): initial binding
    flag mapping end*/

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
    }
}
