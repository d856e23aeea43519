/*
 * Binds the scan card layout to public view references. The layout is a camera screen with a
 * SurfaceView, back and flash buttons and a help image, inside a relative-layout root. Four views
 * are found by id at slots 1 to 4, and the root is found by its binding tag at slot 0. The
 * constructor clears only the root's tag and then calls invalidateAll. No variables or view
 * properties are bound, so executeBindings only clears the dirty flag, and setVariable and
 * onFieldChange reject everything.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.widget.autolayout.AutoRelativeLayout;

/**
 * Binds layout_scan_card only to expose view references. Ids resolve through the imported
 * com.jalnomex.kfx.R, while the layout uses com.jalnomex.kfx.base.R.
 */
public class ScanCardBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers must agree with the constructor's casts. Slot 1 must hold a
        // SurfaceView, slots 2 and 3 ImageButtons, and slot 4 an ImageView.
        sViewsWithIds.put(R.id.surfaceViwe, 1);
        sViewsWithIds.put(R.id.back_camera, 2);
        sViewsWithIds.put(R.id.flash_camera, 3);
        sViewsWithIds.put(R.id.help_word, 4);
    }
    // views
    public final ImageButton backCameraButton;
    public final ImageButton flashCameraButton;
    public final ImageView helpWord;
    public final AutoRelativeLayout cameraRoot;
    public final SurfaceView surfaceView;

    /**
     * Starts with all bits set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    public ScanCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, 0 to 4, so the highest id slot, 4, stays within the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backCameraButton =
                (ImageButton) bindings[2];
        this.flashCameraButton =
                (ImageButton) bindings[3];
        this.helpWord =
                (ImageView) bindings[4];
        this.cameraRoot =
                (AutoRelativeLayout) bindings[0];
        // The root was found by its binding tag, so that tag is cleared. The views found by id
        // keep their tags.
        cameraRoot.setTag(null);
        this.surfaceView =
                (SurfaceView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag only affects hasPendingBindings, because executeBindings writes nothing to
            // the views.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clears the pending state. No view is touched during the pass.
            this.dirtyFlags = 0;
        }
    }

    public static ScanCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScanCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component and attaches to root only when
        // attachToRoot is true.
        return (ScanCardBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.base.R.layout.layout_scan_card, root, attachToRoot, bindingComponent);
    }

    public static ScanCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ScanCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Uses a null parent, so the view stays detached and no parent layout params apply, then
        // checks the tag in bind.
        return bind(inflater.inflate(com.jalnomex.kfx.base.R.layout.layout_scan_card, null, false), bindingComponent);
    }

    public static ScanCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ScanCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's tag, or is null, causes a RuntimeException
        // before any view is mapped.
        if (!"layout/layout_scan_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScanCardBinding(bindingComponent, view);
    }
}
