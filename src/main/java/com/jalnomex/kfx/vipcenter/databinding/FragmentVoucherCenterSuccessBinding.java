/*
 * Binds the voucher success layout: it maps four views (the tagged root empty layout and three
 * views found by id) into final fields. It holds alpha, voucher and success values that can be set
 * by id through setVariable. A change callback for the voucher in local slot 0 sets the 0x1 bit,
 * and invalidateAll sets 0x8. executeBindings takes and clears these bits while holding the
 * instance lock. The static inflate and bind overloads build instances after checking the root's
 * layout tag.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.vipcenter.R;

public class FragmentVoucherCenterSuccessBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 are found by id; slot 0 is the root, which is found by its tag.
    sViewsWithIds.put(R.id.voucher_image, 1);
    sViewsWithIds.put(R.id.voucher_success, 2);
    sViewsWithIds.put(R.id.voucher_sure, 3);
  }
  // variables
    private float alpha;
    private com.jalnomex.kfx.core.model.entity.VoucherEntity voucher;
    private boolean success;
  // views
  public final EmptyLayout viewEmptyLayout;
  public final ImageView voucherImage;
  public final TextView voucherSuccess;
  public final TextView voucherSure;
  // runtime
  private long mDirtyFlags = -1;

  public FragmentVoucherCenterSuccessBinding(DataBindingComponent bindingComponent, View root) {
    // One local field slot, used for the voucher in onFieldChange.
    super(bindingComponent, root, 1);
    // Returns four slots: the root at 0 plus the three views listed in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.viewEmptyLayout = (EmptyLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root.
    this.viewEmptyLayout.setTag(null);
    this.voucherImage = (ImageView) bindings[1];
    this.voucherSuccess = (TextView) bindings[2];
    this.voucherSure = (TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x8, leaving 0x1 clear until the voucher reports a
        // change.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings pass clears the bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      switch(variableId) {
          case 91 :
            // The cast unboxes a Float, so passing null throws NullPointerException and another
            // boxed type throws ClassCastException; the success id behaves the same way with
            // Boolean.
            setAlpha((float) variable);
            break;
          case 12 :
            setVoucher((com.jalnomex.kfx.core.model.entity.VoucherEntity) variable);
            break;
          case 50 :
            setSuccess((boolean) variable);
            break;
          default:
            variableSet = false;
              break;
      }
      return variableSet;
  }

    /**
     * Only stores the value; none of the three setters sets a dirty bit or requests a rebind.
     */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
    public float getAlpha() {
        return this.alpha;
    }

    /**
     * Stores the reference without calling updateRegistration, so this setter attaches no change
     * callback to the voucher.
     */
    public void setVoucher(com.jalnomex.kfx.core.model.entity.VoucherEntity voucher) {
        this.voucher = voucher;
    }
    public com.jalnomex.kfx.core.model.entity.VoucherEntity getVoucher() {
        return this.voucher;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
    public boolean getSuccess() {
        return this.success;
    }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the voucher, is handled; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeVoucher((com.jalnomex.kfx.core.model.entity.VoucherEntity) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVoucher(com.jalnomex.kfx.core.model.entity.VoucherEntity VoucherEntity, int fieldId) {
      // Field id 0 sets 0x1 and reports a change; any other field id returns false.
      switch (fieldId) {
        case 0 :
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Clears the pending bits under the lock, so hasPendingBindings returns false until a new
        // bit is set.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static FragmentVoucherCenterSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentVoucherCenterSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      // The layout id comes from the app-level R, while the view ids come from the module R
      // imported above.
      return DataBindingUtil.<FragmentVoucherCenterSuccessBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_voucher_center_success,
            root, attachToRoot, bindingComponent);
  }
  public static FragmentVoucherCenterSuccessBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentVoucherCenterSuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
      // Inflates with no parent, then validates the result through bind.
      return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_voucher_center_success, null, false), bindingComponent);
  }
  public static FragmentVoucherCenterSuccessBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentVoucherCenterSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws a RuntimeException unless the view is the root of this layout, as identified by its
    // tag.
    if (!"layout/fragment_voucher_center_success_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentVoucherCenterSuccessBinding(bindingComponent, view);
  }
}
