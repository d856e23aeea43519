/*
 * Binds the item_task_image layout, an AutoFrameLayout holding one ImageView, to a single String
 * variable, content. setContent(), or setVariable() with id 12, stores the value, sets dirty bit
 * 0x1 and requests a rebind; invalidateAll() sets bit 0x2 instead. executeBindings() reads and
 * clears both bits and, if either was set, passes the string to ImageBindingAdapter.setImage for
 * the image view. The static inflate and bind overloads build the binding through DataBindingUtil
 * or from a view whose tag names this layout.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.jalnomex.kfx.R;

public class ItemTaskImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: both views are reached through binding tags, which the constructor clears after
     * mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView image;
    // variables
    private String mContent;
    // status
    private long mDirtyFlags = -1;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout root;

    public ItemTaskImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root frame and 1 for the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.root = (com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, kept apart from 0x1, which marks a content change.
            // executeBindings() tests both through the mask 0x3.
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
            // Id 12 routes to setContent. A value that is not a String throws ClassCastException,
            // and any other id returns false.
            case 12:
                setContent((String) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The value is stored before bit 0x1 is marked, so the rebind requested below reads the new
     * string.
     */
    public void setContent(String Content) {
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property 12 that content changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public String getContent() {
        return mContent;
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
        // Read once after the flags are taken, so this pass works with a single value of content.
        String content = mContent;

        // Mask 0x3 covers both bits. After only setContent (0x1) or only invalidateAll (0x2), the
        // image is set; with 0 nothing happens. A null content is passed on as-is.
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setImage(this.image, content);
        }
    }

    public static ItemTaskImageBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaskImageBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This R is com.jalnomex.kfx.R, so the layout id comes from that package's resources.
        return DataBindingUtil.<ItemTaskImageBinding>inflate(inflater, R.layout.item_task_image, root, attachToRoot, bindingComponent);
    }


    public static ItemTaskImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaskImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_task_image, null, false), bindingComponent);
    }


    public static ItemTaskImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaskImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including one with a null tag, raises a
        // RuntimeException naming the tag found.
        if (!"layout/item_task_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTaskImageBinding(bindingComponent, view);
    }

}
