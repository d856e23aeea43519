/*
 * Binds a layout whose only mapped view is its root EmptyLayout, with no variables and no bound
 * expressions. The constructor maps the single slot, tags the root and calls invalidateAll, which
 * sets bit 0x1 and requests a rebind. executeBindings only takes and clears those flags. The
 * static inflate and bind methods create instances, and bind first checks the root's layout tag.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.widget.EmptyLayout;

/**
 * 商家入驻信息审核中
 */

public class FragmentMerchantEnterAuditingBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // There are no included layouts and no views found by id, so the root, reached by its
        // binding tag, is the only mapped view.
        includedLayouts = null;
        viewsWithIds = null;
    }

    public final EmptyLayout emptyLayout;

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only takes and clears the flags under the lock; after that
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentMerchantEnterAuditingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // One slot: index 0 is the root EmptyLayout, whose binding tag is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.emptyLayout = (EmptyLayout) bindings[0];
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // There are no layout variables, so every id is rejected.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    public static FragmentMerchantEnterAuditingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantEnterAuditingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMerchantEnterAuditingBinding>inflate(inflater, R.layout.fragment_merchant_enter_auditing, root, attachToRoot, bindingComponent);
    }
    public static FragmentMerchantEnterAuditingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantEnterAuditingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_merchant_enter_auditing, null, false), bindingComponent);
    }
    public static FragmentMerchantEnterAuditingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantEnterAuditingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact layout tag is rejected with a RuntimeException.
        if (!"layout/fragment_merchant_enter_auditing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMerchantEnterAuditingBinding(bindingComponent, view);
    }
}
