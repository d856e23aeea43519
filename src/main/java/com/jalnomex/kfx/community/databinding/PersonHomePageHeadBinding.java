/*
 * Binds a profile header layout to three inputs (an edit-mode flag, a followed flag and a
 * UserEntity) and pushes derived text, colors, backgrounds and visibilities into its views. Each
 * setter stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits under the object's lock and refreshes only the view groups whose
 * inputs changed. invalidateAll sets a separate bit that every group tests, so the constructor's
 * call to it makes the first pass apply everything, including the feedback colors that are set
 * only on a full invalidation. Instances come from the static inflate and bind methods, which
 * check the root view's layout tag.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class PersonHomePageHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 19 to 22 are located by id,
     * while the root (slot 0) and slots 1 to 18 are found by tag, which is why only those get
     * setTag(null) in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_background, 19);
        sViewsWithIds.put(R.id.ll_name_info, 20);
        sViewsWithIds.put(R.id.name_text, 21);
        // This id alone is taken from com.jalnomex.kfx.R rather than this module's R.
        sViewsWithIds.put(com.jalnomex.kfx.R.id.tv_other_message, 22);
    }

    /**
     * Bit 0x1 marks editMode, 0x2 followed, 0x4 userEntity and 0x8 a full invalidation. The
     * starting value of -1 sets every bit until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    private long dirtyFlags = -1L;

    public final LinearLayout followLayout;

    public final AutoLinearLayout rootLayout;

    private final ImageView avatarImage;

    public final AutoLinearLayout friendLayout;

    public final AutoLinearLayout cardLayout;

    private final ImageView realNameIcon;

    private final TextView realNameText;

    private final ImageView sesameIcon;

    private final TextView sesameText;

    public final AutoLinearLayout sellerLayout;

    private final TextView merchantNameText;

    public final AutoLinearLayout labelLayout;

    private final TextView labelText;

    private final ImageView labelIcon;

    private final TextView editButtonText;

    private final TextView signatureText;

    public final TextView sellerNameText;

    public final TextView gradeText;

    public final TextView nickNameText;

    public final ImageView headBackground;

    public final LinearLayout nameInfoLayout;

    /**
     * May be null; executeBindings then falls back to null text, false verification flags, grade 0
     * and a null image.
     */
    private UserEntity userEntity;

    public final LinearLayout otherMessageLayout;

    private boolean followed;

    private boolean editMode;

    public final TextView otherMessageText;

    public PersonHomePageHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 23 slots: index 0 is the root, 1 to 18 are the bound views, and 19 to 22 are the id-only
        // views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.followLayout = (LinearLayout) bindings[6];
        this.followLayout.setTag(null);
        this.friendLayout = (AutoLinearLayout) bindings[10];
        this.friendLayout.setTag(null);
        this.sellerLayout = (AutoLinearLayout) bindings[17];
        this.sellerLayout.setTag(null);
        this.cardLayout = (AutoLinearLayout) bindings[11];
        this.cardLayout.setTag(null);
        this.labelLayout = (AutoLinearLayout) bindings[14];
        this.labelLayout.setTag(null);
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headBackground = (ImageView) bindings[19];
        this.nameInfoLayout = (LinearLayout) bindings[20];
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.realNameIcon = (ImageView) bindings[12];
        this.realNameIcon.setTag(null);
        this.realNameText = (TextView) bindings[13];
        this.realNameText.setTag(null);
        this.sesameIcon = (ImageView) bindings[15];
        this.sesameIcon.setTag(null);
        this.sesameText = (TextView) bindings[16];
        this.sesameText.setTag(null);
        this.merchantNameText = (TextView) bindings[18];
        this.merchantNameText.setTag(null);
        this.labelText = (TextView) bindings[4];
        this.labelText.setTag(null);
        this.labelIcon = (ImageView) bindings[7];
        this.labelIcon.setTag(null);
        this.editButtonText = (TextView) bindings[8];
        this.editButtonText.setTag(null);
        this.signatureText = (TextView) bindings[9];
        this.signatureText.setTag(null);
        // Slot 21 is the view with R.id.name_text, cast to LinearLayout and stored as
        // otherMessageLayout.
        this.otherMessageLayout = (LinearLayout) bindings[21];
        this.sellerNameText = (TextView) bindings[5];
        this.sellerNameText.setTag(null);
        this.gradeText = (TextView) bindings[3];
        this.gradeText.setTag(null);
        this.nickNameText = (TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.otherMessageText = (TextView) bindings[22];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 is part of every mask tested in executeBindings
            // (0x9, 0xb, 0xc and 0x8), so this bit alone makes every view group refresh.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x8 full-invalidation bit, means executeBindings still
            // has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter. A wrong type throws
        // ClassCastException, a null value for the two boolean ids throws NullPointerException on
        // unboxing, and unknown ids return false so the caller learns this layout has no such
        // variable.
        switch (variableId) {
            case 42:
                setEditMode((boolean) variable);
                break;
            case 37:
                setFollowed((boolean) variable);
                break;
            case 12:
                setUserEntity((UserEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so every change report is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Stores the flag, marks bit 0x1 under the lock shared with executeBindings, notifies
     * listeners of property id 42 and schedules a rebind; the other two setters follow the same
     * steps with bits 0x2 and 0x4.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public boolean isFollowed() {
        return this.followed;
    }

    /**
     * Accepts null; the next pass then shows the fallback values chosen in executeBindings.
     */
    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public UserEntity getUserEntity() {
        return this.userEntity;
    }

    /**
     * Copies and clears dirtyFlags inside the lock, so a setter that runs during this pass marks a
     * fresh bit for the next pass instead of being lost. It then derives each group of values only
     * when its mask matches: 0x9 for edit-mode values, 0xb for the follow layout's visibility and
     * 0xc for user data.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean editMode = this.editMode;
        boolean followed = this.followed;
        UserEntity userEntity = this.userEntity;
        // Declared outside the user block so it stays null when userEntity is null; it is read
        // only under the 0xc mask below.
        String userEntityUserImage = null;
        int editModeVisibility;
        String editButtonTextValue;
        Drawable followLayoutBackground;
        int editButtonTextColor;

        // Edit-mode values depend only on editMode, so they are computed when bit 0x1 or 0x8 is
        // set. Otherwise the placeholders in the else branch are never applied, because the same
        // mask guards the view updates.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (editMode) {
                    dirtyFlags |= 0x2000L | 0x20000L | 0x800000L | 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x10000L | 0x400000L | 0x1000000L;
                }
            }

            // In edit mode the button shows edit_profile in normal_text_color over
            // shape_rounded_rectangle_white_with_stoke; otherwise it shows add_friend_1 in
            // colorPrimary over the trans_with_color_primary_stoke shape.
            editButtonTextValue = editMode ? editButtonText.getResources().getString(R.string.edit_profile)
                    : editButtonText.getResources().getString(R.string.add_friend_1);
            // 8 is View.GONE and 0 is View.VISIBLE, so edit mode hides the friend layout and the
            // label icon.
            editModeVisibility = editMode ? 8 : 0;
            followLayoutBackground = editMode ? getDrawableFromResource(followLayout, R.drawable.shape_rounded_rectangle_white_with_stoke)
                    : getDrawableFromResource(followLayout, R.drawable.shape_rounded_rectangle_trans_with_color_primary_stoke);
            editButtonTextColor = editMode ? getColorFromResource(editButtonText, com.jalnomex.kfx.R.color.normal_text_color)
                    : getColorFromResource(editButtonText, com.jalnomex.kfx.R.color.colorPrimary);
        } else {
            editModeVisibility = 0;
            editButtonTextValue = null;
            followLayoutBackground = null;
            editButtonTextColor = 0;
        }

        boolean notFollowed;
        // Recomputed when either flag or a full invalidation is pending, because the follow
        // layout's visibility below depends on both.
        if ((dirtyFlags & 0xbL) != 0) {
            notFollowed = !followed;

            if ((dirtyFlags & 0xbL) != 0) {
                if (notFollowed) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            notFollowed = false;
        }

        int realNameIconColor;
        String userEntityMerchantName;
        String sesameTextValue;
        int gradeColor;
        int sesameIconColor;
        String userEntitySellerName;
        String userEntitySignature;
        String userEntityNickName;
        int sellerVisibility;
        String realNameTextValue;
        // Rebuilt when userEntity changed or on a full invalidation; a null entity takes the
        // fallback branch below.
        if ((dirtyFlags & 0xcL) != 0) {
            String userEntitySellerState;
            boolean userEntityIsSesameVerify;
            int userEntityGrade;
            boolean userEntityIsRealName;

            if (userEntity != null) {
                userEntitySellerName = userEntity.getSellerName();
                userEntityIsRealName = userEntity.getIsRealName();
                userEntitySignature = userEntity.getSignature();
                userEntityNickName = userEntity.getNickName();
                userEntitySellerState = userEntity.getSellerState();
                userEntityMerchantName = userEntity.getMerchantName();
                userEntityGrade = userEntity.getGrade();
                userEntityIsSesameVerify = userEntity.getIsSesameVerify();
                userEntityUserImage = userEntity.getUserImage();
            } else {
                userEntityIsSesameVerify = false;
                userEntityGrade = 0;
                userEntityMerchantName = null;
                userEntityIsRealName = false;
                userEntitySellerName = null;
                userEntitySellerState = null;
                userEntityNickName = null;
                userEntitySignature = null;
            }

            if ((dirtyFlags & 0xcL) != 0) {
                if (userEntityIsRealName) {
                    dirtyFlags |= 0x800L | 0x80000L;
                } else {
                    dirtyFlags |= 0x400L | 0x40000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (userEntityIsSesameVerify) {
                    dirtyFlags |= 0x20L | 0x200000L;
                } else {
                    dirtyFlags |= 0x10L | 0x100000L;
                }
            }

            // Each verification flag picks an integer for the icon tint and a status string; the
            // real-name and sesame rows share the strings vip_is_true_name and vip_true_name_no.
            realNameIconColor = userEntityIsRealName ? -10246678 : -4473925;
            realNameTextValue = userEntityIsRealName ? realNameText.getResources().getString(R.string.vip_is_true_name)
                    : realNameText.getResources().getString(R.string.vip_true_name_no);

            // Only a grade above zero selects the first grade color. Grade 0, which is also the
            // null-entity fallback, or a negative grade gets the second color.
            boolean userEntityGradeGtInt0 = userEntityGrade > 0;

            sesameIconColor = userEntityIsSesameVerify ? -16204655 : -4473925;
            sesameTextValue = userEntityIsSesameVerify ? sesameText.getResources().getString(R.string.vip_is_true_name)
                    : sesameText.getResources().getString(R.string.vip_true_name_no);

            if ((dirtyFlags & 0xcL) != 0) {
                if (userEntityGradeGtInt0) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }

            boolean sellerStateIsTwo;
            // Only the exact string "2" counts: null, "1" or " 2" all leave sellerStateIsTwo
            // false.
            if (userEntitySellerState != null) {
                sellerStateIsTwo = userEntitySellerState.equals("2");
            } else {
                sellerStateIsTwo = false;
            }

            if ((dirtyFlags & 0xcL) != 0) {
                if (sellerStateIsTwo) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            gradeColor = userEntityGradeGtInt0 ? -22480 : -4670276;
            // Example: a sellerState of "2" gives 0 (visible) for sellerLayout, labelText and
            // sellerNameText; any other state or a null entity gives 8 (gone).
            sellerVisibility = sellerStateIsTwo ? 0 : 8;
        } else {
            sesameIconColor = 0;
            userEntitySellerName = null;
            userEntitySignature = null;
            realNameIconColor = 0;
            userEntityMerchantName = null;
            userEntityNickName = null;
            realNameTextValue = null;
            sellerVisibility = 0;
            sesameTextValue = null;
            gradeColor = 0;
        }

        if ((dirtyFlags & 0x40L) != 0 && (dirtyFlags & 0x9L) != 0) {
            if (editMode) {
                dirtyFlags |= 0x2000L | 0x20000L | 0x800000L | 0x2000000L;
            } else {
                dirtyFlags |= 0x1000L | 0x10000L | 0x400000L | 0x1000000L;
            }
        }

        int followLayoutVisibility;
        // Uses the current editMode field even when only the followed bit is dirty. Cases: when
        // not followed the layout is visible; when followed in edit mode it is visible; when
        // followed outside edit mode it gets 8 and is hidden.
        if ((dirtyFlags & 0xbL) != 0) {
            // hidden once followed, unless the profile is shown in edit mode
            boolean hideFollowLayout = notFollowed ? false : !editMode;

            if ((dirtyFlags & 0xbL) != 0) {
                if (hideFollowLayout) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            followLayoutVisibility = hideFollowLayout ? 8 : 0;
        } else {
            followLayoutVisibility = 0;
        }

        // Applied under the same masks used to compute the values, so a pass triggered only by
        // userEntity never writes the placeholder nulls and zeros into these views.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.followLayout, followLayoutBackground);
            this.friendLayout.setVisibility(editModeVisibility);
            this.labelIcon.setVisibility(editModeVisibility);
            TextViewBindingAdapter.setText(this.editButtonText, editButtonTextValue);
            this.editButtonText.setTextColor(editButtonTextColor);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.followLayout.setVisibility(followLayoutVisibility);
        }
        // These feedback colors and the label background do not depend on any variable, so they
        // are applied only on a full invalidation: on the first pass and after any later
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            DrawableBindingAdapter.setFeedBackColors(this.friendLayout, getColorFromResource(this.friendLayout, R.color.white),
                    getColorFromResource(this.friendLayout, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.sellerLayout, getColorFromResource(this.sellerLayout, R.color.white),
                    getColorFromResource(this.sellerLayout, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.cardLayout, getColorFromResource(this.cardLayout, R.color.white),
                    getColorFromResource(this.cardLayout, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.labelLayout, getColorFromResource(this.labelLayout, R.color.white),
                    getColorFromResource(this.labelLayout, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setBaseBackground(this.labelText, getDrawableFromResource(this.labelText, R.drawable.shape_label), -12538);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.sellerLayout.setVisibility(sellerVisibility);
            // The same default avatar drawable fills all three placeholder arguments; the image
            // string may be null.
            ImageBindingAdapter.setCircleImageWithPlaceholders(this.avatarImage, userEntityUserImage,
                    getDrawableFromResource(this.avatarImage, R.drawable.ic_default_avatar),
                    getDrawableFromResource(this.avatarImage, R.drawable.ic_default_avatar),
                    getDrawableFromResource(this.avatarImage, R.drawable.ic_default_avatar));
            ImageBindingAdapter.setUnPressableImageSrc(this.realNameIcon, getDrawableFromResource(this.realNameIcon, R.drawable.ic_realname_auth), realNameIconColor);
            TextViewBindingAdapter.setText(this.realNameText, realNameTextValue);
            ImageBindingAdapter.setUnPressableImageSrc(this.sesameIcon, getDrawableFromResource(this.sesameIcon, R.drawable.ic_sesame_credit), sesameIconColor);
            TextViewBindingAdapter.setText(this.sesameText, sesameTextValue);
            TextViewBindingAdapter.setText(this.merchantNameText, userEntityMerchantName);
            this.labelText.setVisibility(sellerVisibility);
            TextViewBindingAdapter.setText(this.signatureText, userEntitySignature);
            TextViewBindingAdapter.setText(this.sellerNameText, userEntitySellerName);
            this.sellerNameText.setVisibility(sellerVisibility);
            // The grade label reuses shape_label with gradeColor, while labelText gets the same
            // drawable with a fixed color only on a full invalidation.
            DrawableBindingAdapter.setBaseBackground(this.gradeText, getDrawableFromResource(this.gradeText, R.drawable.shape_label), gradeColor);
            TextViewBindingAdapter.setText(this.nickNameText, userEntityNickName);
        }
    }

    /**
     * Overloads without a DataBindingComponent argument use DataBindingUtil's default component.
     */
    public static PersonHomePageHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PersonHomePageHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PersonHomePageHeadBinding>inflate(inflater, R.layout.layout_person_home_page_head, root, attachToRoot, bindingComponent);
    }

    public static PersonHomePageHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then goes through bind and its tag check.
     */
    public static PersonHomePageHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_person_home_page_head, null, false), bindingComponent);
    }

    public static PersonHomePageHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PersonHomePageHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a root with a different or null tag is rejected
        // with a RuntimeException.
        if (!"layout/layout_person_home_page_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonHomePageHeadBinding(bindingComponent, view);
    }
}
