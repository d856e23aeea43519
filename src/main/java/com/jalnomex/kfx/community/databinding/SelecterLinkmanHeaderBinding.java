/*
 * Holds typed references to the views of layout_selecter_linkman_header without binding any data.
 * It declares no variables, so setVariable declines every id and executeBindings only clears its
 * dirty bit. Instances come from the inflate and bind overloads, and the views are exposed as
 * fields.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class SelecterLinkmanHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are found by id; the root in slot 0 is found by tag and is the only view
        // whose tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_friend, 1);
        sViewsWithIds.put(R.id.btn_all_check, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
        sViewsWithIds.put(R.id.select_all_number, 4);
    }

    private long dirtyFlags = -1L;

    public final LinearLayout allCheckLayout;

    public final CheckBox checkBox;

    private final AutoLinearLayout searchFriendLayout;

    public final LinearLayout listContainer;

    public final TextView selectAllNumberText;

    public SelecterLinkmanHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.allCheckLayout = (LinearLayout) bindings[2];
        this.checkBox = (CheckBox) bindings[3];
        this.searchFriendLayout = (AutoLinearLayout) bindings[0];
        this.searchFriendLayout.setTag(null);
        // Slot 1 is the view with R.id.search_friend, exposed as listContainer.
        this.listContainer = (LinearLayout) bindings[1];
        this.selectAllNumberText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit this binding uses; it keeps hasPendingBindings true until the next
            // executeBindings clears it.
            dirtyFlags = 0x1L;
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
        // No variables are declared for this layout, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only resets the pending bit, since no view value depends on data here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static SelecterLinkmanHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SelecterLinkmanHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout resource comes from com.jalnomex.kfx.R, while the view ids come from this
        // module's R.
        return DataBindingUtil.<SelecterLinkmanHeaderBinding>inflate(inflater, com.jalnomex.kfx.R.layout.layout_selecter_linkman_header, root, attachToRoot, bindingComponent);
    }

    public static SelecterLinkmanHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and goes through bind, so the layout tag check applies here too.
     */
    public static SelecterLinkmanHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.layout_selecter_linkman_header, null, false), bindingComponent);
    }

    public static SelecterLinkmanHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelecterLinkmanHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not the one for this layout, including a null tag, by
        // throwing RuntimeException.
        if (!"layout/layout_selecter_linkman_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelecterLinkmanHeaderBinding(bindingComponent, view);
    }
}
