/*
 * Shows an activity's publisher nick name and its creation time in a list row, with the time
 * turned into display text by formatFriendlyTimeFromString. setActivity registers the entity for
 * observation as field 0 and sets bit 0x1, and a change notification with field id 0 sets the same
 * bit. Each pass of executeBindings reads the entity once and writes both texts together. The
 * remaining views are never written here.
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
 * Binds one row of an activity list (item_activity) to an ActivityEntity: the publisher's nick name
 * and when the activity was posted. The screen fills avatar, title, image and distance itself.
 * Bit 0x1 marks a changed activity, 0x2 a full rebind.
 */
public class ActivityItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView activityImage;
    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView distanceText;
    public final android.widget.LinearLayout itemLayout;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView nickNameText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView titleText;
    // variables
    private ActivityEntity mActivity;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-field slot, taken by the ActivityEntity registered in setActivity.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[3];
        this.nickNameText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[5];
        this.timeText.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[6];
        this.distanceText.setTag(null);
        this.activityImage = (android.widget.ImageView) bindings[7];
        this.activityImage.setTag(null);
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
     * Only id 12 is accepted, and its value must be an ActivityEntity or null; other ids return
     * false.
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
     * Registration moves to the new entity before it is stored, so later change notifications come
     * only from the row's current activity.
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
     * Field id 0 is the only notification that dirties the row; any other field id returns false.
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
        // The flags are taken and zeroed under the lock, so a change during binding sets new bits
        // for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityEntity activity = mActivity;
        String activityNickName = null;
        String activityCreateTime = null;
        // 0x3 joins the activity bit with the full-rebind bit. With a null activity both strings
        // stay null, formatFriendlyTimeFromString is not called, and both views are given null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                activityNickName = activity.getNickName();
                activityCreateTime = FriendlyTimeKt.formatFriendlyTimeFromString(activity.getCreateTime());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nickNameText, activityNickName);
            TextViewBindingAdapter.setText(this.timeText, activityCreateTime);
        }
    }

    /**
     * With a parent this inflates through DataBindingUtil; without one it inflates with a null
     * root and goes through bind.
     */
    public static ActivityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityItemBinding>inflate(inflater, R.layout.item_activity, root, attachToRoot, bindingComponent);
    }

    public static ActivityItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_activity, null, false), bindingComponent);
    }

    public static ActivityItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not item_activity's root tag, throwing RuntimeException before
     * any view is cast.
     */
    public static ActivityItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityItemBinding(bindingComponent, view);
    }
}
