/*
 * Captures the views of a layout that has a root AutoLinearLayout, a view stub, a side letter bar
 * and a letter overlay TextView, and it exposes no variables. Its only binding work is to run the
 * pending bindings of whatever layout the stub later inflates, so setVariable and onFieldChange
 * always return false.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.widget.SideLetterBar;

public class FragmentCommAddressListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three ids map to slots 1 to 3 of the bindings array. Slot 0 is the root, which is why
     * mapBindings is given a size of 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_swipe_stub, 1);
        sViewsWithIds.put(R.id.side_letter_bar, 2);
        sViewsWithIds.put(R.id.tv_letter_overlay, 3);
    }

    // views
    public final ViewStubProxy layoutSwipeStub;
    public final SideLetterBar sideLetterBar;
    public final TextView tvLetterOverlay;

    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentCommAddressListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);

        // The stub is wrapped in a ViewStubProxy so the binding of the layout it inflates later
        // can be reached. setContainingBinding links that future binding back to this one.
        this.layoutSwipeStub = new ViewStubProxy((ViewStub) bindings[1]);
        this.layoutSwipeStub.setContainingBinding(this);
        this.rootLayout = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sideLetterBar = (SideLetterBar) bindings[2];
        this.tvLetterOverlay = (TextView) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; it just marks that a pass is needed.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // getBinding is null until the stub has been inflated, so before then a pass does nothing.
        // After inflation, each pass runs the inflated layout's pending bindings.
        if (this.layoutSwipeStub.getBinding() != null) {
            executeBindingsOn(layoutSwipeStub.getBinding());
        }
    }

    public static FragmentCommAddressListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommAddressListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCommAddressListBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_comm_address_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentCommAddressListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommAddressListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then goes through the same tag check in bind.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_comm_address_list, null, false), bindingComponent);
    }

    public static FragmentCommAddressListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommAddressListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null, throws RuntimeException.
        if (!"layout/fragment_comm_address_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommAddressListBinding(bindingComponent, view);
    }

}
