/*
 * Binds the guide screen's views and one boolean, last, which switches between a title and a page
 * indicator using an animated visibility change. setLast, or setVariable with id 81, stores the
 * value, sets dirty bit 0x1, notifies observers and requests a rebind. executeBindings later takes
 * the flags under the lock. If bit 0x1 or the invalidate bit 0x2 is set, it passes last and its
 * negation to ViewAnimationBindingAdapters. The static inflate and bind factories build instances
 * after checking the root's layout tag.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;

public class GuideBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pager is found by id. The root, title and indicator sit at indices 0, 1 and 2
        // through their binding tags, so those three get setTag(null) in the constructor and the
        // pager does not.
        sViewsWithIds.put(R.id.view_guide_pager, 3);
    }

    // views
    public final android.widget.TextView titleText;
    public final com.jalnomex.kfx.core.widget.BesselIndicatorView indicatorView;
    public final android.widget.FrameLayout rootLayout;
    public final android.support.v4.view.ViewPager guidePager;
    // variables
    private boolean last;

    // runtime
    private long dirtyFlags = -1;

    public GuideBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: root, title, indicator and pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.indicatorView = (com.jalnomex.kfx.core.widget.BesselIndicatorView) bindings[2];
        this.indicatorView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.guidePager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit, separate from last's bit 0x1. Both fall inside the
            // 0x3 mask in executeBindings, so either one triggers the visibility update.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 81 is the id this class uses for last, and the same id goes to
            // notifyPropertyChanged. The cast unboxes, so a null or non-Boolean value throws
            // rather than returning false.
            case 81 :
                setLast((boolean) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is written before the flag is raised, so the next pass reads the new value. A
     * rebind is requested even if the value did not change.
     */
    public void setLast(boolean Last) {
        this.last = Last;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public boolean getLast() {
        return this.last;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // last is read after the flags were swapped out. A setLast arriving after the swap raises
        // the flag again and gets its own pass.
        boolean last = this.last;
        boolean lastNot1 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // Computed only under the same mask that guards its use below, so the false default is
            // never applied.
            lastNot1 = !last;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // the title shows on the last page, the indicator on all others
            com.jalnomex.kfx.core.view.binding.ViewAnimationBindingAdapters.setVisibleWithAnim(this.titleText, last);
            com.jalnomex.kfx.core.view.binding.ViewAnimationBindingAdapters.setVisibleWithAnim(this.indicatorView, lastNot1);
        }
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GuideBinding>inflate(inflater, R.layout.activity_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then routes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_guide, null, false), bindingComponent);
    }

    @NonNull
    public static GuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or with a null tag, throws here instead of being cast.
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideBinding(bindingComponent, view);
    }
}
