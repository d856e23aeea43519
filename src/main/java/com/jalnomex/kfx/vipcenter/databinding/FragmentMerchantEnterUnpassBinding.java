/*
 * Binds a layout whose root is an EmptyLayout and which exposes one TextView found by id, with no
 * variables and no bound expressions. The constructor maps the two slots, clears the root's
 * binding tag, tags the root and schedules a pass through invalidateAll, which sets bit 0x1.
 * executeBindings only takes and clears those flags. The static inflate and bind methods create
 * instances after checking the root's layout tag.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.vipcenter.R;

public class FragmentMerchantEnterUnpassBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The revision text is found by view id and placed in slot 1; slot 0 is the root.
        viewsWithIds.put(R.id.revision_material, 1);
    }

    public final TextView revisionMaterialText;
    public final EmptyLayout emptyLayout;

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock and binds nothing, since the layout has no expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentMerchantEnterUnpassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        // Only the root's binding tag is cleared; the text view, reached by id, is not touched.
        this.revisionMaterialText = (TextView) bindings[1];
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
        // No variables exist, so every id returns false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is handled.
        switch (localFieldId) {
        }
        return false;
    }

    public static FragmentMerchantEnterUnpassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantEnterUnpassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMerchantEnterUnpassBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_merchant_enter_unpass, root, attachToRoot, bindingComponent);
    }
    public static FragmentMerchantEnterUnpassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantEnterUnpassBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs bind's tag check.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_merchant_enter_unpass, null, false), bindingComponent);
    }
    public static FragmentMerchantEnterUnpassBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantEnterUnpassBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact layout tag is rejected with a RuntimeException before any slot
        // is mapped.
        if (!"layout/fragment_merchant_enter_unpass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMerchantEnterUnpassBinding(bindingComponent, view);
    }
}
