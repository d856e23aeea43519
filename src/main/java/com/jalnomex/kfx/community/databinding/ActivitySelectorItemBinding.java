/*
 * Shows an activity's title and its creation time, formatted by formatFriendlyTimeFromString, in
 * one row of the picker. The entity is observed as field 0: both setActivity and entity
 * notifications with field id 0 set bit 0x1 and ask for a rebind. executeBindings then writes both
 * texts in one pass. checkBox has no binding here, so its checked state is never written by this
 * class.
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
import com.jalnomex.kfx.core.model.entity.ActivityEntity;
import com.jalnomex.kfx.core.util.FriendlyTimeKt;

/**
 * Binds one row of the activity picker (item_activity_selector) to an ActivityEntity: its title and
 * when it was posted. The screen fills avatar and distance itself. Bit 0x1 marks a changed activity,
 * 0x2 a full rebind.
 */
public class ActivitySelectorItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView avatar;
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView distance;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView timeText;
    public final android.widget.TextView titleText;
    // variables
    private ActivityEntity mActivity;

    /**
     * Every bit is set until invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectorItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observed-field slot used for the activity.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.distance = (android.widget.TextView) bindings[3];
        this.distance.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[4];
        this.checkBox.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[5];
        this.avatar.setTag(null);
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
     * Id 12 must carry an ActivityEntity or null; any other id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                setActivity((ActivityEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * updateRegistration moves observation off the previous activity before the new one is stored
     * and the rebind is requested.
     */
    public void setActivity(ActivityEntity Activity) {
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public ActivityEntity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((ActivityEntity) object, fieldId);
        }
        return false;
    }

    /**
     * Only notifications with field id 0 dirty the row; other field ids return false and leave it
     * as it is.
     */
    private boolean onChangeActivity(ActivityEntity Activity, int fieldId) {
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
        // Snapshotting and zeroing under the lock keeps a change that lands mid-binding for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityEntity activity = mActivity;
        String activityActivityTitle = null;
        String activityCreateTime = null;
        // Runs for a changed activity (0x1) or a full rebind (0x2). A null activity leaves title
        // and time null, and both views are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                activityActivityTitle = activity.getActivityTitle();
                activityCreateTime = FriendlyTimeKt.formatFriendlyTimeFromString(activity.getCreateTime());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, activityActivityTitle);
            TextViewBindingAdapter.setText(this.timeText, activityCreateTime);
        }
    }

    /**
     * The parent-taking variants inflate through DataBindingUtil; the others inflate with a null
     * root and call bind.
     */
    public static ActivitySelectorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySelectorItemBinding>inflate(inflater, R.layout.item_activity_selector, root, attachToRoot, bindingComponent);
    }

    public static ActivitySelectorItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectorItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_activity_selector, null, false), bindingComponent);
    }

    public static ActivitySelectorItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries item_activity_selector's root tag.
     */
    public static ActivitySelectorItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_activity_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectorItemBinding(bindingComponent, view);
    }
}
