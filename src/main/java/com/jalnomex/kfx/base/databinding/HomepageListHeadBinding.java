/*
 * Binds the home page list header layout to references for its root, a theme container and a theme
 * RecyclerView, and binds nothing else. The constructor maps three slots, clears the root's
 * binding tag and calls invalidateAll. executeBindings only consumes the dirty flag because no
 * values are applied to any view. Callers reach the binding through the inflate or bind methods
 * and fill the list themselves.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class HomepageListHeadBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container and the list are both found by id, at slots 1 and 2. That leaves only the
        // root at slot 0 carrying a binding tag, which the constructor clears.
        sViewsWithIds.put(R.id.theme_activity_container, 1);
        sViewsWithIds.put(R.id.rv_theme_activity, 2);
    }
    // views
    public final RecyclerView themeList;
    public final LinearLayout themeContainer;

    private final AutoLinearLayout rootLayout;
    /**
     * All bits start set, so hasPendingBindings is true until the first executeBindings clears
     * them.
     */
    private long dirtyFlags = -1L;
    public HomepageListHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 to 2. The casts below fail at construction if the views at those ids are
        // of other types.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout =
                (AutoLinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.themeList =
                (RecyclerView) bindings[2];
        this.themeContainer =
                (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag and requesting a rebind makes hasPendingBindings return true until
            // the next executeBindings. That is the only effect here.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock is the whole pass. With no variables
            // and no styled views, nothing is written to the views.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static HomepageListHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomepageListHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaches the inflated header to root only when attachToRoot is true. The cast relies on
        // DataBindingUtil producing this binding class for the layout.
        return (HomepageListHeadBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.layout_homepage_list_head, root, attachToRoot,
                bindingComponent);
    }

    public static HomepageListHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomepageListHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.layout_homepage_list_head, null, false), bindingComponent);
    }

    public static HomepageListHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomepageListHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's tag, including a view with a null tag, by
        // throwing a RuntimeException.
        if (!"layout/layout_homepage_list_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomepageListHeadBinding(bindingComponent, view);
    }
}
