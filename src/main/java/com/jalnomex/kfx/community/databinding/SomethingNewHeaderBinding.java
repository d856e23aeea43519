/*
 * Wraps layout_something_new_header, whose root includes an item_something_new layout held as a
 * nested ItemSomethingNewBinding. The nested binding is registered as a contained binding and
 * observed as local field 0. invalidateAll, hasPendingBindings and executeBindings each forward to
 * it, so refreshing this header also refreshes the included item. The header declares no variables
 * of its own, and its other views are exposed as fields.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class SomethingNewHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in total: the include under root slot 0 fills slot 1, and slots 2 to 5 are
        // found by the community module ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"item_something_new"}, new int[]{1}, new int[]{R.layout.item_something_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalnomex.kfx.community.R.id.ll_free_info, 2);
        sViewsWithIds.put(com.jalnomex.kfx.community.R.id.tv_freeze_reason, 3);
        sViewsWithIds.put(com.jalnomex.kfx.community.R.id.tv_list_header, 4);
        sViewsWithIds.put(com.jalnomex.kfx.community.R.id.comment_list_status_layout, 5);
    }

    private long dirtyFlags = -1L;

    public final EmptyLayout emptyLayout;

    public final LinearLayout freeInfoLayout;

    private final AutoLinearLayout rootLayout;

    public final ItemSomethingNewBinding itemSomethingNewBinding;

    public final TextView freezeReasonText;

    public final TextView listHeaderText;

    public SomethingNewHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which onFieldChange receives as id 0 for the
        // included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyLayout = (EmptyLayout) bindings[5];
        this.freeInfoLayout = (LinearLayout) bindings[2];
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 holds the binding that mapBindings built for the include rather than a plain
        // view.
        this.itemSomethingNewBinding = (ItemSomethingNewBinding) bindings[1];
        setContainedBinding(this.itemSomethingNewBinding);
        this.freezeReasonText = (TextView) bindings[3];
        this.listHeaderText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; the included binding is invalidated too so both
            // rebind on the next pass.
            dirtyFlags = 0x2L;
        }
        itemSomethingNewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding has changes.
        if (itemSomethingNewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included item binding.
                return handleItemChange((ItemSomethingNewBinding) object, fieldId);
        }
        return false;
    }

    private boolean handleItemChange(ItemSomethingNewBinding ItemChange, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the included binding sets bit 0x1 and returns true to report the
            // change as relevant; any other field id returns false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, so the header and the item
        // update together.
        executeBindingsOn(itemSomethingNewBinding);
    }

    public static SomethingNewHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SomethingNewHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout comes from com.jalnomex.kfx.R, imported here, while the view ids use the
        // community module's R.
        return DataBindingUtil.<SomethingNewHeaderBinding>inflate(inflater, R.layout.layout_something_new_header, root, attachToRoot, bindingComponent);
    }

    public static SomethingNewHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SomethingNewHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's layout tag.
        return bind(inflater.inflate(R.layout.layout_something_new_header, null, false), bindingComponent);
    }

    public static SomethingNewHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SomethingNewHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, raises a RuntimeException instead of binding the wrong layout.
        if (!"layout/layout_something_new_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SomethingNewHeaderBinding(bindingComponent, view);
    }
}
