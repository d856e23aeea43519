/*
 * Binds one user-contract row that also shows a cover image. Contract fields fill the avatar,
 * name, rank icon, time, content, price, click counts, progress bar, share count and the first
 * image from the contract's list, while the check box fades in or out and taps write back to the
 * contract. Setters record change bits in dirtyFlags under the lock and request a rebind.
 * executeBindings snapshots and clears them and updates only the views tied to the changed inputs.
 * The enabled flag is passed to getTimeAndFromText, so changing it rebuilds only the time text.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.model.entity.param.SlideViewParam;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.view.binding.TextViewBindingAdapters;
import com.jalnomex.kfx.core.view.binding.ViewAnimationBindingAdapters;
import com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class UserContractOneImageItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView avatarImage;
    public final CheckBox checkBox;
    public final TextView timeText;
    private final AutoFrameLayout contentFrame;
    private final AutoLinearLayout slideLayout;
    private final ProgressBar progressBar;
    private final TextView percentText;
    private final TextView areaText;
    private final TextView shareCountText;
    private final TextView sizeText;
    private final ImageView coverImage;
    private final TextView clickCountText;
    public final TextView nickNameText;
    public final TextView contentText;
    public final ImageView rankImage;
    // Writes the check box state back to userContract.dataChecked
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkBoxChecked = UserContractOneImageItemBinding.this.checkBox.isChecked();
            // The field is read at tap time, so the write goes to whichever contract is bound
            // then; with none bound, the tap is not stored.
            UserContractEntity userContract = UserContractOneImageItemBinding.this.userContract;
            if (userContract != null) {
                userContract.setDataChecked(checkBoxChecked);
            }
        }
    };
    private boolean checkable;
    private SlideViewParam slideViewParam;
    private UserContractEntity userContract;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private boolean enabled;
    // 0x1 userContract, 0x2 checkable, 0x4 slideViewParam, 0x20 enabled, 0x40 full rebind
    private long dirtyFlags = -1L;

    static {
        // With no included layouts and no id-only views, all 15 views are found by their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public UserContractOneImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observable slot, used by the contract.
        super(bindingComponent, root, 1);
        // The root frame takes slot 0 and the check box slot 14. The cover image takes slot 8, so
        // later views sit one slot higher than in the plain row.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        avatarImage = (ImageView) bindings[2];
        avatarImage.setTag(null);
        checkBox = (CheckBox) bindings[14];
        checkBox.setTag(null);
        timeText = (TextView) bindings[5];
        timeText.setTag(null);
        contentFrame = (AutoFrameLayout) bindings[0];
        contentFrame.setTag(null);
        slideLayout = (AutoLinearLayout) bindings[1];
        slideLayout.setTag(null);
        progressBar = (ProgressBar) bindings[10];
        progressBar.setTag(null);
        percentText = (TextView) bindings[11];
        percentText.setTag(null);
        areaText = (TextView) bindings[12];
        areaText.setTag(null);
        shareCountText = (TextView) bindings[13];
        shareCountText.setTag(null);
        sizeText = (TextView) bindings[6];
        sizeText.setTag(null);
        coverImage = (ImageView) bindings[8];
        coverImage.setTag(null);
        clickCountText = (TextView) bindings[9];
        clickCountText.setTag(null);
        nickNameText = (TextView) bindings[3];
        nickNameText.setTag(null);
        contentText = (TextView) bindings[7];
        contentText.setTag(null);
        rankImage = (ImageView) bindings[4];
        rankImage.setTag(null);
        setRootTag(root);

        // Sets the full-rebind bit, so the first pass fills every view and installs the one-time
        // listener, colours and share icon.
        invalidateAll();
    }

    public static UserContractOneImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.item_user_contract_one_image, root, attachToRoot, bindingComponent);
    }

    public static UserContractOneImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UserContractOneImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UserContractOneImageItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_user_contract_one_image, null, false), bindingComponent);
    }

    public static UserContractOneImageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserContractOneImageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the one-image layout is accepted; a plain row's root throws, so
        // the two bindings cannot be swapped.
        if (!"layout/item_user_contract_one_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserContractOneImageItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask executeBindings tests, so this alone redraws everything.
            dirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Ids route to setters the same way as in the plain row; an unknown id returns false, and
        // a null for a boolean variable throws on unboxing.
        boolean variableSet = true;
        if (18 == variableId) {
            setCheckable((Boolean) variable);
        } else if (82 == variableId) {
            setSlideViewParam((SlideViewParam) variable);
        } else if (12 == variableId) {
            setUserContract((UserContractEntity) variable);
        } else if (58 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        } else if (4 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (78 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCheckable(boolean Checkable) {
        this.checkable = Checkable;
        synchronized (this) {
            // Bit 0x2 alone reaches only the check box visibility step.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setSlideViewParam(SlideViewParam SlideViewParam) {
        this.slideViewParam = SlideViewParam;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public SlideViewParam getSlideViewParam() {
        return slideViewParam;
    }

    public void setUserContract(UserContractEntity UserContract) {
        // Registering first moves observation to the new contract, so a replaced contract's
        // notices no longer dirty this row.
        updateRegistration(0, UserContract);
        this.userContract = UserContract;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public UserContractEntity getUserContract() {
        return userContract;
    }

    public void setLayoutManager(RecyclerView.LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        // Bit 0x20 lies inside mask 0x61 but outside 0x41, so contract fields are not re-read and
        // only the time text is rebuilt.
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserContract((UserContractEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserContract(UserContractEntity UserContract, int fieldId) {
        switch (fieldId) {
            // Only field id 0 re-dirties the contract; other field ids return false.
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
        long dirtyFlags;
        synchronized (this) {
            // This read-and-clear under the lock means a bit set during the pass waits for the
            // next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean checkable = this.checkable;
        String userContractContent = null;
        boolean noClickLimit = false;
        boolean userContractDataChecked = false;
        String userContractNickName = null;
        String clickCountString = null;
        Drawable rankDrawable = null;
        SlideViewParam slideViewParam = this.slideViewParam;
        String userContractAreaName = null;
        UserContractEntity userContract = this.userContract;
        int userContractClikCount = 0;
        int userContractLimitClickCount = 0;
        String clickPriceText = null;
        String userAvatarUserContractUserImage = null;
        String shareCountString = null;
        // enabled is read with the other inputs and feeds only the time text.
        boolean enabled = this.enabled;
        String userContractImageInList = null;
        boolean userContractNull = false;
        // 0x61 covers contract, enabled and full rebind. The inner 0x41 test skips reading
        // contract fields when only enabled changed.
        if ((dirtyFlags & 0x61L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                String userContractClickPrice;
                int userContractShareCount;
                boolean userContractIsQunzhu;
                if (userContract != null) {
                    userContractContent = userContract.getContent();
                    userContractIsQunzhu = userContract.getIsQunzhu();
                    userContractShareCount = userContract.getShareCount();
                    userContractDataChecked = userContract.getDataChecked();
                    userContractNickName = userContract.getNickName();
                    userContractClickPrice = userContract.getClickPrice();
                    userContractAreaName = userContract.getAreaName();
                    userContractClikCount = userContract.getClikCount();
                    userContractLimitClickCount = userContract.getLimitClickCount();
                    userAvatarUserContractUserImage = userContract.getUserImage();
                    // Only the image at index 0 is shown as the cover.
                    userContractImageInList = userContract.getImageInList(0);
                } else {
                    // A null contract gives zero counts, a null price, unchecked state and the
                    // non-getIsQunzhu rank icon.
                    userContractShareCount = 0;
                    userContractClickPrice = null;
                    userContractIsQunzhu = false;
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (userContractIsQunzhu) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The rank icon is one of two local drawables chosen by getIsQunzhu, not the
                // member rank type the plain row uses.
                rankDrawable = userContractIsQunzhu ? getDrawableFromResource(this.rankImage, R.drawable.vip_qun_zhu)
                        : getDrawableFromResource(this.rankImage, R.drawable.vip_kuai_jun);
                shareCountString = String.valueOf(userContractShareCount);
                String formattedClickPrice = StringUtils.formatPrice(userContractClickPrice);
                clickCountString = String.valueOf(userContractClikCount);
                // A zero limit sets local bit 0x400 and later forces the percentage to 0; a
                // non-zero limit sets 0x200, which enables the division.
                noClickLimit = userContractLimitClickCount == 0;
                if ((dirtyFlags & 0x41L) != 0) {
                    if (noClickLimit) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                clickPriceText = formattedClickPrice + "KB";
            }
            // The null test sits outside the 0x41 block so an enabled-only change still knows
            // whether a contract is bound. 0x1000 marks null and 0x800 non-null.
            userContractNull = userContract == null;
            if ((dirtyFlags & 0x61L) != 0) {
                if (userContractNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x200: limit is not zero, so the percentage can be computed
        float clickPercent = (dirtyFlags & 0x200L) != 0 ? 100.0F * userContractClikCount / userContractLimitClickCount : 0.0F;
        // 0x800: userContract is not null
        String userContractTimeAndFromText = (dirtyFlags & 0x800L) != 0 && userContract != null ? userContract.getTimeAndFromText(enabled) : null;
        // For example, 5 clicks against a limit of 20 gives 25.0, shown as "25%"; a limit of 0
        // shows "0%".
        String clickPercentText = (dirtyFlags & 0x41L) != 0 ? String.format("%.0f", noClickLimit ? 0.0F : clickPercent) + "%" : null;
        // A null contract gives an empty string; otherwise the contract's time text for the
        // current enabled value is used. The text is applied only under the same 0x61 test.
        String timeAndFromText = (dirtyFlags & 0x61L) != 0 ? userContractNull ? "" : userContractTimeAndFromText : null;
        if ((dirtyFlags & 0x41L) != 0) {
            // The same default image resource fills all three placeholder arguments.
            ImageBindingAdapter.setCircleImageWithPlaceholders(this.avatarImage, userAvatarUserContractUserImage, getDrawableFromResource(avatarImage, R.drawable.vip_default_user_image), getDrawableFromResource(avatarImage, R.drawable.vip_default_user_image), getDrawableFromResource(avatarImage, R.drawable.vip_default_user_image));
            CompoundButtonBindingAdapter.setChecked(this.checkBox, userContractDataChecked);
            // Setting the max first keeps the new click count from being clamped to the old
            // maximum.
            this.progressBar.setMax(userContractLimitClickCount);
            this.progressBar.setProgress(userContractClikCount);
            TextViewBindingAdapter.setText(this.percentText, clickPercentText);
            TextViewBindingAdapter.setText(this.areaText, userContractAreaName);
            TextViewBindingAdapter.setText(this.shareCountText, shareCountString);
            TextViewBindingAdapter.setText(this.sizeText, clickPriceText);
            ImageBindingAdapter.setImage(this.coverImage, userContractImageInList);
            TextViewBindingAdapter.setText(this.clickCountText, clickCountString);
            TextViewBindingAdapter.setText(this.nickNameText, userContractNickName);
            TextViewBindingAdapter.setText(this.contentText, userContractContent);
            // Both branches load a resource, so a non-null drawable is passed whenever this block
            // runs.
            ImageViewBindingAdapter.setImageDrawable(this.rankImage, rankDrawable);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // This runs only on a checkable change or a full rebind.
            ViewAnimationBindingAdapters.setVisibleWithAnim(this.checkBox, checkable);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // One-time setup: installs checkedListener as the inverse listener, plus the feedback
            // colours and the 24 by 24 share icon.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, checkedListener);
            // white and translucent grey (0x88333333)
            DrawableBindingAdapter.setFeedBackColors(this.contentFrame, -1, -2009910477);
            TextViewBindingAdapters.setCompoundDrawableLeft(this.shareCountText, getDrawableFromResource(shareCountText, R.drawable.ic_share_1), 24, 24);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Traced: setEnabled(false) with a contract bound gives a snapshot of 0x20. 0x61
            // matches and 0x800 is set, so this sets getTimeAndFromText(false) and every other
            // view is left alone.
            TextViewBindingAdapter.setText(this.timeText, timeAndFromText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // A new slideViewParam or a full rebind passes the param, null included, to the slide
            // animation adapter.
            ViewAnimationBindingAdapters.setSlideAnim(this.slideLayout, slideViewParam);
        }
    }

}
