/*
 * Connects the invite layout's views to three string variables. Each setter stores its value, sets
 * its own dirty bit, notifies property observers and asks for a rebind. executeBindings later
 * takes and clears the bits under the lock and rewrites only the text views whose bit, or the
 * full-refresh bit, is set. Every static inflate and bind method ends in the constructor, which
 * looks the views up once by index.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.base.R;

/**
 * Binds activity_request_friend_two, the invite page. The variables nickName, referrerCode and
 * referrerUrl are shown as they are; the screen also reads the code and url back to copy and share
 * them.
 */
public class ActivityRequestFriendTwoBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings has none to map.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Public so the screen can wire clicks and images itself; each is fixed at its bindings[]
     * index in the constructor.
     */
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView nickNameText;
    @NonNull
    public final android.widget.ImageView qrCodeImage;
    @NonNull
    public final android.widget.LinearLayout copyCodeLayout;
    @NonNull
    public final android.widget.TextView referrerCodeText;
    @NonNull
    public final android.widget.TextView referrerUrlText;
    @NonNull
    public final android.widget.Button shareButton;
    @NonNull
    public final android.widget.LinearLayout shareDetailLayout;
    @NonNull
    public final android.widget.LinearLayout inviteRecordLayout;
    // variables
    private java.lang.String nickName;
    private java.lang.String referrerCode;
    private java.lang.String referrerUrl;

    // runtime
    private long dirtyFlags = -1;

    public ActivityRequestFriendTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
        // There are 10 slots; indexes 0 to 9 are read below, with 0 as the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clearing the root's plain tag removes the marker bind() looks for, so bind() rejects a
        // view that has already been bound.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.qrCodeImage = (android.widget.ImageView) bindings[3];
        this.qrCodeImage.setTag(null);
        this.copyCodeLayout = (android.widget.LinearLayout) bindings[4];
        this.copyCodeLayout.setTag(null);
        this.referrerCodeText = (android.widget.TextView) bindings[5];
        this.referrerCodeText.setTag(null);
        this.referrerUrlText = (android.widget.TextView) bindings[6];
        this.referrerUrlText.setTag(null);
        this.shareButton = (android.widget.Button) bindings[7];
        this.shareButton.setTag(null);
        this.shareDetailLayout = (android.widget.LinearLayout) bindings[8];
        this.shareDetailLayout.setTag(null);
        this.inviteRecordLayout = (android.widget.LinearLayout) bindings[9];
        this.inviteRecordLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings writes all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit, above the variable bits 0x1, 0x2 and 0x4. Every mask in
            // executeBindings includes it, so after this all three texts are written.
            dirtyFlags = 0x8L;
        }
        // This only schedules executeBindings; the views change on a later pass, not during this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setters and executeBindings change the flags too. It returns true from
        // construction until a pass clears them.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false, and a non-String value for a known id throws ClassCastException (null is
        // accepted).
        switch (variableId) {
            case 104 :
                setNickName((java.lang.String) variable);
                break;
            case 105 :
                setReferrerCode((java.lang.String) variable);
                break;
            case 106 :
                setReferrerUrl((java.lang.String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * For example, calling setNickName and then setReferrerUrl before the next pass leaves flags
     * at 0x5, so one pass rewrites nickNameText and referrerUrlText and skips referrerCodeText.
     */
    public void setNickName(@Nullable java.lang.String nickName) {
        this.nickName = nickName;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Nullable
    public java.lang.String getNickName() {
        return this.nickName;
    }

    public void setReferrerCode(@Nullable java.lang.String referrerCode) {
        this.referrerCode = referrerCode;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Nullable
    public java.lang.String getReferrerCode() {
        return this.referrerCode;
    }

    public void setReferrerUrl(@Nullable java.lang.String referrerUrl) {
        this.referrerUrl = referrerUrl;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Nullable
    public java.lang.String getReferrerUrl() {
        return this.referrerUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter running during the
        // writes sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String nickName = this.nickName;
        java.lang.String referrerCode = this.referrerCode;
        java.lang.String referrerUrl = this.referrerUrl;

        // 0x9 is nickName's bit 0x1 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            // The adapter skips the write when the text already equals the new value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, nickName);
        }

        // 0xa is 0x2 | 0x8: a referrerCode change or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.referrerCodeText, referrerCode);
        }

        // 0xc is 0x4 | 0x8: a referrerUrl change or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.referrerUrlText, referrerUrl);
        }
    }

    @NonNull
    public static ActivityRequestFriendTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRequestFriendTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only if attachToRoot is true, and builds
        // this binding from the layout's marker.
        return DataBindingUtil.<ActivityRequestFriendTwoBinding>inflate(inflater, R.layout.activity_request_friend_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRequestFriendTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRequestFriendTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root through bind() and its tag check.
        return bind(inflater.inflate(R.layout.activity_request_friend_two, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRequestFriendTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRequestFriendTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this exact layout, not yet bound, carries this tag; anything else
        // throws with the tag it has.
        if (!"layout/activity_request_friend_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRequestFriendTwoBinding(bindingComponent, view);
    }
}
