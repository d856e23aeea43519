/*
 * Binds a contract entity and two pay strings to an editing form, and writes three edited fields
 * back into the entity. The setters set bits 0x1 (entity), 0x2 (totalPay) and 0x4 (eachPay),
 * invalidateAll sets 0x8, and executeBindings reads a copy of these bits to decide which views to
 * refresh. The entity is also observed through registration slot 0, so a change it reports with
 * field id 0 sets 0x1 just as a setter call would. On a full rebind the three edit texts get text
 * watchers whose listeners copy typed text back into the current entity, so content, click price
 * and amount flow both ways.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.widget.richedittext.RichEdittext;

public class SubmitContractBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 13 to 17. Slots 1 to 12 are views found by their binding tags, and slot
     * 0 is the root, giving 18 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_contract_picture, 13);
        sViewsWithIds.put(R.id.btn_clear_total_pay, 14);
        sViewsWithIds.put(R.id.btn_clear_each_pay, 15);
        sViewsWithIds.put(R.id.btn_submit, 16);
        sViewsWithIds.put(com.jalnomex.kfx.R.id.fragment_container, 17);
    }
    // views
    public final LinearLayout llCommNameLayout;
    public final LinearLayout llAreaLayout;
    public final LinearLayout llPictureLayout;
    public final ImageView ivClearEachPay;
    public final ImageView ivClearTotalPay;
    public final LinearLayout llClickPriceLayout;
    public final LinearLayout llAmountLayout;
    public final Button btnSubmit;
    public final RichEdittext etContent;
    public final EditText etClickPrice;
    public final EditText etAmount;
    public final FrameLayout flFragmentContainer;
    public final RecyclerView rvContractPicture;
    public final TextView tvAreaName;
    public final TextView tvCommNameList;
    public final TextView tvTotalPay;
    public final TextView tvEachPay;
    // variables
    private String totalPay;
    private UserContractEntity userContract;
    private String eachPay;
    private final LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener contentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
// Inverse of userContract.content
            String contentValue = TextViewBindingAdapter.getTextString(etContent);
            UserContractEntity userContractEntity = userContract;
            // Set userContract.content
            boolean userContractJavaLangObjectNull = false;

            userContractJavaLangObjectNull = (userContractEntity) != (null);
            if (userContractJavaLangObjectNull) {
                userContractEntity.setContent(contentValue);
            }
        }
    };
    /**
     * Same pattern as contentListener, but it reads etClickPrice and writes the entity's click
     * price.
     */
    private InverseBindingListener clickPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
// Inverse of userContract.clickPrice
            String clickPriceValue = TextViewBindingAdapter.getTextString(etClickPrice);
            UserContractEntity userContractEntity = userContract;
            // Set userContract.clickPrice
            boolean userContractJavaLangObjectNull = false;

            userContractJavaLangObjectNull = (userContractEntity) != (null);
            if (userContractJavaLangObjectNull) {
                userContractEntity.setClickPrice(clickPriceValue);
            }
        }
    };
    /**
     * Same pattern again, but it reads etAmount and writes the entity's amount.
     */
    private InverseBindingListener amountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
// Inverse of userContract.amount
            String amountValue = TextViewBindingAdapter.getTextString(etAmount);
            UserContractEntity userContractEntity = userContract;
            // Set userContract.amount
            boolean userContractJavaLangObjectNull = false;

            userContractJavaLangObjectNull = (userContractEntity) != (null);
            if (userContractJavaLangObjectNull) {
                userContractEntity.setAmount(amountValue);
            }
        }
    };
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    private long dirtyFlags = -1L;

    public SubmitContractBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, slot 0, which holds the entity registered in setUserContract.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 18,
                sIncludes, sViewsWithIds);
        // These slot numbers must match the layout. Views found by binding tag have that tag
        // cleared, while the five views found by id keep their tags.
        this.llCommNameLayout = (LinearLayout) bindings[3];
        this.llCommNameLayout.setTag(null);
        this.llAreaLayout = (LinearLayout) bindings[5];
        this.llAreaLayout.setTag(null);
        this.llPictureLayout = (LinearLayout) bindings[2];
        this.llPictureLayout.setTag(null);
        this.ivClearEachPay = (ImageView) bindings[15];
        this.ivClearTotalPay = (ImageView) bindings[14];
        this.llClickPriceLayout = (LinearLayout) bindings[9];
        this.llClickPriceLayout.setTag(null);
        this.llAmountLayout = (LinearLayout) bindings[7];
        this.llAmountLayout.setTag(null);
        this.btnSubmit = (Button) bindings[16];
        this.etContent = (RichEdittext) bindings[1];
        this.etContent.setTag(null);
        this.etClickPrice = (EditText) bindings[12];
        this.etClickPrice.setTag(null);
        this.etAmount = (EditText) bindings[11];
        this.etAmount.setTag(null);
        this.flFragmentContainer = (FrameLayout) bindings[17];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvContractPicture = (RecyclerView) bindings[13];
        this.tvAreaName = (TextView) bindings[10];
        this.tvAreaName.setTag(null);
        this.tvCommNameList = (TextView) bindings[8];
        this.tvCommNameList.setTag(null);
        this.tvTotalPay = (TextView) bindings[4];
        this.tvTotalPay.setTag(null);
        this.tvEachPay = (TextView) bindings[6];
        this.tvEachPay.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of masks 0x9, 0xa and 0xc, and it is the only trigger for the one-time
            // setup block. So only a full invalidation attaches the watchers and the colors.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            case 60:
                setTotalPay((String) variable);
                break;
            case 12:
                setUserContract((UserContractEntity) variable);
                break;
            case 6:
                setEachPay((String) variable);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserContract((UserContractEntity) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the entity as dirty; any other property id returns false and does not
     * start a pass.
     */
    private boolean onChangeUserContract(UserContractEntity UserContract, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setTotalPay(String TotalPay) {
        this.totalPay = TotalPay;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public String getTotalPay() {
        return this.totalPay;
    }

    public void setUserContract(UserContractEntity UserContract) {
        // updateRegistration moves observation slot 0 to the new entity, so changes from the old
        // entity stop arriving; passing null just drops the observation. It runs before the field
        // is assigned, so the slot and the field refer to the same object by the time a pass runs.
        updateRegistration(0, UserContract);
        this.userContract = UserContract;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public UserContractEntity getUserContract() {
        return this.userContract;
    }

    public void setEachPay(String EachPay) {
        this.eachPay = EachPay;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public String getEachPay() {
        return this.eachPay;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs after this point
        // sets its bit again for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String totalPay = this.totalPay;
        final UserContractEntity userContract = this.userContract;
        final String eachPay = this.eachPay;
        String userContractContent = null;
        String userContractAmount = null;
        String userContractClickPrice = null;
        String userContractAreaName = null;
        String userContractCommNameList = null;
        // The entity's getters are read only when the entity or a full rebind is pending. With a
        // null entity all five strings stay null, and those nulls are passed to the views below.
        if ((dirtyFlags & 0x9L) != 0) {
            if (userContract != null) {
                // read userContract.content
                userContractContent = userContract.getContent();
                // read userContract.amount
                userContractAmount = userContract.getAmount();
                // read userContract.clickPrice
                userContractClickPrice = userContract.getClickPrice();
                // read userContract.areaName
                userContractAreaName = userContract.getAreaName();
                // read userContract.commNameList
                userContractCommNameList = userContract.getCommNameList();
            }
        }

        // Runs only on a full invalidation. The five rows get fixed ARGB colour pairs through
        // DrawableBindingAdapter, an opaque first colour and a semi-transparent 0x88 second one,
        // and the watchers are attached once rather than on every entity change.
        if ((dirtyFlags & 0x8L) != 0) {
            DrawableBindingAdapter.setFeedBackColors(this.llCommNameLayout, 0xffffffff, 0x88333333);
            DrawableBindingAdapter.setFeedBackColors(this.llAreaLayout, 0xffffffff, 0x88333333);
            DrawableBindingAdapter.setFeedBackColors(this.llPictureLayout, 0xffeeeeee, 0x88333333);
            DrawableBindingAdapter.setFeedBackColors(this.llClickPriceLayout, 0xffffffff, 0x88333333);
            DrawableBindingAdapter.setFeedBackColors(this.llAmountLayout, 0xffffffff, 0x88333333);
            // The three null callbacks leave the inverse listener as the only receiver of text
            // changes in each field.
            TextViewBindingAdapter.setTextWatcher(this.etContent, (android.databinding.adapters.TextViewBindingAdapter
                    .BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)
                    null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, contentListener);
            TextViewBindingAdapter.setTextWatcher(this.etClickPrice, (android.databinding.adapters
                    .TextViewBindingAdapter.BeforeTextChanged) null, (android
                    .databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android
                    .databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, clickPriceListener);
            TextViewBindingAdapter.setTextWatcher(this.etAmount, (android.databinding.adapters
                    .TextViewBindingAdapter.BeforeTextChanged) null, (android
                    .databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android
                    .databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, amountListener);
        }
        // Example: setUserContract alone gives 0x1. 0x1 & 0x9 is nonzero, so the five entity texts
        // refresh, while 0x1 & 0xa and 0x1 & 0xc are zero, so the pay texts are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.etContent, userContractContent);
            TextViewBindingAdapter.setText(this.etClickPrice, userContractClickPrice);
            TextViewBindingAdapter.setText(this.etAmount, userContractAmount);
            TextViewBindingAdapter.setText(this.tvAreaName, userContractAreaName);
            TextViewBindingAdapter.setText(this.tvCommNameList, userContractCommNameList);
        }
        // Example: setTotalPay alone gives 0x2, so only tvTotalPay changes. After invalidateAll
        // (0x8) all three text blocks run.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalPay, totalPay);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvEachPay, eachPay);
        }
    }

    public static SubmitContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SubmitContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SubmitContractBinding>inflate(inflater, R.layout.activity_submit_contract, root, attachToRoot, bindingComponent);
    }

    public static SubmitContractBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SubmitContractBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_submit_contract, null, false), bindingComponent);
    }

    public static SubmitContractBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SubmitContractBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null, throws RuntimeException instead
        // of binding the wrong view.
        if (!"layout/activity_submit_contract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubmitContractBinding(bindingComponent, view);
    }

}
