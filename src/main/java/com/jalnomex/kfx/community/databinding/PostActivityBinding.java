/*
 * Binds the post-activity form layout: it holds typed references to its sixteen mapped views and
 * writes the title, content and location strings and the neighbours' village name into labels.
 * Each setter stores its value, ORs a bit into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits in one step and updates only the views
 * whose mask matches, so several setter calls before a frame collapse into one pass. A
 * NeighboursEntity set here is also observed, so its change events mark the village name dirty.
 * The static inflate and bind methods create instances after checking the root view's layout tag.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.NeighboursEntity;
import com.jalnomex.kfx.core.model.entity.UserAddressEntity;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout;

public class PostActivityBinding extends ViewDataBinding {
  /**
   * No included layouts are bound, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. The constructor casts the slot numbers used
   * here, so the two must change together. Slot 13 holds the view with id tv_location from
   * com.jalnomex.kfx.R and is stored as tvLocationHint. The field tvLocation is slot 3.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ed_activity_title, 10);
    sViewsWithIds.put(R.id.ed_activity_content, 11);
    sViewsWithIds.put(R.id.ninePhoto, 12);
    sViewsWithIds.put(com.jalnomex.kfx.R.id.tv_location, 13);
    sViewsWithIds.put(R.id.tv_neighbours, 14);
    sViewsWithIds.put(R.id.btn_submit, 15);
  }
  // views
  public final android.widget.LinearLayout layoutTitle;
  public final android.widget.LinearLayout layoutContent;
  public final android.widget.LinearLayout layoutLocation;
  public final android.widget.LinearLayout layoutNeighbours;
  public final android.widget.LinearLayout layoutSubmit;
  public final android.widget.TextView btnSubmit;
  public final android.widget.EditText edActivityContent;
  public final android.widget.EditText edActivityTitle;
  /**
   * Written only by executeBindings, from mTitleText under mask 0x48.
   */
  private final android.widget.TextView tvTitleLabel;
  /**
   * Written only by executeBindings, from mContentText under mask 0x50.
   */
  private final android.widget.TextView tvContentLabel;
  /**
   * Written only by executeBindings, from the neighbours' village name under mask 0x41.
   */
  private final android.widget.TextView tvVillageName;
  public final BGASortableNinePhotoLayout ninePhotoLayout;
  public final EmptyLayout emptyLayout;
  public final android.widget.TextView tvLocation;
  public final android.widget.TextView tvLocationHint;
  public final android.widget.TextView tvNeighbours;
  // variables
  private String mLocationText;
  private String mTitleText;
  private String mContentText;
  private String mHint;
  private NeighboursEntity mNeighbours;
  private UserAddressEntity mUserAddress;

  /**
   * Pending bits are 0x1 neighbours, 0x2 user-address change event, 0x4 location text, 0x8 title,
   * 0x10 content and 0x40 full rebind. The field starts as all ones, and the constructor's
   * invalidateAll narrows it to 0x40. Any non-zero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  /**
   * The 2 passed to super is the number of observed objects: local id 0 is neighbours and local id
   * 1 is user address. Each of the 16 mapped slots is cast into its field, so a view of another
   * type in the layout fails here with ClassCastException.
   */
  public PostActivityBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.layoutTitle = (android.widget.LinearLayout) bindings[2];
    // Views found through their layout tag have that tag cleared once mapped. Views found by id,
    // in slots 10 to 15, keep theirs.
    this.layoutTitle.setTag(null);
    this.layoutContent = (android.widget.LinearLayout) bindings[6];
    this.layoutContent.setTag(null);
    this.layoutLocation = (android.widget.LinearLayout) bindings[1];
    this.layoutLocation.setTag(null);
    this.layoutNeighbours = (android.widget.LinearLayout) bindings[8];
    this.layoutNeighbours.setTag(null);
    this.layoutSubmit = (android.widget.LinearLayout) bindings[4];
    this.layoutSubmit.setTag(null);
    this.btnSubmit = (android.widget.TextView) bindings[15];
    this.edActivityContent = (android.widget.EditText) bindings[11];
    this.edActivityTitle = (android.widget.EditText) bindings[10];
    this.tvTitleLabel = (android.widget.TextView) bindings[5];
    this.tvTitleLabel.setTag(null);
    this.tvContentLabel = (android.widget.TextView) bindings[7];
    this.tvContentLabel.setTag(null);
    this.tvVillageName = (android.widget.TextView) bindings[9];
    this.tvVillageName.setTag(null);
    this.ninePhotoLayout = (BGASortableNinePhotoLayout) bindings[12];
    this.emptyLayout = (EmptyLayout) bindings[0];
    this.emptyLayout.setTag(null);
    this.tvLocation = (android.widget.TextView) bindings[3];
    this.tvLocation.setTag(null);
    this.tvLocationHint = (android.widget.TextView) bindings[13];
    this.tvNeighbours = (android.widget.TextView) bindings[14];
    // Stores this binding on the root so it can be looked up from the view. invalidateAll then
    // schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, keeping only the full-rebind bit. Every mask tested in
      // executeBindings contains 0x40, so one pass writes all bound views.
      mDirtyFlags = 0x40L;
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
        case 2 :
          setLocationText((String) variable);
          break;
        case 85 :
          setTitleText((String) variable);
          break;
        case 19 :
          setContentText((String) variable);
          break;
        case 3 :
          setHint((String) variable);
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
   * Bit 0x4 feeds mask 0x44, so the next pass rewrites tvLocation only. notifyPropertyChanged(2)
   * tells listeners on this binding that the location variable changed.
   */
  public void setLocationText(String locationText) {
    this.mLocationText = locationText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public String getLocationText() {
    return mLocationText;
  }
  /**
   * Bit 0x8 feeds mask 0x48. Example: with mDirtyFlags at 0, this call leaves 0x8. Then 0x48
   * matches, while 0x41, 0x50 and 0x44 do not, so only tvTitleLabel is rewritten.
   */
  public void setTitleText(String titleText) {
    this.mTitleText = titleText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }
  public String getTitleText() {
    return mTitleText;
  }
  /**
   * Bit 0x10 feeds mask 0x50, which drives tvContentLabel.
   */
  public void setContentText(String contentText) {
    this.mContentText = contentText;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  public String getContentText() {
    return mContentText;
  }
  /**
   * Only stores the value. No dirty bit, notification or rebind follows, and executeBindings never
   * reads mHint.
   */
  public void setHint(String hint) {
    this.mHint = hint;
  }
  public String getHint() {
    return mHint;
  }
  /**
   * updateRegistration moves the observer from the previous entity to this one under local id 0,
   * so its change events reach onChangeNeighbours. Bit 0x1 makes the next pass reread the village
   * name. Passing null leaves nothing observed, and the village label is then set to null.
   */
  public void setNeighbours(NeighboursEntity neighbours) {
    updateRegistration(0, neighbours);
    this.mNeighbours = neighbours;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }
  public NeighboursEntity getNeighbours() {
    return mNeighbours;
  }
  /**
   * Stored only: no observer is registered, no bit is set, and executeBindings does not read it.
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
        return onChangeNeighbours((NeighboursEntity) object, fieldId);
      case 1 :
        return onChangeUserAddress((UserAddressEntity) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNeighbours(NeighboursEntity Neighbours, int fieldId) {
    // Only field id 0, the id used when all properties change at once, marks the village name
    // dirty. A change reported under any other property id returns false, and no rebind follows.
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
  private boolean onChangeUserAddress(UserAddressEntity UserAddress, int fieldId) {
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
    synchronized(this) {
      // Copying and clearing under the lock means a setter running during this pass adds its bit
      // to a fresh mask and requests another pass, rather than having its bit wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once into locals, so the whole pass works from one set of values.
    java.lang.String locationText = mLocationText;
    java.lang.String titleText = mTitleText;
    java.lang.String contentText = mContentText;
    java.lang.String neighboursVillageName = null;
    com.jalnomex.kfx.core.model.entity.NeighboursEntity neighbours = mNeighbours;

    // Mask 0x41 matches a replaced or changed neighbours object, or a full rebind. With neighbours
    // null, the text stays null.
    if ((dirtyFlags & 0x41L) != 0) {
        if (neighbours != null) {
          // read neighbours.villageName
          neighboursVillageName = neighbours.getVillageName();
        }
    }
    // Only a full rebind sets these pressed-state backgrounds. They depend on resource colors
    // alone, so no variable change touches them.
    if ((dirtyFlags & 0x40L) != 0) {
      DrawableBindingAdapter.setFeedBackColors(this.layoutTitle, getColorFromResource(layoutTitle, R.color.white), getColorFromResource(layoutTitle, R.color.pressed_background_cover_color));
      DrawableBindingAdapter.setFeedBackColors(this.layoutContent, getColorFromResource(layoutContent, R.color.white), getColorFromResource(layoutContent, R.color.pressed_background_cover_color));
      DrawableBindingAdapter.setFeedBackColors(this.layoutLocation, getColorFromResource(layoutLocation, R.color.white), getColorFromResource(layoutLocation, R.color.pressed_background_cover_color));
      DrawableBindingAdapter.setFeedBackColors(this.layoutNeighbours, getColorFromResource(layoutNeighbours, R.color.white), getColorFromResource(layoutNeighbours, R.color.pressed_background_cover_color));
      DrawableBindingAdapter.setFeedBackColors(this.layoutSubmit, getColorFromResource(layoutSubmit, R.color.white), getColorFromResource(layoutSubmit, R.color.pressed_background_cover_color));
    }
    if ((dirtyFlags & 0x48L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleLabel, titleText);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentLabel, contentText);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVillageName, neighboursVillageName);
    }
    // Mask 0x44 fires on setLocationText or on a full rebind. tvLocationHint is not written by
    // this pass.
    if ((dirtyFlags & 0x44L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, locationText);
    }
  }

  /**
   * Uses the default binding component held by DataBindingUtil.
   */
  public static PostActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PostActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // The layout resource comes from com.jalnomex.kfx.R, not from this module's R.
    return (PostActivityBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.fragment_post_activity, root, attachToRoot, bindingComponent);
  }

  public static PostActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PostActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent and then goes through bind, so the tag check there also applies.
    return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_post_activity, null, false), bindingComponent);
  }

  public static PostActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PostActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root tag must equal this layout's tag exactly. Any other tag, including none, throws
    // before construction, so a view from another layout is never bound.
    if (!"layout/fragment_post_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PostActivityBinding(bindingComponent, view);
  }
}
