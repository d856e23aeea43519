/*
 * Binds a posting screen whose views depend on an optional ActivityEntity, a boolean flag and a
 * NeighboursEntity. The flag switches visibility between the bottom bar and a group made of
 * layoutForward, two dividers and the photo grid. The activity drives an icon, a type label and a
 * content line, and the neighbours entity drives the village name; both entities are observed for
 * change events. Setters OR a bit into mDirtyFlags and request a rebind, and executeBindings takes
 * and clears the bits, derives visibilities, texts and the icon, then writes only to views whose
 * mask matches. The static inflate and bind methods create instances after checking the root tag.
 */
package com.jalnomex.kfx.community.databinding;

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

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.ActivityEntity;
import com.jalnomex.kfx.core.model.entity.NeighboursEntity;
import com.jalnomex.kfx.core.model.entity.UserAddressEntity;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.widget.EmptyLayout;

public class PostSomethingNewBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers here must match the casts in the constructor. Slot 16 is the view with id
   * tv_location from com.jalnomex.kfx.R, stored as tvLocation. Slot 17, id imageView, is stored as
   * ivImage.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ed_demand, 13);
    sViewsWithIds.put(R.id.iv_forward_image, 14);
    sViewsWithIds.put(R.id.tv_forward_content, 15);
    sViewsWithIds.put(com.jalnomex.kfx.R.id.tv_location, 16);
    sViewsWithIds.put(R.id.imageView, 17);
    sViewsWithIds.put(R.id.tv_neighbours, 18);
    sViewsWithIds.put(R.id.btn_submit, 19);
  }
  // views
  public final android.widget.LinearLayout layoutForward;
  public final android.widget.LinearLayout layoutActivity;
  public final android.widget.LinearLayout layoutEmpty;
  public final android.widget.ImageView ivActivityIcon;
  public final android.widget.TextView btnSubmit;
  public final android.widget.EditText edDemand;
  public final android.widget.ImageView ivImage;
  public final android.widget.ImageView ivForwardImage;
  public final android.widget.LinearLayout layoutBottomBar;
  private final android.widget.TextView tvVillageName;
  /**
   * Shares one visibility with layoutForward, viewDividerBottom and the photo grid, set under mask
   * 0x18.
   */
  private final android.view.View viewDividerTop;
  private final android.view.View viewDividerBottom;
  private final android.widget.TextView tvActivityType;
  public final com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout ninePhotoLayout;
  public final EmptyLayout emptyLayout;
  public final android.widget.TextView tvContent;
  public final android.widget.TextView tvLabel;
  public final android.widget.TextView tvForwardContent;
  public final android.widget.TextView tvLocation;
  public final android.widget.TextView tvNeighbours;
  // variables
  private ActivityEntity mActivity;
  /**
   * Defaults to false. Until setForward is called, layoutForward, both dividers and the photo grid
   * are therefore visible and the bottom bar is gone.
   */
  private boolean mForward;
  private NeighboursEntity mNeighbours;
  private UserAddressEntity mUserAddress;

  /**
   * Pending bits are 0x1 activity, 0x2 neighbours, 0x4 user-address change event, 0x8 forward flag
   * and 0x10 full rebind. Higher bits appear only on the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  public PostSomethingNewBinding(DataBindingComponent bindingComponent, View root) {
    // Three objects are observed: local id 0 is the activity, 1 the neighbours and 2 the user
    // address. Of the 20 slots, 13 to 19 are found by id and keep their tags; the rest are found
    // by layout tag and have it cleared below.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
    this.layoutForward = (android.widget.LinearLayout) bindings[7];
    this.layoutForward.setTag(null);
    this.layoutActivity = (android.widget.LinearLayout) bindings[5];
    this.layoutActivity.setTag(null);
    this.layoutEmpty = (android.widget.LinearLayout) bindings[11];
    this.layoutEmpty.setTag(null);
    this.ivActivityIcon = (android.widget.ImageView) bindings[10];
    this.ivActivityIcon.setTag(null);
    this.btnSubmit = (android.widget.TextView) bindings[19];
    this.edDemand = (android.widget.EditText) bindings[13];
    this.ivImage = (android.widget.ImageView) bindings[17];
    this.ivForwardImage = (android.widget.ImageView) bindings[14];
    this.layoutBottomBar = (android.widget.LinearLayout) bindings[1];
    this.layoutBottomBar.setTag(null);
    this.tvVillageName = (android.widget.TextView) bindings[12];
    this.tvVillageName.setTag(null);
    this.viewDividerTop = (android.view.View) bindings[4];
    this.viewDividerTop.setTag(null);
    this.viewDividerBottom = (android.view.View) bindings[6];
    this.viewDividerBottom.setTag(null);
    this.tvActivityType = (android.widget.TextView) bindings[8];
    this.tvActivityType.setTag(null);
    this.ninePhotoLayout = (com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout) bindings[3];
    this.ninePhotoLayout.setTag(null);
    this.emptyLayout = (EmptyLayout) bindings[0];
    this.emptyLayout.setTag(null);
    this.tvContent = (android.widget.TextView) bindings[9];
    this.tvContent.setTag(null);
    this.tvLabel = (android.widget.TextView) bindings[2];
    this.tvLabel.setTag(null);
    this.tvForwardContent = (android.widget.TextView) bindings[15];
    this.tvLocation = (android.widget.TextView) bindings[16];
    this.tvNeighbours = (android.widget.TextView) bindings[18];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Every mask tested in executeBindings contains 0x10, so one full rebind writes all bound
      // views.
      mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
        case 1 :
          setActivity((ActivityEntity) variable);
          break;
        case 36 :
          setForward((Boolean) variable);
          break;
        case 65 :
          setNeighbours((NeighboursEntity) variable);
          break;
        case 62 :
          setUserAddress((UserAddressEntity) variable);
          break;
        default:
          variableSet = false;
          break;
    }
    return variableSet;
  }

  /**
   * Observes the new entity under local id 0 in place of the old one. Bit 0x1 refreshes the icon,
   * type label and content line. Null is accepted and selects the no-activity icon.
   */
  public void setActivity(ActivityEntity activity) {
    updateRegistration(0, activity);
    this.mActivity = activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public ActivityEntity getActivity() {
    return mActivity;
  }
  /**
   * Bit 0x8 feeds mask 0x18, which recomputes and applies only the five flag-dependent
   * visibilities.
   */
  public void setForward(boolean forward) {
    this.mForward = forward;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  public boolean isForward() {
    return mForward;
  }
  public void setNeighbours(NeighboursEntity neighbours) {
    // Local id 1 and bit 0x2. The village name is reread on the next pass and becomes null when
    // neighbours is null.
    updateRegistration(1, neighbours);
    this.mNeighbours = neighbours;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }
  public NeighboursEntity getNeighbours() {
    return mNeighbours;
  }
  /**
   * Stored only: no observer, bit or rebind follows, and executeBindings does not read it.
   */
  public void setUserAddress(UserAddressEntity userAddress) {
    this.mUserAddress = userAddress;
  }
  public UserAddressEntity getUserAddress() {
    return mUserAddress;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActivity((ActivityEntity) object, fieldId);
      case 1 :
        return onChangeNeighbours((NeighboursEntity) object, fieldId);
      case 2 :
        return onChangeUserAddress((UserAddressEntity) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivity(ActivityEntity Activity, int fieldId) {
    // Only field id 0, the all-properties id, marks the activity dirty. A change reported under
    // any other property id returns false and leaves the views as they are.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeNeighbours(NeighboursEntity Neighbours, int fieldId) {
    // As for the activity, only the all-properties id 0 counts; here it sets bit 0x2 and so
    // refreshes the village name.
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
  private boolean onChangeUserAddress(UserAddressEntity UserAddress, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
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
      // Snapshot and clear under the lock. A setter that runs during the pass sets a new bit and
      // requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jalnomex.kfx.core.model.entity.ActivityEntity activity = mActivity;
    boolean forward = mForward;
    int forwardViewVisibility = 0;
    int forwardViewVISIBLEViewGONE = 0;
    com.jalnomex.kfx.core.model.entity.NeighboursEntity neighbours = mNeighbours;
    java.lang.String activityActivityTypeName = null;
    java.lang.String activityContent = null;
    boolean activityContentEmpty = false;
    Drawable activityIconDrawable = null;
    int activityTypeVisibility = 0;
    java.lang.String neighboursVillageName = null;

    // Mask 0x11 matches a replaced or changed activity, or a full rebind. With a null activity,
    // the type name and content stay null.
    if ((dirtyFlags & 0x11L) != 0) {
        if (activity != null) {
          // read activity.activityTypeName
          activityActivityTypeName = activity.getActivityTypeName();
          // read activity.content
          activityContent = activity.getContent();
        }

        boolean activityNull = activity == null;
        // The branch bits record each outcome on the local copy only: 0x80/0x100 for activity
        // present or null, 0x200/0x400 for type name present or empty, and 0x2000/0x4000 for
        // content present or empty. The views are driven by the booleans computed alongside them.
        if((dirtyFlags & 0x11L) != 0) {
          if(activityNull) {
                  dirtyFlags |= 0x100L;
          }
          else {
                  dirtyFlags |= 0x80L;
          }
        }

        boolean activityTypeNameEmpty = StringUtils.isEmpty((CharSequence) activityActivityTypeName);
        activityContentEmpty = StringUtils.isEmpty((CharSequence) activityContent);
        // no activity chosen yet: offer to pick one, otherwise offer to clear it
        activityIconDrawable = activityNull ? getDrawableFromResource(ivActivityIcon, R.drawable.ic_more_and_more) : getDrawableFromResource(ivActivityIcon, R.drawable.ic_close_gray_24dp);

        if((dirtyFlags & 0x11L) != 0) {
          if(activityTypeNameEmpty) {
                  dirtyFlags |= 0x400L;
          }
          else {
                  dirtyFlags |= 0x200L;
          }
        }
        if((dirtyFlags & 0x11L) != 0) {
          if(activityContentEmpty) {
                  dirtyFlags |= 0x4000L;
          }
          else {
                  dirtyFlags |= 0x2000L;
          }
        }

        // read StringUtils.isEmpty(activity.activityTypeName) ? View.GONE : View.VISIBLE
        activityTypeVisibility = activityTypeNameEmpty ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x18L) != 0) {
        if((dirtyFlags & 0x18L) != 0) {
          // Example: forward true gives GONE for forwardViewVisibility and VISIBLE for the other
          // value. The bottom bar then shows, while layoutForward, the dividers and the photo grid
          // hide. False gives the reverse.
          if(forward) {
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x1000L;
          }
          else {
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x800L;
          }
        }

        // read forward ? View.VISIBLE : View.GONE
        forwardViewVISIBLEViewGONE = ((forward) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read forward ? View.GONE : View.VISIBLE
        forwardViewVisibility = ((forward) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Mask 0x12 matches a replaced or changed neighbours object, or a full rebind.
    if ((dirtyFlags & 0x12L) != 0) {
        if (neighbours != null) {
          // read neighbours.villageName
          neighboursVillageName = neighbours.getVillageName();
        }
    }
    // read StringUtils.isEmpty(activity.content) ? @string/add_your_interesting_activity : activity.content
    java.lang.String tvContentText = ((dirtyFlags & 0x11L) != 0)
        ? (activityContentEmpty ? tvContent.getResources().getString(R.string.add_your_interesting_activity) : activityContent)
        : null;

    if ((dirtyFlags & 0x18L) != 0) {
      // The bottom bar always takes the opposite visibility of the other four views.
      this.layoutForward.setVisibility(forwardViewVisibility);
      this.layoutBottomBar.setVisibility(forwardViewVISIBLEViewGONE);
      this.viewDividerTop.setVisibility(forwardViewVisibility);
      this.viewDividerBottom.setVisibility(forwardViewVisibility);
      this.ninePhotoLayout.setVisibility(forwardViewVisibility);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Set only on a full rebind: pressed-state backgrounds from resource colors, and the label's
      // base shape drawable with a fixed color.
      DrawableBindingAdapter.setFeedBackColors(this.layoutForward, getColorFromResource(layoutForward, R.color.white), getColorFromResource(layoutForward, R.color.pressed_background_cover_color));
      DrawableBindingAdapter.setFeedBackColors(this.layoutActivity, getColorFromResource(layoutActivity, R.color.white), getColorFromResource(layoutActivity, R.color.pressed_background_cover_color));
      DrawableBindingAdapter.setFeedBackColors(this.layoutEmpty, getColorFromResource(layoutEmpty, R.color.white), getColorFromResource(layoutEmpty, R.color.pressed_background_cover_color));
      DrawableBindingAdapter.setBaseBackground(this.tvLabel, getDrawableFromResource(tvLabel, R.drawable.shape_label), 0xFFF95237);
    }
    // The four activity-driven views update together whenever mask 0x11 matches.
    if ((dirtyFlags & 0x11L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.ivActivityIcon, activityIconDrawable);
      TextViewBindingAdapter.setText(this.tvActivityType, activityActivityTypeName);
      this.tvActivityType.setVisibility(activityTypeVisibility);
      // tvContentText is null outside mask 0x11, but it is only applied inside that same mask, so
      // the null is never written.
      TextViewBindingAdapter.setText(this.tvContent, tvContentText);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVillageName, neighboursVillageName);
    }
  }

  public static PostSomethingNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PostSomethingNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // The layout resource comes from com.jalnomex.kfx.R.
    return (PostSomethingNewBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.fragment_post_something_new, root, attachToRoot, bindingComponent);
  }

  public static PostSomethingNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PostSomethingNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent and then goes through bind and its tag check.
    return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_post_something_new, null, false), bindingComponent);
  }

  public static PostSomethingNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PostSomethingNewBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root tagged exactly for this layout is accepted. Any other tag, including none,
    // throws before construction.
    if (!"layout/fragment_post_something_new_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PostSomethingNewBinding(bindingComponent, view);
  }
}
