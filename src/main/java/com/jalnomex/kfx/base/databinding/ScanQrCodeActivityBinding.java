/*
 * Binds the scan screen's layout: a root frame, a surface view, a toolbar and a hint text, with no
 * variables to bind. Every inflate overload either hands the layout id to DataBindingUtil or
 * inflates the layout unattached and passes the view to bind. bind checks the root's tag before it
 * constructs the binding. The constructor maps the four views, marks everything dirty and requests
 * a rebind. executeBindings only clears the dirty flags, since there is nothing to set.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.base.R;

/**
 * Binds activity_scan_qr_code. No variables.
 */
public class ScanQrCodeActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.view.SurfaceView surfaceView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView hintText;

    // runtime
    private long dirtyFlags = -1;

    public ScanQrCodeActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root and collects 4 views into an array indexed by binding
        // position. sIncludes and sViewsWithIds are null because the layout has no includes and no
        // views reached only by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Cleared once the view is mapped, so the layout's binding marker no longer sits on it;
        // the same is done for each view below.
        this.mboundView0.setTag(null);
        this.surfaceView = (android.view.SurfaceView) bindings[1];
        this.surfaceView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.toolbar.setTag(null);
        this.hintText = (android.widget.TextView) bindings[3];
        this.hintText.setTag(null);
        // Stores this binding on the root so that DataBindingUtil can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and stands for everything, since with no variables there is no
            // other bit to set.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a rebind was requested and executeBindings has not yet cleared the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in the layout, every id is rejected.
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
            // Read and reset under the lock, so an invalidateAll that runs concurrently is not
            // lost between the read and the reset.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ScanQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ScanQrCodeActivityBinding>inflate(inflater, R.layout.activity_scan_qr_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ScanQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so bind receives the layout's own root and its
        // tag.
        return bind(inflater.inflate(R.layout.activity_scan_qr_code, null, false), bindingComponent);
    }

    @NonNull
    public static ScanQrCodeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanQrCodeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here with a RuntimeException that includes the tag it
        // carries.
        if (!"layout/activity_scan_qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScanQrCodeActivityBinding(bindingComponent, view);
    }
}
