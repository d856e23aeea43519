/*
 * Gives the QR-code fragment direct access to the group avatar, name text and QR image, and writes
 * none of them itself. With no variable and no observed object, executeBindings only clears the
 * pending bit that invalidateAll sets. The fragment must fill every view through the public
 * fields, and bind accepts only a root tagged for fragment_my_group_chat_scanqr.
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
 * Binds fragment_my_group_chat_scanqr: the group's composed avatar, its name and its QR code image.
 * The layout declares no variables; the fragment fills the views itself.
 */
public class FragmentMyGroupChatScanqrBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final com.jalnomex.kfx.core.widget.CompositionAvatarView groupAvatar;
    public final android.widget.TextView groupNameText;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView qrCodeImage;

    private long mDirtyFlags = -1L;

    public FragmentMyGroupChatScanqrBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange returns false whatever it is passed.
        super(bindingComponent, root, 0);
        // Four tagged slots: the root LinearLayout, the composed avatar, the name text and the QR
        // image, in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.groupAvatar = (com.jalnomex.kfx.core.widget.CompositionAvatarView) bindings[1];
        this.groupAvatar.setTag(null);
        this.groupNameText = (android.widget.TextView) bindings[2];
        this.groupNameText.setTag(null);
        this.qrCodeImage = (android.widget.ImageView) bindings[3];
        this.qrCodeImage.setTag(null);
        setRootTag(root);
        // Schedules a pass that only resets the pending bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lone 0x1 bit only records that a pass is pending; no view depends on it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, then false until invalidateAll runs
            // again.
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
            dirtyFlags = mDirtyFlags;
            // Only the flags are cleared, so an avatar, name or QR image the fragment has set
            // stays untouched by a rebind.
            mDirtyFlags = 0;
        }
    }

    public static FragmentMyGroupChatScanqrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyGroupChatScanqrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMyGroupChatScanqrBinding>inflate(inflater, R.layout.fragment_my_group_chat_scanqr, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyGroupChatScanqrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyGroupChatScanqrBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then validates through bind.
        return bind(inflater.inflate(R.layout.fragment_my_group_chat_scanqr, null, false), bindingComponent);
    }

    public static FragmentMyGroupChatScanqrBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyGroupChatScanqrBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, makes bind throw a RuntimeException that shows the
        // tag it found.
        if (!"layout/fragment_my_group_chat_scanqr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyGroupChatScanqrBinding(bindingComponent, view);
    }
}
