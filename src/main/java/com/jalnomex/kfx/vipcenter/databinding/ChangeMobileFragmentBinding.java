/*
 * Holds the views of the change-mobile screen: the root layout, two text fields and two buttons.
 * Construction maps the tagged views of an inflated layout into these fields and schedules one
 * binding pass. The layout declares no variables, so that pass only clears the dirty flag. The
 * inflate factories build the view tree, and bind checks the root tag before constructing the
 * binding.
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
 * Binds fragment_change_mobile. No variables: the screen reads and enables the views itself.
 */
public class ChangeMobileFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText etNewMobile;
    @NonNull
    public final android.widget.EditText etVerificationCode;
    @NonNull
    public final android.widget.Button btnGetVerificationCode;
    @NonNull
    public final android.widget.Button btnBindNewMobile;

    // runtime
    private long dirtyFlags = -1;

    public ChangeMobileFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and collects the five tagged views, the root plus
        // four children, by binding index; each cast below throws ClassCastException if the view
        // at that index changes type.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag each view carried for mapping leaves that tag free for the screen's own
        // use.
        this.mboundView0.setTag(null);
        this.etNewMobile = (android.widget.EditText) bindings[1];
        this.etNewMobile.setTag(null);
        this.etVerificationCode = (android.widget.EditText) bindings[2];
        this.etVerificationCode.setTag(null);
        this.btnGetVerificationCode = (android.widget.Button) bindings[3];
        this.btnGetVerificationCode.setTag(null);
        this.btnBindNewMobile = (android.widget.Button) bindings[4];
        this.btnBindNewMobile.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Requests the first pass; until it runs, hasPendingBindings stays true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses and marks everything stale; requestRebind
            // schedules executeBindings instead of running it here.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the -1 set by the field initializer, counts as pending
            // until executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused with false, telling the caller this
        // binding does not hold that variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the same lock invalidateAll uses; with no expressions to
        // evaluate, the reset is the whole pass, and hasPendingBindings turns false afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ChangeMobileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeMobileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root; attachToRoot decides whether the new view
        // is added to it.
        return DataBindingUtil.<ChangeMobileFragmentBinding>inflate(inflater, R.layout.fragment_change_mobile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChangeMobileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeMobileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is still checked.
        return bind(inflater.inflate(R.layout.fragment_change_mobile, null, false), bindingComponent);
    }

    @NonNull
    public static ChangeMobileFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeMobileFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_change_mobile passes; a view from any other layout
        // throws RuntimeException instead of being cast into the wrong fields.
        if (!"layout/fragment_change_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeMobileFragmentBinding(bindingComponent, view);
    }
}
