/*
 * Binds one user contract item to its view: publisher avatar and VIP badge, text, two pictures,
 * click and share counts, a click progress bar, a life-time line and a selection checkbox. Each
 * setter stores a variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes a snapshot of those bits, works out display values from the contract, and writes only to
 * the views whose bits are set. Changes the contract reports as field 0 mark it dirty again, and
 * the checkbox's inverse listener writes user toggles back into the contract.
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class ItemUserContractTwoImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private UserContractEntity mContract;
    private boolean mChecked;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    private SlideViewParam mSlideParam;
    private boolean mFromTextVisible;
    /**
     * Fires when the user toggles the checkbox, through the listener attached on a full rebind. It
     * copies the box state into the current contract's dataChecked so the entity stays in step
     * with the view. When no contract is set, the toggle is dropped.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = itemUserContractCheckBox.isChecked();
            UserContractEntity contract = mContract;
            if (contract != null) {
                contract.setDataChecked(checked);
            }
        }
    };
    // views
    private final AutoFrameLayout mboundView0;
    private final AutoLinearLayout mboundView1;

    /**
     * Starts as -1, which sets every bit, so bindings count as pending even before the
     * constructor's invalidateAll replaces it with 0x40. Every read and write of this field
     * happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    static {
        // Both are null because this layout has no included layouts and no views found only by id.
        // Every view is reached by its binding index in mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The 1 passed to super reserves one observable slot, which the contract uses as local field
     * 0. mapBindings returns 16 views by index, and each view's lookup tag is cleared once it is
     * held in a field. invalidateAll then schedules the first full bind.
     */
    public ItemUserContractTwoImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.itemUserContractImage = (ImageView) bindings[2];
        this.itemUserContractImage.setTag(null);
        this.itemUserContractCheckBox = (CheckBox) bindings[15];
        this.itemUserContractCheckBox.setTag(null);
        this.itemUserContractLifeTime = (TextView) bindings[5];
        this.itemUserContractLifeTime.setTag(null);
        this.mboundView0 = (AutoFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AutoLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.userContractMarketClickCount = (TextView) bindings[10];
        this.userContractMarketClickCount.setTag(null);
        this.userContractMarketCountDown = (ProgressBar) bindings[11];
        this.userContractMarketCountDown.setTag(null);
        this.userContractMarketCountDownPercent = (TextView) bindings[12];
        this.userContractMarketCountDownPercent.setTag(null);
        this.userContractMarketPkArea = (TextView) bindings[13];
        this.userContractMarketPkArea.setTag(null);
        this.userContractMarketShareCount = (TextView) bindings[14];
        this.userContractMarketShareCount.setTag(null);
        this.userContractMarketValue = (TextView) bindings[6];
        this.userContractMarketValue.setTag(null);
        this.userContractPicFirst = (ImageView) bindings[8];
        this.userContractPicFirst.setTag(null);
        this.userContractPicSecond = (ImageView) bindings[9];
        this.userContractPicSecond.setTag(null);
        this.userContractPublisherName = (TextView) bindings[3];
        this.userContractPublisherName.setTag(null);
        this.userContractText = (TextView) bindings[7];
        this.userContractText.setTag(null);
        this.userContractVipLevelImg = (ImageView) bindings[4];
        this.userContractVipLevelImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit. It is part of every mask tested in executeBindings
            // (0x41, 0x42, 0x44, 0x61, 0x40), so a full rebind refreshes every view group.
            mDirtyFlags = 0x40L;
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
        // Each of the ids 18, 82, 12, 58, 4 and 78 maps to one variable, and an unknown id returns
        // false. The boolean casts unbox, so passing null for checked or fromTextVisible throws
        // NullPointerException.
        switch (variableId) {
            case 18: {
                setChecked(((boolean) variable));
                break;
            }
            case 82: {
                setSlideParam(((SlideViewParam) variable));
                break;
            }
            case 12: {
                setContract(((UserContractEntity) variable));
                break;
            }
            case 58: {
                setLayoutManager(((RecyclerView.LayoutManager) variable));
                break;
            }
            case 4: {
                setAdapter(((RecyclerView.Adapter) variable));
                break;
            }
            case 78: {
                setFromTextVisible(((boolean) variable));
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            // Bit 0x2 only affects the 0x42 group, which is the animated visibility of the
            // checkbox.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public boolean getChecked() {
        return mChecked;
    }

    public void setSlideParam(SlideViewParam SlideParam) {
        this.mSlideParam = SlideParam;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public SlideViewParam getSlideParam() {
        return mSlideParam;
    }

    public void setContract(UserContractEntity contract) {
        // Moves observable slot 0 to the new contract, so that only the current contract's change
        // notifications reach onFieldChange.
        updateRegistration(0, contract);
        this.mContract = contract;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public UserContractEntity getContract() {
        return mContract;
    }

    public void setLayoutManager(RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setFromTextVisible(boolean FromTextVisible) {
        this.mFromTextVisible = FromTextVisible;
        synchronized (this) {
            // Bit 0x20 only feeds the life-time text in the 0x61 group, because getTimeAndFromText
            // takes this flag.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public boolean getFromTextVisible() {
        return mFromTextVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeContract((UserContractEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContract(UserContractEntity contract, int fieldId) {
        switch (fieldId) {
            // Only a change reported as field 0 marks the contract bit 0x1 and returns true.
            // Changes reported under other field ids are ignored, so the item does not refresh for
            // them.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A setter that runs during binding then
        // sets fresh bits and requests another pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 contract, 0x2 checked, 0x4 slideParam, 0x20 fromTextVisible, 0x40 full rebind
        boolean checked = mChecked;
        String content = null;
        boolean limitClickCountZero = false;
        String secondImage = null;
        boolean dataChecked = false;
        String nickName = null;
        String clickCountText = null;
        Drawable vipLevelDrawable = null;
        SlideViewParam slideParam = mSlideParam;
        String areaName = null;
        UserContractEntity contract = mContract;
        int clickCount = 0;
        int limitClickCount = 0;
        String marketValueText = null;
        String userImage = null;
        String shareCountText = null;
        boolean fromTextVisible = mFromTextVisible;
        String firstImage = null;
        boolean contractIsNull = false;

        // 0x61 covers the contract, fromTextVisible and a full rebind. The contract's fields are
        // read only under 0x41. With a null contract, every derived value keeps its default: null
        // strings, zero counts and false flags.
        if ((dirtyFlags & 0x61L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                String clickPrice = null;
                int shareCount = 0;
                boolean isQunzhu = false;
                if (contract != null) {
                    content = contract.getContent();
                    isQunzhu = contract.getIsQunzhu();
                    shareCount = contract.getShareCount();
                    secondImage = contract.getImageInList(1);
                    dataChecked = contract.getDataChecked();
                    nickName = contract.getNickName();
                    clickPrice = contract.getClickPrice();
                    areaName = contract.getAreaName();
                    clickCount = contract.getClikCount();
                    limitClickCount = contract.getLimitClickCount();
                    userImage = contract.getUserImage();
                    firstImage = contract.getImageInList(0);
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (isQunzhu) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // When isQunzhu is true the badge is vip_qun_zhu. Otherwise it is vip_kuai_jun,
                // and that includes the case of a null contract.
                vipLevelDrawable = isQunzhu
                        ? getDrawableFromResource(this.userContractVipLevelImg, R.drawable.vip_qun_zhu)
                        : getDrawableFromResource(this.userContractVipLevelImg, R.drawable.vip_kuai_jun);
                shareCountText = String.valueOf(shareCount);
                String formattedPrice = StringUtils.formatPrice(clickPrice);
                clickCountText = String.valueOf(clickCount);
                // Bit 0x200 is set only when the limit is non-zero, and it guards the division
                // below. A null contract leaves the limit at 0, which takes the 0x400 path.
                limitClickCountZero = limitClickCount == 0;
                if ((dirtyFlags & 0x41L) != 0) {
                    if (limitClickCountZero) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The value text is whatever StringUtils.formatPrice returns for the click price,
                // followed by "KB".
                marketValueText = formattedPrice + "KB";
            }
            // Bit 0x800 is set only for a non-null contract, and it gates the call to
            // getTimeAndFromText. A null contract yields "" for the life-time text instead, which
            // clears the old text from the view.
            contractIsNull = contract == null;
            if ((dirtyFlags & 0x61L) != 0) {
                if (contractIsNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        // Multiplying by 100.0f first forces float division. For example, 30 clicks out of a limit
        // of 120 gives 25.0, whereas integer 30/120 would give 0. With a zero limit the division
        // is skipped and percent is 0.
        float percent = (dirtyFlags & 0x200L) != 0 ? 100.0f * clickCount / limitClickCount : 0.0f;
        String timeAndFromText = (dirtyFlags & 0x800L) != 0 && contract != null
                ? contract.getTimeAndFromText(fromTextVisible) : null;
        // "%.0f" rounds to a whole number using the default locale. For example, 33.4 shows as
        // "33%", and a zero limit shows as "0%".
        String percentText = (dirtyFlags & 0x41L) != 0
                ? String.format("%.0f", limitClickCountZero ? 0.0f : percent) + "%" : null;
        // When only fromTextVisible changed, contractIsNull is still recomputed, so the life-time
        // line is refreshed without re-reading any other contract fields.
        String lifeTimeText = (dirtyFlags & 0x61L) != 0 ? (contractIsNull ? "" : timeAndFromText) : null;

        if ((dirtyFlags & 0x41L) != 0) {
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setImageWithPlaceholders(this.itemUserContractImage, userImage,
                    getDrawableFromResource(this.itemUserContractImage, R.drawable.vip_default_user_image),
                    getDrawableFromResource(this.itemUserContractImage, R.drawable.vip_default_user_image),
                    getDrawableFromResource(this.itemUserContractImage, R.drawable.vip_default_user_image));
            // The tick state comes from the entity's dataChecked, while mChecked (bit 0x2, below)
            // only controls whether the box is shown.
            CompoundButtonBindingAdapter.setChecked(this.itemUserContractCheckBox, dataChecked);
            TextViewBindingAdapter.setText(this.userContractMarketClickCount, clickCountText);
            // The max is set before the progress because ProgressBar clamps progress to the
            // current max. For example, with an old max of 10, setting progress 30 first would
            // clamp it to 10 before the max rose to 120.
            this.userContractMarketCountDown.setMax(limitClickCount);
            this.userContractMarketCountDown.setProgress(clickCount);
            TextViewBindingAdapter.setText(this.userContractMarketCountDownPercent, percentText);
            TextViewBindingAdapter.setText(this.userContractMarketPkArea, areaName);
            TextViewBindingAdapter.setText(this.userContractMarketShareCount, shareCountText);
            TextViewBindingAdapter.setText(this.userContractMarketValue, marketValueText);
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setImage(this.userContractPicFirst, firstImage);
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setImage(this.userContractPicSecond, secondImage);
            TextViewBindingAdapter.setText(this.userContractPublisherName, nickName);
            TextViewBindingAdapter.setText(this.userContractText, content);
            ImageViewBindingAdapter.setImageDrawable(this.userContractVipLevelImg, vipLevelDrawable);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Shows or hides the checkbox with an animation according to the checked variable.
            com.jalnomex.kfx.core.view.binding.ViewAnimationBindingAdapters.setVisibleWithAnim(this.itemUserContractCheckBox, checked);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on a full rebind. The plain change listener is null, and
            // checkedListener is the inverse listener that updates the contract.
            CompoundButtonBindingAdapter.setListeners(this.itemUserContractCheckBox, (CompoundButton.OnCheckedChangeListener) null, checkedListener);
            // Gives the root press feedback: opaque white normally, and a semi-transparent dark
            // cover (0x88 alpha) when pressed.
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.mboundView0, 0xffffffff, 0x88333333);
            // Puts the share icon to the left of the share count at a size of 24 by 24.
            com.jalnomex.kfx.core.view.binding.TextViewBindingAdapters.setCompoundDrawableLeft(this.userContractMarketShareCount, getDrawableFromResource(this.userContractMarketShareCount, R.drawable.ic_share_1), 24, 24);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.itemUserContractLifeTime, lifeTimeText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Applies the slide animation from slideParam whenever it changes or a full rebind
            // runs. slideParam may be null if it was never set.
            com.jalnomex.kfx.core.view.binding.ViewAnimationBindingAdapters.setSlideAnim(this.mboundView1, slideParam);
        }
    }

    @NonNull
    public static ItemUserContractTwoImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserContractTwoImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches to root when asked and returns this
        // binding type for the layout.
        return (ItemUserContractTwoImageBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.item_user_contract_two_image,
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUserContractTwoImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserContractTwoImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_user_contract_two_image, null, false), bindingComponent);
    }
    @NonNull
    public static ItemUserContractTwoImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserContractTwoImageBinding bind(@NonNull View view,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. Any other view, including one with no tag, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/item_user_contract_two_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserContractTwoImageBinding(bindingComponent, view);
    }
    public final ImageView itemUserContractImage;
    public final CheckBox itemUserContractCheckBox;
    public final TextView itemUserContractLifeTime;
    /**
     * These market views are private, so only executeBindings writes to them. The public fields
     * can be reached by the code that owns the binding.
     */
    private final TextView userContractMarketClickCount;
    private final ProgressBar userContractMarketCountDown;
    private final TextView userContractMarketCountDownPercent;
    private final TextView userContractMarketPkArea;
    private final TextView userContractMarketShareCount;
    private final TextView userContractMarketValue;
    private final ImageView userContractPicFirst;
    private final ImageView userContractPicSecond;
    public final TextView userContractPublisherName;
    public final TextView userContractText;
    public final ImageView userContractVipLevelImg;
}
