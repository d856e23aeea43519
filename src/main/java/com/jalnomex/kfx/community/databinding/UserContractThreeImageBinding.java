package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.model.entity.param.SlideViewParam;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.AnimBindingAdapters;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapters;
import com.jalnomex.kfx.core.view.binding.FeedbackBindingAdapters;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapters;
import com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

/**
 * Binds one row of the item_user_contract_three_image layout to a UserContractEntity: avatar,
 * nickname, VIP icon, up to three images, click progress, share count and time text. Views are
 * refreshed only in executeBindings, driven by the bits in dirtyFlags.
 */
public class UserContractThreeImageBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final ImageView userImage;
    public final CheckBox checkBox;
    public final TextView timeText;
    // views
    private final AutoFrameLayout container;
    private final AutoLinearLayout contentLayout;
    private final ImageView thirdImage;
    private final TextView clickCountText;
    private final ProgressBar progressBar;
    private final TextView percentText;
    private final TextView areaText;
    private final TextView shareText;
    private final TextView sizeText;
    private final ImageView firstImage;
    private final ImageView secondImage;
    public final TextView nickNameText;
    public final TextView contentText;
    public final ImageView vipIcon;
    // variables
    private boolean checked;
    private SlideViewParam slideViewParam;
    private UserContractEntity userContract;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private boolean showTime;
    /**
     * This is the reverse direction of the checkbox binding. A user tap is written back into the
     * entity's dataChecked. When no entity is set, the tap is kept only by the CheckBox.
     */
    private android.databinding.InverseBindingListener checkedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userContract.getDataChecked()
            //         is userContract.setDataChecked(onCheck)
            boolean onCheck = checkBox.isChecked();
            UserContractEntity userContract = getUserContract();
            boolean userContractJavaLangObjectNull = (userContract) != (null);
            if (userContractJavaLangObjectNull) {
                userContract.setDataChecked(onCheck);
            }
        }
    };

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public UserContractThreeImageBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved; setUserContract uses slot 0.
        super(bindingComponent, root, 1);
        // The layout has 17 bound views, at indices 0 to 16. Clearing each tag removes the binding
        // marker once the view is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.userImage = (ImageView) bindings[2];
        this.userImage.setTag(null);
        this.checkBox = (CheckBox) bindings[16];
        this.checkBox.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        this.container = (AutoFrameLayout) bindings[0];
        this.container.setTag(null);
        this.contentLayout = (AutoLinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.thirdImage = (ImageView) bindings[10];
        this.thirdImage.setTag(null);
        this.clickCountText = (TextView) bindings[11];
        this.clickCountText.setTag(null);
        this.progressBar = (ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.percentText = (TextView) bindings[13];
        this.percentText.setTag(null);
        this.areaText = (TextView) bindings[14];
        this.areaText.setTag(null);
        this.shareText = (TextView) bindings[15];
        this.shareText.setTag(null);
        this.sizeText = (TextView) bindings[6];
        this.sizeText.setTag(null);
        this.firstImage = (ImageView) bindings[8];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[9];
        this.secondImage.setTag(null);
        this.nickNameText = (TextView) bindings[3];
        this.nickNameText.setTag(null);
        this.contentText = (TextView) bindings[7];
        this.contentText.setTag(null);
        this.vipIcon = (ImageView) bindings[4];
        this.vipIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 is part of every mask tested in
                // executeBindings, so one pass refreshes every view.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is pending, including the initial 0x40.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in the setters. Returning false
        // tells the caller that this layout has no such variable.
        if (18 == variableId) {
            setChecked((boolean) variable);
        }
        else if (82 == variableId) {
            setSlideViewParam((com.jalnomex.kfx.core.model.entity.param.SlideViewParam) variable);
        }
        else if (12 == variableId) {
            setUserContract((com.jalnomex.kfx.core.model.entity.UserContractEntity) variable);
        }
        else if (58 == variableId) {
            setLayoutManager((android.support.v7.widget.RecyclerView.LayoutManager) variable);
        }
        else if (4 == variableId) {
            setAdapter((android.support.v7.widget.RecyclerView.Adapter) variable);
        }
        else if (78 == variableId) {
            setShowTime((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public boolean getChecked() {
        return this.checked;
    }
    public void setSlideViewParam(SlideViewParam SlideViewParam) {
        this.slideViewParam = SlideViewParam;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public SlideViewParam getSlideViewParam() {
        return this.slideViewParam;
    }
    public void setUserContract(UserContractEntity UserContract) {
        // This registers the entity in slot 0, so its change notifications reach onFieldChange.
        // Passing null drops the old registration.
        updateRegistration(0, UserContract);
        this.userContract = UserContract;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public UserContractEntity getUserContract() {
        return this.userContract;
    }
    public void setLayoutManager(RecyclerView.LayoutManager LayoutManager) {
        // Neither layoutManager nor adapter is read by executeBindings, so these setters set no
        // dirty bit and request no rebind.
        this.layoutManager = LayoutManager;
    }
    public RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }
    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
    }
    public RecyclerView.Adapter getAdapter() {
        return this.adapter;
    }
    public void setShowTime(boolean ShowTime) {
        this.showTime = ShowTime;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public boolean getShowTime() {
        return this.showTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserContractChanged((UserContractEntity) object, fieldId);
        }
        return false;
    }
    /**
     * The entity's notifications arrive here only because of the registration made in
     * setUserContract.
     */
    private boolean onUserContractChanged(UserContractEntity UserContract, int fieldId) {
        // Only fieldId 0, the "everything changed" id, marks the row dirty. Notifications for a
        // single property return false and cause no rebind.
        switch (fieldId) {
            // any property of the entity changed
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checked = this.checked;
        java.lang.String contentText = null;
        boolean userContractIsQunzhu = false;
        com.jalnomex.kfx.core.model.entity.param.SlideViewParam slideViewParam = this.slideViewParam;
        boolean userContractDataChecked = false;
        com.jalnomex.kfx.core.model.entity.UserContractEntity userContract = this.userContract;
        int userContractClickCount = 0;
        java.lang.String userContractClickCountString = null;
        java.lang.String userContractAreaName = null;
        boolean userContractLimitClickCountShowTime = false;
        java.lang.String userContractImageInList2 = null;
        int userContractLimitClickCount = 0;
        int userContractShareCount = 0;
        java.lang.String userContractNickNameContentText = null;
        java.lang.String userContractImageInList1 = null;
        android.graphics.drawable.Drawable userContractIsQunzhuGetR1drawableVipQunZhuVipKuaiJunVipIconAndroidDrawableDrawableVipIcon = null;
        java.lang.String userContractImageInList0 = null;
        java.lang.String userContractUserImage = null;
        java.lang.String userContractTimeAndFromShowTime = null;
        java.lang.String sizeTextValue = null;
        float userContractLimitClickCountUserContractClickCountLimitClickCount3 = 0.0f;
        java.lang.String percentTextValue = null;
        boolean shownetStringUserContractLimitClickCount0timeTextUserContractTimeAndFromShowTime = false;
        java.lang.String timeTextValue = null;
        java.lang.String userClickPrice = null;
        java.lang.String userClickPriceText = null;
        java.lang.String userContractShareCountString = null;
        boolean showTime = this.showTime;

        if ((dirtyFlags & 0x61L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {

                // With a null entity the locals keep their defaults. Counts are 0, strings are
                // null and dataChecked is false, and isQunzhu is false, so the vip_kuai_jun icon
                // is used.
                if (userContract != null) {
                    // read userContract.content
                    contentText = userContract.getContent();
                    // read userContract.isQunzhu
                    userContractIsQunzhu = userContract.getIsQunzhu();
                    // read userContract.shareCount
                    userContractShareCount = userContract.getShareCount();
                    // read userContract.getImageInList(1)
                    userContractImageInList1 = userContract.getImageInList(1);
                    // read userContract.dataChecked
                    userContractDataChecked = userContract.getDataChecked();
                    // read userContract.nickName
                    userContractNickNameContentText = userContract.getNickName();
                    // read userContract.clickPrice
                    userClickPrice = userContract.getClickPrice();
                    // read userContract.areaName
                    userContractAreaName = userContract.getAreaName();
                    // read userContract.clikCount
                    userContractClickCount = userContract.getClikCount();
                    // read userContract.limitClickCount
                    userContractLimitClickCount = userContract.getLimitClickCount();
                    // read userContract.userImage
                    userContractUserImage = userContract.getUserImage();
                    // read userContract.getImageInList(2)
                    userContractImageInList2 = userContract.getImageInList(2);
                    // read userContract.getImageInList(0)
                    userContractImageInList0 = userContract.getImageInList(0);
                }
                // Of the two bits set here, neither is tested later; the icon choice reads
                // userContractIsQunzhu directly.
                if((dirtyFlags & 0x41L) != 0) {
                    if(userContractIsQunzhu) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read isQunzhu ? @drawable/vip_qun_zhu : @drawable/vip_kuai_jun
                userContractIsQunzhuGetR1drawableVipQunZhuVipKuaiJunVipIconAndroidDrawableDrawableVipIcon = userContractIsQunzhu ? ViewDataBinding.getDrawableFromResource(vipIcon, R.drawable.vip_qun_zhu) : ViewDataBinding.getDrawableFromResource(vipIcon, R.drawable.vip_kuai_jun);

                // read String.valueOf(userContract.shareCount)
                userContractShareCountString = String.valueOf(userContractShareCount);

                // read StringUtils.formatPrice(userContract.clickPrice)
                userClickPriceText = StringUtils.formatPrice(userClickPrice);

                // read String.valueOf(userContract.clikCount)
                userContractClickCountString = String.valueOf(userContractClickCount);
                // read userContract.limitClickCount == 0
                userContractLimitClickCountShowTime = (userContractLimitClickCount) == (0);
                // Only 0x200 (limit not 0) is tested later, to guard the percent division.
                if((dirtyFlags & 0x41L) != 0) {
                    if(userContractLimitClickCountShowTime) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read StringUtils.formatPrice(userContract.clickPrice) + "KB"
                sizeTextValue = String.valueOf(userClickPriceText)+ "KB";
            }
            // read userContract == null
            shownetStringUserContractLimitClickCount0timeTextUserContractTimeAndFromShowTime = (userContract) == (null);
            // 0x800 (entity present) gates the getTimeAndFromText call below. This block also runs
            // when only showTime changed (0x20), so the time text follows that flag without
            // re-reading the other fields.
            if((dirtyFlags & 0x61L) != 0) {
                if(shownetStringUserContractLimitClickCount0timeTextUserContractTimeAndFromShowTime) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // read 100f * userContract.clikCount / userContract.limitClickCount, only when the limit is not 0
        userContractLimitClickCountUserContractClickCountLimitClickCount3 = (dirtyFlags & 0x200L) != 0 ? (100f * userContractClickCount / userContractLimitClickCount) : 0.0f;
        // read userContract.getTimeAndFromText(showTime), only when userContract is not null
        userContractTimeAndFromShowTime = (dirtyFlags & 0x800L) != 0 && (userContract) != (null) ? userContract.getTimeAndFromText(showTime) : null;
        if ((dirtyFlags & 0x41L) != 0) {
            // read (userContract.limitClickCount == 0 ? 0 : (100f * userContract.clikCount / userContract.limitClickCount)) + "%"
            percentTextValue = String.format("%.0f", (userContractLimitClickCountShowTime ? 0.0f : userContractLimitClickCountUserContractClickCountLimitClickCount3)) + "%";
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // read userContract == null ? "" : userContract.getTimeAndFromText(showTime)
            timeTextValue = shownetStringUserContractLimitClickCount0timeTextUserContractTimeAndFromShowTime ? "" : userContractTimeAndFromShowTime;
        }

        if ((dirtyFlags & 0x41L) != 0) {
            ImageBindingAdapters.setImageCircle(this.userImage, userContractUserImage, ViewDataBinding.getDrawableFromResource(userImage, R.drawable.vip_default_user_image), ViewDataBinding.getDrawableFromResource(userImage, R.drawable.vip_default_user_image), ViewDataBinding.getDrawableFromResource(userImage, R.drawable.vip_default_user_image));

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, userContractDataChecked);

            ImageBindingAdapters.setImage(this.thirdImage, userContractImageInList2);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.clickCountText, userContractClickCountString);

            // The max must be set before the progress. ProgressBar clamps progress to the current
            // max, so the other order would cut a new count down to the old limit.
            this.progressBar.setMax(userContractLimitClickCount);

            this.progressBar.setProgress(userContractClickCount);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, percentTextValue);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, userContractAreaName);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.shareText, userContractShareCountString);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, sizeTextValue);

            ImageBindingAdapters.setImage(this.firstImage, userContractImageInList0);

            ImageBindingAdapters.setImage(this.secondImage, userContractImageInList1);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, userContractNickNameContentText);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentText);

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vipIcon, userContractIsQunzhuGetR1drawableVipQunZhuVipKuaiJunVipIconAndroidDrawableDrawableVipIcon);
        }
        // The checked variable only shows or hides the checkbox with an animation. Its ticked
        // state comes from the entity's dataChecked, bound above.
        if ((dirtyFlags & 0x42L) != 0) {
            AnimBindingAdapters.setVisibleWithAnim(this.checkBox, checked);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener and the fixed styling are applied only on a full rebind (0x40), not on
            // every entity change.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (null), checkedListener);

            FeedbackBindingAdapters.setFeedBackColors(this.container, 0xffffffff, 0x88333333);

            DrawableBindingAdapters.setCompoundDrawableLeft(this.shareText, ViewDataBinding.getDrawableFromResource(shareText, R.drawable.ic_share_1), 24, 24);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            AnimBindingAdapters.setSlideAnim(this.contentLayout, slideViewParam);
        }
    }
    public static UserContractThreeImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static UserContractThreeImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (UserContractThreeImageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_user_contract_three_image, root, attachToRoot, bindingComponent);
    }
    public static UserContractThreeImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static UserContractThreeImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the root is inflated without attaching and without parent layout params.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_user_contract_three_image, null, false), bindingComponent);
    }
    public static UserContractThreeImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserContractThreeImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must have been inflated from this exact layout, which carries that root tag.
        // Any other view throws instead of binding the wrong positions.
        if (!"layout/item_user_contract_three_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserContractThreeImageBinding(bindingComponent, view);
    }
}
