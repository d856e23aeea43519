/*
 * Binds a user-profile layout to seven bindable inputs: three string keys, an editable switch, a
 * formatter, a feeling key and a UserEntity. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits and
 * recomputes only the texts, colors, visibilities, click states and tags that depend on the
 * changed inputs. Within that pass, higher bits of the local flag copy record which branch of each
 * conditional (hint or formatted value, editable or not) must be evaluated. The static inflate and
 * bind methods build an instance over a fragment_my_info view, and the constructor forces a full
 * first pass through invalidateAll.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.vipcenter.component.VipInfoHelper;

/**
 * Holds final references to the layout's views, looked up once in the constructor, and the current
 * values of the bindable variables; all view updates happen in executeBindings.
 */
public class MyInfoBinding extends ViewDataBinding {
    /**
     * The layout has no included sub-layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists views found by id rather than by binding tag. The one entry puts the view with id
     * singature_text at slot 34 of the bindings array, which is why signatureText is read from
     * index 34 but, unlike the tagged views, never has its tag cleared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.singature_text, 34);
    }
    // views
    @NonNull
    public final ImageView headerArrow;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    private final ImageView nickNameArrow;
    @NonNull
    private final ImageView trueNameArrow;
    @NonNull
    private final TextView trueNameText;
    @NonNull
    private final ImageView authorizedArrow;
    @NonNull
    private final TextView authorizedText;
    @NonNull
    private final ImageView industryArrow;
    @NonNull
    private final TextView birthdayText;
    @NonNull
    private final ImageView birthdayArrow;
    @NonNull
    private final ImageView educationArrow;
    @NonNull
    private final TextView industryText;
    @NonNull
    private final ImageView incomeArrow;
    @NonNull
    private final TextView incomeText;
    @NonNull
    private final ImageView genderArrow;
    @NonNull
    private final ImageView feelingArrow;
    @NonNull
    private final TextView feelingText;
    @NonNull
    private final ImageView signatureArrow;
    @NonNull
    private final TextView genderText;
    @NonNull
    public final LinearLayout trueNameRow;
    @NonNull
    public final LinearLayout nickNameRow;
    @NonNull
    public final LinearLayout feelingRow;
    @NonNull
    public final LinearLayout phoneRow;
    @NonNull
    public final LinearLayout userNameRow;
    @NonNull
    public final LinearLayout headerRow;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final LinearLayout industryRow;
    @NonNull
    public final LinearLayout signatureRow;
    @NonNull
    public final LinearLayout genderRow;
    @NonNull
    public final LinearLayout incomeRow;
    @NonNull
    public final LinearLayout educationRow;
    /**
     * Filled only from slot 34 through its id; no expression in executeBindings writes its text,
     * though its arrow and row follow editable.
     */
    @NonNull
    public final TextView signatureText;
    /**
     * Root of the layout, found at slot 0; its tag is cleared like the others before setRootTag
     * attaches this binding to it.
     */
    @NonNull
    public final EmptyLayout emptyLayout;
    @NonNull
    public final TextView educationText;
    // variables
    @Nullable
    private String userName;
    /**
     * Used as the key when formatting income and written as phoneRow's tag.
     */
    @Nullable
    private String userPhone;
    /**
     * Used as the key when formatting education and written as nickNameRow's tag.
     */
    @Nullable
    private String userIdentity;
    /**
     * A plain boolean, so it is false until setEditable runs; false hides every arrow and makes
     * every row unclickable.
     */
    private boolean editable;
    /**
     * Called once per filled row to turn a key and a raw user value into display text; while it is
     * null, every formatted value resolves to null.
     */
    @Nullable
    private VipInfoHelper.Formatter formatter;
    @Nullable
    private String feelingKey;
    @Nullable
    private UserEntity user;
    /**
     * Bits 0 to 6 mark the seven variables and bit 7 a full rebind, as listed in the mapping at
     * the end of the class. Only those low bits are ever stored here: the constructor replaces
     * this all-ones start value with 0x80 through invalidateAll, and executeBindings resets it to
     * zero. Every access synchronizes on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Pulls all views out of the inflated tree in one pass, keeps typed references to them, and
     * clears the binding tags that located them.
     */
    public MyInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns a 35-slot array (indexes 0 to 34) holding tagged views at their binding index
        // and the id-listed view at slot 34.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.headerArrow = (ImageView) bindings[7];
        this.headerArrow.setTag(null);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nickNameArrow = (ImageView) bindings[10];
        this.nickNameArrow.setTag(null);
        this.trueNameArrow = (ImageView) bindings[12];
        this.trueNameArrow.setTag(null);
        this.trueNameText = (TextView) bindings[14];
        this.trueNameText.setTag(null);
        this.authorizedArrow = (ImageView) bindings[15];
        this.authorizedArrow.setTag(null);
        this.authorizedText = (TextView) bindings[17];
        this.authorizedText.setTag(null);
        this.industryArrow = (ImageView) bindings[18];
        this.industryArrow.setTag(null);
        this.birthdayText = (TextView) bindings[20];
        this.birthdayText.setTag(null);
        this.birthdayArrow = (ImageView) bindings[21];
        this.birthdayArrow.setTag(null);
        this.educationArrow = (ImageView) bindings[24];
        this.educationArrow.setTag(null);
        this.industryText = (TextView) bindings[26];
        this.industryText.setTag(null);
        this.incomeArrow = (ImageView) bindings[27];
        this.incomeArrow.setTag(null);
        this.incomeText = (TextView) bindings[29];
        this.incomeText.setTag(null);
        this.genderArrow = (ImageView) bindings[3];
        this.genderArrow.setTag(null);
        this.feelingArrow = (ImageView) bindings[30];
        this.feelingArrow.setTag(null);
        this.feelingText = (TextView) bindings[32];
        this.feelingText.setTag(null);
        this.signatureArrow = (ImageView) bindings[33];
        this.signatureArrow.setTag(null);
        this.genderText = (TextView) bindings[9];
        this.genderText.setTag(null);
        this.trueNameRow = (LinearLayout) bindings[19];
        this.trueNameRow.setTag(null);
        this.nickNameRow = (LinearLayout) bindings[22];
        this.nickNameRow.setTag(null);
        this.feelingRow = (LinearLayout) bindings[31];
        this.feelingRow.setTag(null);
        this.phoneRow = (LinearLayout) bindings[28];
        this.phoneRow.setTag(null);
        this.userNameRow = (LinearLayout) bindings[25];
        this.userNameRow.setTag(null);
        this.headerRow = (LinearLayout) bindings[1];
        this.headerRow.setTag(null);
        this.userNameText = (TextView) bindings[4];
        this.userNameText.setTag(null);
        this.nickNameText = (TextView) bindings[6];
        this.nickNameText.setTag(null);
        this.industryRow = (LinearLayout) bindings[5];
        this.industryRow.setTag(null);
        this.signatureRow = (LinearLayout) bindings[16];
        this.signatureRow.setTag(null);
        this.genderRow = (LinearLayout) bindings[8];
        this.genderRow.setTag(null);
        this.incomeRow = (LinearLayout) bindings[13];
        this.incomeRow.setTag(null);
        this.educationRow = (LinearLayout) bindings[11];
        this.educationRow.setTag(null);
        this.signatureText = (TextView) bindings[34];
        this.emptyLayout = (EmptyLayout) bindings[0];
        this.emptyLayout.setTag(null);
        this.educationText = (TextView) bindings[23];
        this.educationText.setTag(null);
        // Attaches this binding to the root view, then marks everything dirty so that the first
        // pass sets every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags. Every mask tested in executeBindings includes 0x80, so
     * this single bit makes the next pass recompute every value and also apply the row feedback
     * colors, which depend on bit 7 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings, which zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching typed setter and returns false for an
     * unknown id, leaving state unchanged. The casts throw ClassCastException for a value of the
     * wrong type, and for id 17 a null value throws NullPointerException when it is unboxed to
     * boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 89 :
                setUserName((String) variable);
                break;
            case 88 :
                setUserPhone((String) variable);
                break;
            case 86 :
                setUserIdentity((String) variable);
                break;
            case 17 :
                setEditable((boolean) variable);
                break;
            case 73 :
                setFormatter((VipInfoHelper.Formatter) variable);
                break;
            case 87 :
                setFeelingKey((String) variable);
                break;
            case 12 :
                setUser((UserEntity) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this shape: store the field, set its own dirty bit under the lock,
     * notify observers with the variable's id, then request a rebind. The field write itself
     * happens outside the lock. Example: setUserName("a") sets bit 0x1, so the next pass refreshes
     * only the industry text (mask 0xd9) and the userNameRow tag (mask 0x81).
     */
    public void setUserName(@Nullable String userName) {
        this.userName = userName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Nullable
    public String getUserName() {
        return this.userName;
    }
    public void setUserPhone(@Nullable String userPhone) {
        this.userPhone = userPhone;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Nullable
    public String getUserPhone() {
        return this.userPhone;
    }
    public void setUserIdentity(@Nullable String userIdentity) {
        this.userIdentity = userIdentity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Nullable
    public String getUserIdentity() {
        return this.userIdentity;
    }
    /**
     * Changing editable reaches most of the screen: bit 0x8 is part of masks 0x88, 0xf8, 0xd9,
     * 0xda, 0xc8 and 0xdc, so arrows, click states and every row that can show a hint are
     * recomputed.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public boolean isEditable() {
        return this.editable;
    }
    public void setFormatter(@Nullable VipInfoHelper.Formatter formatter) {
        this.formatter = formatter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Nullable
    public VipInfoHelper.Formatter getFormatter() {
        return this.formatter;
    }
    public void setFeelingKey(@Nullable String feelingKey) {
        this.feelingKey = feelingKey;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Nullable
    public String getFeelingKey() {
        return this.feelingKey;
    }
    /**
     * Bit 0x40 is in every user-derived mask, so setting a new user, or null, refreshes all
     * profile texts, colors and the avatar.
     */
    public void setUser(@Nullable UserEntity user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public UserEntity getUser() {
        return this.user;
    }

    /**
     * Always false. The constructor passes zero observed fields to the superclass, so no
     * observable object can mark this binding dirty; only the setters and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs as one pass: snapshot the flags, derive every value into locals, then write to a view
     * only where its guard mask matches. A local whose branch is skipped keeps null, zero or
     * false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside one lock means a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so the whole pass works from one set of values
        // even if a setter changes a field meanwhile.
        java.lang.String userName = this.userName;
        String userPhone = this.userPhone;
        java.lang.String userIdentity = this.userIdentity;
        String userUserImage = null;
        boolean editable = this.editable;
        int industryTextColor = 0;
        boolean industryEmpty = false;
        com.jalnomex.kfx.vipcenter.component.VipInfoHelper.Formatter formatter = this.formatter;
        boolean feelingEmpty = false;
        int feelingTextColor = 0;
        int editableViewEmptyLayout = 0;
        java.lang.String feelingKey = this.feelingKey;
        com.jalnomex.kfx.core.model.entity.UserEntity user = this.user;
        String userBirthday = null;
        String userEducation = null;
        // Bit 0x8 (editable) or 0x80 (full rebind) makes the arrow visibility and row click state
        // due; with editable false the arrows become GONE.
        if ((dirtyFlags & 0x88L) != 0) {
            // mark which editable-dependent values have to be recomputed
            if ((dirtyFlags & 0x2000000000000L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x200000000000L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x800000000000L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x2000000000L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x88L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            // read (editable) ? (View.VISIBLE) : (View.GONE)
            editableViewEmptyLayout = (editable) ? (View.VISIBLE) : (View.GONE);
        }
        int incomeTextColor;
        boolean incomeEmpty;
        String authorizedString;
        String userIndustry;
        String userFeeling;
        String genderString;
        String userIncome;
        String trueNameString;
        int authorizedTextColor;
        String userUserName;
        int educationTextColor;
        boolean educationEmpty;
        String userNickName;
        int trueNameTextColor;
        boolean birthdayEmpty;
        int birthdayTextColor;
        // 0xff is the union of all eight low bits; when none is set, every derived local takes its
        // neutral value in the final else branch.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc0 means the user changed or a full rebind is pending; only then are the values
            // read directly from the user fetched again.
            if ((dirtyFlags & 0xc0L) != 0) {
                boolean userIsRealName;
                int userSex;
                boolean userIsSesameAuth;
                // With a null user every read falls back to null, sex 0 and both flags false, so
                // the screen shows the not-real-name and un_authorize strings and, through sex 0,
                // the female label.
                if (user != null) {
                    userSex = user.getSex();
                    userIsRealName = user.getIsRealName();
                    userUserImage = user.getUserImage();
                    userUserName = user.getUserName();
                    userIsSesameAuth = user.getIsSesameAuth();
                    userNickName = user.getNickName();
                } else {
                    userNickName = null;
                    userUserImage = null;
                    userSex = 0;
                    userIsRealName = false;
                    userUserName = null;
                    userIsSesameAuth = false;
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (userIsRealName) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L | 0x20000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x100000L | 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (userIsSesameAuth) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // sex 0 is shown as female
                boolean userSexFemale = userSex == 0;
                // getIsRealName picks the trueName text and also both the trueName and authorized
                // colors: true gives the sub-content color, false the primary color.
                if (userIsRealName) {
                    trueNameString = trueNameText.getResources().getString(com.jalnomex.kfx.vipcenter.R.string.vip_is_true_name);
                } else {
                    trueNameString = trueNameText.getResources().getString(com.jalnomex.kfx.vipcenter.R.string.vip_true_name_no);
                }
                if (userIsRealName) {
                    trueNameTextColor = getColorFromResource(trueNameText, com.jalnomex.kfx.R.color.text_color_sub_content);
                } else {
                    trueNameTextColor = getColorFromResource(trueNameText, com.jalnomex.kfx.R.color.colorPrimary);
                }
                if (userIsRealName) {
                    authorizedTextColor = getColorFromResource(authorizedText, com.jalnomex.kfx.R.color.text_color_sub_content);
                } else {
                    authorizedTextColor = getColorFromResource(authorizedText, com.jalnomex.kfx.R.color.colorPrimary);
                }
                // The authorized text follows getIsSesameAuth, choosing between the authorized and
                // un_authorize strings.
                if (userIsSesameAuth) {
                    authorizedString = authorizedText.getResources().getString(com.jalnomex.kfx.vipcenter.R.string.authorized);
                } else {
                    authorizedString = authorizedText.getResources().getString(com.jalnomex.kfx.vipcenter.R.string.un_authorize);
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (userSexFemale) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // The gender label is computed only under 0xc0; otherwise genderString stays null
                // and genderText is not written.
                genderString = userSexFemale ? genderText.getResources().getString(com.jalnomex.kfx.R.string.women)
                        : genderText.getResources().getString(com.jalnomex.kfx.R.string.man);
            } else {
                trueNameString = null;
                genderString = null;
                userUserImage = null;
                trueNameTextColor = 0;
                userUserName = null;
                authorizedString = null;
                userNickName = null;
                authorizedTextColor = 0;
            }
            // 0xf8 covers every input the feeling row depends on: editable, formatter, feelingKey,
            // user and a full rebind.
            if ((dirtyFlags & 0xf8L) != 0) {
                if (user != null) {
                    userFeeling = user.getFeeling();
                } else {
                    userFeeling = null;
                }
                // The emptiness result decides the whole row: empty gives the hint and the primary
                // color, non-empty gives the formatted value and the sub-content color.
                feelingEmpty = StringUtils.isEmpty((CharSequence) userFeeling);
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (feelingEmpty) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // Bit 0x800000000000 asks for the feeling hint and 0x400000000000 for the
                // formatted value. These derived bits exist only in the local copy and steer the
                // later hint and formatter sections.
                if ((dirtyFlags & 0xf8L) != 0) {
                    if (feelingEmpty) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    feelingTextColor = feelingEmpty ? getColorFromResource(feelingText, com.jalnomex.kfx.R.color.colorPrimary)
                            : getColorFromResource(feelingText, com.jalnomex.kfx.R.color.text_color_sub_content);
                }
            } else {
                userFeeling = null;
            }
            // 0xd9 combines userName (0x1), editable, formatter, user and a full rebind, because
            // the industry text is formatter.formatter(userName, industry).
            if ((dirtyFlags & 0xd9L) != 0) {
                if (user != null) {
                    userIndustry = user.getIndustry();
                } else {
                    userIndustry = null;
                }
                industryEmpty = StringUtils.isEmpty((CharSequence) userIndustry);
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (industryEmpty) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // Industry uses 0x2000000000000 for the hint branch and 0x1000000000000 for the
                // formatted branch.
                if ((dirtyFlags & 0xd9L) != 0) {
                    if (industryEmpty) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    industryTextColor = industryEmpty ? getColorFromResource(industryText, com.jalnomex.kfx.R.color.colorPrimary)
                            : getColorFromResource(industryText, com.jalnomex.kfx.R.color.text_color_sub_content);
                }
            } else {
                userIndustry = null;
            }
            // 0xda uses userPhone (0x2) in place of userName, since income is formatted with
            // userPhone as its key.
            if ((dirtyFlags & 0xdaL) != 0) {
                if (user != null) {
                    userIncome = user.getIncome();
                } else {
                    userIncome = null;
                }
                incomeEmpty = StringUtils.isEmpty((CharSequence) userIncome);
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (incomeEmpty) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // Income's hint bit is 0x200000000000 and its formatted bit is 0x100000000000.
                if ((dirtyFlags & 0xdaL) != 0) {
                    if (incomeEmpty) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                // The income color changes only with the user or a full rebind; otherwise it stays
                // 0 and is not applied, because all color writes sit under the same 0xc0 guard.
                if ((dirtyFlags & 0xc0L) != 0) {
                    incomeTextColor = incomeEmpty ? getColorFromResource(incomeText, com.jalnomex.kfx.R.color.colorPrimary)
                            : getColorFromResource(incomeText, com.jalnomex.kfx.R.color.text_color_sub_content);
                } else {
                    incomeTextColor = 0;
                }
            } else {
                incomeEmpty = false;
                userIncome = null;
                incomeTextColor = 0;
            }
            // Birthday uses no formatter and no key, so its mask 0xc8 holds only editable, user
            // and a full rebind.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (user != null) {
                    userBirthday = user.getBirthday();
                } else {
                    userBirthday = null;
                }
                birthdayEmpty = StringUtils.isEmpty((CharSequence) userBirthday);
                // Birthday sets 0x2000000000 for the hint and 0x1000000000 for the date-formatted
                // text.
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (birthdayEmpty) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (birthdayEmpty) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    birthdayTextColor = birthdayEmpty ? getColorFromResource(birthdayText, com.jalnomex.kfx.R.color.colorPrimary)
                            : getColorFromResource(birthdayText, com.jalnomex.kfx.R.color.text_color_sub_content);
                } else {
                    birthdayTextColor = 0;
                }
            } else {
                birthdayEmpty = false;
                birthdayTextColor = 0;
            }
            // 0xdc adds userIdentity (0x4), the key used to format education.
            if ((dirtyFlags & 0xdcL) != 0) {
                if (user != null) {
                    userEducation = user.getEducation();
                } else {
                    userEducation = null;
                }
                educationEmpty = StringUtils.isEmpty((CharSequence) userEducation);
                // Education's branch bits are low ones: 0x800 asks for the hint and 0x400 for the
                // formatted value.
                if ((dirtyFlags & 0xdcL) != 0) {
                    if (educationEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (educationEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    educationTextColor = educationEmpty ? getColorFromResource(educationText, com.jalnomex.kfx.R.color.colorPrimary)
                            : getColorFromResource(educationText, com.jalnomex.kfx.R.color.text_color_sub_content);
                } else {
                    educationTextColor = 0;
                }
            } else {
                educationEmpty = false;
                educationTextColor = 0;
            }
        } else {
            // Reached only when no low bit is set, so these neutral values are never written:
            // every view update below sits behind a mask that this case does not match.
            feelingTextColor = 0;
            userIncome = null;
            incomeTextColor = 0;
            incomeEmpty = false;
            trueNameString = null;
            educationTextColor = 0;
            industryEmpty = false;
            trueNameTextColor = 0;
            genderString = null;
            educationEmpty = false;
            birthdayTextColor = 0;
            authorizedString = null;
            feelingEmpty = false;
            userIndustry = null;
            userNickName = null;
            userUserName = null;
            industryTextColor = 0;
            userFeeling = null;
            authorizedTextColor = 0;
            birthdayEmpty = false;
        }
        // read StringUtils.formatDate(user.birthday, time_pattern11)
        String birthdayFormatted = (dirtyFlags & 0x1000000000L) != 0
                ? StringUtils.formatDate(userBirthday, birthdayText.getResources().getString(com.jalnomex.kfx.vipcenter.R.string.time_pattern11)) : null;
        // Hints exist only for the five rows that choose between a hint and a value; each stays
        // null unless that row's hint bit was set above.
        String industryHint;
        String incomeHint;
        String feelingHint;
        String birthdayHint;
        String educationHint;
        // 0x2a02000000800 is the union of the five hint bits for industry, feeling, income,
        // birthday and education. The editable checks run here because those hint bits are set
        // only during the user section above.
        if ((dirtyFlags & 0x2a02000000800L) != 0) {
            // Example: with editable true and an empty industry, bit 0x2000000000000 is set, this
            // check adds 0x200, and industryHint becomes the please_choose string. With editable
            // false the hint is the empty string, so the row shows blank text.
            if ((dirtyFlags & 0x2000000000000L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x200000000000L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x800000000000L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x2000000000L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x88L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            // read (editable) ? (com.jalnomex.kfx.vipcenter.R.string#please_choose) : ("")
            industryHint = (dirtyFlags & 0x2000000000000L) != 0
                    ? editable ? industryText.getResources().getString(com.jalnomex.kfx.vipcenter.R.string.please_choose) : "" : null;
            // Same pattern for each row: if the row's hint bit is set, editable chooses
            // please_choose or the empty string; otherwise the hint is null and is not used.
            incomeHint = (dirtyFlags & 0x200000000000L) != 0
                    ? editable ? incomeText.getResources().getString(com.jalnomex.kfx.vipcenter.R.string.please_choose) : "" : null;
            feelingHint = (dirtyFlags & 0x800000000000L) != 0
                    ? editable ? feelingText.getResources().getString(com.jalnomex.kfx.vipcenter.R.string.please_choose) : "" : null;
            birthdayHint = (dirtyFlags & 0x2000000000L) != 0
                    ? editable ? birthdayText.getResources().getString(com.jalnomex.kfx.vipcenter.R.string.please_choose) : "" : null;
            if ((dirtyFlags & 0x800L) != 0) {
                educationHint = editable ? educationText.getResources().getString(com.jalnomex.kfx.vipcenter.R.string.please_choose) : "";
            } else {
                educationHint = null;
            }
        } else {
            educationHint = null;
            feelingHint = null;
            industryHint = null;
            incomeHint = null;
            birthdayHint = null;
        }
        String incomeFormatted;
        String industryFormatted;
        String educationFormatted;
        // 0x1500000000400 collects the formatted-value bits of industry, feeling, income and
        // education, so the formatter runs only for rows whose value is non-empty.
        if ((dirtyFlags & 0x1500000000400L) != 0) {
            // Each call needs both its formatted bit and a non-null formatter; without a
            // formatter, a non-empty value is shown as null text. Education is paired with
            // userIdentity, industry with userName and income with userPhone.
            if ((dirtyFlags & 0x400L) != 0 && formatter != null) {
                // read formatter.formatter(userIdentity, user.education)
                educationFormatted = formatter.formatter(userIdentity, userEducation);
            } else {
                educationFormatted = null;
            }
            if ((dirtyFlags & 0x1000000000000L) != 0 && formatter != null) {
                industryFormatted = formatter.formatter(userName, userIndustry);
            } else {
                industryFormatted = null;
            }
            if ((dirtyFlags & 0x100000000000L) != 0 && formatter != null) {
                incomeFormatted = formatter.formatter(userPhone, userIncome);
            } else {
                incomeFormatted = null;
            }
        } else {
            incomeFormatted = null;
            educationFormatted = null;
            industryFormatted = null;
        }
        // read formatter.formatter(feelingKey, user.feeling)
        String feelingFormatted = (dirtyFlags & 0x400000000000L) != 0 && formatter != null ? formatter.formatter(feelingKey, userFeeling) : null;
        // Final text for each row: when the row's mask matched, emptiness selects the hint or the
        // formatted value; otherwise the text is null and the matching setText below is skipped by
        // the same mask.
        String educationString = (dirtyFlags & 0xdcL) != 0 ? educationEmpty ? educationHint : educationFormatted : null;
        String birthdayString = (dirtyFlags & 0xc8L) != 0 ? birthdayEmpty ? birthdayHint : birthdayFormatted : null;
        String incomeString = (dirtyFlags & 0xdaL) != 0 ? incomeEmpty ? incomeHint : incomeFormatted : null;
        String feelingString = (dirtyFlags & 0xf8L) != 0 ? feelingEmpty ? feelingHint : feelingFormatted : null;
        String industryString = (dirtyFlags & 0xd9L) != 0 ? industryEmpty ? industryHint : industryFormatted : null;
        // The one editable value sets the visibility of all eleven arrows and the click state of
        // all eleven rows.
        if ((dirtyFlags & 0x88L) != 0) {
            this.headerArrow.setVisibility(editableViewEmptyLayout);
            this.nickNameArrow.setVisibility(editableViewEmptyLayout);
            this.trueNameArrow.setVisibility(editableViewEmptyLayout);
            this.authorizedArrow.setVisibility(editableViewEmptyLayout);
            this.industryArrow.setVisibility(editableViewEmptyLayout);
            this.birthdayArrow.setVisibility(editableViewEmptyLayout);
            this.educationArrow.setVisibility(editableViewEmptyLayout);
            this.incomeArrow.setVisibility(editableViewEmptyLayout);
            this.genderArrow.setVisibility(editableViewEmptyLayout);
            this.feelingArrow.setVisibility(editableViewEmptyLayout);
            this.signatureArrow.setVisibility(editableViewEmptyLayout);
            this.trueNameRow.setClickable(editable);
            this.nickNameRow.setClickable(editable);
            this.feelingRow.setClickable(editable);
            this.phoneRow.setClickable(editable);
            this.userNameRow.setClickable(editable);
            this.headerRow.setClickable(editable);
            this.industryRow.setClickable(editable);
            this.signatureRow.setClickable(editable);
            this.genderRow.setClickable(editable);
            this.incomeRow.setClickable(editable);
            this.educationRow.setClickable(editable);
        }
        // Every value read directly from the user, plus the five row colors, is applied together
        // under 0xc0.
        if ((dirtyFlags & 0xc0L) != 0) {
            // The same default avatar drawable is passed for all three drawable arguments, so
            // whichever one the adapter falls back to looks identical.
            ImageBindingAdapter.setImageWithPlaceholders(this.avatarImage, userUserImage,
                    getDrawableFromResource(this.avatarImage, com.jalnomex.kfx.vipcenter.R.drawable.ic_default_avatar),
                    getDrawableFromResource(this.avatarImage, com.jalnomex.kfx.vipcenter.R.drawable.ic_default_avatar),
                    getDrawableFromResource(this.avatarImage, com.jalnomex.kfx.vipcenter.R.drawable.ic_default_avatar));
            TextViewBindingAdapter.setText(this.trueNameText, trueNameString);
            this.trueNameText.setTextColor(trueNameTextColor);
            TextViewBindingAdapter.setText(this.authorizedText, authorizedString);
            this.authorizedText.setTextColor(authorizedTextColor);
            // The colors of the five hint-bearing rows change only with the user, whereas their
            // texts below also react to editable and formatter changes.
            this.birthdayText.setTextColor(birthdayTextColor);
            this.industryText.setTextColor(industryTextColor);
            this.incomeText.setTextColor(incomeTextColor);
            this.feelingText.setTextColor(feelingTextColor);
            TextViewBindingAdapter.setText(this.genderText, genderString);
            TextViewBindingAdapter.setText(this.userNameText, userUserName);
            TextViewBindingAdapter.setText(this.nickNameText, userNickName);
            this.educationText.setTextColor(educationTextColor);
        }
        // Each row's text write uses the same mask that produced its string, so a skipped row
        // keeps its previous text.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.birthdayText, birthdayString);
        }
        if ((dirtyFlags & 0xd9L) != 0) {
            TextViewBindingAdapter.setText(this.industryText, industryString);
        }
        if ((dirtyFlags & 0xdaL) != 0) {
            TextViewBindingAdapter.setText(this.incomeText, incomeString);
        }
        if ((dirtyFlags & 0xf8L) != 0) {
            TextViewBindingAdapter.setText(this.feelingText, feelingString);
        }
        // The feedback colors depend on no variable, so they are set only on a full rebind, which
        // includes the first pass after construction.
        if ((dirtyFlags & 0x80L) != 0) {
            DrawableBindingAdapter.setFeedBackColors(this.trueNameRow, getColorFromResource(this.trueNameRow, com.jalnomex.kfx.vipcenter.R.color.white),
                    getColorFromResource(this.trueNameRow, com.jalnomex.kfx.vipcenter.R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.nickNameRow, getColorFromResource(this.nickNameRow, com.jalnomex.kfx.vipcenter.R.color.white),
                    getColorFromResource(this.nickNameRow, com.jalnomex.kfx.vipcenter.R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.feelingRow, getColorFromResource(this.feelingRow, com.jalnomex.kfx.vipcenter.R.color.white),
                    getColorFromResource(this.feelingRow, com.jalnomex.kfx.vipcenter.R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.phoneRow, getColorFromResource(this.phoneRow, com.jalnomex.kfx.vipcenter.R.color.white),
                    getColorFromResource(this.phoneRow, com.jalnomex.kfx.vipcenter.R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.userNameRow, getColorFromResource(this.userNameRow, com.jalnomex.kfx.vipcenter.R.color.white),
                    getColorFromResource(this.userNameRow, com.jalnomex.kfx.vipcenter.R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.headerRow, getColorFromResource(this.headerRow, com.jalnomex.kfx.vipcenter.R.color.white),
                    getColorFromResource(this.headerRow, com.jalnomex.kfx.vipcenter.R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.industryRow, getColorFromResource(this.industryRow, com.jalnomex.kfx.vipcenter.R.color.white),
                    getColorFromResource(this.industryRow, com.jalnomex.kfx.vipcenter.R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.signatureRow, getColorFromResource(this.signatureRow, com.jalnomex.kfx.vipcenter.R.color.white),
                    getColorFromResource(this.signatureRow, com.jalnomex.kfx.vipcenter.R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.genderRow, getColorFromResource(this.genderRow, com.jalnomex.kfx.vipcenter.R.color.white),
                    getColorFromResource(this.genderRow, com.jalnomex.kfx.vipcenter.R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.incomeRow, getColorFromResource(this.incomeRow, com.jalnomex.kfx.vipcenter.R.color.white),
                    getColorFromResource(this.incomeRow, com.jalnomex.kfx.vipcenter.R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.educationRow, getColorFromResource(this.educationRow, com.jalnomex.kfx.vipcenter.R.color.white),
                    getColorFromResource(this.educationRow, com.jalnomex.kfx.vipcenter.R.color.pressed_background_cover_color));
        }
        // Row tags carry the raw key variables: nickNameRow gets userIdentity, feelingRow gets
        // feelingKey, phoneRow gets userPhone and userNameRow gets userName. Each tag is updated
        // only on its own bit or a full rebind.
        if ((dirtyFlags & 0x84L) != 0) {
            this.nickNameRow.setTag(userIdentity);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.feelingRow.setTag(feelingKey);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.phoneRow.setTag(userPhone);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.userNameRow.setTag(userName);
        }
        if ((dirtyFlags & 0xdcL) != 0) {
            TextViewBindingAdapter.setText(this.educationText, educationString);
        }
    }

    /**
     * Inflates fragment_my_info through DataBindingUtil with the default component; root and
     * attachToRoot have their usual LayoutInflater meaning.
     */
    @NonNull
    public static MyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MyInfoBinding)DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.fragment_my_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout without a parent and binds the result, so the tag check in bind applies
     * to the new root.
     */
    @NonNull
    public static MyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_my_info, null, false), bindingComponent);
    }
    @NonNull
    public static MyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag is the fragment_my_info layout marker; any other view,
     * including an untagged one, raises RuntimeException before construction.
     */
    @NonNull
    public static MyInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_my_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userName
        flag 1 (0x2L): userPhone
        flag 2 (0x4L): userIdentity
        flag 3 (0x8L): editable
        flag 4 (0x10L): formatter
        flag 5 (0x20L): feelingKey
        flag 6 (0x40L): user
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
