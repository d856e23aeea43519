/*
 * Binds the fragment_vip_list_of_name_week layout. It keeps typed references to its views and
 * drives the RecyclerView in slot 1 through two variables, a layout manager and an adapter.
 * setLayoutManager and setAdapter record a value, set one dirty bit each and request a rebind.
 * executeBindings then forwards only the dirty values to ListBindingAdapters, while
 * invalidateAll() sets bit 0x4 so the next pass forwards both. The static inflate methods create
 * instances through DataBindingUtil or through bind(), and bind() first checks the root tag.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jalnomex.kfx.vipcenter.R;

public class FragmentVipListOfNameWeekBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These ids fill slots 2 to 7; the root (slot 0) and the RecyclerView (slot 1) get no entry
    // here.
    sViewsWithIds.put(R.id.image_imperial_crown, 2);
    sViewsWithIds.put(R.id.vip_tv_ben_zhou, 3);
    sViewsWithIds.put(R.id.user_head_imager, 4);
    sViewsWithIds.put(R.id.tv_text_paiming, 5);
    sViewsWithIds.put(R.id.tv_text_paiming_baifenbi, 6);
    sViewsWithIds.put(R.id.vip_now_make_money, 7);
  }

  // views
  public final android.widget.ImageView imperialCrownImage;
  private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout mboundView0;
  /**
   * Kept private: the binding alone feeds this RecyclerView, through executeBindings.
   */
  private final android.support.v7.widget.RecyclerView mboundView1;
  public final android.widget.TextView paimingText;
  public final android.widget.TextView paimingPercentText;
  public final android.widget.ImageView userHeadImage;
  public final android.widget.RelativeLayout makeMoneyLayout;
  public final android.widget.TextView benZhouText;
  // variables
    private android.support.v7.widget.RecyclerView.LayoutManager mLayoutManager;
  
    /**
     * The adapter is only stored by its setter; it reaches the RecyclerView on the next
     * executeBindings.
     */
    private android.support.v7.widget.RecyclerView.Adapter mAdapter;

  public FragmentVipListOfNameWeekBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Eight slots, indexed 0 to 7, which matches the highest index used in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.imperialCrownImage = (android.widget.ImageView) bindings[2];
    this.mboundView0 = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
    // The tags of both bound views are cleared once read, leaving the root tag set by setRootTag
    // as the layout's marker.
    this.mboundView1.setTag(null);
    this.paimingText = (android.widget.TextView) bindings[5];
    this.paimingPercentText = (android.widget.TextView) bindings[6];
    this.userHeadImage = (android.widget.ImageView) bindings[4];
    this.makeMoneyLayout = (android.widget.RelativeLayout) bindings[7];
    this.benZhouText = (android.widget.TextView) bindings[3];
    setRootTag(root);
    // The flags become 0x4, so the first pass applies both variables, each still null unless it
    // has been set before that pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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

  // variable ids: 54 is the layout manager, 4 the adapter
  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // Returns false for any id other than these two and leaves every field unchanged; casting a
    // wrong-typed object for a known id throws ClassCastException.
    if (54 == variableId) {
        setLayoutManager((android.support.v7.widget.RecyclerView.LayoutManager) variable);
    }
    else if (4 == variableId) {
        setAdapter((android.support.v7.widget.RecyclerView.Adapter) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

        /**
         * The new layout manager is not applied here: this sets bit 0x1, notifies listeners of
         * property 54 and schedules the pass that applies it.
         */
        public void setLayoutManager(android.support.v7.widget.RecyclerView.LayoutManager LayoutManager) {
            this.mLayoutManager = LayoutManager;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(54);
            super.requestRebind();
        }
        public android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
            return mLayoutManager;
        }
        /**
         * This sets bit 0x2 and notifies property 4. Repeated calls before a rebind collapse into
         * one push of the latest adapter.
         */
        public void setAdapter(android.support.v7.widget.RecyclerView.Adapter Adapter) {
            this.mAdapter = Adapter;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        public android.support.v7.widget.RecyclerView.Adapter getAdapter() {
            return mAdapter;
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
      // Swapping the flags to zero under the lock makes hasPendingBindings() false once this pass
      // has started.
      mDirtyFlags = 0;
    }
        // Reading the fields after the flag swap means a concurrent setter's bit survives for the
        // next pass, even if its value is already seen here.
        android.support.v7.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        android.support.v7.widget.RecyclerView.Adapter adapter = mAdapter;

    // Mask 0x6 is the adapter bit 0x2 plus the invalidate bit 0x4. With flags 0x1 after
    // setLayoutManager alone, this block is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        com.jalnomex.kfx.core.view.binding.ListBindingAdapters.setAdapter(this.mboundView1, adapter);
    }
    // Mask 0x5 is the layout-manager bit 0x1 plus the invalidate bit 0x4. With flags 0x3, both
    // blocks run and the adapter goes first.
    if ((dirtyFlags & 0x5L) != 0) {
        com.jalnomex.kfx.core.view.binding.ListBindingAdapters.setLayoutManager(this.mboundView1, layoutManager);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutManager
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
  public static FragmentVipListOfNameWeekBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentVipListOfNameWeekBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // The parent and attach flag go straight to DataBindingUtil, which builds the binding from the
    // inflated layout.
    return android.databinding.DataBindingUtil.<FragmentVipListOfNameWeekBinding>inflate(inflater, com.jalnomex.kfx.vipcenter.R.layout.fragment_vip_list_of_name_week, root, attachToRoot, bindingComponent);
  }
  public static FragmentVipListOfNameWeekBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentVipListOfNameWeekBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates detached and parentless, then uses bind(), so the tag check applies to this path as
    // well.
    return bind(inflater.inflate(com.jalnomex.kfx.vipcenter.R.layout.fragment_vip_list_of_name_week, null, false), bindingComponent);
  }
  public static FragmentVipListOfNameWeekBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentVipListOfNameWeekBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged "layout/fragment_vip_list_of_name_week_0" is accepted; any other tag,
    // null included, throws RuntimeException.
    if (!"layout/fragment_vip_list_of_name_week_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentVipListOfNameWeekBinding(bindingComponent, view);
  }
}
