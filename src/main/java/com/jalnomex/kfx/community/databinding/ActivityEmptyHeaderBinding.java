/*
 * Holds the retry button, error text and scroll hint of the empty-header layout, and binds no
 * data. setVariable and onFieldChange both return false, and executeBindings only clears the dirty
 * flags. The constructor maps four views, tags the root and calls invalidateAll, so one rebind is
 * still scheduled. Callers use the public view fields directly, for example to attach a listener
 * to retryButton.
 */
package com.jalnomex.kfx.community.databinding;

import android.view.View;

import com.jalnomex.kfx.community.R;

public class ActivityEmptyHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These three ids map the retry, text and hint views to slots 1–3. Slot 0 is the root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.el_tv_text, 1);
        sViewsWithIds.put(R.id.el_btn_retry, 2);
        sViewsWithIds.put(R.id.tv_scroll_hint, 3);
    }
    // views
    public final android.widget.Button retryButton;
    public final android.widget.TextView errorText;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout mboundView0;
    public final android.widget.TextView scrollHintText;
    private long mDirtyFlags = -1L;

    public ActivityEmptyHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 0 means no local fields are observed.
        super(bindingComponent, root, 0);
        // The four slots are the root plus the three mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.retryButton = (android.widget.Button) bindings[2];
        this.errorText = (android.widget.TextView) bindings[1];
        this.mboundView0 = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollHintText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only marks the binding as pending, because there is nothing to write.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // This layout declares no variables, so every id is rejected.
            return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can trigger a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the method's only effect. It is what turns hasPendingBindings
            // back to false.
            mDirtyFlags = 0;
        }
    }
    public static ActivityEmptyHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEmptyHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityEmptyHeaderBinding>inflate(inflater, com.jalnomex.kfx.R.layout.layout_activity_empty_header, root, attachToRoot, bindingComponent);
    }
    public static ActivityEmptyHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEmptyHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then checked by bind.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.layout_activity_empty_header, null, false), bindingComponent);
    }
    public static ActivityEmptyHeaderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEmptyHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from layout_activity_empty_header fails this tag check and throws.
        if (!"layout/layout_activity_empty_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmptyHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): constant bindings
    flag mapping end*/
}
