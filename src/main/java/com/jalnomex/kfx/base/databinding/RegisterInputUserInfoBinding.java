/*
 * Binds the four-field account form (nickname, password, confirmation and invite code) to one int,
 * step, which picks the active field. The active field's label and underline take the accent
 * colour, while the other three fields keep their resting colours. inflate and bind both reach the
 * constructor, which maps twenty view slots, exposes the views that have ids as public fields and
 * requests a first full rebind. setStep, or setVariable with its id, stores the value, marks
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * object lock and repaints all eight labels and underlines together.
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

public class RegisterInputUserInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Holds slots 9 to 19, the views with ids. Slot 0 (the root) and slots 1 to 8 (the labels and
     * underlines) are found without an id and stay private.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.iv_avatar, 9);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.tv_send_message_to_mobile_hint, 10);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.ed_nick, 11);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.btn_clear_nick, 12);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.ed_password, 13);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.btn_clear_password, 14);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.ed_confirm_password, 15);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.btn_clear_confirm_password, 16);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.ed_invite_code, 17);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.btn_clear_invite_code, 18);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.btn_complete, 19);
    }

    public final ImageView avatarImage;
    public final ImageView clearConfirmPasswordButton;
    public final ImageView clearInviteCodeButton;
    public final ImageView clearNickButton;
    public final ImageView clearPasswordButton;
    public final TextView completeButton;
    public final EditText confirmPasswordEdit;
    public final EditText inviteCodeEdit;
    public final EditText nickEdit;
    public final EditText passwordEdit;
    public final TextView sendMessageToMobileHint;
    /**
     * Defaults to 0, which matches no field, so the first pass leaves all four fields in their
     * resting colours.
     */
    private int step;
    // 0x1: step changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView nickLabel;
    private final View nickUnderline;
    private final TextView passwordLabel;
    private final View passwordUnderline;
    private final TextView confirmPasswordLabel;
    private final View confirmPasswordUnderline;
    private final TextView inviteCodeLabel;
    private final View inviteCodeUnderline;

    public RegisterInputUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 20 slots, indexes 0 to 19; the highest slot, 19, holds completeButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, includes, sViewsWithIds);
        this.clearConfirmPasswordButton = (ImageView) bindings[16];
        this.clearInviteCodeButton = (ImageView) bindings[18];
        this.clearNickButton = (ImageView) bindings[12];
        this.clearPasswordButton = (ImageView) bindings[14];
        this.completeButton = (TextView) bindings[19];
        this.confirmPasswordEdit = (EditText) bindings[15];
        this.inviteCodeEdit = (EditText) bindings[17];
        this.nickEdit = (EditText) bindings[11];
        this.passwordEdit = (EditText) bindings[13];
        this.avatarImage = (ImageView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Tagged slots 0 to 8 have their tags cleared once they are mapped, since the tags only
        // served to locate them.
        this.rootLayout.setTag(null);
        this.nickLabel = (TextView) bindings[1];
        this.nickLabel.setTag(null);
        this.nickUnderline = (View) bindings[2];
        this.nickUnderline.setTag(null);
        this.passwordLabel = (TextView) bindings[3];
        this.passwordLabel.setTag(null);
        this.passwordUnderline = (View) bindings[4];
        this.passwordUnderline.setTag(null);
        this.confirmPasswordLabel = (TextView) bindings[5];
        this.confirmPasswordLabel.setTag(null);
        this.confirmPasswordUnderline = (View) bindings[6];
        this.confirmPasswordUnderline.setTag(null);
        this.inviteCodeLabel = (TextView) bindings[7];
        this.inviteCodeLabel.setTag(null);
        this.inviteCodeUnderline = (View) bindings[8];
        this.inviteCodeUnderline.setTag(null);
        this.sendMessageToMobileHint = (TextView) bindings[10];
        setRootTag(root);
        // Guarantees one full pass, so the colours are set even if setStep is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 discards a pending 0x1 bit, but either bit alone triggers the same
            // full repaint.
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
        // Only id 20 is accepted; any other id returns false. For id 20, a null value throws on
        // unboxing and a non-Integer throws ClassCastException.
        switch (variableId) {
            case 20:
                setStep((int) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setStep(int Step) {
        // The value is stored before the flag is set, so the scheduled pass sees it.
        this.step = Step;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // Calls made before the pass runs collapse into one repaint that uses the last step.
        super.requestRebind();
    }

    public int getStep() {
        return this.step;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this always returns false and never triggers a
        // rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps any setStep made during this pass for
        // a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int confirmPasswordUnderlineColor = 0;
        int inviteCodeUnderlineColor = 0;
        int passwordUnderlineColor = 0;
        // Read once into a local, so all four comparisons below use the same value.
        int step = this.step;
        int nickUnderlineColor = 0;
        int inviteCodeLabelColor = 0;
        int nickLabelColor = 0;
        int confirmPasswordLabelColor = 0;
        int passwordLabelColor = 0;

        // Runs on a step change (0x1) or a full rebind (0x2); otherwise no colour is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // step 1: nick, 2: password, 3: confirm password, 4: invite code
            boolean inviteCodeFocused = step == 4;
            // The four comparisons use distinct constants, so at most one is true; any step
            // outside 1 to 4, such as 0 or 5, leaves all four false.
            boolean passwordFocused = step == 2;
            boolean confirmPasswordFocused = step == 3;
            boolean nickFocused = step == 1;

            if ((dirtyFlags & 0x3L) != 0) {
                if (inviteCodeFocused) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (passwordFocused) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (confirmPasswordFocused) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (nickFocused) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }

            // Example: with step 2 only passwordFocused is true. The password label and underline
            // get colorAccent, while the nick, confirm and invite labels get
            // text_color_sub_content_2 and their underlines get normal_divider_color.
            if (inviteCodeFocused) {
                inviteCodeUnderlineColor = getColorFromResource(this.inviteCodeUnderline, R.color.colorAccent);
            } else {
                inviteCodeUnderlineColor = getColorFromResource(this.inviteCodeUnderline, R.color.normal_divider_color);
            }

            if (inviteCodeFocused) {
                inviteCodeLabelColor = getColorFromResource(this.inviteCodeLabel, R.color.colorAccent);
            } else {
                inviteCodeLabelColor = getColorFromResource(this.inviteCodeLabel, R.color.text_color_sub_content_2);
            }

            if (passwordFocused) {
                passwordUnderlineColor = getColorFromResource(this.passwordUnderline, R.color.colorAccent);
            } else {
                passwordUnderlineColor = getColorFromResource(this.passwordUnderline, R.color.normal_divider_color);
            }

            if (passwordFocused) {
                passwordLabelColor = getColorFromResource(this.passwordLabel, R.color.colorAccent);
            } else {
                passwordLabelColor = getColorFromResource(this.passwordLabel, R.color.text_color_sub_content_2);
            }

            if (confirmPasswordFocused) {
                confirmPasswordUnderlineColor = getColorFromResource(this.confirmPasswordUnderline, R.color.colorAccent);
            } else {
                confirmPasswordUnderlineColor = getColorFromResource(this.confirmPasswordUnderline, R.color.normal_divider_color);
            }

            if (confirmPasswordFocused) {
                confirmPasswordLabelColor = getColorFromResource(this.confirmPasswordLabel, R.color.colorAccent);
            } else {
                confirmPasswordLabelColor = getColorFromResource(this.confirmPasswordLabel, R.color.text_color_sub_content_2);
            }

            if (nickFocused) {
                nickUnderlineColor = getColorFromResource(this.nickUnderline, R.color.colorAccent);
            } else {
                nickUnderlineColor = getColorFromResource(this.nickUnderline, R.color.normal_divider_color);
            }

            if (nickFocused) {
                nickLabelColor = getColorFromResource(this.nickLabel, R.color.colorAccent);
            } else {
                nickLabelColor = getColorFromResource(this.nickLabel, R.color.text_color_sub_content_2);
            }
        }
        // All eight views are written whenever step changes, because one flag covers it; moving
        // from step 1 to 2 therefore returns the nick field to its resting colours in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.nickLabel.setTextColor(nickLabelColor);
            // Each underline takes its colour as a background drawable rather than a text colour.
            ViewBindingAdapter.setBackground(this.nickUnderline, Converters.convertColorToDrawable(nickUnderlineColor));
            this.passwordLabel.setTextColor(passwordLabelColor);
            ViewBindingAdapter.setBackground(this.passwordUnderline, Converters.convertColorToDrawable(passwordUnderlineColor));
            this.confirmPasswordLabel.setTextColor(confirmPasswordLabelColor);
            ViewBindingAdapter.setBackground(this.confirmPasswordUnderline, Converters.convertColorToDrawable(confirmPasswordUnderlineColor));
            this.inviteCodeLabel.setTextColor(inviteCodeLabelColor);
            ViewBindingAdapter.setBackground(this.inviteCodeUnderline, Converters.convertColorToDrawable(inviteCodeUnderlineColor));
        }
    }

    public static RegisterInputUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterInputUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping this layout, taken from the app-level R, to
        // this class.
        return (RegisterInputUserInfoBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.fragment_register_input_user_info, root, attachToRoot, bindingComponent);
    }

    public static RegisterInputUserInfoBinding inflate(LayoutInflater arg0) {
        return inflate(arg0, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterInputUserInfoBinding inflate(LayoutInflater arg0, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and then validates the result through bind.
        return bind(arg0.inflate(com.jalnomex.kfx.R.layout.fragment_register_input_user_info, null, false), bindingComponent);
    }

    public static RegisterInputUserInfoBinding bind(View arg0) {
        return bind(arg0, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterInputUserInfoBinding bind(View arg0, DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string is accepted; a null or different tag throws
        // and reports the tag it found.
        if (!"layout/fragment_register_input_user_info_0".equals(arg0.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + arg0.getTag());
        }
        return new RegisterInputUserInfoBinding(bindingComponent, arg0);
    }
}
