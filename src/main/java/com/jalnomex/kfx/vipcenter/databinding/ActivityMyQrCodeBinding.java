/*
 * Holds typed references to the four identified views of the activity_my_qr_code layout and its
 * root FrameLayout. The static inflate and bind methods create an instance, and bind first checks
 * that the root view carries the layout's expected tag. The layout declares no variables, so
 * setVariable rejects every id. executeBindings only clears the dirty flags, and
 * hasPendingBindings reports whether any flag is still set.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jalnomex.kfx.vipcenter.R;

public class ActivityMyQrCodeBinding extends ViewDataBinding {
  /**
   * Null because the layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills, e.g. R.id.iv_qr_code to
   * slot 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.tv_user_name, 2);
    sViewsWithIds.put(R.id.iv_user_rank, 3);
    sViewsWithIds.put(R.id.iv_qr_code, 4);
  }

  // views
  public final android.widget.ImageView ivAvatar;
  public final android.widget.ImageView ivQrCode;
  public final android.widget.ImageView ivUserRank;
  private final android.widget.FrameLayout rootLayout;
  public final android.widget.TextView tvUserName;

  public ActivityMyQrCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Five slots: slot 0 is the root and slots 1 to 4 come from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.ivAvatar = (android.widget.ImageView) bindings[1];
    this.ivQrCode = (android.widget.ImageView) bindings[4];
    this.ivUserRank = (android.widget.ImageView) bindings[3];
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared once it has been looked up, and setRootTag below then marks the
    // root as belonging to this binding.
    this.rootLayout.setTag(null);
    this.tvUserName = (android.widget.TextView) bindings[2];
    setRootTag(root);
    // Replaces the all-ones starting value with the single bit 0x1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This is true after construction or invalidateAll(), and false once executeBindings has
      // cleared the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, which tells callers of the generic setter that nothing was
    // stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock makes hasPendingBindings() report false until the next
      // invalidateAll().
      mDirtyFlags = 0;
    }
    // the layout binds no variables
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public static ActivityMyQrCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyQrCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivityMyQrCodeBinding>inflate(inflater, com.jalnomex.kfx.R.layout.activity_my_qr_code, root, attachToRoot, bindingComponent);
  }
  public static ActivityMyQrCodeBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyQrCodeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent and unattached, then passes the view through bind(), so the tag
    // check applies here too.
    return bind(inflater.inflate(com.jalnomex.kfx.R.layout.activity_my_qr_code, null, false), bindingComponent);
  }
  public static ActivityMyQrCodeBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyQrCodeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Any view not inflated from this layout, such as one whose tag is null, fails here with
    // RuntimeException instead of hitting a ClassCastException later.
    if (!"layout/activity_my_qr_code_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyQrCodeBinding(bindingComponent, view);
  }
}
