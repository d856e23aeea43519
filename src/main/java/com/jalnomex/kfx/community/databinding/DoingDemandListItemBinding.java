/*
 * Gives a demand row's callers direct access to its views and never writes to them itself. There
 * is no variable and no observed object. The dirty bit only records that a pass is pending, and
 * executeBindings just clears it. Every text and the photo layout must therefore be set by the
 * caller through the public fields.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;

/**
 * Binds item_doing_demand_list, a demand in progress: number, status, content, photos, reward and
 * time. The layout declares no variables, so the class only exposes its views.
 */
public class DoingDemandListItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.TextView contentText;
    public final android.widget.TextView demandIdText;
    private final android.widget.LinearLayout mboundView0;
    public final com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout photoLayout;
    public final android.widget.TextView rewardText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView timeText;

    private long mDirtyFlags = -1L;

    public DoingDemandListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange has nothing to handle and returns false on
        // every call.
        super(bindingComponent, root, 0);
        // Seven tagged slots: the root at 0, the demand number at 1, the photo layout at 4 and the
        // time text at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.demandIdText = (android.widget.TextView) bindings[1];
        this.demandIdText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        this.photoLayout = (com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout) bindings[4];
        this.photoLayout.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[5];
        this.rewardText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[6];
        this.timeText.setTag(null);
        setRootTag(root);
        // Sets the single bit and schedules a pass that only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is no variable to track; it only marks that a pass
            // is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the bit, then false until
            // invalidateAll sets it again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are consumed and no view is written, so values the caller sets on the
            // views are never overwritten by a rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DoingDemandListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DoingDemandListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DoingDemandListItemBinding>inflate(inflater, R.layout.item_doing_demand_list, root, attachToRoot, bindingComponent);
    }

    public static DoingDemandListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DoingDemandListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked through bind.
        return bind(inflater.inflate(R.layout.item_doing_demand_list, null, false), bindingComponent);
    }

    public static DoingDemandListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DoingDemandListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root tag other than "layout/item_doing_demand_list_0" makes bind throw a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_doing_demand_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DoingDemandListItemBinding(bindingComponent, view);
    }
}
