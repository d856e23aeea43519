/*
 * Binds one row of the item_fiveg_preperty_list layout to a TokenTransEntity, writing its type
 * name, created time, id and income into four TextViews under an AutoLinearLayout root. The static
 * inflate and bind factories build or check the view tree and pass it to the constructor, which
 * maps the five tagged views and calls invalidateAll. setTransEntity stores the entity and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. Both bits fall in the 0x3 mask that executeBindings
 * tests, so any pending change rewrites all four texts in one pass. The dirty-flag field is read
 * and written only under the binding's own lock.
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
import android.widget.TextView;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.model.entity.TokenTransEntity;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class FiveGPropertyItemBinding extends ViewDataBinding {

    public final AutoLinearLayout mRootLayout;
    public final TextView mIncomeText;
    private final TextView mCreatedTimeText;
    private final TextView mContractNoText;
    private final TextView mTypeNameText;

    private TokenTransEntity mTransEntity;

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    private static final IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;


    public FiveGPropertyItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the root and the four tagged child views into an array indexed by their binding
        // number, 0 for the root up to 4; sViewsWithIds is null because no view here is found by
        // id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds);
        this.mTypeNameText = (TextView) bindings[1];
        // Clears the lookup tag once the view is captured; each bound view below gets the same
        // treatment.
        this.mTypeNameText.setTag(null);
        this.mCreatedTimeText = (TextView) bindings[2];
        this.mCreatedTimeText.setTag(null);
        this.mContractNoText = (TextView) bindings[4];
        this.mContractNoText.setTag(null);
        this.mRootLayout = (AutoLinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIncomeText = (TextView) bindings[3];
        this.mIncomeText.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending 0x1 bit; 0x2 alone still passes the
            // 0x3 test, so every view is rewritten anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a new entity or from invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 12 return false so the caller can tell this layout doesn't use the
        // variable; a non-TokenTransEntity value for id 12 throws ClassCastException at the cast.
        switch (variableId) {
            case 12:
                setTransEntity((TokenTransEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTransEntity(TokenTransEntity TransEntity) {
        this.mTransEntity = TransEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about property 12 before the rebind is scheduled; the views change
        // only when executeBindings runs.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public TokenTransEntity getTransEntity() {
        return mTransEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 local fields, so no observable field is ever
        // registered and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TokenTransEntity transEntity = mTransEntity;
        String typeNameTransEntity = null;
        String contractNoTransEntity = null;
        String createTimeTransEntity = null;
        String income = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (transEntity != null) {
                // read transEntity.typeName
                typeNameTransEntity = transEntity.getTypeName();
                // read transEntity.id
                contractNoTransEntity = transEntity.getId();
                // read transEntity.createdTime
                createTimeTransEntity = transEntity.getCreatedTime();
                //income
                income = transEntity.getIncome();
            }

            // This runs even when the entity is null, so the contract view then shows the label
            // followed by the text "null", while the other three views get null text.
            contractNoTransEntity = "合约编号：" + contractNoTransEntity;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTypeNameText, typeNameTransEntity);
            TextViewBindingAdapter.setText(this.mCreatedTimeText, createTimeTransEntity);
            TextViewBindingAdapter.setText(this.mContractNoText, contractNoTransEntity);
            TextViewBindingAdapter.setText(this.mIncomeText, income);
        }
    }

    public static FiveGPropertyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FiveGPropertyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                     DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching the result to
        // root only when attachToRoot is true.
        return DataBindingUtil.<FiveGPropertyItemBinding>inflate(inflater, R.layout.item_fiveg_preperty_list, root,
                attachToRoot, bindingComponent);
    }

    public static FiveGPropertyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FiveGPropertyItemBinding inflate(LayoutInflater inflater,
                                     DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached and its layout params are not
        // resolved against a container.
        return bind(inflater.inflate(R.layout.item_fiveg_preperty_list, null, false), bindingComponent);
    }

    public static FiveGPropertyItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FiveGPropertyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other or missing tag throws,
        // and the message shows the tag that was found, for example "null".
        if (!"layout/item_fiveg_preperty_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FiveGPropertyItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): transEntity
        flag 1 (0x2L): null
        flag mapping end
        */
}
