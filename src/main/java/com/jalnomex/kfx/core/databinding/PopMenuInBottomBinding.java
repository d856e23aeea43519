/*
 * Binds a bottom pop-up menu layout of three views: a root AutoLinearLayout, a RecyclerView and an
 * arrow view. Four setters store a decoration, a layout manager, an adapter and an int position.
 * Each setter raises its own bit in mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears the flags under the same lock, then pushes only the changed values into the
 * RecyclerView through ListBindingAdapters. The 0x10 bit, set by invalidateAll, forces every value
 * through and is the only path that paints the two backgrounds. Instances come from the static
 * inflate and bind methods, which end in the constructor.
 */
package com.jalnomex.kfx.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class PopMenuInBottomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit map: 0x1 item decoration, 0x2 layout manager, 0x4 adapter, 0x8 position, 0x10 full
     * refresh. Every read and write of this field happens under synchronized(this). The -1 start
     * value is replaced by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final View mArrowView;
    @NonNull

    public final RecyclerView mRecyclerView;
    @NonNull
    public final AutoLinearLayout mRootLayout;
    @Nullable
    private RecyclerView.ItemDecoration mItemDecoration;
    @Nullable
    private RecyclerView.LayoutManager mLayoutManager;
    @Nullable
    private RecyclerView.Adapter mAdapter;
    private int mPosition;

    public PopMenuInBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns an array of 3 views, slots 0 to 2 matching the root layout,
        // RecyclerView and arrow assigned below. With sViewsWithIds null, no view here is looked
        // up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mArrowView = (View) bindings[2];
        this.mArrowView.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[1];
        this.mRecyclerView.setTag(null);
        this.mRootLayout = (AutoLinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings paints both backgrounds and applies
        // all four values while they are still null or zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 alone is enough because every mask tested in
            // executeBindings includes 0x10.
            mDirtyFlags = 0x10L;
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

    /**
     * Each numeric id maps to one setter and the value is cast to that setter's type. An unknown
     * id stores nothing and returns false, so the caller can tell the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 58 :
                setLayoutManager((RecyclerView.LayoutManager) variable);
                break;
            case 4 :
                setAdapter((RecyclerView.Adapter) variable);
                break;
            case 53 :
                setPosition((int) variable);
                break;
            case 51 :
                setItemDecoration((RecyclerView.ItemDecoration) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the value first, then raises bit 0x1 under the lock and notifies with id 51, the same
     * id setVariable matches. requestRebind leaves the actual view update to executeBindings.
     */
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Nullable
    public RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }
    /**
     * Same pattern as setItemDecoration, with bit 0x2 and id 58.
     */
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }
    /**
     * Same pattern, with bit 0x4 and id 4.
     */
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
    /**
     * Same pattern, with bit 0x8 and id 53.
     */
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setter that runs during the view updates
        // below therefore raises a fresh bit and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a value may be newer than the flag
        // snapshot. The later pass requested by that setter applies it again.
        android.support.v7.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        android.support.v7.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        android.support.v7.widget.RecyclerView.Adapter adapter = mAdapter;
        int position = mPosition;

        // Neither background depends on a variable, so only a full refresh (0x10) paints them.
        if ((dirtyFlags & 0x10L) != 0) {
            DrawableBindingAdapter.setBaseBackground(this.mArrowView,
                    getDrawableFromResource(mArrowView, R.drawable.triangle_bottom),
                    2134061875);

            DrawableBindingAdapter.setBaseBackground(this.mRecyclerView,
                    getDrawableFromResource(mRecyclerView, com.jalnomex.kfx.R.drawable.shape_rounded_rectangle_gray),
                    2134061875);
        }
        // Each mask is the variable's own bit plus 0x10. Example: after setAdapter alone the flags
        // are 0x4. 0x4 & 0x14 applies the adapter, while 0x4 & 0x11, 0x4 & 0x18 and 0x4 & 0x12 are
        // all zero, so divider, spacing and layout manager are left untouched.
        if ((dirtyFlags & 0x14L) != 0) {
            ListBindingAdapters.setAdapter(this.mRecyclerView, adapter);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ListBindingAdapters.setItemDivider(this.mRecyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ListBindingAdapters.setItemSpacing(this.mRecyclerView, position);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ListBindingAdapters.setLayoutManager(this.mRecyclerView, layoutManager);
        }
    }

    /**
     * Overloads with a root and attach flag delegate to DataBindingUtil. The others inflate the
     * layout detached and pass it through bind.
     */
    @Nullable
    public static PopMenuInBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static PopMenuInBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopMenuInBottomBinding>inflate(inflater, R.layout.layout_pop_menu_in_bottom, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static PopMenuInBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static PopMenuInBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_pop_menu_in_bottom, null, false), bindingComponent);
    }
    @Nullable
    public static PopMenuInBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static PopMenuInBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's marker string. Any other view,
        // including one with a null tag, throws RuntimeException before a binding is built.
        if (!"layout/layout_pop_menu_in_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopMenuInBottomBinding(bindingComponent, view);
    }
}
