/*
 * Binds one list item that shows a published demand by copying fields of a
 * CompositeTaskDynamicEntity into an avatar, a nickname, a friendly time, a status text, a
 * position and a location view. The setters and the field-change callback only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits, derives extra bits
 * from the data to decide which strings to build, and then writes the views. The static inflate
 * and bind methods create the binding from the item_dynamic_publish_demand layout, and the
 * constructor calls invalidateAll so the first pass binds everything.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity;
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity;
import com.jalnomex.kfx.core.util.FriendlyTimeKt;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;

public class ItemDynamicPublishDemandBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * item_menu carries no binding tag, so it is found by id and placed at slot 7 of the bindings
   * array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_menu, 7);
  }
  // views
  public final ImageView avatarView;
  public final TextView timeView;
  public final ImageView menuView;
  private final LinearLayout rootLayout;
  private final TextView statusView;
  private final TextView positionView;
  private final TextView locationView;
  public final TextView nameView;
  // variables
  private DynamicMessageEntity dynamicMessage;
  private CompositeTaskDynamicEntity compositeTask;

  /**
   * Bits: 0x1 is a change reported by the observed message, 0x2 a new compositeTask and 0x4 a full
   * invalidation. Starting at -1 makes hasPendingBindings report true until the constructor's
   * invalidateAll narrows the value to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemDynamicPublishDemandBinding(DataBindingComponent bindingComponent,
      View root) {
    // The 1 is the number of observed local fields, which matches the single slot handled in
    // onFieldChange.
    super(bindingComponent, root, 1);
    // Collects 8 views: slots 0 to 6 come from binding tags in the layout and slot 7 from the id
    // map above.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.avatarView = (ImageView) bindings[1];
    // Each tagged view has its layout tag cleared once it is held in a field; menuView is found by
    // id and is left as it is.
    this.avatarView.setTag(null);
    this.timeView = (TextView) bindings[3];
    this.timeView.setTag(null);
    this.menuView = (ImageView) bindings[7];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusView = (TextView) bindings[4];
    this.statusView.setTag(null);
    this.positionView = (TextView) bindings[5];
    this.positionView.setTag(null);
    this.locationView = (TextView) bindings[6];
    this.locationView.setTag(null);
    this.nameView = (TextView) bindings[2];
    this.nameView.setTag(null);
  
    // Stores this binding on the root view so it can be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone already passes the 0x6 mask that drives every
        // view update in executeBindings.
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
    // Only ids 10 and 12 are accepted, and any other id returns false. An object of the wrong type
    // throws ClassCastException at the cast.
    if (10 == variableId) {
      setCompositeTask((CompositeTaskDynamicEntity) variable);
    }
    else if (12 == variableId) {
      setDynamicMessage((DynamicMessageEntity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setCompositeTask(CompositeTaskDynamicEntity compositeTask) {
    this.compositeTask = compositeTask;
    synchronized(this) {
      // 0x2 falls inside the 0x6 mask, so the next pass rebuilds every text and the avatar from
      // the new task.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public CompositeTaskDynamicEntity getCompositeTask() {
    return this.compositeTask;
  }

  public void setDynamicMessage(DynamicMessageEntity dynamicMessage) {
    this.dynamicMessage = dynamicMessage;
  }
  public DynamicMessageEntity getDynamicMessage() {
    return this.dynamicMessage;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field, so any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onDynamicMessageChanged((DynamicMessageEntity) object, fieldId);
    }
    return false;
  }
  private boolean onDynamicMessageChanged(DynamicMessageEntity dynamicMessage, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the id sent when the whole observed object reports a change.
      // Property-specific ids return false and trigger no rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so changes that arrive while views are being
    // written set fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CompositeTaskDynamicEntity compositeTask = this.compositeTask;
    java.lang.String compositeTaskUserImage = null;
    java.lang.String compositeTaskCreateTime = null;
    java.lang.String compositeTaskCity = null;
    long compositeTaskReward = 0;
    java.lang.String compositeTaskProvince = null;
    java.lang.String friendlyCreateTime = null;
    java.lang.String compositeTaskPosition = null;
    boolean hasReward = false;
    java.lang.String compositeTaskPositionDetails = null;
    java.lang.String rewardStatusText = null;
    java.lang.String compositeTaskNickName = null;
    boolean compositeTaskCityEmpty = false;
    boolean positionDetailsEmpty = false;
    boolean provinceEmpty = false;
    boolean sameProvinceAndCity = false;
    java.lang.String provinceAndCity = null;
    java.lang.String positionDetailsInBrackets = null;
    java.lang.String statusText = null;
    java.lang.String positionText = null;
    java.lang.String locationText = null;
  
    // Runs for a new task or a full invalidation. A null task leaves every value null, zero or
    // false.
    if ((dirtyFlags & 0x6L) != 0) {
      if (compositeTask != null) {
        compositeTaskUserImage = compositeTask.getUserImage();
        compositeTaskCreateTime = compositeTask.getCreateTime();
        compositeTaskCity = compositeTask.getCity();
        compositeTaskPositionDetails = compositeTask.getPositionDetails();
        compositeTaskPosition = compositeTask.getPosition();
        compositeTaskReward = compositeTask.getReward();
        compositeTaskNickName = compositeTask.getNickName();
      }

      // The create time is parsed with the yyyy-MM-dd HH:mm:ss pattern and turned into a span
      // relative to now.
      friendlyCreateTime = FriendlyTimeKt.transFriendlyTimeSpanWithNow(compositeTaskCreateTime, "yyyy-MM-dd HH:mm:ss");
      // Only null counts as a missing city, whereas position details go through
      // StringUtils.isEmpty, and a reward counts only when it is above zero.
      compositeTaskCityEmpty = (compositeTaskCity) == (null);
      positionDetailsEmpty = StringUtils.isEmpty((java.lang.CharSequence) compositeTaskPositionDetails);
      hasReward = (compositeTaskReward) > (0);
      // These derived bits record the branch each later step needs: 0x40/0x20 for a missing or
      // present city, 0x400/0x200 for empty or filled details, and 0x100/0x80 for a reward or
      // none.
      if ((dirtyFlags & 0x6L) != 0) {
        if (compositeTaskCityEmpty) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (positionDetailsEmpty) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (hasReward) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
    }

    // Wraps non-empty details in brackets, so the details Night shift become (Night shift).
    if ((dirtyFlags & 0x200L) != 0) {
      positionDetailsInBrackets = ("(") + (compositeTaskPositionDetails);
      positionDetailsInBrackets = (positionDetailsInBrackets) + (")");
    }
    // The province is read only when the city exists; 0x10 then marks it null and 0x8 marks it
    // present.
    if ((dirtyFlags & 0x20L) != 0) {
      if (compositeTask != null) {
        compositeTaskProvince = compositeTask.getProvince();
      }

      provinceEmpty = (compositeTaskProvince) == (null);
      if ((dirtyFlags & 0x20L) != 0) {
        if (provinceEmpty) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // The reward goes through StringUtils.formatMoney and is then placed into the reward status
      // string resource, so a reward of 500 is formatted first and inserted second.
      java.lang.String formattedReward = StringUtils.formatMoney(java.lang.Long.valueOf(compositeTaskReward));
      rewardStatusText = java.lang.String.format(statusView.getResources().getString(R.string.dynamic_publish_demand_with_reward), formattedReward);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      statusText = ((hasReward) ? (rewardStatusText) : (statusView.getResources().getString(R.string.dynamic_publish_demand)));
      // Joins the position and the bracketed details, so Driver with details Night shift gives
      // Driver(Night shift). Empty details leave just the position.
      positionText = (compositeTaskPosition) + ((positionDetailsEmpty) ? ("") : (positionDetailsInBrackets));
    }
    // With a province present, compares it with the city so that equal names take the city-only
    // branch.
    if ((dirtyFlags & 0x8L) != 0) {
      if (compositeTask != null) {
        compositeTaskCity = compositeTask.getCity();
      }

      if (compositeTaskProvince != null) {
        sameProvinceAndCity = compositeTaskProvince.equals(compositeTaskCity);
      }
    }
    // the city is shown alone when the province is missing or the same as the city
    if ((dirtyFlags & 0x20L) != 0) {
      // A null province counts as the same as the city.
      if (provinceEmpty) {
        sameProvinceAndCity = true;
      }
      if ((dirtyFlags & 0x20L) != 0) {
        if (sameProvinceAndCity) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }
    }
    else {
      sameProvinceAndCity = false;
    }
    if ((dirtyFlags & 0x1800L) != 0) {
      if (compositeTask != null) {
        compositeTaskCity = compositeTask.getCity();
      }
    }

    // Joins with a hyphen, so province P and city C give P-C.
    if ((dirtyFlags & 0x800L) != 0) {
      provinceAndCity = ((compositeTaskProvince) + ("-"));
      provinceAndCity = (provinceAndCity) + (compositeTaskCity);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      locationText = ((sameProvinceAndCity) ? (compositeTaskCity) : (provinceAndCity));
    }
    // A null city replaces whatever location the earlier branches chose with the unknown-location
    // resource string.
    if ((dirtyFlags & 0x6L) != 0) {
      if (compositeTaskCityEmpty) {
        locationText = locationView.getResources().getString(R.string.unknow_location);
      }
    }
    else {
      locationText = null;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The same default avatar drawable fills all three placeholder slots of the circle image
      // adapter.
      ImageBindingAdapter.setCircleImageWithPlaceholders(this.avatarView, compositeTaskUserImage, getDrawableFromResource(avatarView, R.drawable.vip_default_user_image), getDrawableFromResource(avatarView, R.drawable.vip_default_user_image), getDrawableFromResource(avatarView, R.drawable.vip_default_user_image));
      TextViewBindingAdapter.setText(this.timeView, friendlyCreateTime);
      TextViewBindingAdapter.setText(this.statusView, statusText);
      TextViewBindingAdapter.setText(this.positionView, positionText);
      TextViewBindingAdapter.setText(this.locationView, locationText);
      TextViewBindingAdapter.setText(this.nameView, compositeTaskNickName);
    }
  }
  /**
   * Uses the default binding component.
   */
  public static ItemDynamicPublishDemandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemDynamicPublishDemandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and returns the binding it created for it, so the cast
    // matches this layout.
    return ((ItemDynamicPublishDemandBinding)DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.item_dynamic_publish_demand, root, attachToRoot, bindingComponent));
  }
  public static ItemDynamicPublishDemandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemDynamicPublishDemandBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent, then checks the root and binds it.
    return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_dynamic_publish_demand, null, false), bindingComponent);
  }
  public static ItemDynamicPublishDemandBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemDynamicPublishDemandBinding bind(View view,
      DataBindingComponent bindingComponent) {
    // The root tag must be the one this layout gives its binding; a view from any other layout
    // throws RuntimeException here.
    if (!"layout/item_dynamic_publish_demand_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemDynamicPublishDemandBinding(bindingComponent, view);
  }
}
