/*
 * Binds one place-search row to an AMap PoiItem: the item's snippet and its toString() text fill
 * two TextViews inside an AutoLinearLayout. The item is not observed, so the row refreshes only
 * when setPoiItem runs again or all bindings are invalidated. Both paths set a dirty bit and
 * request a rebind. executeBindings then reads and clears the bits and writes both texts.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class ItemPoiBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id-only views: all three views are reached through their binding tags.
        sViewsWithIds = null;
    }

    public final AutoLinearLayout container;
    private final TextView snippetView;
    private final TextView titleView;

    private PoiItem poiItem;
    /**
     * 0x1 means a new item and 0x2 a full invalidation; the constructor replaces the -1 start
     * value.
     */
    private long dirtyFlags = -1;

    public ItemPoiBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, matching setPoiItem, which never calls updateRegistration.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        container = (AutoLinearLayout) bindings[0];
        container.setTag(null);

        titleView = (TextView) bindings[1];
        titleView.setTag(null);

        snippetView = (TextView) bindings[2];
        snippetView.setTag(null);

        setRootTag(root);
        // Forces the first pass, so both texts are written, and stay empty while no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted; every other id returns false and changes nothing.
        if (12 == variableId) {
            setPoiItem((PoiItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPoiItem(PoiItem poiItem) {
        // Stored without registering a listener, so later changes inside the PoiItem are not shown
        // until this setter runs again.
        this.poiItem = poiItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field was ever registered to call it with.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a setter racing with this pass sets new
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PoiItem poiItem = this.poiItem;
        java.lang.String poiItemSnippet = null;
        java.lang.String poiTitle = null;
        // Mask 0x3 lets either a new item or a full invalidation refresh both texts; a null item
        // leaves both null, clearing the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (poiItem != null) {
                poiItemSnippet = poiItem.getSnippet();
                // The title line is the PoiItem's toString() result, not a dedicated getter.
                poiTitle = poiItem.toString();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.snippetView, poiItemSnippet);
            TextViewBindingAdapter.setText(this.titleView, poiTitle);
        }
    }

    public static ItemPoiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPoiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPoiBinding>inflate(inflater, R.layout.item_poi, root, attachToRoot, bindingComponent);
    }

    public static ItemPoiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPoiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Goes through bind, so the freshly inflated root must carry this layout's tag.
        return bind(inflater.inflate(R.layout.item_poi, null, false), bindingComponent);
    }

    public static ItemPoiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPoiBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's root tag, before the constructor casts
        // its three slots.
        if (!"layout/item_poi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPoiBinding(bindingComponent, view);
    }

}
