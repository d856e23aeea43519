/*
 * Wraps an inflated homepage screen whose content is two included layouts, a swipe list and a top
 * bar, each exposed as its own nested binding. Construction maps the three slots once, registers
 * both includes as children and marks everything dirty. A rebind request set through invalidateAll
 * fans out to both children, executeBindings clears the local flags and then runs the list before
 * the top bar, and hasPendingBindings is true while this binding or either child still has work.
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
 * Binds fragment_homepage: the included list (layout_default_swipe) under the included top bar
 * (layout_homepage_topbar).
 */
public class HomepageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: the FrameLayout root at 0 and the two includes at 1 and 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // Both includes hang off the root at index 0; the names, slot indices and layout ids are
        // matched by position, so the list goes to slot 1 and the top bar to slot 2.
        sIncludes.setIncludes(0,
                new String[] {"layout_default_swipe", "layout_homepage_topbar"},
                new int[] {1, 2},
                new int[] {R.layout.layout_default_swipe, R.layout.layout_homepage_topbar});
        // Null means no views are mapped by id alone.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding layoutDefaultSwipe;
    @NonNull
    public final com.jalnomex.kfx.base.databinding.HomepageTopbarBinding layoutHomepageTopbar;

    // runtime
    private long dirtyFlags = -1;

    public HomepageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 must match the IncludedLayouts size, and the casts below rely on the slot
        // order set above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag left on the root so it is free for app use.
        this.mboundView0.setTag(null);
        this.layoutDefaultSwipe = (com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding) bindings[1];
        // Child registration ties each included binding to this binding's lifecycle.
        setContainedBinding(this.layoutDefaultSwipe);
        this.layoutHomepageTopbar = (com.jalnomex.kfx.base.databinding.HomepageTopbarBinding) bindings[2];
        setContainedBinding(this.layoutHomepageTopbar);
        setRootTag(root);
        // Replaces the initial -1 (all bits) with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Both children are invalidated, so one call here refreshes the whole screen.
        layoutDefaultSwipe.invalidateAll();
        layoutHomepageTopbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after the constructor the flag is 0x1, so this reports true until
            // executeBindings zeroes it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in slot order; the first one with pending work ends the search.
        if (layoutDefaultSwipe.hasPendingBindings()) {
            return true;
        }
        if (layoutHomepageTopbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share the lock with invalidateAll, so an invalidation that lands
        // afterwards sets the flag again and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The list binds before the top bar; neither depends on the other here.
        executeBindingsOn(layoutDefaultSwipe);
        executeBindingsOn(layoutHomepageTopbar);
    }

    @NonNull
    public static HomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component; the four-argument overload accepts a specific one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_homepage under root and returns the binding for its
        // root view.
        return DataBindingUtil.<HomepageBinding>inflate(inflater, R.layout.fragment_homepage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates the tag and binds.
        return bind(inflater.inflate(R.layout.fragment_homepage, null, false), bindingComponent);
    }

    @NonNull
    public static HomepageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomepageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view inflated from fragment_homepage carries this tag; any other view,
        // including one with a null tag, throws a RuntimeException.
        if (!"layout/fragment_homepage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomepageBinding(bindingComponent, view);
    }
}
