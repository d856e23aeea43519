/*
 * Fills one row of the neighbourhood picker from a NeighboursEntity. The picture URL goes to the
 * image adapter together with a fallback drawable, and the village name and neighbour count go to
 * text views. setItem and a change on the observed entity both raise bit 0x1, and invalidateAll
 * sets 0x2. executeBindings acts when either bit is set, so the three views are always written in
 * the same pass. The check box is exposed as a field only and receives nothing from this binding.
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
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;

/**
 * Binds one row of the neighbourhood picker (item_neighbours_selector) to a NeighboursEntity: its
 * picture, the village name and the number of neighbours. Bit 0x1 marks a changed item, 0x2 a full
 * rebind.
 */
public class NeighboursSelectorItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView avatarImage;
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView countText;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView villageNameText;
    // variables
    private NeighboursEntity mItem;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public NeighboursSelectorItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, which holds the current item.
        super(bindingComponent, root, 1);
        // Five slots: 0 is the root, 1 the picture, 2 the village name, 3 the count and 4 the
        // check box.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.villageNameText = (android.widget.TextView) bindings[2];
        this.villageNameText.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[4];
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending item bit gives way to the full-rebind bit.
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
        // Only id 12 is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                // A value that is not a NeighboursEntity throws ClassCastException. Null passes
                // the cast and empties the row on the next pass.
                setItem((NeighboursEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(NeighboursEntity Item) {
        // Moves the observer from the previous item to this one, so a recycled row stops reacting
        // to the entity it used to show.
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
        // Only fieldId 0 raises the item bit; other field ids return false and trigger no rebind.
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
        // Read after the lock is released, so a concurrent setItem may appear in this pass and
        // still leave its bit for the next.
        NeighboursEntity item = mItem;
        String itemBackgroundMap = null;
        String itemVillageName = null;
        String itemNeighborsNumber = null;
        // 0x3 is the item bit or the full-rebind bit. Example: after setItem the flags are 0x1,
        // and 0x1 & 0x3 is 1, so all three values are read again.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves all three strings null, and the image adapter is then handed a
            // null URL.
            if (item != null) {
                itemBackgroundMap = item.getBackgroundMap();
                itemVillageName = item.getVillageName();
                // The count already arrives as a String and is written as is, with no formatting
                // here.
                itemNeighborsNumber = item.getNeighborsNumber();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same neighbourhood_default_back drawable is passed for all three drawable
            // arguments. It is loaded from the image view's resources on every pass that reaches
            // this line.
            ImageBindingAdapter.setCircleImageWithPlaceholders(this.avatarImage, itemBackgroundMap, getDrawableFromResource(this.avatarImage, R.drawable.neighbourhood_default_back), getDrawableFromResource(this.avatarImage, R.drawable.neighbourhood_default_back), getDrawableFromResource(this.avatarImage, R.drawable.neighbourhood_default_back));
            TextViewBindingAdapter.setText(this.villageNameText, itemVillageName);
            TextViewBindingAdapter.setText(this.countText, itemNeighborsNumber);
        }
    }

    public static NeighboursSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NeighboursSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated root is added to the given parent; with false, the
        // parent only supplies layout params.
        return DataBindingUtil.<NeighboursSelectorItemBinding>inflate(inflater, R.layout.item_neighbours_selector, root, attachToRoot, bindingComponent);
    }

    public static NeighboursSelectorItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NeighboursSelectorItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent attaches nothing and drops the root's layout_ attributes; bind then checks
        // the tag.
        return bind(inflater.inflate(R.layout.item_neighbours_selector, null, false), bindingComponent);
    }

    public static NeighboursSelectorItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NeighboursSelectorItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_neighbours_selector passes; any other view makes bind
        // throw before the casts.
        if (!"layout/item_neighbours_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NeighboursSelectorItemBinding(bindingComponent, view);
    }
}
