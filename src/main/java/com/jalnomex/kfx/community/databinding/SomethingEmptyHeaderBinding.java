/*
 * Gives typed access to the root, text views and retry button of layout_something_empty_header
 * without binding any data. The constructor maps four views, the single dirty bit only records
 * that a pass is pending, and the binding itself sets no text or listeners. Instances come from
 * the inflate and bind overloads, which check the root's layout tag.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class SomethingEmptyHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The text, retry button and scroll hint are found by id in slots 1 to 3; the root in slot
        // 0 is found by tag, so only its tag is cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.el_tv_text, 1);
        sViewsWithIds.put(R.id.el_btn_retry, 2);
        sViewsWithIds.put(R.id.tv_scroll_hint, 3);
    }

    private long dirtyFlags = -1L;

    public final Button retryButton;

    public final TextView errorText;

    private final AutoLinearLayout rootLayout;

    public final TextView scrollHintText;

    public SomethingEmptyHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.retryButton = (Button) bindings[2];
        this.errorText = (TextView) bindings[1];
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollHintText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit this binding uses; it keeps hasPendingBindings true until
            // executeBindings runs.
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
        // The layout declares no variables, so every id is declined.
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
        // Nothing is bound, so the pass only clears the pending bit.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static SomethingEmptyHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SomethingEmptyHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout resource comes from com.jalnomex.kfx.R, and the ids from this module's R.
        return DataBindingUtil.<SomethingEmptyHeaderBinding>inflate(inflater, com.jalnomex.kfx.R.layout.layout_something_empty_header, root, attachToRoot, bindingComponent);
    }

    public static SomethingEmptyHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and passes through bind's tag check.
     */
    public static SomethingEmptyHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.layout_something_empty_header, null, false), bindingComponent);
    }

    public static SomethingEmptyHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SomethingEmptyHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any root not tagged with this layout, including a null tag.
        if (!"layout/layout_something_empty_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SomethingEmptyHeaderBinding(bindingComponent, view);
    }
}
