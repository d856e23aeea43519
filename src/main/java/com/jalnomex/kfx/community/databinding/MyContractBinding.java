/*
 * Wraps a view tree inflated from activity_my_contract in a binding that hands out its toolbar,
 * tab strip and pager. Every inflate overload and both bind overloads end in the constructor. The
 * constructor picks the tagged views out of the tree, stores them in fields and queues one rebind.
 * With nothing to bind, a pass only clears the single dirty bit. After the first pass,
 * hasPendingBindings reports false until invalidateAll sets the bit again.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;

/**
 * Binds activity_my_contract: a toolbar over tabs and their pager. The layout declares no
 * variables, so the class only exposes its views.
 */
public class MyContractBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MyContractBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns four entries, in the order the casts below take them: 0 is the root, 1 the
        // toolbar, 2 the tabs and 3 the pager. A view of another type at an index makes its cast
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag each view was found by leaves that tag free for the screen's own use.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.tabLayout.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        this.viewPager.setTag(null);
        // Marks the root, so the binding can later be looked up from the view.
        setRootTag(root);
        // Called last, once every field is assigned, so the queued pass never sees a null view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The layout declares no variables, so every id is refused.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MyContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MyContractBinding>inflate(inflater, R.layout.activity_my_contract, root, attachToRoot, bindingComponent);
    }

    public static MyContractBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyContractBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent nothing is attached, and the root's layout_ attributes are not turned
        // into layout params. bind then checks the root tag as for any other view.
        return bind(inflater.inflate(R.layout.activity_my_contract, null, false), bindingComponent);
    }

    public static MyContractBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyContractBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, including one
        // whose tag is null, makes bind throw instead of casting views the tree does not have.
        if (!"layout/activity_my_contract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyContractBinding(bindingComponent, view);
    }
}
