/*
 * Binds the item_task_record layout and drives the visibility of its selection marker from one
 * boolean variable, selected. mapBindings fills six slots: 0 the root AutoFrameLayout, 1 the
 * TriangleView, 2 a label TextView, and 3 to 5 the icon and two texts found by id. setSelected(),
 * or setVariable() with id 40, sets dirty bit 0x1, and invalidateAll() sets 0x2. executeBindings()
 * shows the triangle and label when selected and hides them otherwise. It applies the root's
 * feedback colors only when bit 0x2 is set.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.jalnomex.kfx.taskcontract.R;

public class ItemTaskRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the icon and the two text views are mapped by id. The triangle, label and root are
     * reached by binding tags, and the constructor clears exactly those tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_sub_content, 5);
    }

    // views
    public final com.jalnomex.kfx.core.widget.TriangleView triangle;
    public final android.widget.ImageView icon;
    public final android.widget.TextView content;
    public final android.widget.TextView subContent;
    // variables
    private boolean mSelected;
    // status
    private long mDirtyFlags = -1;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout root;
    private final android.widget.TextView labelText;

    public ItemTaskRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, two tag-matched views, and the three id-matched views at indexes 3
        // to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.triangle = (com.jalnomex.kfx.core.widget.TriangleView) bindings[1];
        this.triangle.setTag(null);
        this.icon = (android.widget.ImageView) bindings[3];
        this.root = (com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout) bindings[0];
        this.root.setTag(null);
        this.labelText = (android.widget.TextView) bindings[2];
        this.labelText.setTag(null);
        this.content = (android.widget.TextView) bindings[4];
        this.subContent = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and the only one that reapplies the feedback colors.
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            case 40:
                // The cast unboxes a Boolean: null throws NullPointerException and a non-Boolean
                // throws ClassCastException, so nothing is set in either case.
                setSelected((boolean) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the flag before marking bit 0x1, so the requested rebind sees the new value.
     */
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property 40 that selected changed.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public boolean getSelected() {
        return mSelected;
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
        boolean selected = mSelected;
        // Starts at 0, the value of View.VISIBLE, but is used only after the 0x3 branch below has
        // assigned it.
        int visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Worked case: setSelected(false) leaves bit 0x1, so visibility becomes GONE and both
            // marker views hide. setSelected(true) makes them VISIBLE.
            if (!selected) {
                visibility = android.view.View.GONE;
            } else {
                visibility = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The triangle and the label always share one visibility, so they appear and disappear
            // together.
            this.triangle.setVisibility(visibility);
            this.labelText.setVisibility(visibility);
        }
        // A selection change alone (0x1) skips this step, because the colors do not depend on
        // selected. Only a full invalidate (0x2) reapplies them.
        if ((dirtyFlags & 0x2L) != 0) {
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.root, getColorFromResource(this.root, R.color.white), getColorFromResource(this.root, R.color.pressed_background_cover_color));
        }
    }

    public static ItemTaskRecordBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaskRecordBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id comes from com.jalnomex.kfx.R, not from the package R imported at the top
        // of this class.
        return DataBindingUtil.<ItemTaskRecordBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_task_record, root, attachToRoot, bindingComponent);
    }


    public static ItemTaskRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaskRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the result through bind().
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_task_record, null, false), bindingComponent);
    }


    public static ItemTaskRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaskRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different root tag raises a RuntimeException showing the tag found, so only
        // views from this layout are bound.
        if (!"layout/item_task_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTaskRecordBinding(bindingComponent, view);
    }

}
