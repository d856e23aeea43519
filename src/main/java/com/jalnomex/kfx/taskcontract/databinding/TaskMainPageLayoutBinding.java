/*
 * Gives the main task page typed access to its seven views: a FrameLayout root, the com.amap
 * MapView, topLayout with cityText and searchText, taskPager and locateButton. The inflate
 * overloads go through DataBindingUtil, or inflate with no parent and call bind. bind checks that
 * the view is this layout's tagged root. The constructor then takes every view from the tree by
 * tag index, clears the tags and marks the binding dirty. The layout declares no variables, so
 * rebinding only clears that mark.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.taskcontract.R;

/**
 * Binds layout_task_main_page: the map with the top bar, the task pager and the locate button. No
 * variables.
 */
public class TaskMainPageLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * With no included layouts and no id-only views, every one of the seven views is found by its
     * binding tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final android.widget.TextView cityText;
    @NonNull
    public final android.widget.TextView searchText;
    @NonNull
    public final android.support.v4.view.ViewPager taskPager;
    @NonNull
    public final android.widget.ImageView locateButton;

    // runtime
    private long dirtyFlags = -1;

    /**
     * super receives 0 observed fields, so nothing here ever triggers a rebind through
     * onFieldChange.
     */
    public TaskMainPageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots in tag order: 0 the root, 1 mapView, 2 topLayout, 3 cityText, 4 searchText,
        // 5 taskPager, 6 locateButton. Each cast below relies on that slot holding that view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root sits in slot 0, so its layout tag is cleared here, and bind rejects the same
        // view afterwards.
        this.mboundView0.setTag(null);
        this.mapView = (com.amap.api.maps.MapView) bindings[1];
        this.mapView.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[2];
        this.topLayout.setTag(null);
        this.cityText = (android.widget.TextView) bindings[3];
        this.cityText.setTag(null);
        this.searchText = (android.widget.TextView) bindings[4];
        this.searchText.setTag(null);
        this.taskPager = (android.support.v4.view.ViewPager) bindings[5];
        this.taskPager.setTag(null);
        this.locateButton = (android.widget.ImageView) bindings[6];
        this.locateButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is only one flag to set, since no variables exist. The field starts at -1, so
            // the binding is pending even before this call.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused with false, as the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the shared lock. The layout binds no expressions, so
        // nothing is written to the views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static TaskMainPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskMainPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TaskMainPageLayoutBinding>inflate(inflater, R.layout.layout_task_main_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TaskMainPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskMainPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root's layout_ attributes unapplied.
        return bind(inflater.inflate(R.layout.layout_task_main_page, null, false), bindingComponent);
    }

    @NonNull
    public static TaskMainPageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskMainPageLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view that is not this layout's unbound root throws. For example, a root tagged
        // layout/item_main_task_title_list_0 fails here.
        if (!"layout/layout_task_main_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskMainPageLayoutBinding(bindingComponent, view);
    }
}
