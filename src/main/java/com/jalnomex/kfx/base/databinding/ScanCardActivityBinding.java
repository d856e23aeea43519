/*
 * Wraps an inflated scan-card screen whose only content is one included layout, exposed as a
 * nested binding, on a FrameLayout root. The constructor maps the two slots once, registers the
 * include as a child and marks everything dirty. invalidateAll pushes a refresh into the child and
 * schedules a pass, executeBindings clears the local flags and forwards the pass to the child, and
 * hasPendingBindings is true while either has work.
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
 * Binds activity_scan_card, which only includes layout_scan_card.
 */
public class ScanCardActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root at 0 and the included binding at 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        // The include is a direct child of the root at index 0, and its binding object is stored
        // in slot 1.
        sIncludes.setIncludes(0,
                new String[] {"layout_scan_card"},
                new int[] {1},
                new int[] {R.layout.layout_scan_card});
        // Null means no views are mapped by id alone.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.jalnomex.kfx.base.databinding.ScanCardBinding layoutScanCard;

    // runtime
    private long dirtyFlags = -1;

    public ScanCardActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 must equal the IncludedLayouts size, and the casts below rely on the slots
        // declared above.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag left on the root so the tag is free for app use.
        this.mboundView0.setTag(null);
        this.layoutScanCard = (com.jalnomex.kfx.base.databinding.ScanCardBinding) bindings[1];
        // Child registration ties the included binding to this binding's lifecycle.
        setContainedBinding(this.layoutScanCard);
        setRootTag(root);
        // Resets dirtyFlags from -1 (all bits) to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so one call refreshes the whole screen.
        layoutScanCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after construction the flag is 0x1, so this returns true until
            // executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With local flags clear, pending work in the include still counts.
        if (layoutScanCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is refused with false.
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
        // Shares the lock with invalidateAll, so an invalidation that lands after the reset sets
        // the flag again and schedules a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Running the include's pending bindings is the only work.
        executeBindingsOn(layoutScanCard);
    }

    @NonNull
    public static ScanCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component; the four-argument overload accepts another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_scan_card under root and returns the binding for its
        // root view.
        return DataBindingUtil.<ScanCardActivityBinding>inflate(inflater, R.layout.activity_scan_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ScanCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates the tag and binds.
        return bind(inflater.inflate(R.layout.activity_scan_card, null, false), bindingComponent);
    }

    @NonNull
    public static ScanCardActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanCardActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root from activity_scan_card carries this tag; any other view, or one with no
        // tag, gets a RuntimeException.
        if (!"layout/activity_scan_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScanCardActivityBinding(bindingComponent, view);
    }
}
