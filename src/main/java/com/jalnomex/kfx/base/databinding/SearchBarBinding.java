/*
 * Holds the search bar's views and, on its first binding pass, loads the arrow and search icons
 * and tints them through ImageBindingAdapter. There are no variables or observed fields, so
 * setVariable and onFieldChange always return false. The only flag is bit 0x1, set by
 * invalidateAll; once executeBindings clears it, hasPendingBindings stays false until
 * invalidateAll is called again. Instances come from the static inflate and bind factories, which
 * check the root's layout tag.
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

public class SearchBarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 3 to 6. The root at 0 and the two icons at 1 and 2 are
        // found by binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.btn_search_type, 3);
        sViewsWithIds.put(R.id.tv_search_type, 4);
        sViewsWithIds.put(R.id.ed_search_content, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }

    // views
    public final android.widget.TextView cancelButton;
    public final android.widget.LinearLayout searchTypeLayout;
    public final android.widget.EditText searchEditText;
    /**
     * These views are private because only executeBindings uses them, to set the tinted icons.
     */
    private final com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout rootLayout;
    private final android.widget.ImageView arrowDownIcon;
    private final android.widget.ImageView searchIcon;
    public final android.widget.TextView searchTypeText;
    // runtime
    private long dirtyFlags = -1;

    public SearchBarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: root, two icons, and the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancelButton = (android.widget.TextView) bindings[6];
        this.searchTypeLayout = (android.widget.LinearLayout) bindings[3];
        this.searchEditText = (android.widget.EditText) bindings[5];
        this.rootLayout = (com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowDownIcon = (android.widget.ImageView) bindings[1];
        this.arrowDownIcon.setTag(null);
        this.searchIcon = (android.widget.ImageView) bindings[2];
        this.searchIcon.setTag(null);
        this.searchTypeText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit. Setting it makes the next pass reload both icons.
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
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock makes hasPendingBindings false once this pass starts.
            this.dirtyFlags = 0;
        }

        android.graphics.drawable.Drawable searchIcon1 = null;
        android.graphics.drawable.Drawable arrowDownIcon1 = null;

        // Runs only when invalidateAll has set bit 0x1. Each drawable is resolved through its own
        // ImageView before being tinted.
        if ((dirtyFlags & 0x1L) != 0) {
            arrowDownIcon1 = getDrawableFromResource(this.arrowDownIcon, R.drawable.ic_arrows_down);
            searchIcon1 = getDrawableFromResource(this.searchIcon, R.drawable.ic_search_1);

            // tint colors #ff333333 and #ff999999
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setImageSrcTinted(this.arrowDownIcon, arrowDownIcon1, 0xff333333);
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setImageSrcTinted(this.searchIcon, searchIcon1, 0xff999999);
        }
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchBarBinding>inflate(inflater, com.jalnomex.kfx.R.layout.layout_search_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.layout_search_bar, null, false), bindingComponent);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws here rather than causing a failed cast in the
        // constructor.
        if (!"layout/layout_search_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBarBinding(bindingComponent, view);
    }
}
