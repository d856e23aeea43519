/*
 * Binds the item_update_task_image layout, an AutoFrameLayout with one ImageView found by id, and
 * holds a String under variable id 12. The constructor maps two slots, clears the root's tag,
 * records the binding on the root and calls invalidateAll(), which sets dirty bit 0x2 and requests
 * a rebind. setContent() and getContent() store and return the string. executeBindings() reads and
 * clears the dirty bits under the lock and applies nothing to the views. The static inflate and
 * bind overloads create instances through DataBindingUtil or from a view whose tag marks this
 * layout.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.jalnomex.kfx.taskcontract.R;

public class ItemUpdateTaskImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * update_image maps to slot 1, which the constructor casts to updateImage.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.update_image, 1);
    }

    // views
    public final android.widget.ImageView updateImage;
    // variables
    private String content;
    // status
    private long mDirtyFlags = -1;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout root;

    public ItemUpdateTaskImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root frame and slot 1 the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout) bindings[0];
        // Only the root's tag is cleared; the image was matched by id, not by tag.
        this.root.setTag(null);
        this.updateImage = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stays set until executeBindings() runs, so hasPendingBindings() reports true
            // in between.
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
            // Id 12 goes to setContent. A non-String value throws ClassCastException, and any
            // other id returns false.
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
     * Stores the value without changing mDirtyFlags or requesting a rebind, so this call leaves
     * hasPendingBindings() as it was.
     */
    public void setContent(String Content) {
        this.content = Content;
    }

    public String getContent() {
        return content;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes reading and clearing the flags one step with respect to invalidateAll()
        // on another thread.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemUpdateTaskImageBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUpdateTaskImageBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This R is com.jalnomex.kfx.taskcontract.R, imported above.
        return DataBindingUtil.<ItemUpdateTaskImageBinding>inflate(inflater, R.layout.item_update_task_image, root, attachToRoot, bindingComponent);
    }


    public static ItemUpdateTaskImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUpdateTaskImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind().
        return bind(inflater.inflate(R.layout.item_update_task_image, null, false), bindingComponent);
    }


    public static ItemUpdateTaskImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUpdateTaskImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker string. A null or different tag raises a
        // RuntimeException that shows the tag found.
        if (!"layout/item_update_task_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUpdateTaskImageBinding(bindingComponent, view);
    }

}
