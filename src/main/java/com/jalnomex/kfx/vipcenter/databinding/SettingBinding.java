/*
 * Binds the settings screen: an EmptyLayout root, several clickable rows, two text views and a
 * switch, all exposed for the screen to wire up. A UserEntity given through setUser or setVariable
 * is stored, flagged with bit 0x1 and followed by a rebind request. executeBindings then reads
 * mobile, email and isAllowed in one pass, runs both strings through StringUtils2.mask and sets
 * the switch from isAllowed. invalidateAll uses bit 0x2, and either bit triggers the same full
 * refresh of all three views.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.vipcenter.R;

/**
 * Binds fragment_settting. The variable user (id 12) gives the masked mobile and e-mail and the
 * state of the sesame-credit switch; the root is the state layout the screen loads into.
 */
public class SettingBinding extends android.databinding.ViewDataBinding {

    /**
     * Null: nothing included here carries its own binding.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all ten views are found through binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final com.jalnomex.kfx.core.widget.EmptyLayout stateLayout;
    @NonNull
    public final android.widget.LinearLayout itemVerifyPassword;
    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final android.widget.LinearLayout itemReplacePassword;
    @NonNull
    public final android.widget.LinearLayout itemBindEmail;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton switchSesameCredit;
    @NonNull
    public final android.widget.LinearLayout itemFeedback;
    @NonNull
    public final android.widget.LinearLayout itemCleanCache;
    @NonNull
    public final android.widget.TextView itemLogout;
    // variables
    private com.jalnomex.kfx.core.model.entity.UserEntity user;

    // runtime
    private long dirtyFlags = -1;

    /**
     * The root passed in must carry this layout's tag, which bind checks before calling here.
     * Super gets 0 observable fields, so no field listeners are installed.
     */
    public SettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 tagged views. Index 0 is stateLayout itself, the root of this layout, and the rows,
        // texts and switch follow at 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.stateLayout = (com.jalnomex.kfx.core.widget.EmptyLayout) bindings[0];
        // With the root tag cleared, a second bind on this view fails the layout-tag check.
        this.stateLayout.setTag(null);
        this.itemVerifyPassword = (android.widget.LinearLayout) bindings[1];
        this.itemVerifyPassword.setTag(null);
        this.tvMobile = (android.widget.TextView) bindings[2];
        this.tvMobile.setTag(null);
        this.itemReplacePassword = (android.widget.LinearLayout) bindings[3];
        this.itemReplacePassword.setTag(null);
        this.itemBindEmail = (android.widget.LinearLayout) bindings[4];
        this.itemBindEmail.setTag(null);
        this.tvEmail = (android.widget.TextView) bindings[5];
        this.tvEmail.setTag(null);
        this.switchSesameCredit = (com.kyleduo.switchbutton.SwitchButton) bindings[6];
        this.switchSesameCredit.setTag(null);
        this.itemFeedback = (android.widget.LinearLayout) bindings[7];
        this.itemFeedback.setTag(null);
        this.itemCleanCache = (android.widget.LinearLayout) bindings[8];
        this.itemCleanCache.setTag(null);
        this.itemLogout = (android.widget.TextView) bindings[9];
        this.itemLogout.setTag(null);
        // Lets DataBindingUtil.getBinding find this object from the root view.
        setRootTag(root);
        // The first pass runs with user still null, so both texts get mask(null) and the switch
        // starts unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces rather than ORs, so a pending 0x1 is dropped. Both bits lead to the
            // same refresh, so nothing is lost.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The starting -1 counts as pending as well.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                // The cast throws ClassCastException if the object given under id 12 is not a
                // UserEntity.
                setUser((com.jalnomex.kfx.core.model.entity.UserEntity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(@Nullable com.jalnomex.kfx.core.model.entity.UserEntity user) {
        // Null is allowed and is bound as no mobile, no email and the switch off.
        this.user = user;
        synchronized (this) {
            // OR-ing keeps a 0x2 set by invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding. This is separate from redrawing the
        // views.
        notifyPropertyChanged(12);
        // The views change only when the deferred pass runs, not on return from this method.
        super.requestRebind();
    }

    @Nullable
    public com.jalnomex.kfx.core.model.entity.UserEntity getUser() {
        return this.user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The local copy keeps a pass consistent if setUser is called again while it runs.
        com.jalnomex.kfx.core.model.entity.UserEntity user = this.user;

        // After setUser(u) the flags are 0x1, and 0x1 & 0x3 = 1, so all three views refresh
        // together. There is no per-field bit, so changing only the email still rewrites the
        // mobile text and the switch.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String userMobile = null;
            java.lang.String userEmail = null;
            // This defaults to false, so a null user leaves the switch unchecked.
            boolean userIsAllowed = false;
            if (user != null) {
                // read user.mobile, user.email, user.isAllowed
                userMobile = user.getMobile();
                userEmail = user.getEmail();
                userIsAllowed = user.getIsAllowed();
            }
            // The raw mobile string never reaches the view; only the result of mask is shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, com.jalnomex.kfx.core.util.StringUtils2.mask(userMobile));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, com.jalnomex.kfx.core.util.StringUtils2.mask(userEmail));
            // This runs on every pass with a dirty bit, so it overwrites any toggle the user made
            // on screen since the last bind.
            this.switchSesameCredit.setChecked(userIsAllowed);
        }
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent's layout params apply to the root, and attachToRoot decides whether the root
        // is added to the parent.
        return DataBindingUtil.<SettingBinding>inflate(inflater, R.layout.fragment_settting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not resolved.
        return bind(inflater.inflate(R.layout.fragment_settting, null, false), bindingComponent);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails on views from another layout and on views already bound by this class.
        if (!"layout/fragment_settting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingBinding(bindingComponent, view);
    }
}
