/*
 * Binds one user-contract list row. It copies fields of a UserContractEntity into the avatar,
 * name, rank, time, content, price, click-count, progress and share views, shows or hides a check
 * box, and runs a slide animation. Setters store a value, set a bit in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later snapshots and clears those bits and
 * touches only the views whose inputs changed. The entity is observed through local field 0, so
 * its change notices mark the row dirty again, and checkedListener writes check box taps back into
 * the entity.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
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

public class UserContractItemBinding extends ViewDataBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds every view by its binding
     * tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    private boolean mCheckable;
    private SlideViewParam mSlideViewParam;
    private UserContractEntity mUserContract;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    private boolean mEnabled;
    // Writes the check box state back to userContract.dataChecked
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkBoxChecked = checkBox.isChecked();
            UserContractEntity userContract = mUserContract;
            // With no contract bound the tap is not stored, and the next contract bind resets the
            // box to unchecked.
            if (userContract != null) {
                userContract.setDataChecked(checkBoxChecked);
            }
        }
    };
    // 0x1 userContract, 0x2 checkable, 0x4 slideViewParam, 0x40 full rebind
    private long mDirtyFlags = -1L;
    public final ImageView avatarImage;
    public final CheckBox checkBox;
    public final TextView timeText;
    private final AutoFrameLayout contentFrame;
    private final AutoLinearLayout slideLayout;
    private final TextView percentText;
    private final TextView areaText;
    private final TextView shareCountText;
    private final TextView sizeText;
    private final TextView clickCountText;
    private final ProgressBar progressBar;
    public final TextView nickNameText;
    public final TextView contentText;
    public final ImageView rankImage;

    public UserContractItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields; only the contract uses slot 0.
        super(bindingComponent, root, 1);
        // There are 14 bound views, from the root frame at slot 0 to the check box at slot 13, and
        // each cast below must match the view at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.checkBox = (CheckBox) bindings[13];
        this.checkBox.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        this.contentFrame = (AutoFrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.slideLayout = (AutoLinearLayout) bindings[1];
        this.slideLayout.setTag(null);
        this.percentText = (TextView) bindings[10];
        this.percentText.setTag(null);
        this.areaText = (TextView) bindings[11];
        this.areaText.setTag(null);
        this.shareCountText = (TextView) bindings[12];
        this.shareCountText.setTag(null);
        this.sizeText = (TextView) bindings[6];
        this.sizeText.setTag(null);
        this.clickCountText = (TextView) bindings[8];
        this.clickCountText.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.nickNameText = (TextView) bindings[3];
        this.nickNameText.setTag(null);
        this.contentText = (TextView) bindings[7];
        this.contentText.setTag(null);
        this.rankImage = (ImageView) bindings[4];
        this.rankImage.setTag(null);
        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        // mDirtyFlags starts at -1 but is reset to 0x40 here, so the first executeBindings fills
        // every view and installs the one-time listener, colours and share icon.
        invalidateAll();
    }

    public static UserContractItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent supplies layout params; attachToRoot decides whether the row is also added to
        // it.
        return DataBindingUtil.<UserContractItemBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_user_contract, root, attachToRoot, bindingComponent);
    }

    public static UserContractItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UserContractItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UserContractItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false gives a detached view, which bind then checks and
        // wraps.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_user_contract, null, false), bindingComponent);
    }

    public static UserContractItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserContractItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view from any other layout fails fast with a
        // RuntimeException before its children are cast.
        if (!"layout/item_user_contract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserContractItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x40 sits in every mask that
            // executeBindings tests.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit from the constructor, means the views are
            // behind their data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id routes to its typed setter through a cast, and an unknown id returns
        // false. A wrong type throws ClassCastException, and a null for a boolean variable throws
        // on unboxing.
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
        this.mCheckable = Checkable;
        synchronized (this) {
            // Only bit 0x2 is set, so the next pass refreshes just the check box visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public boolean isCheckable() {
        return mCheckable;
    }

    public void setSlideViewParam(SlideViewParam SlideViewParam) {
        this.mSlideViewParam = SlideViewParam;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public SlideViewParam getSlideViewParam() {
        return mSlideViewParam;
    }

    public void setUserContract(UserContractEntity UserContract) {
        // Registering first moves the observer from any previous contract to this one, or drops it
        // for null, so only the current contract's changes reach onFieldChange.
        updateRegistration(0, UserContract);
        this.mUserContract = UserContract;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public UserContractEntity getUserContract() {
        return mUserContract;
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

    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field; any other slot returns false and schedules
            // nothing.
            case 0:
                return onChangeUserContract((UserContractEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserContract(UserContractEntity UserContract, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the contract dirty; any other field id returns false and
            // leaves the views as they are.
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
        // This read-and-clear pairs with the locked writes in the setters, so a bit set
        // concurrently lands either in this snapshot or in the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied to locals so the whole pass works on one set of values even if a
        // setter runs meanwhile.
        boolean checkable = mCheckable;
        String userContractContent = null;
        boolean noClickLimit = false;
        boolean userContractDataChecked = false;
        String userContractNickName = null;
        String clickCountString = null;
        String userContractMemberRankType = null;
        SlideViewParam slideViewParam = mSlideViewParam;
        String userContractAreaName = null;
        UserContractEntity userContract = mUserContract;
        int userContractClikCount = 0;
        int userContractLimitClickCount = 0;
        String clickPriceText = null;
        String userAvatarUserContractUserImage = null;
        String shareCountString = null;
        boolean userContractNull = false;
        // 0x41 means the contract changed or a full rebind is due. Contract-derived values are
        // read only then; otherwise they stay at their defaults and are not applied.
        if ((dirtyFlags & 0x41L) != 0) {
            int userContractShareCount;
            String userContractClickPrice;
            if (userContract != null) {
                userContractContent = userContract.getContent();
                userContractShareCount = userContract.getShareCount();
                userContractDataChecked = userContract.getDataChecked();
                userContractNickName = userContract.getNickName();
                userContractClickPrice = userContract.getClickPrice();
                userContractMemberRankType = userContract.getMemberRankType();
                userContractAreaName = userContract.getAreaName();
                userContractClikCount = userContract.getClikCount();
                userContractLimitClickCount = userContract.getLimitClickCount();
                userAvatarUserContractUserImage = userContract.getUserImage();
            } else {
                // A null contract leaves every text null, the counts at zero and the check box
                // unchecked.
                userContractClickPrice = null;
                userContractShareCount = 0;
            }
            userContractNull = userContract == null;
            // Bits 0x400 (null contract) and 0x200 (non-null) live only in this local copy and
            // steer the time text below.
            if ((dirtyFlags & 0x41L) != 0) {
                if (userContractNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            shareCountString = String.valueOf(userContractShareCount);
            String formattedClickPrice = StringUtils.formatPrice(userContractClickPrice);
            clickCountString = String.valueOf(userContractClikCount);
            // A limit of zero sets bit 0x100 and forces the percentage to 0, which keeps the
            // division from running with a zero divisor.
            noClickLimit = userContractLimitClickCount == 0;
            if ((dirtyFlags & 0x41L) != 0) {
                if (noClickLimit) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // For example, if formatPrice returns "1.5", the size text reads "1.5KB".
            clickPriceText = formattedClickPrice + "KB";
        }
        // 0x80: limit is not zero, so the percentage can be computed
        float clickPercent = (dirtyFlags & 0x80L) != 0 ? 100.0F * userContractClikCount / userContractLimitClickCount : 0.0F;
        // 0x200: userContract is not null
        String userContractTimeAndFromText = (dirtyFlags & 0x200L) != 0 && userContract != null ? userContract.getTimeAndFromText(true) : null;
        // Multiplying by 100.0F first keeps the math in float. For example, 3 clicks against a
        // limit of 8 gives 37.5, which "%.0f" formats as "38%"; a limit of 0 gives "0%".
        String clickPercentText;
        if ((dirtyFlags & 0x41L) != 0) {
            if (noClickLimit) {
                clickPercent = 0.0F;
            }
            if (userContractNull) {
                // A null contract shows an empty time text rather than null.
                userContractTimeAndFromText = "";
            }
            clickPercentText = String.format("%.0f", clickPercent) + "%";
        } else {
            // These nulls are never applied, because the views are set only under the same 0x41
            // test.
            userContractTimeAndFromText = null;
            clickPercentText = null;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The same default image resource fills all three placeholder arguments.
            ImageBindingAdapter.setCircleImageWithPlaceholders(this.avatarImage, userAvatarUserContractUserImage, getDrawableFromResource(avatarImage, R.drawable.vip_default_user_image), getDrawableFromResource(avatarImage, R.drawable.vip_default_user_image), getDrawableFromResource(avatarImage, R.drawable.vip_default_user_image));
            CompoundButtonBindingAdapter.setChecked(this.checkBox, userContractDataChecked);
            TextViewBindingAdapter.setText(this.timeText, userContractTimeAndFromText);
            TextViewBindingAdapter.setText(this.percentText, clickPercentText);
            TextViewBindingAdapter.setText(this.areaText, userContractAreaName);
            TextViewBindingAdapter.setText(this.shareCountText, shareCountString);
            TextViewBindingAdapter.setText(this.sizeText, clickPriceText);
            TextViewBindingAdapter.setText(this.clickCountText, clickCountString);
            // Setting the max first keeps the new click count from being clamped to the old
            // maximum.
            this.progressBar.setMax(userContractLimitClickCount);
            this.progressBar.setProgress(userContractClikCount);
            TextViewBindingAdapter.setText(this.nickNameText, userContractNickName);
            TextViewBindingAdapter.setText(this.contentText, userContractContent);
            ImageBindingAdapter.setRankImage(this.rankImage, userContractMemberRankType);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // This runs only on a checkable change or a full rebind, so a contract change alone
            // does not replay the animation.
            ViewAnimationBindingAdapters.setVisibleWithAnim(this.checkBox, checkable);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // One-time setup: installs checkedListener as the inverse listener, with no plain
            // change listener.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, checkedListener);
            // white and translucent grey (0x88333333)
            DrawableBindingAdapter.setFeedBackColors(this.contentFrame, -1, -2009910477);
            // The share icon is drawn left of the count at 24 by 24.
            TextViewBindingAdapters.setCompoundDrawableLeft(this.shareCountText, getDrawableFromResource(shareCountText, R.drawable.ic_share_1), 24, 24);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // A new slideViewParam or a full rebind passes the param, null included, to the slide
            // animation adapter.
            ViewAnimationBindingAdapters.setSlideAnim(this.slideLayout, slideViewParam);
        }
    }
}
