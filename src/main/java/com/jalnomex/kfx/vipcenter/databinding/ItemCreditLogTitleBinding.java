/*
 * Binds a credit-log section header: the entity's itemTitle string is split into a five-character
 * month part and a day part, shown in two text views. setCreditLog registers the entity in local
 * slot 0, sets 0x1 and schedules a rebind; invalidateAll sets 0x2, and onFieldChange sets 0x1 when
 * the entity reports field id 0. executeBindings does its work only while 0x1 or 0x2 is set. It
 * records in the 0x8 or 0x4 bit whether characters 5 to 7 start with "0". Access to the dirty bits
 * is synchronized on the instance.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnomex.kfx.R;

public class ItemCreditLogTitleBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final TextView month;
  private final TextView dayText;
  private final RelativeLayout rootLayout;
  // variables
    private com.jalnomex.kfx.core.model.entity.CreditLogEntity creditLog;
  // runtime
  private long mDirtyFlags = -1;

  public ItemCreditLogTitleBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // Slot 0 is the root, 1 the month view and 2 the day view; none of them are found by id.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.month = (TextView) bindings[1];
    this.month.setTag(null);
    this.dayText = (TextView) bindings[2];
    this.dayText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The 0x2 bit forces the header to redraw on the first pass.
        mDirtyFlags = 0x2L;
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
      switch(variableId) {
          case 12 :
            setCreditLog((com.jalnomex.kfx.core.model.entity.CreditLogEntity) variable);
            break;
          default:
            variableSet = false;
              break;
      }
      return variableSet;
  }

    public void setCreditLog(com.jalnomex.kfx.core.model.entity.CreditLogEntity creditLog) {
      // Moves the slot 0 listener to the new entity; a null entity only removes it.
      updateRegistration(0, creditLog);
        this.creditLog = creditLog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 12 changed before the pass is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.jalnomex.kfx.core.model.entity.CreditLogEntity getCreditLog() {
        return this.creditLog;
    }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCreditLog((com.jalnomex.kfx.core.model.entity.CreditLogEntity) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCreditLog(com.jalnomex.kfx.core.model.entity.CreditLogEntity CreditLogEntity, int fieldId) {
      // Only field id 0 sets 0x1 and returns true; any other field id returns false.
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
    java.lang.String creditLogItemTitle = null;
    java.lang.String creditLogItemTitleSubstring6Correctly = null;
    java.lang.String creditLogItemTitleSubstring85 = null;
    java.lang.String creditLogItemTitleSubstring0Month = null;

    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once, so the whole pass works on a single entity.
    com.jalnomex.kfx.core.model.entity.CreditLogEntity creditLog = this.creditLog;
      boolean cCorrectlyText = false;
    if ((dirtyFlags & 0x3L) != 0) {

            // A null entity leaves the title null, so both views receive null.
            if (creditLog != null) {
                // read creditLog.itemTitle
                creditLogItemTitle = creditLog.getItemTitle();
            }
            // The title must hold at least 8 characters, or substring throws
            // StringIndexOutOfBoundsException during the pass.
            if (creditLogItemTitle != null) {
                // read creditLog.itemTitle.substring(5, 8)
                creditLogItemTitleSubstring85 = creditLogItemTitle.substring(5, 8);
                // read creditLog.itemTitle.substring(0, 5)
                creditLogItemTitleSubstring0Month = creditLogItemTitle.substring(0, 5);
            }

            // This is non-null whenever the title is, so a null title leaves the flag false.
            if (creditLogItemTitleSubstring85 != null) {
                // read creditLog.itemTitle.substring(5, 8).startsWith("0")
                cCorrectlyText = creditLogItemTitleSubstring85.startsWith("0");
            }

            // 0x8 selects the two-character day and 0x4 the three-character slice.
            if((dirtyFlags & 0x3L) != 0) {
                if(cCorrectlyText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
    }
    // Example: the title "12345067" gives the month "12345"; characters 5 to 7 are "067", which
    // start with "0", so the day shows "67".
    if ((dirtyFlags & 0x8L) != 0 && creditLogItemTitle != null) {
            // read creditLog.itemTitle.substring(6, 8)
            creditLogItemTitleSubstring6Correctly = creditLogItemTitle.substring(6, 8);
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // read creditLog.itemTitle.substring(5, 8).startsWith("0") ? creditLog.itemTitle.substring(6, 8) : creditLog.itemTitle.substring(5, 8)
            if (!cCorrectlyText) {
                // Without a leading "0" all three characters are kept, so "12345123" shows the day
                // "123".
                creditLogItemTitleSubstring6Correctly = creditLogItemTitleSubstring85;
            }
    }
    else {
            // No redraw bit is set, so the views below are left alone.
            creditLogItemTitleSubstring6Correctly = null;
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // Day first, then month; both receive null when there is no entity or no title.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, creditLogItemTitleSubstring6Correctly);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.month, creditLogItemTitleSubstring0Month);
    }
  }
  public static ItemCreditLogTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemCreditLogTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      // Inflates into the given parent, attaching only if attachToRoot is true.
      return DataBindingUtil.<ItemCreditLogTitleBinding>inflate(inflater, R.layout.item_credit_log_title,
            root, attachToRoot, bindingComponent);
  }
  public static ItemCreditLogTitleBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemCreditLogTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
      // Inflates with no parent, then validates the result through bind.
      return bind(inflater.inflate(R.layout.item_credit_log_title, null, false), bindingComponent);
  }
  public static ItemCreditLogTitleBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemCreditLogTitleBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws a RuntimeException unless the view carries this layout's root tag.
    if (!"layout/item_credit_log_title_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemCreditLogTitleBinding(bindingComponent, view);
  }
}
