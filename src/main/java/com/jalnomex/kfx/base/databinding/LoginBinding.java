/*
 * Binds the login screen's views to four variables: mode, login, an observable AccountEntity and
 * passwordVisible. Each setter stores its value, ORs a dirty bit (0x1 entity, 0x2 mode, 0x4 login,
 * 0x8 passwordVisible), notifies observers and requests a rebind; 0x10 means invalidate all.
 * executeBindings takes and clears the flags under the lock and computes each group of derived
 * values only when its bit or 0x10 is set, then applies them to the views. Typed text flows the
 * other way through two InverseBindingListeners, attached to the edit fields on a full pass, which
 * copy it into the current entity.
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

public class LoginBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 13 to 21. Slots 0 to 12 hold the root and the views found
        // by binding tags, which are the ones whose tags the constructor clears.
        sViewsWithIds.put(R.id.btn_login_cover, 13);
        sViewsWithIds.put(R.id.image_background, 14);
        sViewsWithIds.put(R.id.background_cover, 15);
        sViewsWithIds.put(R.id.ll_login_container, 16);
        sViewsWithIds.put(R.id.ed_account_contianer, 17);
        sViewsWithIds.put(R.id.btn_clear_account, 18);
        sViewsWithIds.put(R.id.ed_passrowd_contianer, 19);
        sViewsWithIds.put(R.id.ll_bottom_register_container, 20);
        sViewsWithIds.put(R.id.ll_bottom_register_container_cover, 21);
    }

    // views
    public final android.view.View backgroundCover;
    public final android.widget.ImageView passwordToggleIcon;
    public final android.widget.ImageView clearAccountButton;
    public final android.widget.TextView loginButton;
    public final android.widget.TextView loginLabel;
    public final android.widget.Space loginSpace;
    public final android.widget.TextView registerLink;
    public final android.widget.TextView forgotPasswordLink;
    public final android.view.View accountUnderline;
    public final android.view.View passwordUnderline;
    public final android.widget.EditText accountEdit;
    public final android.widget.LinearLayout accountContainer;
    public final android.widget.LinearLayout passwordContainer;
    public final android.widget.EditText passwordEdit;
    public final android.widget.ImageView backgroundImage;
    public final android.widget.LinearLayout registerContainer;
    public final android.view.View registerContainerCover;
    public final android.widget.LinearLayout loginContainer;
    /**
     * These views are private because only executeBindings touches them, for label colors and the
     * icon's visibility.
     */
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView accountLabel;
    private final android.widget.ImageView userIcon;
    private final android.widget.TextView passwordLabel;
    // variables
    private int mode;
    private boolean login;
    @Nullable
    private com.jalnomex.kfx.core.model.entity.AccountEntity accountEntity;
    private boolean passwordVisible;

    // runtime

    private android.databinding.InverseBindingListener accountListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of accountEntity.account
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(accountEdit);
            // localize variables for thread safety
            com.jalnomex.kfx.core.model.entity.AccountEntity accountEntity = LoginBinding.this.accountEntity;
            // accountEntity != null
            boolean accountEntityJavaLangObjectNull = false;

            accountEntityJavaLangObjectNull = (accountEntity) != (null);
            // With no entity set, this listener stores the typed text nowhere.
            if (accountEntityJavaLangObjectNull) {
                accountEntity.setAccount(callbackArg_0);
            }
        }
    };
    /**
     * Same flow as accountListener, but it writes the password edit's text to the entity's
     * password.
     */
    private android.databinding.InverseBindingListener passwordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of accountEntity.password
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            com.jalnomex.kfx.core.model.entity.AccountEntity accountEntity = LoginBinding.this.accountEntity;
            // accountEntity != null
            boolean accountEntityJavaLangObjectNull = false;

            accountEntityJavaLangObjectNull = (accountEntity) != (null);
            if (accountEntityJavaLangObjectNull) {
                accountEntity.setPassword(callbackArg_0);
            }
        }
    };

    /**
     * Starts at -1 so the binding reads as pending until the constructor's invalidateAll sets
     * exactly 0x10.
     */
    private long dirtyFlags = -1;

    public LoginBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observable slots. Slot 0 holds the AccountEntity registered in
        // setAccountEntity and is read by onFieldChange.
        super(bindingComponent, root, 1);
        // 22 slots: indices 0 to 12 found by tag and 13 to 21 found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.backgroundCover = (android.view.View) bindings[15];
        this.passwordToggleIcon = (android.widget.ImageView) bindings[6];
        this.passwordToggleIcon.setTag(null);
        this.clearAccountButton = (android.widget.ImageView) bindings[18];
        this.loginButton = (android.widget.TextView) bindings[9];
        this.loginButton.setTag(null);
        this.loginLabel = (android.widget.TextView) bindings[12];
        this.loginLabel.setTag(null);
        this.loginSpace = (android.widget.Space) bindings[13];
        this.registerLink = (android.widget.TextView) bindings[10];
        this.registerLink.setTag(null);
        this.forgotPasswordLink = (android.widget.TextView) bindings[8];
        this.forgotPasswordLink.setTag(null);
        this.accountUnderline = (android.view.View) bindings[3];
        this.accountUnderline.setTag(null);
        this.passwordUnderline = (android.view.View) bindings[7];
        this.passwordUnderline.setTag(null);
        this.accountEdit = (android.widget.EditText) bindings[2];
        this.accountEdit.setTag(null);
        this.accountContainer = (android.widget.LinearLayout) bindings[17];
        this.passwordContainer = (android.widget.LinearLayout) bindings[19];
        this.passwordEdit = (android.widget.EditText) bindings[5];
        this.passwordEdit.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[14];
        this.registerContainer = (android.widget.LinearLayout) bindings[20];
        this.registerContainerCover = (android.view.View) bindings[21];
        this.loginContainer = (android.widget.LinearLayout) bindings[16];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountLabel = (android.widget.TextView) bindings[1];
        this.accountLabel.setTag(null);
        this.userIcon = (android.widget.ImageView) bindings[11];
        this.userIcon.setTag(null);
        this.passwordLabel = (android.widget.TextView) bindings[4];
        this.passwordLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is inside every mask in executeBindings (0x11, 0x12, 0x14, 0x18 and 0x10
            // itself), so a full pass recomputes every group and attaches the text watchers.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        switch (variableId) {
            case 20 :
                // Casts to Integer and then unboxes, so a null variable throws
                // NullPointerException.
                setMode((java.lang.Integer) variable);
                break;
            case 39 :
                // Unboxing cast, so null or a non-Boolean throws.
                setLogin((boolean) variable);
                break;
            case 12 :
                setAccountEntity((com.jalnomex.kfx.core.model.entity.AccountEntity) variable);
                break;
            case 80 :
                setPasswordVisible((boolean) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMode(int Mode) {
        // Stored before bit 0x2 is raised so the next pass sees it; that bit selects the color
        // group under mask 0x12.
        this.mode = Mode;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public int getMode() {
        return this.mode;
    }

    public void setLogin(boolean Login) {
        // Bit 0x4 drives the enabled states, the label text and the icon visibility under mask
        // 0x14.
        this.login = Login;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public boolean getLogin() {
        return this.login;
    }

    public void setAccountEntity(@Nullable com.jalnomex.kfx.core.model.entity.AccountEntity AccountEntity) {
        // Moves the slot-0 observer from the previous entity to the new one, so the entity's
        // property changes reach onFieldChange; passing null only drops the old registration.
        updateRegistration(0, AccountEntity);
        this.accountEntity = AccountEntity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public com.jalnomex.kfx.core.model.entity.AccountEntity getAccountEntity() {
        return this.accountEntity;
    }

    public void setPasswordVisible(boolean PasswordVisible) {
        // Bit 0x8 selects the show or hide drawable under mask 0x18.
        this.passwordVisible = PasswordVisible;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public boolean getPasswordVisible() {
        return this.passwordVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the only slot registered, through updateRegistration in setAccountEntity.
        switch (localFieldId) {
            case 0 :
                return onAccountEntityChanged((com.jalnomex.kfx.core.model.entity.AccountEntity) object, fieldId);
        }
        return false;
    }
    private boolean onAccountEntityChanged(com.jalnomex.kfx.core.model.entity.AccountEntity AccountEntity, int fieldId) {
        // Only fieldId 0 marks the entity dirty with bit 0x1, which makes the next pass reread
        // account and password. Any other id returns false and triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every variable is read into a local after the flags are cleared, so the pass works from
        // one snapshot even if a setter runs meanwhile.
        int mode = this.mode;
        boolean login = this.login;
        com.jalnomex.kfx.core.model.entity.AccountEntity accountEntity = this.accountEntity;
        java.lang.String accountAccount = null;
        java.lang.String java_lang_StringAccountEntityPassword = null;
        boolean passwordVisible = this.passwordVisible;
        boolean loginAccount = false;
        java.lang.String loginLabelAndroidStringLogin = null;
        boolean loginAccount1 = false;
        int passwordLabelAndroidColorColorAccentPasswordLabelAndroidColorTextColorSubContent2 = 0;
        android.graphics.drawable.Drawable passwordToggleIconAndroidDrawableIcPasswordShowPasswordToggleIconAndroidDrawableIcPasswordHide = null;
        int passwordUnderlineAndroidColorColorAccentPasswordUnderlineAndroidColorNormalDividerColor = 0;
        int accountLabelAndroidColorColorAccentAccountLabelAndroidColorTextColorSubContent2 = 0;
        int userIconVisibility = 0;
        boolean registerEnabled = false;
        int accountUnderlineAndroidColorColorAccentAccountUnderlineAndroidColorNormalDividerColor = 0;

        // 0x12 is the mode bit 0x2 plus the full bit 0x10. For mode 2 the password label and
        // underline take colorAccent, while the account label gets text_color_sub_content_2 and
        // its underline normal_divider_color.
        if ((dirtyFlags & 0x12L) != 0) {
            // mode 1 highlights the account field, mode 2 the password field
            loginAccount = (mode) == (2);
            passwordLabelAndroidColorColorAccentPasswordLabelAndroidColorTextColorSubContent2 = ((mode) == (2))?(getColorFromResource(this.passwordLabel, R.color.colorAccent)):(getColorFromResource(this.passwordLabel, R.color.text_color_sub_content_2));
            passwordUnderlineAndroidColorColorAccentPasswordUnderlineAndroidColorNormalDividerColor = ((mode) == (2))?(getColorFromResource(this.passwordUnderline, R.color.colorAccent)):(getColorFromResource(this.passwordUnderline, R.color.normal_divider_color));
            accountLabelAndroidColorColorAccentAccountLabelAndroidColorTextColorSubContent2 = ((mode) == (1))?(getColorFromResource(this.accountLabel, R.color.colorAccent)):(getColorFromResource(this.accountLabel, R.color.text_color_sub_content_2));
            loginAccount1 = (mode) == (1);
            accountUnderlineAndroidColorColorAccentAccountUnderlineAndroidColorNormalDividerColor = ((mode) == (1))?(getColorFromResource(this.accountUnderline, R.color.colorAccent)):(getColorFromResource(this.accountUnderline, R.color.normal_divider_color));
            if((dirtyFlags & 0x12L) != 0) {
                if(loginAccount) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(loginAccount1) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // 0x14 is the login bit 0x4 plus 0x10. For login false, the user icon is GONE, the
        // register link is enabled, the label shows the user_login string, and the login button,
        // forgot link and both edits are disabled.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(login) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            userIconVisibility = (login) ? (View.VISIBLE) : (View.GONE);
            registerEnabled = !login;
            loginLabelAndroidStringLogin = (login) ? (loginLabel.getResources().getString(R.string.login)) : (loginLabel.getResources().getString(R.string.user_login));
        }
        // 0x11 is the entity bit plus 0x10. With a null entity both strings stay null.
        if ((dirtyFlags & 0x11L) != 0) {
                if (accountEntity != null) {
                    // read accountEntity.password
                    java_lang_StringAccountEntityPassword = accountEntity.getPassword();
                    // read accountEntity.account
                    accountAccount = accountEntity.getAccount();
                }
        }
        // 0x18 is the passwordVisible bit 0x8 plus 0x10. The drawable is resolved only when one of
        // them is set.
        if ((dirtyFlags & 0x18L) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {
                    if(passwordVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            // read passwordVisible ? @drawable/ic_password_show : @drawable/ic_password_hide
            passwordToggleIconAndroidDrawableIcPasswordShowPasswordToggleIconAndroidDrawableIcPasswordHide = (passwordVisible) ? (getDrawableFromResource(this.passwordToggleIcon, com.jalnomex.kfx.R.drawable.ic_password_show)) : (getDrawableFromResource(this.passwordToggleIcon, com.jalnomex.kfx.R.drawable.ic_password_hide));
        }

        if ((dirtyFlags & 0x18L) != 0) {
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.passwordToggleIcon, passwordToggleIconAndroidDrawableIcPasswordShowPasswordToggleIconAndroidDrawableIcPasswordHide);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // login and registerEnabled are always opposites, so the register link is enabled
                // exactly when the login controls are not.
                this.loginButton.setEnabled(login);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.loginLabel, loginLabelAndroidStringLogin);
                this.registerLink.setEnabled(registerEnabled);
                this.forgotPasswordLink.setEnabled(login);
                this.accountEdit.setEnabled(login);
                this.passwordEdit.setEnabled(login);
                this.userIcon.setVisibility(userIconVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // The int colors are wrapped as drawables because the underlines take them as
                // backgrounds.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.accountUnderline, android.databinding.adapters.Converters.convertColorToDrawable(accountUnderlineAndroidColorColorAccentAccountUnderlineAndroidColorNormalDividerColor));
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.passwordUnderline, android.databinding.adapters.Converters.convertColorToDrawable(passwordUnderlineAndroidColorColorAccentPasswordUnderlineAndroidColorNormalDividerColor));
                this.accountLabel.setTextColor(accountLabelAndroidColorColorAccentAccountLabelAndroidColorTextColorSubContent2);
                this.passwordLabel.setTextColor(passwordLabelAndroidColorColorAccentPasswordLabelAndroidColorTextColorSubContent2);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the view already shows, so
            // writing back a value the listener just stored does not loop.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, accountAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, java_lang_StringAccountEntityPassword);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Done only on a full pass because the two listener objects stay the same for the
            // binding's life; the other three watcher callbacks are not used.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        }
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LoginBinding>inflate(inflater, com.jalnomex.kfx.R.layout.activity_login_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then routes through bind so the tag check applies.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.activity_login_v2, null, false), bindingComponent);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag or a view from another layout, before any cast is attempted.
        if (!"layout/activity_login_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }
}
