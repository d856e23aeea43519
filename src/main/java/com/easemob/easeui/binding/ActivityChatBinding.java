/*
 * Binds the activity_chat layout to three integer layout values (error, empty and loading) and
 * passes them to an EmptyLayout view; it also exposes the fragment container FrameLayout. Each
 * setter stores its value, sets one bit in mDirtyFlags under the instance lock, notifies property
 * listeners and requests a rebind. executeBindings later takes a copy of the flags, clears them,
 * and forwards only the values whose own bit or the full-invalidate bit 0x8 is set. The
 * constructor maps views from the root and calls invalidateAll, so the first pass applies all
 * three values. Instances come from the static inflate and bind factories, which check the root
 * tag before construction.
 */
package com.easemob.easeui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.widget.EmptyLayout;

public class ActivityChatBinding extends ViewDataBinding {

    /**
     * The layout has no include tags, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found only by id are mapped to a slot in the bindings array; fragment_container
        // takes slot 2, while slots 0 and 1 are filled from binding tags on the views themselves.
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    // views
    public final FrameLayout fragmentContainer;
    // variables
    private int mErrorLayout;
    private int mEmptyLayout;
    private int mLoadingLayout;
    // status bit flags

    private long mDirtyFlags = -1L;

    /**
     * The root LinearLayout is held only so that its lookup tag can be cleared after mapping.
     */
    private final LinearLayout contentLayout;
    public final EmptyLayout emptyLayoutView;

    public ActivityChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots are filled: 0 is the root, 1 is the EmptyLayout and 2 is the id-mapped
        // container.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.contentLayout = (LinearLayout) bindings[0];
        // Clears the tag used to find this view during mapping, which frees the view's tag for
        // other use.
        this.contentLayout.setTag(null);
        this.emptyLayoutView = (EmptyLayout) bindings[1];
        this.emptyLayoutView.setTag(null);
        setRootTag(root);
        // Without this call the EmptyLayout would get nothing until a setter ran; with it, all
        // three ints are pushed, and each is 0 if unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 8 is bit 3, the full-invalidate bit. It replaces any pending bits, but every
            // mask in executeBindings (0xa, 0x9, 0xc) contains it, so all three values are
            // reapplied.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked, because it has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids are 56 for error, 55 for empty and 57 for loading, and an unknown id
        // returns false. Unboxing a null or a non-Integer value throws at the cast.
        switch (variableId) {
            case 56:
                setErrorLayout((int) variable);
                break;
            case 55:
                setEmptyLayout((int) variable);
                break;
            case 57:
                setLoadingLayout((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setErrorLayout(int errorLayout) {
        mErrorLayout = errorLayout;
        synchronized (this) {
            // Bit 0x1 belongs to errorLayout; the bit mapping is listed at the end of the class.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public int getErrorLayout() {
        return mErrorLayout;
    }

    public void setEmptyLayout(int emptyLayout) {
        mEmptyLayout = emptyLayout;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public int getEmptyLayout() {
        return mEmptyLayout;
    }

    public void setLoadingLayout(int loadingLayout) {
        mLoadingLayout = loadingLayout;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public int getLoadingLayout() {
        return mLoadingLayout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the copy and clearing it under one lock means a setter that runs during this
            // pass sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int errorLayout = mErrorLayout;
        int emptyLayout = mEmptyLayout;
        int loadingLayout = mLoadingLayout;
        // Mask 0xa is 0x2 (emptyLayout) or 0x8 (invalidate all). For example, after only
        // setEmptyLayout the flags are 0x2, so this branch is the only one that runs.
        if ((dirtyFlags & 0xaL) != 0) {
            this.emptyLayoutView.setEmptyLayout(emptyLayout);
        }
        // Mask 0x9 is errorLayout (0x1) or invalidate all.
        if ((dirtyFlags & 0x9L) != 0) {
            this.emptyLayoutView.setErrorLayout(errorLayout);
        }
        // Mask 0xc is loadingLayout (0x4) or invalidate all.
        if ((dirtyFlags & 0xcL) != 0) {
            this.emptyLayoutView.setLoadingLayout(loadingLayout);
        }
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityChatBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, then passes through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.activity_chat, null, false), bindingComponent);
    }

    public static ActivityChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must equal "layout/activity_chat_0"; any other view throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): emptyLayout
        flag 2 (0x4L): loadingLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
