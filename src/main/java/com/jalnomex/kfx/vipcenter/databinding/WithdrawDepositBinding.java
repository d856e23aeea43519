/*
 * Exposes a tab strip and content pager, and on its first pass sets the tab strip's margin to 30
 * through TabLayoutBindingAdapters. No variables exist, so that margin call, made when bit 1 from
 * invalidateAll is pending, is the only work a rebind does.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.core.view.binding.TabLayoutBindingAdapters;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;
import com.jalnomex.kfx.vipcenter.R;

public class WithdrawDepositBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the pager is found by id. The root and the tab strip fill slots 0 and 1 without id
        // entries and have their tags cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_pager, 2);
    }

    public final ViewPager contentPager;
    private long mDirtyFlags;
    private final AutoLinearLayout mboundView0;
    public final TabLayout tabLayout;

    public WithdrawDepositBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots, 0 to 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentPager = (ViewPager) bindings[2];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.tabLayout = (TabLayout) bindings[1];
        this.tabLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 is the only flag, and it is what lets executeBindings apply the margin again.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables exist, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs after construction or any later invalidateAll. A rebind with no pending bit leaves
        // the margin unchanged.
        if ((1 & dirtyFlags) != 0) {
            TabLayoutBindingAdapters.setTabMargin(this.tabLayout, 30);
        }
    }

    public static WithdrawDepositBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawDepositBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WithdrawDepositBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.activity_withdraw_deposit, root, attachToRoot, bindingComponent);
    }

    public static WithdrawDepositBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawDepositBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.activity_withdraw_deposit, null, false), bindingComponent);
    }

    public static WithdrawDepositBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawDepositBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched root tag throws instead of binding the view.
        if ("layout/activity_withdraw_deposit_0".equals(view.getTag())) {
            return new WithdrawDepositBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
