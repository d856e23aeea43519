/*
 * Wraps the item_updata_image layout, whose root is a single ImageView exposed as mImageView for
 * callers to fill directly. It declares no binding variables: setVariable rejects every id and
 * executeBindings only clears the dirty flags. The static factories inflate the layout or verify
 * an existing view's tag before the constructor maps and keeps the image view.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnomex.kfx.vipcenter.R;

public class UpdataImageItemBinding extends ViewDataBinding {
    public final ImageView mImageView;

    private long mDirtyFlags = -1;
    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;
        sViewsWithIds = null;
    }

    public UpdataImageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is one binding slot, and the root view itself is the ImageView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewsWithIds);
        this.mImageView = (ImageView) bindings[0];
        // Clears the lookup tag once the view is captured.
        this.mImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it keeps hasPendingBindings true until the next
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
        {
            // This layout has no variables, so every id passed in is rejected with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the lock is the whole of this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static UpdataImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UpdataImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                 DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UpdataImageItemBinding>inflate(inflater, R.layout.item_updata_image, root,
                attachToRoot, bindingComponent);
    }

    public static UpdataImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UpdataImageItemBinding inflate(LayoutInflater inflater,
                                                 DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_updata_image, null, false), bindingComponent);
    }

    public static UpdataImageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UpdataImageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws, so only a root inflated from item_updata_image can be
        // bound.
        if (!"layout/item_updata_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdataImageItemBinding(bindingComponent, view);
    }
}
