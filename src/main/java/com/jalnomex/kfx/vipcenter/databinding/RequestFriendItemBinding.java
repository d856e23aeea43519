/*
 * Binds one row of item_request_friend to a UserRequestInfoEntity and an int position. The
 * position is shown as text, the nick name goes into a second TextView, and the user image URL
 * goes into an ImageView through ImageBindingAdapter.setCircleImage. Each setter stores its value,
 * sets its own dirty bit and requests a rebind. executeBindings tests two masks, so a position
 * change rewrites only the position text and new request info rewrites only the avatar and name.
 * invalidateAll sets bit 0x4, which lies in both masks and refreshes everything.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;

public class RequestFriendItemBinding extends ViewDataBinding {
    public final ImageView mAvatarView;
    public final TextView mNickNameText;
    public final TextView mPositionText;
    private final RelativeLayout mRootLayout;

    private int mPosition;
    private UserRequestInfoEntity mRequestInfo;

    private long mDirtyFlags = -1;
    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): requestInfo
        flag 2 (0x4L): null
        flag mapping end
        */
    static {
        sIncludedLayouts = null;
        sViewsWithIds = null;
    }
    public RequestFriendItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root, 1 the position text, 2 the avatar and 3 the nick name; all are
        // located by binding tag because sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds);
        this.mAvatarView = (ImageView) bindings[2];
        this.mAvatarView.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPositionText = (TextView) bindings[1];
        this.mPositionText.setTag(null);
        this.mNickNameText = (TextView) bindings[3];
        this.mNickNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 belongs to both the 0x5 and 0x6 masks, so this one bit forces both groups of
            // views to refresh.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 27:
                // Unboxes the argument: a null value throws NullPointerException and a non-Integer
                // throws ClassCastException.
                setPosition((int) variable);
                break;
            // Id 12 here carries the request info; any id other than 27 or 12 returns false, so
            // the caller knows this layout doesn't use it.
            case 12:
                setRequestInfo((UserRequestInfoEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Bit 0x1 is only in the 0x5 mask, so for example setPosition(3) alone rewrites the
            // position text to "3" and leaves the avatar and name untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }
    public void setRequestInfo(UserRequestInfoEntity RequestInfo) {
        this.mRequestInfo = RequestInfo;
        synchronized (this) {
            // Bit 0x2 is only in the 0x6 mask, so new request info refreshes the avatar and name
            // but not the position text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public UserRequestInfoEntity getRequestInfo() {
        return mRequestInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        UserRequestInfoEntity requestInfo = mRequestInfo;
        java.lang.String positionJavaLangObjectNullPosition = null;
        java.lang.String requestInfoNickName = null;
        java.lang.String requestInfoAvatarUrl = null;
        if ((dirtyFlags & 0x5L) != 0) {

            // String.valueOf of an int never yields null, so a position of 0 shows "0".
            positionJavaLangObjectNullPosition = java.lang.String.valueOf((position));
        }
        if ((dirtyFlags & 0x6L) != 0) {



            // With null request info both strings stay null, and the avatar and name views receive
            // null.
            if (requestInfo != null) {
                // read requestInfo.nickName
                requestInfoNickName = requestInfo.getNickName();
                // read requestInfo.userImage
                requestInfoAvatarUrl = requestInfo.getUserImage();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar and name are written only when a 0x2 or 0x4 bit was pending.
            ImageBindingAdapter.setCircleImage(this.mAvatarView, requestInfoAvatarUrl);
            TextViewBindingAdapter.setText(this.mNickNameText, requestInfoNickName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mPositionText, positionJavaLangObjectNullPosition);
        }
    }

    public static RequestFriendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RequestFriendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                     DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RequestFriendItemBinding>inflate(inflater, R.layout.item_request_friend, root,
                attachToRoot, bindingComponent);
    }

    public static RequestFriendItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RequestFriendItemBinding inflate(LayoutInflater inflater,
                                     DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_request_friend, null, false), bindingComponent);
    }

    public static RequestFriendItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RequestFriendItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws, so only a root inflated from item_request_friend can
        // be bound.
        if (!"layout/item_request_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RequestFriendItemBinding(bindingComponent, view);
    }
}
