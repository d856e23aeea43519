/*
 * Shows one neighbourhood member from a NeighboursEntity: the nick name and a grade label built as
 * "Lv" followed by the grade number. setItem moves the binding's observer onto the new entity,
 * raises bit 0x1 and requests a rebind. A property change on the observed entity raises the same
 * bit through onFieldChange and onChangeItem. executeBindings takes and clears the flags. When the
 * item bit or the full-rebind bit 0x2 is set, it recomputes both strings and writes them. The
 * avatar and action views are exposed as fields only and get no value from this binding.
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
 * Binds one member of a neighbourhood (item_neighbourhood_member_list) to a NeighboursEntity: nick
 * name and level ("Lv3"). The screen fills the avatar and the action itself. Bit 0x1 marks a changed
 * item, 0x2 a full rebind.
 */
public class NeighbourhoodMemberListItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.TextView actionView;
    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView gradeText;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView nickNameText;
    // variables
    private NeighboursEntity mItem;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public NeighbourhoodMemberListItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, which setItem fills with the current item.
        super(bindingComponent, root, 1);
        // Five slots: 0 is the root, 1 the avatar, 2 the nick name, 3 the grade and 4 the action
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.gradeText = (android.widget.TextView) bindings[3];
        this.gradeText.setTag(null);
        this.actionView = (android.widget.TextView) bindings[4];
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, folding a pending item bit into the full-rebind bit.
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
        // Only id 12 is accepted; any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                // A value that is not a NeighboursEntity throws ClassCastException. Null passes
                // the cast and leaves the row showing no nick name and "Lv0".
                setItem((NeighboursEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(NeighboursEntity Item) {
        // Drops the listener from the previous item, so a recycled row stops reacting to the
        // entity it showed before.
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
        // Only fieldId 0 raises the item bit; any other field id returns false and triggers no
        // rebind.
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
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so a concurrent setItem may show its item now and leave
        // its bit for the next pass.
        NeighboursEntity item = mItem;
        String itemNickName = null;
        String strSymbolLvItemGrade = null;
        // 0x3 is the item bit or the full-rebind bit. Example: flags of 0x2 after invalidateAll
        // give 0x2 & 0x3 = 2, so both strings are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // Stays 0 for a null item, which gives a null nick name and the label "Lv0".
            int itemGrade = 0;
            if (item != null) {
                itemNickName = item.getNickName();
                itemGrade = item.getGrade();
            }
            // Example: getGrade() returning 3 gives "Lv3". The int is appended in decimal, so -1
            // would read "Lv-1".
            strSymbolLvItemGrade = "Lv" + itemGrade;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are written together whenever either mask bit is set, so they never show
            // values from different items.
            TextViewBindingAdapter.setText(this.nickNameText, itemNickName);
            TextViewBindingAdapter.setText(this.gradeText, strSymbolLvItemGrade);
        }
    }

    public static NeighbourhoodMemberListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodMemberListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated root is added to the given parent; with false, the
        // parent only supplies layout params.
        return DataBindingUtil.<NeighbourhoodMemberListItemBinding>inflate(inflater, R.layout.item_neighbourhood_member_list, root, attachToRoot, bindingComponent);
    }

    public static NeighbourhoodMemberListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodMemberListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent attaches nothing and drops the root's layout_ attributes; bind then checks
        // the tag.
        return bind(inflater.inflate(R.layout.item_neighbourhood_member_list, null, false), bindingComponent);
    }

    public static NeighbourhoodMemberListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodMemberListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_neighbourhood_member_list passes; any other view makes
        // bind throw.
        if (!"layout/item_neighbourhood_member_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NeighbourhoodMemberListItemBinding(bindingComponent, view);
    }
}
