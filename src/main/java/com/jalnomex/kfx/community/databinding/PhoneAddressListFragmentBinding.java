/*
 * Binds fragment_phone_address_list, whose root holds two included layouts, the linkman header and
 * the default swipe list, each with its own child binding. The constructor maps three slots and
 * registers both children as contained bindings. invalidateAll, hasPendingBindings and
 * executeBindings each act on the children as well, so the fragment only has to drive this one
 * object. When either child reports a change, this binding sets its own dirty bit, and the next
 * pass re-executes both children in order.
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
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding;

/**
 * Binds fragment_phone_address_list: the linkman header and the default swipe list. Both are
 * included without ids, so their bindings are kept private and only run along with this one. The
 * layout declares no variables.
 */
public class PhoneAddressListFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // The IncludedLayouts is sized for three binding slots. setIncludes on slot 0 says the
        // root holds the includes: the first include tag goes to slot 1 with the header layout,
        // and the second to slot 2 with the swipe layout. The three arrays are matched by
        // position, so they must stay in the same order.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_selecter_linkman_header", "layout_default_swipe"}, new int[] {1, 2}, new int[] {R.layout.layout_selecter_linkman_header, R.layout.layout_default_swipe});
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final SelecterLinkmanHeaderBinding mboundView1;
    private final LayoutDefaultSwipeBinding mboundView2;

    private long mDirtyFlags = -1L;

    public PhoneAddressListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: field 0 is the header binding and field 1
        // is the swipe binding, as onFieldChange expects.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SelecterLinkmanHeaderBinding) bindings[1];
        // Ties the child to this binding, so rebinds of the child go through this one instead of
        // running on their own.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (LayoutDefaultSwipeBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so one invalidateAll refreshes the whole tree and not
        // just this binding's flag.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for the whole tree, even when this binding's own flag
        // is clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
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
        // The local field id says which child changed: 0 is the header and 1 is the swipe list.
        // Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView1((SelecterLinkmanHeaderBinding) object, fieldId);
            case 1 :
                return onChangeMboundView2((LayoutDefaultSwipeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMboundView1(SelecterLinkmanHeaderBinding MboundView1, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the catch-all id for a whole-object change, marks this binding
            // dirty; any other field id returns false and sets no flag.
            case 0: {
                // A change in the included binding is run by this binding's next pass.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMboundView2(LayoutDefaultSwipeBinding MboundView2, int fieldId) {
        switch (fieldId) {
            case 0: {
                // A change in the included binding is run by this binding's next pass.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and clear happen under the lock, so a change reported during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of both children inside this pass, header first and then the
        // list, instead of each child waiting for its own frame.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }

    public static PhoneAddressListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PhoneAddressListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PhoneAddressListFragmentBinding>inflate(inflater, R.layout.fragment_phone_address_list, root, attachToRoot, bindingComponent);
    }

    public static PhoneAddressListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PhoneAddressListFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind check the tag.
        return bind(inflater.inflate(R.layout.fragment_phone_address_list, null, false), bindingComponent);
    }

    public static PhoneAddressListFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PhoneAddressListFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any other layout fails here, and the message shows the tag it actually had.
        if (!"layout/fragment_phone_address_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhoneAddressListFragmentBinding(bindingComponent, view);
    }
}
