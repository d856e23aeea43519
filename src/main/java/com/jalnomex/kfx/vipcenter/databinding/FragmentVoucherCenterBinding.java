/*
 * Binds the voucher-center layout: it finds fourteen views by slot, exposes them as final fields,
 * and fills the five amount radio buttons with currency-normalized labels. The constructor maps
 * the views, then calls invalidateAll, which sets the 0x4 bit and schedules executeBindings; that
 * method is the only place in this class where the labels are written. Neighbours and user-address
 * entities are held as variables and can be set by id through setVariable. Change callbacks for
 * local slots 0 and 1 set the 0x1 and 0x2 bits, and every access to the dirty bits is synchronized
 * on the instance. The static inflate and bind overloads create instances after checking the
 * root's layout tag.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.model.entity.NeighboursEntity;
import com.jalnomex.kfx.core.model.entity.UserAddressEntity;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.core.widget.MianRadioGroup;

public class FragmentVoucherCenterBinding extends ViewDataBinding {

  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view resource ids to their slot in the bindings array; slots 6 to 13 are found only by
   * id, while slots 0 to 5 are the root and the five amount buttons, which are found by their
   * tags.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.kuaibi_overage, 6);
    sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.colocter_money, 7);
    sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.main_radio_group, 8);
    sViewsWithIds.put(R.id.rb2_main_6, 9);
    sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.zhifu_jine, 10);
    sViewsWithIds.put(com.jalnomex.kfx.vipcenter.R.id.Tv_jine, 11);
    sViewsWithIds.put(R.id.pay_money, 12);
    sViewsWithIds.put(R.id.Bt_pay, 13);
  }
  // views
  public final TextView Tvjine;
  // variables
    private NeighboursEntity neighbours;
    private UserAddressEntity userAddress;
  // views
  public final Button Btpay;
  public final TextView colocterMoney;
  public final TextView kuaibiOverage;
  public final MianRadioGroup mainRadioGroup;
  public final TextView payMoney;
  public final RadioButton rb13000;
  public final RadioButton rb16000;
  public final RadioButton rb19000;
  public final RadioButton rb215000;
  public final RadioButton rb230000;
  public final RadioButton rb2Main6;
  public final EmptyLayout viewEmptyLayout;
  public final RelativeLayout zhifuJine;
  // runtime
  private long mDirtyFlags = -1;

  public FragmentVoucherCenterBinding(DataBindingComponent bindingComponent, View root) {
    // The 2 is the number of local field slots watched for changes, matching the two cases in
    // onFieldChange.
    super(bindingComponent, root, 2);
    // Walks the inflated tree once and returns a 14-slot array indexed as in sViewsWithIds; each
    // cast below must match the view type in its slot, or a ClassCastException is thrown.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.Btpay = (Button) bindings[13];
    this.Tvjine = (TextView) bindings[11];
    this.colocterMoney = (TextView) bindings[7];
    this.kuaibiOverage = (TextView) bindings[6];
    this.mainRadioGroup = (MianRadioGroup) bindings[8];
    this.payMoney = (TextView) bindings[12];
    this.rb13000 = (RadioButton) bindings[1];
    // Clears the tag that mapBindings used to find this button.
    this.rb13000.setTag(null);
    this.rb16000 = (RadioButton) bindings[2];
    this.rb16000.setTag(null);
    this.rb19000 = (RadioButton) bindings[3];
    this.rb19000.setTag(null);
    this.rb215000 = (RadioButton) bindings[4];
    this.rb215000.setTag(null);
    this.rb230000 = (RadioButton) bindings[5];
    this.rb230000.setTag(null);
    this.rb2Main6 = (RadioButton) bindings[9];
    this.viewEmptyLayout = (EmptyLayout) bindings[0];
    this.viewEmptyLayout.setTag(null);
    this.zhifuJine = (RelativeLayout) bindings[10];
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Sets only the 0x4 bit, so the first executeBindings pass writes the amount labels.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x4, the only bit executeBindings checks.
        mDirtyFlags = 0x4L;
    }
    // Schedules executeBindings rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the initial -1 held before the constructor
        // calls invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Unknown ids return false, so a caller binding by id can tell this layout has no such
    // variable; an object of the wrong type for a known id throws ClassCastException at the cast.
    boolean variableSet = true;
      switch(variableId) {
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
     * Only stores the reference; it sets no dirty bit, registers no listener and requests no
     * rebind.
     */
    public void setNeighbours(NeighboursEntity neighbours) {
        this.neighbours = neighbours;
    }
    public NeighboursEntity getNeighbours() {
        return this.neighbours;
    }

    public void setUserAddress(UserAddressEntity userAddress) {
        this.userAddress = userAddress;
    }
    public UserAddressEntity getUserAddress() {
        return this.userAddress;
    }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by local field slot: 0 is the neighbours entity and 1 the user address; any other
    // slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeNeighbours((NeighboursEntity) object, fieldId);
      case 1 :
        return onChangeUserAddress((UserAddressEntity) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNeighbours(NeighboursEntity NeighboursEntity, int fieldId) {
      // Only field id 0 sets the 0x1 bit and returns true; any other field id returns false.
      switch (fieldId) {
        case 0 :
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeUserAddress(UserAddressEntity userAddressEntity, int fieldId) {
      // Only field id 0 sets the 0x2 bit and returns true; any other field id returns false.
      switch (fieldId) {
        case 0 :
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // set raises a fresh bit and is bound in a later pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs only after invalidateAll, since no other path sets 0x4; each label is its literal
    // amount passed through StringUtils.normalizeCurrency.
    if ((dirtyFlags & 0x4L) != 0) {
        this.rb13000.setText(StringUtils.normalizeCurrency("3000"));
        TextViewBindingAdapter.setText(this.rb16000, StringUtils.normalizeCurrency("6000"));
        TextViewBindingAdapter.setText(this.rb19000, StringUtils.normalizeCurrency("9000"));
        TextViewBindingAdapter.setText(this.rb215000, StringUtils.normalizeCurrency("15000"));
        TextViewBindingAdapter.setText(this.rb230000, StringUtils.normalizeCurrency("30000"));
    }
  }
  public static FragmentVoucherCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Uses the default component; the four-argument form does the inflating.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentVoucherCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      // Inflates into root, attaching only if attachToRoot is true, and returns the binding that
      // DataBindingUtil creates for this layout.
      return DataBindingUtil.<FragmentVoucherCenterBinding>inflate(inflater, R.layout.fragment_voucher_center,
            root, attachToRoot, bindingComponent);
  }
  public static FragmentVoucherCenterBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentVoucherCenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
      // Inflates without a parent, then goes through bind, which checks the root tag.
      return bind(inflater.inflate(R.layout.fragment_voucher_center, null, false), bindingComponent);
  }
  public static FragmentVoucherCenterBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentVoucherCenterBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; any other view, including one whose tag is null,
    // raises a RuntimeException naming the tag it found.
    if (!"layout/fragment_voucher_center_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentVoucherCenterBinding(bindingComponent, view);
  }
}
