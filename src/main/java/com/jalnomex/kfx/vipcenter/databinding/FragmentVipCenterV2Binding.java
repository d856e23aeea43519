/*
 * Binds the header and menu rows of one inflated layout to three inputs: a real-name flag, a
 * credit flag and a UserEntity. Each setter stores its value, sets its own dirty bit (0, 1 or 2)
 * and requests a rebind; invalidateAll sets bit 3 instead. executeBindings takes and clears the
 * flags under a lock and computes values for each group whose own bit or bit 3 is set. It then
 * writes those values to the views, and bit 3 alone also applies the constant backgrounds and
 * tint. No object is observed, so a change inside a UserEntity shows only after setUser or
 * invalidateAll.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;
import com.jalnomex.kfx.vipcenter.R;

public class FragmentVipCenterV2Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 17 to 31. Slots 0 to 16 hold
     * the views that have expressions, which are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_stub, 17);
        sViewsWithIds.put(R.id.tou_bu_beijing, 18);
        sViewsWithIds.put(R.id.vip_center_set_up, 19);
        sViewsWithIds.put(R.id.btn_my_page, 20);
        sViewsWithIds.put(R.id.iv_user_image, 21);
        sViewsWithIds.put(R.id.user_head_imager, 22);
        sViewsWithIds.put(R.id.ll_name_info, 23);
        sViewsWithIds.put(R.id.get_task, 24);
        sViewsWithIds.put(R.id.issue_demand, 25);
        sViewsWithIds.put(R.id.weit_sure, 26);
        sViewsWithIds.put(R.id.image_tu, 27);
        sViewsWithIds.put(R.id.red_mark, 28);
        sViewsWithIds.put(R.id.imageView, 29);
        sViewsWithIds.put(R.id.textView7, 30);
        sViewsWithIds.put(R.id.textView6, 31);
    }

    /**
     * executeBindings writes only to the press-feedback rows in slots 9 to 16, creditIcon,
     * trueNameText, gradeText, signatureText and nickNameText among these public fields. The rest
     * are only exposed.
     */
    public final LinearLayout accountLayout;
    public final LinearLayout balanceLayout;
    public final LinearLayout couponLayout;
    public final LinearLayout orderLayout;
    public final LinearLayout walletLayout;
    public final LinearLayout pointsLayout;
    public final LinearLayout membershipLayout;
    public final RelativeLayout settingsLayout;
    public final LinearLayout taskLayout;
    public final ImageView cardImage;
    public final ImageView headerImage;
    public final LinearLayout demandLayout;
    public final FrameLayout avatarFrame;
    public final ImageView creditIcon;
    public final LinearLayout nameLayout;
    /**
     * Private, as are trueNameIcon, verifiedLabel and moreIcon; these are reached only from
     * executeBindings.
     */
    private final AutoLinearLayout mboundView0;
    private final ImageView trueNameIcon;
    private final TextView verifiedLabel;
    private final ImageView moreIcon;
    public final LinearLayout bannerLayout;
    public final TextView redMark;
    public final View statusBarStub;
    public final TextView trueNameText;
    public final TextView creditLabel;
    public final TextView levelLabel;
    public final LinearLayout headerLayout;
    public final TextView gradeText;
    public final TextView signatureText;
    public final ImageView userHeadImage;
    public final TextView nickNameText;
    public final ImageView settingsIcon;
    public final RelativeLayout confirmLayout;
    // variables
    private boolean mTrueName;
    private boolean mZhimaCredit;
    /**
     * Not observed, because the constructor reserves no observable slot; only setUser or
     * invalidateAll refresh the views from it.
     */
    private UserEntity mUser;

    // bit 0: trueName, bit 1: zhimaCredit, bit 2: user, bit 3: rebind everything
    private long mDirtyFlags = -1L;

    /**
     * Finds the views and schedules the first full bind; the bind and inflate factories check the
     * root's tag before calling this.
     */
    public FragmentVipCenterV2Binding(DataBindingComponent bindingComponent, View root) {
        // Reserves zero observable slots, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // Fills a 32-slot array: tagged views go to tag indexes 0 to 16, and the sViewsWithIds
        // entries go to their mapped slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.accountLayout = (LinearLayout) bindings[16];
        // Binding tags are cleared from each view once it has been found.
        this.accountLayout.setTag(null);
        this.balanceLayout = (LinearLayout) bindings[10];
        this.balanceLayout.setTag(null);
        this.couponLayout = (LinearLayout) bindings[14];
        this.couponLayout.setTag(null);
        this.orderLayout = (LinearLayout) bindings[9];
        this.orderLayout.setTag(null);
        this.walletLayout = (LinearLayout) bindings[12];
        this.walletLayout.setTag(null);
        this.pointsLayout = (LinearLayout) bindings[13];
        this.pointsLayout.setTag(null);
        this.membershipLayout = (LinearLayout) bindings[11];
        this.membershipLayout.setTag(null);
        this.settingsLayout = (RelativeLayout) bindings[20];
        this.taskLayout = (LinearLayout) bindings[24];
        this.cardImage = (ImageView) bindings[27];
        this.headerImage = (ImageView) bindings[29];
        this.demandLayout = (LinearLayout) bindings[25];
        this.avatarFrame = (FrameLayout) bindings[21];
        this.creditIcon = (ImageView) bindings[3];
        this.creditIcon.setTag(null);
        this.nameLayout = (LinearLayout) bindings[23];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.trueNameIcon = (ImageView) bindings[5];
        this.trueNameIcon.setTag(null);
        this.verifiedLabel = (TextView) bindings[6];
        this.verifiedLabel.setTag(null);
        this.moreIcon = (ImageView) bindings[8];
        this.moreIcon.setTag(null);
        this.bannerLayout = (LinearLayout) bindings[15];
        this.bannerLayout.setTag(null);
        this.redMark = (TextView) bindings[28];
        this.statusBarStub = (View) bindings[17];
        this.trueNameText = (TextView) bindings[4];
        this.trueNameText.setTag(null);
        this.creditLabel = (TextView) bindings[31];
        this.levelLabel = (TextView) bindings[30];
        this.headerLayout = (LinearLayout) bindings[18];
        this.gradeText = (TextView) bindings[2];
        this.gradeText.setTag(null);
        this.signatureText = (TextView) bindings[7];
        this.signatureText.setTag(null);
        this.userHeadImage = (ImageView) bindings[22];
        this.nickNameText = (TextView) bindings[1];
        this.nickNameText.setTag(null);
        this.settingsIcon = (ImageView) bindings[19];
        this.confirmLayout = (RelativeLayout) bindings[26];
        setRootTag(root);
        // The first bind runs with bit 3, which is the only bit that applies the constant
        // backgrounds that no setter triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 3 alone covers every group, because each mask tested in executeBindings
                // (0x9, 0xa, 0xc and 0x8) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings resets the flags to 0.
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
        if (46 == variableId) {
            setTrueName((boolean) variable);
        }
        else if (48 == variableId) {
            setZhimaCredit((boolean) variable);
        }
        else if (12 == variableId) {
            setUser((UserEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag, marks bit 0, notifies observers of this binding under id 46 and schedules a
     * rebind. The other two setters follow the same steps with bits 1 and 2.
     */
    public void setTrueName(boolean TrueName) {
        this.mTrueName = TrueName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public boolean isTrueName() {
        return mTrueName;
    }

    public void setZhimaCredit(boolean ZhimaCredit) {
        this.mZhimaCredit = ZhimaCredit;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public boolean isZhimaCredit() {
        return mZhimaCredit;
    }

    /**
     * Only the reference is stored, so later changes inside the same UserEntity need another
     * setUser call before they show.
     */
    public void setUser(UserEntity User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public UserEntity getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the setters' lock, so a change made
        // during this pass schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean trueName = mTrueName;
        boolean zhimaCredit = mZhimaCredit;
        UserEntity user = mUser;
        int userGrade = 0;
        int trueNameIconVFalseGone;
        int trueNameEqual;
        int trueNameTextVFalseGone;
        java.lang.String trueNameTrueImpl;

        // The real-name group runs for bit 0 or bit 3 (0x9 = 0x1 | 0x8). For example,
        // setTrueName(true) gives flags 0x1, so the icon becomes VISIBLE, the text becomes GONE,
        // and the first colour constant and string are chosen.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (trueName) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // background color of the real-name label
            trueNameEqual = trueName ? 0xFF63A5EA : 0xFF44A8B7;
            // read trueName ? View.VISIBLE : View.GONE
            trueNameIconVFalseGone = trueName ? View.VISIBLE : View.GONE;
            // read trueName ? View.GONE : View.VISIBLE
            trueNameTextVFalseGone = trueName ? View.GONE : View.VISIBLE;
            // The string is loaded from the text view's resources. When trueName is true, the text
            // is set but the same view is hidden.
            trueNameTrueImpl = trueName ? this.trueNameText.getResources().getString(R.string.vip_is_true_name) : this.trueNameText.getResources().getString(R.string.vip_true_name_no);
        } else {
            // These values are never written, because the writing step below uses the same 0x9
            // mask.
            trueNameIconVFalseGone = 0;
            trueNameEqual = 0;
            trueNameTextVFalseGone = 0;
            trueNameTrueImpl = null;
        }

        Drawable zhimaCreditImageView;
        // The credit group runs for bit 1 or bit 3 (0xa = 0x2 | 0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (zhimaCredit) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read zhimaCredit ? @drawable/ic_zhima_credit : @drawable/ic_zhima_credit_1
            int zhimaCreditRZhimaCreRZhimaCredit = zhimaCredit ? R.drawable.ic_zhima_credit : R.drawable.ic_zhima_credit_1;

            // Turns the chosen resource id into a Drawable using the credit icon's resources.
            zhimaCreditImageView = ViewDataBinding.getDrawableFromResource(this.creditIcon, zhimaCreditRZhimaCreRZhimaCredit);
        } else {
            zhimaCreditImageView = null;
        }

        java.lang.String userSignature;
        java.lang.String userNickName;
        int userStateEqual2Visibility;
        int userGradeBackgroundColor;
        // The user group runs for bit 2 or bit 3 (0xc = 0x4 | 0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            java.lang.String userSellerState;
            // With a null user the strings stay null and userGrade keeps its initial 0, so the
            // grade background takes the second colour and the verified label is hidden.
            if (user != null) {
                // read user.signature
                userSignature = user.getSignature();
                // read user.nickName
                userNickName = user.getNickName();
                // read user.sellerState
                userSellerState = user.getSellerState();
                // read user.grade
                userGrade = user.getGrade();
            } else {
                userSellerState = null;
                userNickName = null;
                userSignature = null;
            }
            // read user.sellerState.equals("2")
            boolean userStateEqual2;
            // A null sellerState counts as not equal instead of throwing; only the exact string
            // "2" makes the verified label visible.
            if (userSellerState != null) {
                userStateEqual2 = userSellerState.equals("2");
            } else {
                userStateEqual2 = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (userStateEqual2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read user.grade > 0
            boolean userGradeGreaterThan = userGrade > 0;
            if ((dirtyFlags & 0xcL) != 0) {
                if (userGradeGreaterThan) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            userStateEqual2Visibility = userStateEqual2 ? View.VISIBLE : View.GONE;
            userGradeBackgroundColor = userGradeGreaterThan ? 0xFFFFA830 : 0xFFB8BCBC;
        } else {
            // These values are never written, because the writing step uses the same 0xc mask.
            userGradeBackgroundColor = 0;
            userStateEqual2Visibility = 0;
            userNickName = null;
            userSignature = null;
        }

        // Only bit 3 reaches this block. The constant press-feedback colours, the verified label's
        // background and the moreIcon tint are therefore applied on the first bind and after
        // invalidateAll, never on a single setter's change.
        if ((dirtyFlags & 0x8L) != 0) {

            DrawableBindingAdapter.setFeedBackColors(this.accountLayout, ViewDataBinding.getColorFromResource(this.accountLayout, R.color.white), ViewDataBinding.getColorFromResource(this.accountLayout, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.balanceLayout, ViewDataBinding.getColorFromResource(this.balanceLayout, R.color.white), ViewDataBinding.getColorFromResource(this.balanceLayout, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.couponLayout, ViewDataBinding.getColorFromResource(this.couponLayout, R.color.white), ViewDataBinding.getColorFromResource(this.couponLayout, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.orderLayout, ViewDataBinding.getColorFromResource(this.orderLayout, R.color.white), ViewDataBinding.getColorFromResource(this.orderLayout, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.walletLayout, ViewDataBinding.getColorFromResource(this.walletLayout, R.color.white), ViewDataBinding.getColorFromResource(this.walletLayout, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.pointsLayout, ViewDataBinding.getColorFromResource(this.pointsLayout, R.color.white), ViewDataBinding.getColorFromResource(this.pointsLayout, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.membershipLayout, ViewDataBinding.getColorFromResource(this.membershipLayout, R.color.white), ViewDataBinding.getColorFromResource(this.membershipLayout, R.color.pressed_background_cover_color));

            // The label's base background is set here, while its visibility follows the user group
            // below.
            DrawableBindingAdapter.setBaseBackground(this.verifiedLabel, ViewDataBinding.getDrawableFromResource(this.verifiedLabel, R.drawable.shape_label), 0xFFFFCF06);
            ImageBindingAdapter.setImageSrcTinted(this.moreIcon, ViewDataBinding.getDrawableFromResource(this.moreIcon, R.drawable.ic_more_and_more), 0xFFFFFFFF);

            DrawableBindingAdapter.setFeedBackColors(this.bannerLayout, ViewDataBinding.getColorFromResource(this.bannerLayout, R.color.white), ViewDataBinding.getColorFromResource(this.bannerLayout, R.color.pressed_background_cover_color));
        }
        // Writes the drawable chosen above. Each writing block reuses its group's mask, so a view
        // is written only when its value was computed.
        if ((dirtyFlags & 0xaL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.creditIcon, zhimaCreditImageView);
        }
        // The icon's and text's visibilities are always opposite, so exactly one of trueNameIcon
        // and trueNameText shows.
        if ((dirtyFlags & 0x9L) != 0) {

            this.trueNameIcon.setVisibility(trueNameIconVFalseGone);
            TextViewBindingAdapter.setText(this.trueNameText, trueNameTrueImpl);
            this.trueNameText.setVisibility(trueNameTextVFalseGone);
            DrawableBindingAdapter.setBaseBackground(this.trueNameText, ViewDataBinding.getDrawableFromResource(this.trueNameText, R.drawable.shape_rectangle_blue), trueNameEqual);
        }
        // The nickname and signature are written even when null, which clears the texts left by a
        // previous user.
        if ((dirtyFlags & 0xcL) != 0) {

            this.verifiedLabel.setVisibility(userStateEqual2Visibility);
            // Only the background colour of gradeText depends on the grade; its text is not bound
            // here.
            DrawableBindingAdapter.setBaseBackground(this.gradeText, ViewDataBinding.getDrawableFromResource(this.gradeText, R.drawable.shape_label), userGradeBackgroundColor);
            TextViewBindingAdapter.setText(this.signatureText, userSignature);
            TextViewBindingAdapter.setText(this.nickNameText, userNickName);
        }
    }

    /**
     * Inflates with the default binding component. The overloads that take a parent go through
     * DataBindingUtil, which attaches the view only when attachToRoot is true.
     */
    public static FragmentVipCenterV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentVipCenterV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentVipCenterV2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_vip_center_v2, root, attachToRoot, bindingComponent);
    }
    public static FragmentVipCenterV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentVipCenterV2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent view and then goes through bind and its tag check.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_vip_center_v2, null, false), bindingComponent);
    }
    public static FragmentVipCenterV2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only the layout's root carries the expected tag. Any other view, including one with a null
     * tag, throws RuntimeException before a binding is built.
     */
    public static FragmentVipCenterV2Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_vip_center_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVipCenterV2Binding(bindingComponent, view);
    }
}
