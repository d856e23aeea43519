/*
 * Copies a SomethingNewEntity and a separate visible flag into one post row. The two inputs are
 * tracked apart: setItem sets bit 0x1 and registers the entity for change notices, setVisible sets
 * bit 0x2 with no registration, and invalidateAll sets 0x4. executeBindings takes and clears the
 * bits. It rewrites the four texts when the item or a full rebind is pending, and sets
 * tvPosition's visibility when the flag or a full rebind is pending, so each input refreshes only
 * the views that depend on it. Most of the twenty views are only exposed as fields.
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
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity;
import com.jalnomex.kfx.core.util.FriendlyTimeKt;

/**
 * Binds one neighbourhood post (item_something_new) to a SomethingNewEntity: nick name, when it was
 * posted, its text and its position description, shown while visible is true. The screens fill the
 * avatar, distance, images, forwarded part and likes themselves. Bit 0x1 marks a changed item, 0x2 a
 * changed visible flag, 0x4 a full rebind.
 */
public class ItemSomethingNewBinding extends ViewDataBinding {

    /**
     * There are no includes and no id-only views here, so all twenty views are found through their
     * tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView actionView;
    public final com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout imageGrid;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivLike;
    public final android.widget.ImageView ivSingleImage;
    public final android.widget.ImageView ivTurnImage;
    public final android.widget.LinearLayout layoutDetail;
    public final android.widget.LinearLayout layoutForward;
    public final android.widget.LinearLayout layoutLike;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView nickNameText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView tvCommentCount;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvDistance;
    public final android.widget.TextView tvFrom;
    public final android.widget.TextView tvLikeCount;
    public final android.widget.TextView tvMerchant;
    public final android.widget.TextView tvPosition;
    public final android.widget.TextView tvTurnContent;
    // variables
    private SomethingNewEntity mItem;
    /**
     * A plain field that defaults to false, so tvPosition starts GONE unless setVisible(true) is
     * called before the first pass.
     */
    private boolean mVisible;

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemSomethingNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Twenty slots, with the root at index 0 and tvPosition at 19; the casts below depend on
        // this order matching the layout's tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.tvDistance = (android.widget.TextView) bindings[4];
        this.tvDistance.setTag(null);
        this.layoutDetail = (android.widget.LinearLayout) bindings[5];
        this.layoutDetail.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[6];
        this.tvContent.setTag(null);
        this.ivSingleImage = (android.widget.ImageView) bindings[7];
        this.ivSingleImage.setTag(null);
        this.imageGrid = (com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout) bindings[8];
        this.imageGrid.setTag(null);
        this.layoutForward = (android.widget.LinearLayout) bindings[9];
        this.layoutForward.setTag(null);
        this.ivTurnImage = (android.widget.ImageView) bindings[10];
        this.ivTurnImage.setTag(null);
        this.tvMerchant = (android.widget.TextView) bindings[11];
        this.tvMerchant.setTag(null);
        this.tvTurnContent = (android.widget.TextView) bindings[12];
        this.tvTurnContent.setTag(null);
        this.tvFrom = (android.widget.TextView) bindings[13];
        this.tvFrom.setTag(null);
        this.layoutLike = (android.widget.LinearLayout) bindings[14];
        this.layoutLike.setTag(null);
        this.ivLike = (android.widget.ImageView) bindings[15];
        this.ivLike.setTag(null);
        this.tvLikeCount = (android.widget.TextView) bindings[16];
        this.tvLikeCount.setTag(null);
        this.tvCommentCount = (android.widget.TextView) bindings[17];
        this.tvCommentCount.setTag(null);
        this.actionView = (android.widget.ImageView) bindings[18];
        this.actionView.setTag(null);
        this.tvPosition = (android.widget.TextView) bindings[19];
        this.tvPosition.setTag(null);
        setRootTag(root);
        // The first pass binds a null item with visible false: all four texts are null and
        // tvPosition is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks 0x5 and 0x6, so a full rebind refreshes the texts and the
            // visibility together.
            mDirtyFlags = 0x4L;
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
            case 12 :
                setItem((SomethingNewEntity) variable);
                break;
            // Id 52 routes to setVisible; the cast unboxes the value, so a null throws
            // NullPointerException and a non-Boolean throws ClassCastException.
            case 52 :
                setVisible((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(SomethingNewEntity Item) {
        // Only the item is registered for change notices; the visible flag has no observer and
        // changes only through setVisible.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public SomethingNewEntity getItem() {
        return mItem;
    }

    /**
     * Stores the flag and marks bit 0x2; setting the same value again still schedules a pass.
     */
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public boolean getVisible() {
        return mVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((SomethingNewEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(SomethingNewEntity Item, int fieldId) {
        switch (fieldId) {
            // Field id 0 dirties the item bit; any other field id returns false and causes no
            // rebind.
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
            // Reads and zeroes the bits together under the lock, so a set call made during the
            // pass is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SomethingNewEntity item = mItem;
        boolean visible = mVisible;
        String itemNickName = null;
        String itemCreateTime = null;
        String itemContent = null;
        String itemPositionDetails = null;
        int visibleViewVISIBLEViewGONE = 0;
        // 0x5 means a changed item or a full rebind. After setVisible alone the bits are 0x2, and
        // 0x2 & 0x5 is 0, so the texts are not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemNickName = item.getNickName();
                // Only the creation time goes through formatFriendlyTimeFromString; the content
                // and the position text are shown as stored.
                itemCreateTime = FriendlyTimeKt.formatFriendlyTimeFromString(item.getCreateTime());
                itemContent = item.getContent();
                itemPositionDetails = item.getPositionDetails();
            }
        }
        // 0x6 means a changed flag or a full rebind. After setItem alone the bits are 0x1, and 0x1
        // & 0x6 is 0, so tvPosition keeps its current visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            visibleViewVISIBLEViewGONE = visible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nickNameText, itemNickName);
            TextViewBindingAdapter.setText(this.timeText, itemCreateTime);
            TextViewBindingAdapter.setText(this.tvContent, itemContent);
            // tvPosition gets its text even while it is hidden, so turning visible on later shows
            // the latest position without another item change.
            TextViewBindingAdapter.setText(this.tvPosition, itemPositionDetails);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility follows only the flag; it does not check whether the post has any
            // position text.
            this.tvPosition.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }

    public static ItemSomethingNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSomethingNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return DataBindingUtil.<ItemSomethingNewBinding>inflate(inflater, R.layout.item_something_new, root, attachToRoot, bindingComponent);
    }

    public static ItemSomethingNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSomethingNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and routed through bind, so the tag check runs on this path as
        // well.
        return bind(inflater.inflate(R.layout.item_something_new, null, false), bindingComponent);
    }

    public static ItemSomethingNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSomethingNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any other layout fails this check and throws RuntimeException naming the tag
        // that was found.
        if (!"layout/item_something_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSomethingNewBinding(bindingComponent, view);
    }
}
