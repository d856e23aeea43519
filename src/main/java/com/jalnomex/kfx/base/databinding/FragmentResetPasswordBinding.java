/*
 * Binds the reset-password layout to a single int state, which decides which of two header rows
 * (titleLabel with titleUnderline, or subtitleLabel with subtitleUnderline) is drawn in the accent
 * color. setState stores the value, sets bit 0 of dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the flags under the lock, derives four colors from the
 * state and writes them to the four private views. The static inflate and bind methods build an
 * instance from the layout or from an already inflated view whose root tag matches.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jalnomex.kfx.base.R;

public class FragmentResetPasswordBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ed_password, 5);
        viewIdMap.put(R.id.btn_clear_password, 6);
        viewIdMap.put(R.id.ed_confirm_password, 7);
        viewIdMap.put(R.id.btn_clear_confirm_password, 8);
        viewIdMap.put(R.id.btn_commit, 9);
    }
    // views
    public final android.widget.ImageView btnClearConfirmPassword;
    public final android.widget.ImageView btnClearPassword;
    public final android.widget.TextView btnCommit;
    public final android.widget.EditText edConfirmPassword;
    public final android.widget.EditText edPassword;
    /**
     * The private views are the ones whose colors depend on state, so callers reach them only
     * through setState; the public views above are left for the fragment to wire up.
     */
    private final android.widget.LinearLayout containerLayout;
    private final android.widget.TextView titleLabel;
    private final android.view.View titleUnderline;
    private final android.widget.TextView subtitleLabel;
    private final android.view.View subtitleUnderline;
    // variables
    private int state;

    // bit 0: state changed, bit 1: full rebind
    private long dirtyFlags = -1;
    /**
     * mapBindings walks the view tree once and fills a 10-slot array. The 0 passed to super means
     * no observable objects are tracked, which is why onFieldChange has nothing to handle.
     */
    public FragmentResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdMap);
        this.btnClearConfirmPassword = (android.widget.ImageView) bindings[8];
        this.btnClearPassword = (android.widget.ImageView) bindings[6];
        this.btnCommit = (android.widget.TextView) bindings[9];
        this.edConfirmPassword = (android.widget.EditText) bindings[7];
        this.edPassword = (android.widget.EditText) bindings[5];
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's binding tag is cleared once it has been found, leaving only the root
        // tag that setRootTag sets.
        this.containerLayout.setTag(null);
        this.titleLabel = (android.widget.TextView) bindings[1];
        this.titleLabel.setTag(null);
        this.titleUnderline = (android.view.View) bindings[2];
        this.titleUnderline.setTag(null);
        this.subtitleLabel = (android.widget.TextView) bindings[3];
        this.subtitleLabel.setTag(null);
        this.subtitleUnderline = (android.view.View) bindings[4];
        this.subtitleUnderline.setTag(null);
        setRootTag(root);
        // Forces a first pass even if setState is never called; state is then 0, which matches
        // neither 1 nor 2, so both rows get their non-accent colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, but bit 1 alone still
                // passes the 0x3 mask in executeBindings, so every color is recomputed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 20 is recognised. The Integer cast throws on a non-Integer value, and
        // unboxing throws on null.
        switch (variableId) {
            case 20:
                setState(((Integer) variable).intValue());
                return true;
            default:
                return false;
        }
    }

    /**
     * The field is written before the dirty bit is set and the rebind is requested, so the
     * scheduled pass reads the new value. Listeners are notified with the same id 20 that
     * setVariable accepts.
     */
    public void setState(int state) {
        this.state = state;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public int getState() {
        return this.state;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock means a setState that arrives during this pass sets
        // a fresh bit and causes another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean stateBoolean0 = false;
        boolean stateBoolean1 = false;
        int state = this.state;
        int stateColor0 = 0;
        int stateColor1 = 0;
        int stateColor2 = 0;
        int stateColor3 = 0;

        // Worked example: state 1 makes stateBoolean1 true, so the title label and underline take
        // colorAccent and the subtitle row takes the normal colors. State 2 gives the reverse. Any
        // other value, such as 0 or 3, leaves both rows in their normal colors.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read state == 2
                    stateBoolean0 = (state) == (2);
                    // read state == 1
                    stateBoolean1 = (state) == (1);
                if((dirtyFlags & 0x3L) != 0) {
                    if(stateBoolean0) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(stateBoolean1) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read state == 2 ? @color/colorAccent : @color/normal_divider_color
                stateColor0 = ((stateBoolean0) ? (getColorFromResource(subtitleUnderline, R.color.colorAccent)) : (getColorFromResource(subtitleUnderline, R.color.normal_divider_color)));

                // read state == 2 ? @color/colorAccent : @color/text_color_sub_content_2
                stateColor1 = ((stateBoolean0) ? (getColorFromResource(subtitleLabel, R.color.colorAccent)) : (getColorFromResource(subtitleLabel, R.color.text_color_sub_content_2)));

                // read state == 1 ? @color/colorAccent : @color/normal_divider_color
                stateColor2 = ((stateBoolean1) ? (getColorFromResource(titleUnderline, R.color.colorAccent)) : (getColorFromResource(titleUnderline, R.color.normal_divider_color)));

                // read state == 1 ? @color/colorAccent : @color/text_color_sub_content_2
                stateColor3 = ((stateBoolean1) ? (getColorFromResource(titleLabel, R.color.colorAccent)) : (getColorFromResource(titleLabel, R.color.text_color_sub_content_2)));
        }
        // The underline views receive a Drawable built from the color by convertColorToDrawable,
        // because setBackground takes a drawable; the labels take the color directly as their text
        // color.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleLabel.setTextColor(stateColor3);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.titleUnderline, android.databinding.adapters.Converters.convertColorToDrawable(stateColor2));
            this.subtitleLabel.setTextColor(stateColor1);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitleUnderline, android.databinding.adapters.Converters.convertColorToDrawable(stateColor0));
        }
    }
    /**
     * Overloads that take no DataBindingComponent pass the default component from DataBindingUtil.
     */
    public static FragmentResetPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentResetPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout resource comes from com.jalnomex.kfx.R, while the view ids in viewIdMap come
        // from the base package's R.
        return DataBindingUtil.<FragmentResetPasswordBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_reset_password, root, attachToRoot, bindingComponent);
    }
    public static FragmentResetPasswordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentResetPasswordBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This overload inflates without a parent and then goes through bind, so it is subject to
        // the same root-tag check.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_reset_password, null, false), bindingComponent);
    }
    public static FragmentResetPasswordBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentResetPasswordBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from another layout, or one with no tag,
        // throws instead of producing a binding whose slots point at the wrong views.
        if (!"layout/fragment_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentResetPasswordBinding(bindingComponent, view);
    }
}
