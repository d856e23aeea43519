/*
 * Binds a screen made of a web view, a bottom bar and four images, and declares no variables. Its
 * only binding work is a full pass, triggered by invalidateAll from the constructor, that sets
 * tinted icons on three of the images. After that, only another invalidateAll sets a dirty bit,
 * because no setter or observer exists. The static inflate and bind methods create instances after
 * checking the root tag.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;

public class ShareAdvInfoBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 4 to 6 are found by id and keep their tags. Slots 0 to 3 are found by layout tag.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 4);
    sViewsWithIds.put(R.id.bottom_bar, 5);
    sViewsWithIds.put(R.id.btn_follow, 6);
  }
  // views
  public final ImageView ivBack;
  public final LinearLayout layoutBottomBar;
  public final ImageView btnFollow;
  public final ImageView ivRefresh;
  public final ImageView ivShare;
  private final LinearLayout rootLayout;
  public final com.jalnomex.kfx.core.widget.ProgressWebView webView;

  /**
   * Starts as all ones. The constructor's invalidateAll replaces this with 0x1, the only bit
   * executeBindings tests.
   */
  private long mDirtyFlags = -1L;

  public ShareAdvInfoBinding(DataBindingComponent bindingComponent, View root) {
    // Nothing is observed (0) and seven view slots are mapped.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.ivBack = (ImageView) bindings[1];
    this.ivBack.setTag(null);
    this.layoutBottomBar = (LinearLayout) bindings[5];
    this.btnFollow = (ImageView) bindings[6];
    this.ivRefresh = (ImageView) bindings[3];
    this.ivRefresh.setTag(null);
    this.ivShare = (ImageView) bindings[2];
    this.ivShare.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.webView = (com.jalnomex.kfx.core.widget.ProgressWebView) bindings[4];
    setRootTag(root);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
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
      // Snapshot and clear under the lock, so a later invalidateAll during the pass schedules
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // All three icons get the same fixed tint, and only on a full rebind.
      ImageBindingAdapter.setImageSrcTinted(this.ivBack, getDrawableFromResource(ivBack, R.drawable.ic_back_before_gray), 0xFF777777);
      ImageBindingAdapter.setImageSrcTinted(this.ivRefresh, getDrawableFromResource(ivRefresh, R.drawable.ic_refresh), 0xFF777777);
      ImageBindingAdapter.setImageSrcTinted(this.ivShare, getDrawableFromResource(ivShare, R.drawable.ic_share_small), 0xFF777777);
    }
  }

  public static ShareAdvInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ShareAdvInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // The layout resource comes from com.jalnomex.kfx.R.
    return (ShareAdvInfoBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.fragment_share_adv_info, root, attachToRoot, bindingComponent);
  }

  public static ShareAdvInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ShareAdvInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_share_adv_info, null, false), bindingComponent);
  }

  public static ShareAdvInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShareAdvInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root tag must equal this layout's tag exactly. Any other tag, including none, throws
    // before a binding is built.
    if (!"layout/fragment_share_adv_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ShareAdvInfoBinding(bindingComponent, view);
  }
}
