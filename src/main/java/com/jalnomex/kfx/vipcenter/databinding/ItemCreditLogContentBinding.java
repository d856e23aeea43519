/*
 * Binds one credit-log row: a CreditLogEntity supplies the date, type name and score shown in
 * three text views. setCreditLog registers the entity in local slot 0 so that its own change
 * notices reach onFieldChange, then sets the 0x1 bit and schedules a rebind; invalidateAll sets
 * 0x2. executeBindings does its work when either bit is set. It chooses the score text through
 * branches tracked by extra bits: 0x20 for a missing score and 0x10 for a present one, then 0x8 or
 * 0x4 for positive or not. The dirty bits are read and written only while holding the instance
 * lock.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.widget.autolayout.AutoRelativeLayout;

public class ItemCreditLogContentBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * There are no views found only by id; all four views are located through their layout tags.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final TextView Tvcredittime;
  private final TextView Tvslilver;
  public final TextView typeText;
  private final AutoRelativeLayout rootLayout;
  // variables
    private com.jalnomex.kfx.core.model.entity.CreditLogEntity creditLog;
  // runtime
  private long mDirtyFlags = -1;

  public ItemCreditLogContentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // Slot 0 is the root layout, 1 the type, 2 the date and 3 the score.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.Tvcredittime = (TextView) bindings[2];
    this.Tvcredittime.setTag(null);
    this.Tvslilver = (TextView) bindings[3];
    this.Tvslilver.setTag(null);
    this.typeText = (TextView) bindings[1];
    this.typeText.setTag(null);
    this.rootLayout = (AutoRelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The 0x2 bit forces a full redraw even when no entity has been set.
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
      // Moves the slot 0 listener from any previous entity to this one; a null entity only removes
      // it.
      updateRegistration(0, creditLog);
        this.creditLog = creditLog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 12 changed, then schedules the pass.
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
      // Field id 0 marks the entity dirty as a whole; any other field id returns false and
      // triggers no rebind.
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
    String creditLogCreateDate = null;
    java.lang.String creditLogCreditScoreCreditLogGetCreditScore = null;
    java.lang.Integer creditLogCreditScore = null;
    java.lang.String creditLogTypeName = null;

    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass works on a single entity even if the setter runs
    // in the meantime.
    com.jalnomex.kfx.core.model.entity.CreditLogEntity creditLog = this.creditLog;
      boolean cCorrectlyText = false;
      boolean cMaxText = false;
    java.lang.String creditLogCreditScoreCreditLog = null;
    // Bits 0x1 and 0x2 both mean the row must be redrawn; if neither is set, no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {

            // With a null entity, the date, type and score all stay null, so the score counts as
            // missing.
            if (creditLog != null) {
                // read creditLog.createDate
                creditLogCreateDate = creditLog.getCreateDate();
                // read creditLog.typeName
                creditLogTypeName = creditLog.getTypeName();
                // read creditLog.creditScore
                creditLogCreditScore = creditLog.getCreditScore();
            }
            // read creditLog.creditScore == null
            cMaxText = (creditLogCreditScore) == (null);

            // Records which branch applies: 0x20 for a missing score, 0x10 for a present one.
            if((dirtyFlags & 0x3L) != 0) {
                if(cMaxText) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
    }
    // Only a present score is unboxed and formatted here.
    if ((dirtyFlags & 0x10L) != 0) {

            // read safeUnbox(creditLog.creditScore)
            int creditScoreValue = DynamicUtil.safeUnbox(creditLogCreditScore);
            // formatMoney receives the int score and false; its output is the base of the score
            // text.
            creditLogCreditScoreCreditLog = StringUtils.formatMoney(creditScoreValue, false);
            // Zero counts as not positive, so only scores of 1 or more get the "+" prefix.
            cCorrectlyText = creditScoreValue > 0;

            if((dirtyFlags & 0x10L) != 0) {
                // 0x8 marks a positive score and 0x4 any other; both bits are set only on this
                // local copy.
                if(cCorrectlyText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // positive scores get a leading "+"
            creditLogCreditScoreCreditLogGetCreditScore = (cCorrectlyText ? "+" : "") + creditLogCreditScoreCreditLog;
    }
    // Example: a null score gives "-"; a score of 5 gives "+" followed by formatMoney(5, false); a
    // score of 0 gives formatMoney(0, false) with no prefix.
    if ((dirtyFlags & 0x3L) != 0) {

            // a missing score is shown as "-"
            if (cMaxText) {
                creditLogCreditScoreCreditLogGetCreditScore = "-";
            }
    }
    else {
            // Reached only when no redraw bit is set, and in that case the views below are not
            // written.
            creditLogCreditScoreCreditLogGetCreditScore = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null entity passes null for the date and type, while the score shows "-".
        android.databinding.adapters.TextViewBindingAdapter.setText(this.Tvcredittime, creditLogCreateDate);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.Tvslilver, creditLogCreditScoreCreditLogGetCreditScore);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, creditLogTypeName);
    }
  }
  public static ItemCreditLogContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemCreditLogContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      return DataBindingUtil.<ItemCreditLogContentBinding>inflate(inflater, R.layout.item_credit_log_content,
            root, attachToRoot, bindingComponent);
  }
  public static ItemCreditLogContentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemCreditLogContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
      // Inflates without a parent and validates the result through bind.
      return bind(inflater.inflate(R.layout.item_credit_log_content, null, false), bindingComponent);
  }
  public static ItemCreditLogContentBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemCreditLogContentBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws a RuntimeException unless the view is this layout's root, which is checked by its
    // tag.
    if (!"layout/item_credit_log_content_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemCreditLogContentBinding(bindingComponent, view);
  }
}
