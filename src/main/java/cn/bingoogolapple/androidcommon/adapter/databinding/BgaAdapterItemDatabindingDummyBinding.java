/*
 * Ties the empty dummy item layout to a binding that holds only its root FrameLayout and has no
 * variables, so it reads no data and writes nothing to any view. The static inflate overloads
 * either go through DataBindingUtil with the layout id or inflate the layout detached and hand it
 * to bind, which checks the root tag before the constructor maps the views. The constructor marks
 * the binding dirty and asks for a rebind. executeBindings then only takes and clears the dirty
 * flags, under the same lock that invalidateAll and hasPendingBindings use.
 */
package cn.bingoogolapple.androidcommon.adapter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;

/**
 * Binds bga_adapter_item_databinding_dummy, an empty item layout: only its root.
 */
public class BgaAdapterItemDatabindingDummyBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Stays null, so mapBindings finds views only through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    // runtime
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the tree from root and fills an array of length 1 by the views' binding
     * tags, with index 0 being the root. Clearing the root's tag afterwards frees it, and
     * setRootTag links the root view back to this binding.
     */
    public BgaAdapterItemDatabindingDummyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and it means rebind everything.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock so that an invalidateAll on another
        // thread is not lost. With no expressions to run, the copy drives nothing.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static BgaAdapterItemDatabindingDummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BgaAdapterItemDatabindingDummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BgaAdapterItemDatabindingDummyBinding>inflate(inflater, R.layout.bga_adapter_item_databinding_dummy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BgaAdapterItemDatabindingDummyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BgaAdapterItemDatabindingDummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout params from a parent are not applied.
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.bga_adapter_item_databinding_dummy, null, false), bindingComponent);
    }

    @NonNull
    public static BgaAdapterItemDatabindingDummyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BgaAdapterItemDatabindingDummyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag throws. That includes a root that was
        // already bound once, because the constructor cleared its tag to null.
        if (!"layout/bga_adapter_item_databinding_dummy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BgaAdapterItemDatabindingDummyBinding(bindingComponent, view);
    }
}
