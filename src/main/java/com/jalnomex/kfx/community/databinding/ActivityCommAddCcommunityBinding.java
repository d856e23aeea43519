/*
 * Wraps the inflated add-community screen layout. Its root view holds a content LinearLayout, an
 * included swipe layout and three views found by ID: a RelativeLayout and two ImageViews. The
 * constructor maps the view tree into a six-slot array, keeps the included swipe layout as a child
 * binding and requests a first rebind. executeBindings then paints the content background and
 * hands off to the child. Dirty state lives in mDirtyFlags under the object's lock: bit 0x2 means
 * a full refresh and bit 0x1 means the child reported a change. Instances come from inflate or
 * bind, which check the layout's root tag.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding;

public class ActivityCommAddCcommunityBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains the swipe layout included by name, and its binding lands in
        // slot 2; six is the total slot count, matching the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_swipe"},
            new int[] {2},
            new int[] {R.layout.layout_default_swipe});
        // Views with no binding tag are located by ID and stored in slots 3 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_new_hot_community, 3);
        sViewsWithIds.put(com.jalnomex.kfx.community.R.id.image_hot_item, 4);
        sViewsWithIds.put(com.jalnomex.kfx.community.R.id.iv_arrow, 5);
    }
    // views
    public final android.widget.RelativeLayout addNewHotCommunity;
    public final android.widget.ImageView imageHotItem;
    public final android.widget.ImageView ivArrow;
    public final LayoutDefaultSwipeBinding layoutDefaultSwipe;
    public final android.widget.LinearLayout layoutContent;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout layoutRoot;

    public ActivityCommAddCcommunityBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field, index 0, which onFieldChange uses for the
        // included swipe binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addNewHotCommunity = (android.widget.RelativeLayout) bindings[3];
        this.imageHotItem = (android.widget.ImageView) bindings[4];
        this.ivArrow = (android.widget.ImageView) bindings[5];
        this.layoutDefaultSwipe = (LayoutDefaultSwipeBinding) bindings[2];
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutDefaultSwipe);
        this.layoutRoot = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        // Clears the tag that mapBindings used to place this view; the same is done for
        // layoutContent below.
        this.layoutRoot.setTag(null);
        this.layoutContent = (android.widget.LinearLayout) bindings[1];
        this.layoutContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first
        // executeBindings applies the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also redraws the included swipe layout.
        layoutDefaultSwipe.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, which matches what
        // executeBindings runs.
        if (layoutDefaultSwipe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // unused
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included swipe binding; any other index returns false.
            case 0 :
                return onLayoutDefaultSwipeChanged((LayoutDefaultSwipeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutDefaultSwipeChanged(LayoutDefaultSwipeBinding LayoutDefaultSwipe, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true; other ids return false and leave the
            // flags unchanged.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Copy and clear happen together under the lock, so a flag set by another thread after
            // this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit triggers the background: flags 0x1 alone give 0x1 & 0x2 = 0
        // and skip it, while 0x3 applies it.
        if ((dirtyFlags & 0x2L) != 0) {
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setGradientBackground(this.layoutContent
                , getDrawableFromResource(this.layoutContent, com.jalnomex.kfx.community.R.drawable.shape_rounded_rectangle_red), -1);
        }
        // The child binding runs after this layout's own update.
        executeBindingsOn(layoutDefaultSwipe);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityCommAddCcommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommAddCcommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent; attachToRoot decides whether the
        // new view is added to root.
        return DataBindingUtil.<ActivityCommAddCcommunityBinding>inflate(inflater, R.layout.activity_comm_add_ccommunity, root, attachToRoot, bindingComponent);
    }
    public static ActivityCommAddCcommunityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommAddCcommunityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_comm_add_ccommunity, null, false), bindingComponent);
    }
    public static ActivityCommAddCcommunityBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommAddCcommunityBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws; the message prints the tag found,
        // including null.
        if (!"layout/activity_comm_add_ccommunity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommAddCcommunityBinding(bindingComponent, view);
    }
}
