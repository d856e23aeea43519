/*
 * Binds the mobile-number input layout to one boolean, focused, which switches the hint text and
 * the divider between the accent colour and their resting colours. Callers get an instance through
 * inflate or bind, and both paths end in the constructor. The constructor maps the views, exposes
 * the ones that have ids as public fields and calls invalidateAll. setFocused, or setVariable with
 * its id, records the change in mDirtyFlags and requests a rebind. executeBindings later takes
 * those flags under the same lock and writes both colours to the views.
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

public class RegisterInputMobileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to their slots in the array returned by mapBindings: slots 3 to 5 here, while
     * slots 0 to 2 hold views found without an id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.ed_mobile, 3);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.btn_clear, 4);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.btn_verify_mobile, 5);
    }

    public final ImageView clearButton;
    public final View divider;
    public final EditText mobileEdit;
    public final TextView verifyMobileButton;
    /**
     * Last value given to setFocused and read by executeBindings; it defaults to false, so the
     * first pass paints the resting colours.
     */
    private boolean focused;
    // 0x1: focused changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView hintText;

    public RegisterInputMobileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count, so the array runs from index 0 to 5 and each cast below relies on
        // the layout placing the matching view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
        this.clearButton = (ImageView) bindings[4];
        this.verifyMobileButton = (TextView) bindings[5];
        this.divider = (View) bindings[2];
        // Slots 0 to 2 are located through layout tags rather than ids, so each tag is cleared
        // once the view has been mapped.
        this.divider.setTag(null);
        this.mobileEdit = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (TextView) bindings[1];
        this.hintText.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the colours are applied even if setFocused is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending 0x1 bit; that bit is not needed,
            // because 0x2 alone passes the 0x3 mask in executeBindings.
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
        // Only id 38 is accepted; any other id returns false and changes nothing. For id 38, a
        // null value throws on unboxing and a non-Boolean throws ClassCastException.
        switch (variableId) {
            case 38:
                setFocused((boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFocused(boolean Focused) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new value.
        this.focused = Focused;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        // Schedules executeBindings instead of running it, so several calls before it runs
        // collapse into one pass that uses the last value.
        super.requestRebind();
    }

    public boolean getFocused() {
        return this.focused;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setFocused that arrives while colours
        // are being written leaves fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dividerColor = 0;
        boolean focused = this.focused;
        int hintTextColor = 0;

        // Passes for a focus change (0x1) or a full rebind (0x2); with neither bit set, the views
        // are not touched.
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

            // Example: after setFocused(true) the flags are 0x1, so the hint and divider both get
            // colorAccent; with false, the hint gets text_color_sub_content_2 and the divider gets
            // normal_divider_color.
            if (focused) {
                hintTextColor = getColorFromResource(this.hintText, R.color.colorAccent);
            } else {
                hintTextColor = getColorFromResource(this.hintText, R.color.text_color_sub_content_2);
            }

            if (focused) {
                dividerColor = getColorFromResource(this.divider, R.color.colorAccent);
            } else {
                dividerColor = getColorFromResource(this.divider, R.color.normal_divider_color);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The divider's colour is applied as a background drawable built from the colour, not
            // as a text colour.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            this.hintText.setTextColor(hintTextColor);
        }
    }

    public static RegisterInputMobileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterInputMobileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for the layout, and the cast assumes this layout
        // maps to this class; the layout comes from the app-level R while the view ids come from
        // the base R.
        return (RegisterInputMobileBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.fragment_register_input_mobile, root, attachToRoot, bindingComponent);
    }

    public static RegisterInputMobileBinding inflate(LayoutInflater arg0) {
        return inflate(arg0, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterInputMobileBinding inflate(LayoutInflater arg0, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(arg0.inflate(com.jalnomex.kfx.R.layout.fragment_register_input_mobile, null, false), bindingComponent);
    }

    public static RegisterInputMobileBinding bind(View arg0) {
        return bind(arg0, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterInputMobileBinding bind(View arg0, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; a view from another layout, or one with a null
        // tag, makes bind throw with the tag it found.
        if (!"layout/fragment_register_input_mobile_0".equals(arg0.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + arg0.getTag());
        }
        return new RegisterInputMobileBinding(bindingComponent, arg0);
    }
}
