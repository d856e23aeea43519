/*
 * Binds a single image URL string to an image view inside a frame. setImageUrl (or setVariable
 * with id 94) stores the string, raises dirty bit 0x1 and requests a rebind. executeBindings later
 * passes the URL to the image adapter. A String cannot notify of its own changes, so no listener
 * is registered, and only this setter or invalidateAll refreshes the image.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;

public class ItemImageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout frame;
    private final android.widget.ImageView image;
    // variables
    private String mImageUrl;

    public ItemImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because the bound value is a plain String.
        super(bindingComponent, root, 0);
        // Two tagged views: the root frame at index 0 and the image at index 1. Both tags are
        // cleared after capture.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.frame = (com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout) bindings[0];
        this.frame.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Queues the first pass so the image adapter runs once even with a null URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 outright. Because executeBindings tests 0x3, a URL set earlier is still
                // bound.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Only id 94 is handled. A non-String value fails the cast, and any other id returns
            // false.
            case 94 :
                setImageUrl((String) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setImageUrl(String ImageUrl) {
        // There is no updateRegistration call here. A new URL takes effect only when it goes
        // through this setter.
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a URL set during binding schedules a
            // further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;

        // Either bit passes this test. The first pass (0x2) and every later setImageUrl (0x1) both
        // reach the adapter, and a null URL is forwarded unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setImage(this.image, imageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id comes from this module's R.
        return (ItemImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_image, root, attachToRoot, bindingComponent);
    }

    public static ItemImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, and bind then verifies the root tag.
        return bind(inflater.inflate(R.layout.item_image, null, false), bindingComponent);
    }

    public static ItemImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's binding tag, including an untagged one.
        if (!"layout/item_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageBinding(bindingComponent, view);
    }
}
