/*
 * Wraps the inflated real-name verification form and exposes its four input fields and two text
 * actions as public fields, so calling code reads and wires them without looking views up. Every
 * inflate overload and both bind overloads end in the constructor. The constructor maps the tagged
 * views, registers the binding on the root and schedules a first pass. With nothing bound, the
 * single dirty flag only records whether that pass has run, and executeBindings writes nothing to
 * any view.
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
 * Binds fragment_realname_vertify. No variables: the screen reads the form itself.
 */
public class FragmentRealnameVertifyBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other layouts that carry their own bindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Stays null because every view here is reached through its binding tag and none is captured
     * only by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText etRealName;
    @NonNull
    public final android.widget.EditText etIdcard;
    @NonNull
    public final android.widget.EditText etPhoneNumber;
    @NonNull
    public final android.widget.EditText etVipCode;
    @NonNull
    public final android.widget.TextView tvGetCode;
    @NonNull
    public final android.widget.TextView tvSubmitCode;

    // runtime
    private long dirtyFlags = -1;

    /**
     * The root must already carry this layout's tag, which bind checks before calling here. The 0
     * passed to super means no observable fields are watched, so onFieldChange never has work to
     * do.
     */
    public FragmentRealnameVertifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the count of tagged views: the root at index 0 and the six controls at 1 to 6, in
        // the order the casts below assume.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers left on the views. For the root this also
        // makes a later bind on the same view fail the tag check.
        this.mboundView0.setTag(null);
        this.etRealName = (android.widget.EditText) bindings[1];
        this.etRealName.setTag(null);
        this.etIdcard = (android.widget.EditText) bindings[2];
        this.etIdcard.setTag(null);
        this.etPhoneNumber = (android.widget.EditText) bindings[3];
        this.etPhoneNumber.setTag(null);
        this.etVipCode = (android.widget.EditText) bindings[4];
        this.etVipCode.setTag(null);
        this.tvGetCode = (android.widget.TextView) bindings[5];
        this.tvGetCode.setTag(null);
        this.tvSubmitCode = (android.widget.TextView) bindings[6];
        this.tvSubmitCode.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Until the queued pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this class uses, and setting it marks a pass as pending.
            dirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the starting -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id, known or not, is reported as not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. Nothing reads the copy, so a pass only
        // resets the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentRealnameVertifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on whatever default component DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRealnameVertifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params for the root. With attachToRoot true, the root is also
        // added to that parent.
        return DataBindingUtil.<FragmentRealnameVertifyBinding>inflate(inflater, R.layout.fragment_realname_vertify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRealnameVertifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRealnameVertifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes have no parent to resolve
        // against, then binds the result.
        return bind(inflater.inflate(R.layout.fragment_realname_vertify, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRealnameVertifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRealnameVertifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from another layout or one already bound, whose root tag was cleared. A
        // null tag fails this string comparison as well.
        if (!"layout/fragment_realname_vertify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRealnameVertifyBinding(bindingComponent, view);
    }
}
