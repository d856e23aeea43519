/*
 * Binds the fragment_group_assets layout, holding the scroll root and five row LinearLayouts. On
 * its binding pass it calls DrawableBindingAdapter.setFeedBackColors on each row with the same two
 * constant arguments. The layout has no variables or observed fields, so a single dirty bit, 0x1,
 * drives that pass. The static inflate and bind methods all end in the constructor, which sets the
 * bit so the rows get their colours on the first pass and again only after invalidateAll.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;

public class FragmentGroupAssetsBinding extends ViewDataBinding {
    /**
     * No included layouts and no id-to-slot map, so mapBindings collects only the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap = null;

    /**
     * Starts with every bit set so a pending state is reported before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    // views
    private final android.support.v4.widget.NestedScrollView scrollRoot;
    private final android.widget.LinearLayout layoutRowOne;
    private final android.widget.LinearLayout layoutRowTwo;
    private final android.widget.LinearLayout layoutRowThree;
    private final android.widget.LinearLayout layoutRowFour;
    private final android.widget.LinearLayout layoutRowFive;

    public FragmentGroupAssetsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, indices 0 to 5, which the constructor casts to the scroll root and the five
        // rows in order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap);
        this.scrollRoot = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the binding tag once the view has been looked up, leaving the view's tag free.
        this.scrollRoot.setTag(null);
        this.layoutRowOne = (android.widget.LinearLayout) bindings[1];
        this.layoutRowOne.setTag(null);
        this.layoutRowTwo = (android.widget.LinearLayout) bindings[2];
        this.layoutRowTwo.setTag(null);
        this.layoutRowThree = (android.widget.LinearLayout) bindings[3];
        this.layoutRowThree.setTag(null);
        this.layoutRowFour = (android.widget.LinearLayout) bindings[4];
        this.layoutRowFour.setTag(null);
        this.layoutRowFive = (android.widget.LinearLayout) bindings[5];
        this.layoutRowFive.setTag(null);
        // Marks the root so this binding can later be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it and requesting a rebind schedules one
                // executeBindings pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock writers use. The result is true from construction until
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so change events never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means an invalidate that arrives mid-pass sets
        // a bit the next pass will see, rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll the snapshot is 0x1 and 0x1 & 0x1 is non-zero, so all
        // five rows are styled; a later pass with flags 0 does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layoutRowOne, 0xffffffff, 0x88333333);
                com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layoutRowTwo, 0xffffffff, 0x88333333);
                com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layoutRowThree, 0xffffffff, 0x88333333);
                com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layoutRowFour, 0xffffffff, 0x88333333);
                com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layoutRowFive, 0xffffffff, 0x88333333);
        }
    }
    public static FragmentGroupAssetsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupAssetsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; the cast relies on
        // fragment_group_assets mapping to this class.
        return (FragmentGroupAssetsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_group_assets, root, attachToRoot, bindingComponent);
    }
    public static FragmentGroupAssetsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupAssetsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // below still applies.
        return bind(inflater.inflate(R.layout.fragment_group_assets, null, false), bindingComponent);
    }
    public static FragmentGroupAssetsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupAssetsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one whose tag is null,
        // fails here with a RuntimeException instead of a bad cast later.
        if (!"layout/fragment_group_assets_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGroupAssetsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
