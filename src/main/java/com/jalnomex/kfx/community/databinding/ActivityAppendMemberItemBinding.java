/*
 * Turns a member's JSON and a showGrade flag into the visibility of two views: publisherLabel
 * shows when the item's isPublisher field is true, and tvGrade shows when showGrade is true. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and touches only the views whose bits are set. The
 * JsonObject is not observed, so edits inside it show only after setItem is called again.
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
import com.google.gson.JsonObject;
import com.jalnomex.kfx.core.util.JsonUtilsKt;

/**
 * Binds one member row of an activity (item_activity_append_member). The item is the member's
 * JsonObject as the server sends it; it marks the publisher's row. The screen fills the other views
 * itself; showGrade shows the level label. Bit 0x1 marks a changed item, 0x2 a changed showGrade,
 * 0x4 a full rebind.
 */
public class ActivityAppendMemberItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView ivAvatar;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView publisherLabel;
    public final android.widget.TextView tvAppendInfo;
    public final android.widget.TextView tvGrade;
    public final android.widget.TextView tvNickName;
    public final android.widget.TextView tvRegistrationTime;
    public final android.widget.TextView tvSellerSimple;
    public final android.widget.ImageView viewSellerTag;
    // variables
    private JsonObject mItem;
    private boolean mShowGrade;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4, so the
     * first pass sets both visibilities.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 of bindings is the root and slots 1 to 8 are the child views; each tag is cleared
     * once its view is captured. The 0 passed to super means no observable field is tracked.
     */
    public ActivityAppendMemberItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[2];
        this.tvNickName.setTag(null);
        this.tvRegistrationTime = (android.widget.TextView) bindings[3];
        this.tvRegistrationTime.setTag(null);
        this.publisherLabel = (android.widget.TextView) bindings[4];
        this.publisherLabel.setTag(null);
        this.tvGrade = (android.widget.TextView) bindings[5];
        this.tvGrade.setTag(null);
        this.viewSellerTag = (android.widget.ImageView) bindings[6];
        this.viewSellerTag.setTag(null);
        this.tvSellerSimple = (android.widget.TextView) bindings[7];
        this.tvSellerSimple.setTag(null);
        this.tvAppendInfo = (android.widget.TextView) bindings[8];
        this.tvAppendInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
     * Id 12 goes to setItem and 44 to setShowGrade; any other id returns false so the caller can
     * tell this layout lacks it. A value of the wrong type fails the cast, and a null for 44 fails
     * unboxing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                setItem((JsonObject) variable);
                break;
            case 44 :
                setShowGrade((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and schedules a rebind; null is accepted and later reads as a plain member.
     */
    public void setItem(JsonObject Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public JsonObject getItem() {
        return mItem;
    }

    public void setShowGrade(boolean ShowGrade) {
        this.mShowGrade = ShowGrade;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public boolean getShowGrade() {
        return mShowGrade;
    }

    /**
     * Always false: nothing is registered for observation, so no field change can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs while binding sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JsonObject item = mItem;
        boolean showGrade = mShowGrade;
        int itemPublisherViewVISIBLEViewGONE = 0;
        int showGradeViewVISIBLEViewGONE = 0;
        // Mask 0x5 joins the item bit with the full-rebind bit. Example: after setShowGrade alone
        // the flags are 0x2, so 0x2 & 0x5 is 0 and publisherLabel keeps its visibility, while 0x2
        // & 0x6 is 2 and tvGrade is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // A missing or null item reads as a plain member.
            itemPublisherViewVISIBLEViewGONE = JsonUtilsKt.getAsBoolean2(item, "isPublisher", false) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            showGradeViewVISIBLEViewGONE = showGrade ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.publisherLabel.setVisibility(itemPublisherViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvGrade.setVisibility(showGradeViewVISIBLEViewGONE);
        }
    }

    /**
     * With a parent, inflation goes through DataBindingUtil; the parentless variants inflate with
     * a null root and go through bind.
     */
    public static ActivityAppendMemberItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppendMemberItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAppendMemberItemBinding>inflate(inflater, R.layout.item_activity_append_member, root, attachToRoot, bindingComponent);
    }

    public static ActivityAppendMemberItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppendMemberItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_activity_append_member, null, false), bindingComponent);
    }

    public static ActivityAppendMemberItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects a view inflated from some other layout by checking the root's tag, throwing
     * RuntimeException instead of binding the wrong views.
     */
    public static ActivityAppendMemberItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_activity_append_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppendMemberItemBinding(bindingComponent, view);
    }
}
