/*
 * Shows a PersonInfoEntity's item title in the letterText TextView. setItem, or setVariable with
 * id 12, stores the entity, observes it as local field 0 and requests a rebind. executeBindings
 * then reads getItemTitle and writes the result into letterText. A change reported by the entity
 * itself sets the same bit as setItem, so both paths end in the same write. mDirtyFlags is shared
 * by all of these paths and is only touched under the instance lock.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;

/**
 * Binds one letter heading of the address book (item_pinying_title) to the PersonInfoEntity that
 * stands for it: its item title. Bit 0x1 marks a changed item, 0x2 a full rebind.
 */
public class PinyingTitleItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.TextView letterText;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private PersonInfoEntity mItem;

    /**
     * Starting at -1 sets both bits, so a new binding is pending before any item is given.
     */
    private long mDirtyFlags = -1L;

    public PinyingTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the single observed local field, slot 0, which holds the item.
        super(bindingComponent, root, 1);
        // There are two binding slots: 0 is the root LinearLayout and 1 is letterText.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.letterText = (android.widget.TextView) bindings[1];
        this.letterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending 0x1. Either bit still passes executeBindings' 0x3
            // test, so the text is rewritten in both cases.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 12 is the same id setItem reports through notifyPropertyChanged. Any other id
            // returns false, which tells the caller this layout has no such variable.
            case 12 :
                setItem((PersonInfoEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(PersonInfoEntity Item) {
        // Moves observation of local field 0 to the new item, so changes on the previous item stop
        // dirtying this binding.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that the item changed, then asks for a pass that
        // writes the new title.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public PersonInfoEntity getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((PersonInfoEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(PersonInfoEntity Item, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all change id; a change on any other field of the entity is
            // ignored and returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonInfoEntity item = mItem;
        String itemItemTitle = null;
        // For example, after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the title is
        // read and written. With a null item the title stays null and null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemItemTitle = item.getItemTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.letterText, itemItemTitle);
        }
    }

    public static PinyingTitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PinyingTitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PinyingTitleItemBinding>inflate(inflater, R.layout.item_pinying_title, root, attachToRoot, bindingComponent);
    }

    public static PinyingTitleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PinyingTitleItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_pinying_title, null, false), bindingComponent);
    }

    public static PinyingTitleItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PinyingTitleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_pinying_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PinyingTitleItemBinding(bindingComponent, view);
    }
}
