/*
 * Binds one list item that recommends a user contract. Fields of a UserContractEntity fill an
 * avatar, a nickname, a rank icon, an update time, an HTML message built from the title, a cover
 * image, content text and an area name. The contract is registered as an observed object, so both
 * replacing it through setUserContract and a change it reports set bit 0x1 and request a rebind.
 * executeBindings takes the pending bits, derives extra bits for the null-contract and empty-image
 * cases, and writes every view in one block. The static inflate and bind methods build the binding
 * from the item_dynamic_recommend_user_contract layout.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.view.binding.TextViewBindingAdapters;

public class ItemDynamicRecommendUserContractBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // item_menu has no binding tag, so it is located by id and placed at slot 9.
    sViewsWithIds.put(R.id.item_menu, 9);
  }
  // views
  public final ImageView avatarView;
  public final TextView timeView;
  public final ImageView menuView;
  private final LinearLayout rootLayout;
  private final TextView messageView;
  private final ImageView coverView;
  private final TextView contentView;
  private final TextView areaView;
  public final TextView nameView;
  public final ImageView rankView;
  // variables
  private DynamicMessageEntity dynamicMessage;
  private UserContractEntity userContract;

  /**
   * Bits: 0x1 means the contract was set or changed, 0x2 that the observed message changed, and
   * 0x4 a full invalidation. -1 keeps hasPendingBindings true until the constructor resets the
   * value to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemDynamicRecommendUserContractBinding(DataBindingComponent bindingComponent,
      View root) {
    // Two observed local fields, matching slots 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2);
    // Ten views: slots 0 to 8 come from layout binding tags and slot 9 from the id map.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.avatarView = (ImageView) bindings[1];
    this.avatarView.setTag(null);
    this.timeView = (TextView) bindings[4];
    this.timeView.setTag(null);
    this.menuView = (ImageView) bindings[9];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageView = (TextView) bindings[5];
    this.messageView.setTag(null);
    this.coverView = (ImageView) bindings[6];
    this.coverView.setTag(null);
    this.contentView = (TextView) bindings[7];
    this.contentView.setTag(null);
    this.areaView = (TextView) bindings[8];
    this.areaView.setTag(null);
    this.nameView = (TextView) bindings[2];
    this.nameView.setTag(null);
    this.rankView = (ImageView) bindings[3];
    this.rankView.setTag(null);
  
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes the 0x5 mask, so a full invalidation rewrites every view.
        mDirtyFlags = 0x4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
  boolean variableSet = true;
    // Ids 10 and 12 are accepted and any other id returns false. An object of the wrong type
    // throws ClassCastException at the cast.
    if (10 == variableId) {
      setUserContract((UserContractEntity) variable);
    }
    else if (12 == variableId) {
      setDynamicMessage((DynamicMessageEntity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setUserContract(UserContractEntity userContract) {
    // Moves observation at slot 0 from the previous contract to this one, so the new contract's
    // change notices reach onUserContractChanged.
    updateRegistration(0, userContract);
    this.userContract = userContract;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public UserContractEntity getUserContract() {
    return this.userContract;
  }

  public void setDynamicMessage(DynamicMessageEntity dynamicMessage) {
    this.dynamicMessage = dynamicMessage;
  }
  public DynamicMessageEntity getDynamicMessage() {
    return this.dynamicMessage;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the contract and slot 1 the message; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onUserContractChanged((UserContractEntity) object, fieldId);
      case 1 :
        return onDynamicMessageChanged((DynamicMessageEntity) object, fieldId);
    }
    return false;
  }
  private boolean onUserContractChanged(UserContractEntity userContract, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole-object change id. Property-specific ids return false and do not
      // trigger a rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onDynamicMessageChanged(DynamicMessageEntity dynamicMessage, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so changes made during binding set bits for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserContractEntity userContract = this.userContract;
    java.lang.String userContractContent = null;
    java.lang.String userContractTitle = null;
    java.lang.String userContractAreaName = null;
    java.lang.String userContractNickName = null;
    java.lang.String userContractMemberRankType = null;
    java.lang.String userContractImageInList0 = null;
    java.lang.String userContractUpdateDate = null;
    java.lang.String userContractUserImage = null;
    java.lang.String updateTimeText = null;
    java.lang.String messageText = null;
    boolean userContractNull = false;
    boolean imageEmpty = false;
    int coverVisibility = 0;
  
    // Runs when a new contract was set or everything was invalidated. A null contract leaves all
    // the strings null.
    if ((dirtyFlags & 0x5L) != 0) {
      if (userContract != null) {
        userContractUserImage = userContract.getUserImage();
        userContractContent = userContract.getContent();
        userContractTitle = userContract.getTitle();
        userContractAreaName = userContract.getAreaName();
        userContractNickName = userContract.getNickName();
        userContractMemberRankType = userContract.getMemberRankType();
        userContractUpdateDate = userContract.getUpdateDate();
      }

      userContractNull = (userContract) == (null);
      if ((dirtyFlags & 0x5L) != 0) {
        // 0x40|0x100 mark a null contract and 0x20|0x80 a present one; the 0x20 and 0x80 bits
        // decide whether the first image is read and checked.
        if (userContractNull) {
          dirtyFlags |= 0x40L | 0x100L;
        }
        else {
          dirtyFlags |= 0x20L | 0x80L;
        }
      }
      // The title goes into the message resource format, and the result is later set as HTML on
      // messageView.
      messageText = java.lang.String.format(messageView.getResources().getString(R.string.recommend_user_contract_dynamic_message), userContractTitle);
      // The update date is formatted with the pattern held in time_pattern1.
      updateTimeText = StringUtils.formatTime(userContractUpdateDate, timeView.getResources().getString(R.string.time_pattern1));
    }
    // 0xa0 is 0x20|0x80, so the image at index 0 is read only when a contract exists.
    if ((dirtyFlags & 0xa0L) != 0) {
      if (userContract != null) {
        userContractImageInList0 = userContract.getImageInList(0);
      }
      if ((dirtyFlags & 0x80L) != 0) {
        // TextUtils.isEmpty treats both null and the empty string as no image.
        imageEmpty = TextUtils.isEmpty(userContractImageInList0);
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // A null contract gets an empty image value and counts as having no image.
      if (userContractNull) {
        userContractImageInList0 = "";
      }
      if (userContractNull) {
        imageEmpty = true;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        // 0x10 marks no image and 0x8 an image. For example, a contract whose first image is empty
        // gets 0x10 and a GONE cover.
        if (imageEmpty) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
      // the cover is hidden when there is no image to show
      coverVisibility = imageEmpty ? View.GONE : View.VISIBLE;
    }
    else {
      userContractImageInList0 = null;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ImageBindingAdapter.setCircleImageWithPlaceholders(this.avatarView, userContractUserImage, getDrawableFromResource(avatarView, R.drawable.vip_default_user_image), getDrawableFromResource(avatarView, R.drawable.vip_default_user_image), getDrawableFromResource(avatarView, R.drawable.vip_default_user_image));
      TextViewBindingAdapter.setText(this.timeView, updateTimeText);
      // The HTML adapter renders markup that the message resource carries.
      TextViewBindingAdapters.setHtmlText(this.messageView, messageText);
      // A hidden cover still gets the image call below, with the default image in all three
      // placeholder slots.
      this.coverView.setVisibility(coverVisibility);
      ImageBindingAdapter.setImageWithPlaceholders(this.coverView, userContractImageInList0, getDrawableFromResource(coverView, R.drawable.ic_default_image), getDrawableFromResource(coverView, R.drawable.ic_default_image), getDrawableFromResource(coverView, R.drawable.ic_default_image));
      TextViewBindingAdapter.setText(this.contentView, userContractContent);
      TextViewBindingAdapter.setText(this.areaView, userContractAreaName);
      TextViewBindingAdapter.setText(this.nameView, userContractNickName);
      // The adapter chooses the rank icon from memberRankType.
      ImageBindingAdapter.setRankImage(this.rankView, userContractMemberRankType);
    }
  }
  public static ItemDynamicRecommendUserContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemDynamicRecommendUserContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and returns its binding, so the cast matches this
    // layout.
    return ((ItemDynamicRecommendUserContractBinding)DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.item_dynamic_recommend_user_contract, root, attachToRoot, bindingComponent));
  }
  public static ItemDynamicRecommendUserContractBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemDynamicRecommendUserContractBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent, then checks the root and binds it.
    return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_dynamic_recommend_user_contract, null, false), bindingComponent);
  }
  public static ItemDynamicRecommendUserContractBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemDynamicRecommendUserContractBinding bind(View view,
      DataBindingComponent bindingComponent) {
    // The root tag must be the one this layout gives its binding; any other view throws
    // RuntimeException here.
    if (!"layout/item_dynamic_recommend_user_contract_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemDynamicRecommendUserContractBinding(bindingComponent, view);
  }
}
