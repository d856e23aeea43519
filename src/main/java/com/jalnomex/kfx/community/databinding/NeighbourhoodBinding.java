/*
 * Wraps a view tree inflated from activity_neighbourhood, so a screen can reach the toolbar and
 * the frame that hosts its fragment. Each inflate overload and each bind overload lead to the
 * constructor. The constructor pulls the three tagged views out of the tree, clears their tags and
 * queues a rebind. Because the layout binds nothing, a pass only resets the bit 0x1 that
 * invalidateAll raises, and hasPendingBindings reads that bit alone.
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
 * Binds activity_neighbourhood: a toolbar over the container of the neighbourhood fragment. The
 * layout declares no variables, so the class only exposes its views.
 */
public class NeighbourhoodBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.FrameLayout fragmentContainer;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Begins as -1L, all bits set, until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public NeighbourhoodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots come back: 0 is the root LinearLayout, 1 the toolbar and 2 the fragment
        // frame.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[2];
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        // Runs after every view field is set, so the scheduled pass works on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass rather than running it now; executePendingBindings
        // forces it at once.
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
            // Reading and zeroing the flags inside one lock means a bit that invalidateAll raises
            // after this point survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static NeighbourhoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot false, the parent only supplies layout params; with true, the inflated
        // root is added to it.
        return DataBindingUtil.<NeighbourhoodBinding>inflate(inflater, R.layout.activity_neighbourhood, root, attachToRoot, bindingComponent);
    }

    public static NeighbourhoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Skips DataBindingUtil's own inflate path and relies on the tag check in bind to confirm
        // the layout.
        return bind(inflater.inflate(R.layout.activity_neighbourhood, null, false), bindingComponent);
    }

    public static NeighbourhoodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag mismatch means the view came from some other layout, so bind throws rather than
        // mapping the wrong tree.
        if (!"layout/activity_neighbourhood_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NeighbourhoodBinding(bindingComponent, view);
    }
}
