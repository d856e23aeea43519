/*
 * Wraps an inflated address-list screen and exposes its toolbar, add button and nested list
 * binding as fields, with no data variables of its own. Every static inflate and bind path ends in
 * the constructor, which looks up the views once through mapBindings and then marks the binding
 * dirty. Rebinding runs on the dirtyFlags bitmask: invalidateAll sets it and schedules a pass,
 * executeBindings clears it and forwards the pass to the included list, and hasPendingBindings
 * reports pending work on either side.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.base.R;

/**
 * Binds fragment_common_address_list: toolbar, the included layout_default_swipe list and the add
 * button.
 */
public class CommonAddressListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots, one per mapped view or include, so the array from mapBindings holds indices
        // 0 to 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits directly under the root view at index 0, and its binding object, not a
        // plain View, is stored in slot 4.
        sIncludes.setIncludes(0,
                new String[] {"layout_default_swipe"},
                new int[] {4},
                new int[] {R.layout.layout_default_swipe});
        // Null means no views are mapped by id alone; every field comes from the indexed slots.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView addButton;
    @NonNull
    public final com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding layoutDefaultSwipe;

    // runtime
    private long dirtyFlags = -1;

    public CommonAddressListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 must match the IncludedLayouts size above, and each cast below relies on the
        // layout putting that view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the view, so app code can use getTag on
        // it freely.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.addButton = (android.widget.TextView) bindings[3];
        this.addButton.setTag(null);
        this.layoutDefaultSwipe = (com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding) bindings[4];
        // Registers the include as a child binding so it is tied to this binding's lifecycle.
        setContainedBinding(this.layoutDefaultSwipe);
        setRootTag(root);
        // dirtyFlags starts at -1 with all bits set; this resets it to 0x1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full refresh reaches the included list even though
        // this binding sets nothing itself.
        layoutDefaultSwipe.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the flag is 0x1, so this returns true until the
            // first executeBindings zeroes it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With its own flags clear, the answer still depends on the included list.
        if (layoutDefaultSwipe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is rejected and false tells the caller it was not
        // handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock invalidateAll uses means an invalidation that
        // lands after this point sets the flag again and triggers another pass rather than being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only work is running the pending bindings of the included list.
        executeBindingsOn(layoutDefaultSwipe);
    }

    @NonNull
    public static CommonAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the four-argument overload takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns the binding built for its
        // root view.
        return DataBindingUtil.<CommonAddressListBinding>inflate(inflater, R.layout.fragment_common_address_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks the tag and binds the new root.
        return bind(inflater.inflate(R.layout.fragment_common_address_list, null, false), bindingComponent);
    }

    @NonNull
    public static CommonAddressListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonAddressListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root view carries this tag; a view from any other layout, or one with no
        // tag, is refused with a RuntimeException.
        if (!"layout/fragment_common_address_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonAddressListBinding(bindingComponent, view);
    }
}
