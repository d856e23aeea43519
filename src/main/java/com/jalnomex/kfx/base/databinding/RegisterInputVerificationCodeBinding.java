/*
 * Binds the SMS verification-code layout to a boolean, focused, which switches the tip text and
 * the underline between the accent colour and their resting colours. inflate or bind reaches the
 * constructor, which maps eight view slots and requests a full rebind. setFocused marks
 * mDirtyFlags and requests a rebind, and executeBindings consumes the flags under the lock and
 * applies both colours. The send hint, code field, clear button, countdown button and next button
 * are exposed as public fields for callers to wire up.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.base.R;

public class RegisterInputVerificationCodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Holds slots 3 to 7, the views with ids; slot 0 (the root), slot 1 (the tip text) and slot 2
     * (the underline) are found by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.tv_send_message_to_mobile_hint, 3);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.ed_sms_verify_code, 4);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.btn_clear, 5);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.btn_sms_count_down, 6);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.btn_next, 7);
    }

    public final ImageView clearButton;
    public final TextView nextButton;
    public final TextView countDownButton;
    public final TextView sendMessageToMobileHint;
    public final EditText smsVerifyCodeEdit;
    /**
     * Defaults to false, so the first pass shows the resting colours.
     */
    private boolean focused;
    // 0x1: focused changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    private final View underline;
    private final TextView tipText;
    private final LinearLayout rootLayout;

    public RegisterInputVerificationCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots, indexes 0 to 7, matching the largest id slot, 7, used for nextButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, sViewsWithIds);
        this.clearButton = (ImageView) bindings[5];
        this.nextButton = (TextView) bindings[7];
        this.countDownButton = (TextView) bindings[6];
        this.smsVerifyCodeEdit = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared after mapping on each tagged slot, so only the layout lookup ever
        // relied on it.
        this.rootLayout.setTag(null);
        this.tipText = (TextView) bindings[1];
        this.tipText.setTag(null);
        this.underline = (View) bindings[2];
        this.underline.setTag(null);
        this.sendMessageToMobileHint = (TextView) bindings[3];
        setRootTag(root);
        // Ensures the colours are painted once even if setFocused is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 loses a pending 0x1, but the full-rebind bit alone
            // repaints both views.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Accepts only id 38 and returns false for any other; a null value throws on unboxing
            // and a non-Boolean throws ClassCastException.
            case 38:
                setFocused((boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFocused(boolean Focused) {
        // Stored before the flag is raised, so the rebind reads the new value.
        this.focused = Focused;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        // Repeated calls before the pass runs end in a single pass that uses the last value.
        super.requestRebind();
    }

    public boolean getFocused() {
        return this.focused;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never reports a change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing the flags under the lock lets a concurrent setFocused raise new
        // bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int underlineColor = 0;
        boolean focused = this.focused;
        int tipTextColor = 0;

        // Either bit of 0x3 starts a repaint; with neither set, the views keep their colours.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                if (focused) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }

                if (focused) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Example: setFocused(true) gives the tip text and underline colorAccent; false gives
            // the tip text_color_sub_content_2 and the underline normal_divider_color.
            if (focused) {
                tipTextColor = getColorFromResource(this.tipText, R.color.colorAccent);
            } else {
                tipTextColor = getColorFromResource(this.tipText, R.color.text_color_sub_content_2);
            }

            if (focused) {
                underlineColor = getColorFromResource(this.underline, R.color.colorAccent);
            } else {
                underlineColor = getColorFromResource(this.underline, R.color.normal_divider_color);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tipText.setTextColor(tipTextColor);
            // The underline's colour is set as a background drawable built from the colour.
            ViewBindingAdapter.setBackground(this.underline, Converters.convertColorToDrawable(underlineColor));
        }
    }

    public static RegisterInputVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterInputVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id comes from the app-level R, and the cast relies on DataBindingUtil
        // returning this class for it.
        return (RegisterInputVerificationCodeBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.fragment_register_input_verification_code, root, attachToRoot, bindingComponent);
    }

    public static RegisterInputVerificationCodeBinding inflate(LayoutInflater arg0) {
        return inflate(arg0, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterInputVerificationCodeBinding inflate(LayoutInflater arg0, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then runs the tag check in bind.
        return bind(arg0.inflate(com.jalnomex.kfx.R.layout.fragment_register_input_verification_code, null, false), bindingComponent);
    }

    public static RegisterInputVerificationCodeBinding bind(View arg0) {
        return bind(arg0, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterInputVerificationCodeBinding bind(View arg0, DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string; any other tag, including null, throws with
        // the tag found.
        if (!"layout/fragment_register_input_verification_code_0".equals(arg0.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + arg0.getTag());
        }
        return new RegisterInputVerificationCodeBinding(bindingComponent, arg0);
    }
}
