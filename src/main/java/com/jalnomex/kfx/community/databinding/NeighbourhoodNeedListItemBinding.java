/*
 * Exposes the avatar, nick name, reward, content and time views of one posted demand row, for an
 * adapter to fill by hand. Every inflate and bind overload ends in the constructor. The
 * constructor maps the six tagged views, clears their tags, marks the root and queues a rebind.
 * The only state is mDirtyFlags: invalidateAll sets it to 0x1, hasPendingBindings reports whether
 * it is non-zero, and executeBindings zeroes it without touching any view. Text set on the fields
 * is therefore never overwritten by a pass.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;

/**
 * Binds item_neighbourhood_need_list, a demand posted in a neighbourhood: avatar, nick name, reward,
 * content and time. The layout declares no variables, so the class only exposes its views.
 */
public class NeighbourhoodNeedListItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView contentText;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView nickNameText;
    public final android.widget.TextView rewardText;
    public final android.widget.TextView timeText;

    /**
     * All bits start set, so the binding counts as pending before the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public NeighbourhoodNeedListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange never has a change to route and always returns
        // false.
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root row, then the avatar, nick name, reward, content and time at 1
        // to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[3];
        this.rewardText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[5];
        this.timeText.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, so the queued pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Each call schedules a pass; executePendingBindings runs it at once.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags under this lock keeps an invalidateAll call on another thread
            // from losing its bit mid-pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static NeighbourhoodNeedListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodNeedListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated root is added to the given parent; with false, the
        // parent only supplies layout params.
        return DataBindingUtil.<NeighbourhoodNeedListItemBinding>inflate(inflater, R.layout.item_neighbourhood_need_list, root, attachToRoot, bindingComponent);
    }

    public static NeighbourhoodNeedListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodNeedListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent attaches nothing and leaves the root's layout_ attributes unapplied.
        return bind(inflater.inflate(R.layout.item_neighbourhood_need_list, null, false), bindingComponent);
    }

    public static NeighbourhoodNeedListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodNeedListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with a null tag, fails this check and makes bind
        // throw.
        if (!"layout/item_neighbourhood_need_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NeighbourhoodNeedListItemBinding(bindingComponent, view);
    }
}
