/*
 * Wraps an inflated POI search screen and exposes its search icon, text field, clear button,
 * status layout and result list as fields, with no includes and no data variables. Every static
 * inflate and bind path ends in the constructor, which maps the six slots once and marks the
 * binding dirty. dirtyFlags goes through the usual cycle of invalidateAll setting it,
 * hasPendingBindings reporting it and executeBindings clearing it, and nothing else is bound.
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
 * Binds fragment_poi_search. No variables.
 */
public class PoiSearchBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because nothing is included from other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null means no views are mapped by id alone.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.EditText edSearchContent;
    @NonNull
    public final android.widget.ImageView btnClearSearchContent;
    @NonNull
    public final com.jalnomex.kfx.core.widget.EmptyLayout statusLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView searchResultList;

    // runtime
    private long dirtyFlags = -1;

    public PoiSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: root at 0, then icon, text field, clear button, status layout and result list
        // at 1 to 5; each cast below depends on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag used to find this view so app code can set its own.
        this.mboundView0.setTag(null);
        this.searchIcon = (android.widget.ImageView) bindings[1];
        this.searchIcon.setTag(null);
        this.edSearchContent = (android.widget.EditText) bindings[2];
        this.edSearchContent.setTag(null);
        this.btnClearSearchContent = (android.widget.ImageView) bindings[3];
        this.btnClearSearchContent.setTag(null);
        this.statusLayout = (com.jalnomex.kfx.core.widget.EmptyLayout) bindings[4];
        // statusLayout is a project widget, and the cast succeeds only if the layout puts exactly
        // that class at slot 4.
        this.statusLayout.setTag(null);
        this.searchResultList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.searchResultList.setTag(null);
        setRootTag(root);
        // Moves dirtyFlags from -1 (all bits) to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No includes, so there are no children to invalidate.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after construction the flag is 0x1, so this returns true until
            // executeBindings zeroes it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in the layout, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock invalidateAll uses, so an invalidation arriving
        // afterwards sets the flag again and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static PoiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component; the four-argument overload lets a caller pass
        // another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PoiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_poi_search under root and returns the binding for its
        // root view.
        return DataBindingUtil.<PoiSearchBinding>inflate(inflater, R.layout.fragment_poi_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PoiSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PoiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates the tag and binds.
        return bind(inflater.inflate(R.layout.fragment_poi_search, null, false), bindingComponent);
    }

    @NonNull
    public static PoiSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PoiSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; a view from another layout, or one without a tag,
        // gets a RuntimeException.
        if (!"layout/fragment_poi_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PoiSearchBinding(bindingComponent, view);
    }
}
