/*
 * Holds the eleven views of one like or comment notice and keeps tvContent in step with a
 * ThumbUpCommentsEntity. setItem registers the entity for change notices, stores it and marks it
 * dirty. executeBindings then takes and clears the dirty bits and writes the content string. No
 * other view is written here, so whatever the screen puts in tvContent is replaced by the next
 * pass, which runs whenever the item is set again or the entity notifies a change.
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
import com.jalnomex.kfx.core.model.entity.ThumbUpCommentsEntity;

/**
 * Binds one like or comment notice (item_thumb_up_comments_list) to a ThumbUpCommentsEntity: the text
 * of what was liked or commented on. The screen fills time, type, unread mark and image itself, and
 * re-sets the text when an activity type label goes in front of it. Bit 0x1 marks a changed item,
 * 0x2 a full rebind.
 */
public class ItemThumbUpCommentsListBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no includes and no views found only by id.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView avatarImage;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.ImageView ivImage;
    public final android.widget.ImageView ivUnread;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView nickNameText;
    public final android.view.View topLine;
    public final android.widget.TextView tvActivityType;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvType;
    // variables
    private ThumbUpCommentsEntity mItem;

    /**
     * Holds -1 until the constructor's invalidateAll sets 0x2; it is zero after each
     * executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public ItemThumbUpCommentsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eleven slots with the root first; the casts below depend on this order matching the
        // layout's tags, and topLine is the only plain View.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topLine = (android.view.View) bindings[1];
        this.topLine.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[3];
        this.nickNameText.setTag(null);
        this.ivUnread = (android.widget.ImageView) bindings[4];
        this.ivUnread.setTag(null);
        this.tvType = (android.widget.TextView) bindings[5];
        this.tvType.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[6];
        this.tvTime.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[7];
        this.contentLayout.setTag(null);
        this.tvActivityType = (android.widget.TextView) bindings[8];
        this.tvActivityType.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[9];
        this.tvContent.setTag(null);
        this.ivImage = (android.widget.ImageView) bindings[10];
        this.ivImage.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets tvContent to null text because no item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending item bit without losing it, since the 0x3 mask in
            // executeBindings covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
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
            // Only variable id 12 is known; any other id returns false.
            case 12 :
                setItem((ThumbUpCommentsEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(ThumbUpCommentsEntity Item) {
        // Moves the listener at slot 0 to the new entity and away from the old one, so a replaced
        // entity can no longer rewrite this row.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 12 changed, then asks for a rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public ThumbUpCommentsEntity getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ThumbUpCommentsEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ThumbUpCommentsEntity Item, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the item dirty; a notice for any other field leaves tvContent
            // as it is.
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
            // Copies and clears the bits under the lock, so bits set during the pass start another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThumbUpCommentsEntity item = mItem;
        String itemContent = null;
        // With a null item, itemContent stays null and tvContent is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemContent = item.getContent();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setItem only schedules this pass, so text the screen writes into tvContent right
            // after setItem is overwritten here unless executePendingBindings has run first.
            TextViewBindingAdapter.setText(this.tvContent, itemContent);
        }
    }

    public static ItemThumbUpCommentsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemThumbUpCommentsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return DataBindingUtil.<ItemThumbUpCommentsListBinding>inflate(inflater, R.layout.item_thumb_up_comments_list, root, attachToRoot, bindingComponent);
    }

    public static ItemThumbUpCommentsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemThumbUpCommentsListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and passed to bind, so the tag check also guards this path.
        return bind(inflater.inflate(R.layout.item_thumb_up_comments_list, null, false), bindingComponent);
    }

    public static ItemThumbUpCommentsListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemThumbUpCommentsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not inflated from this layout throws RuntimeException here, with the found tag
        // in the message.
        if (!"layout/item_thumb_up_comments_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemThumbUpCommentsListBinding(bindingComponent, view);
    }
}
