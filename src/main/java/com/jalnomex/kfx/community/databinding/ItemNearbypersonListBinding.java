/*
 * Binds one row of the nearby person list to a NeighboursEntity, writing only the nick name into
 * its text view; the other views are public fields. setItem stores the entity, registers on it as
 * observable field 0, sets bit 0x1 and requests a rebind. A change notification from the item with
 * field id 0 sets the bit again through onChangeItem. executeBindings clears the flags under the
 * lock and, when the item bit or the full rebind bit is set, reads the nick name and sets it on
 * nickNameText. The static inflate methods create the binding, with bind checking the root tag.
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
import com.jalnomex.kfx.core.model.entity.NeighboursEntity;

/**
 * Binds one nearby person (item_nearbyperson_list) to a NeighboursEntity: the nick name. The screen
 * fills avatar, grade and distance itself. Bit 0x1 marks a changed item, 0x2 a full rebind.
 */
public class ItemNearbypersonListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView avatar;
    public final android.widget.TextView distanceView;
    public final android.widget.TextView gradeView;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView nickNameText;
    public final android.widget.TextView signatureText;
    // variables
    private NeighboursEntity mItem;

    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemNearbypersonListBinding(DataBindingComponent bindingComponent, View root) {
        // One observable field slot, used by the item registration as field 0.
        super(bindingComponent, root, 1);
        // Six slots: root, avatar, nick name, grade, signature and distance.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.avatar.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.gradeView = (android.widget.TextView) bindings[3];
        this.gradeView.setTag(null);
        this.signatureText = (android.widget.TextView) bindings[4];
        this.signatureText.setTag(null);
        this.distanceView = (android.widget.TextView) bindings[5];
        this.distanceView.setTag(null);
        setRootTag(root);
        // The first pass empties the nick name even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 12 is accepted; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
            case 12 :
                setItem((NeighboursEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(NeighboursEntity Item) {
        // When a recycled row gets a new item, the registration moves off the old item, so later
        // changes to it no longer mark this row dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public NeighboursEntity getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((NeighboursEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(NeighboursEntity Item, int fieldId) {
        // Field id 0 marks the item dirty and returns true so a rebind follows; any other field id
        // returns false and leaves the row as it is.
        switch (fieldId) {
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
            // Copied and cleared together under the lock, so a change arriving during this pass
            // sets a bit for the next one.
            mDirtyFlags = 0;
        }
        NeighboursEntity item = mItem;
        String itemNickName = null;
        // 0x3 is the item bit 0x1 or the full rebind bit 0x2. Example: setItem(null) gives flags
        // 0x1 with a null item, so itemNickName stays null and the text view is emptied.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemNickName = item.getNickName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nickNameText, itemNickName);
        }
    }

    public static ItemNearbypersonListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNearbypersonListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching or not as asked, and returns the binding
        // for the row.
        return DataBindingUtil.<ItemNearbypersonListBinding>inflate(inflater, R.layout.item_nearbyperson_list, root, attachToRoot, bindingComponent);
    }

    public static ItemNearbypersonListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNearbypersonListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_nearbyperson_list, null, false), bindingComponent);
    }

    public static ItemNearbypersonListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNearbypersonListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view not inflated from this layout's root, and for one already bound, whose
        // tag the constructor cleared.
        if (!"layout/item_nearbyperson_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNearbypersonListBinding(bindingComponent, view);
    }
}
