/*
 * Binds a task-summary layout that has no variables. The constructor collects five item rows, a
 * root EmptyLayout and four value texts into fields, and the only binding work sets press-feedback
 * colors on the five rows. invalidateAll sets bit 0x1, and the constructor calls it, so the colors
 * are applied on the first pending bind and again after any later invalidateAll. setVariable and
 * onFieldChange always report false, so nothing else triggers a rebind.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.taskcontract.R;

public class MyTaskBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The four value texts have ids but no expressions, so they are found by id and stored at
        // slots 6 to 9 for callers to fill.
        sViewsWithIds.put(R.id.tv_unlock_value, 6);
        sViewsWithIds.put(R.id.tv_remain_value, 7);
        sViewsWithIds.put(R.id.tv_accelerate_give_count, 8);
        sViewsWithIds.put(R.id.tv_completed_task_count, 9);
    }
    // views
    public final android.widget.LinearLayout itemLayout1;
    public final android.widget.LinearLayout itemLayout2;
    public final android.widget.LinearLayout itemLayout3;
    public final android.widget.LinearLayout itemLayout4;
    public final android.widget.LinearLayout itemLayout5;
    public final EmptyLayout emptyLayout;
    public final TextView accelerateGiveCountText;
    public final TextView completedTaskCountText;
    public final TextView remainValueText;
    public final TextView unlockValueText;

    /**
     * Only bit 0x1 is used, meaning a full rebind. The initial -1 is replaced by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public MyTaskBinding(DataBindingComponent bindingComponent, View root) {
        // No observed objects, because the layout declares no variables.
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 5 are the root and the five rows, which carry binding expressions, and 6
        // to 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // The numbers in the field names do not follow slot order; for example, itemLayout5 is
        // slot 1 and itemLayout3 is slot 2.
        this.itemLayout1 = (android.widget.LinearLayout) bindings[3];
        this.itemLayout1.setTag(null);
        this.itemLayout2 = (android.widget.LinearLayout) bindings[4];
        this.itemLayout2.setTag(null);
        this.itemLayout3 = (android.widget.LinearLayout) bindings[2];
        this.itemLayout3.setTag(null);
        this.itemLayout4 = (android.widget.LinearLayout) bindings[5];
        this.itemLayout4.setTag(null);
        this.itemLayout5 = (android.widget.LinearLayout) bindings[1];
        this.itemLayout5.setTag(null);
        this.emptyLayout = (EmptyLayout) bindings[0];
        this.emptyLayout.setTag(null);
        this.accelerateGiveCountText = (TextView) bindings[8];
        this.completedTaskCountText = (TextView) bindings[9];
        this.remainValueText = (TextView) bindings[7];
        this.unlockValueText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single full-rebind bit is the only state this binding has.
                mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is reported as not belonging to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification can mark this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a concurrent invalidateAll schedules a new
            // pass instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each row gets white as its normal color and the pressed-cover color for touch
            // feedback. Both are resolved through that row's own resources on every full rebind.
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.itemLayout1, getColorFromResource(itemLayout1, R.color.white), getColorFromResource(itemLayout1, R.color.pressed_background_cover_color));
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.itemLayout2, getColorFromResource(itemLayout2, R.color.white), getColorFromResource(itemLayout2, R.color.pressed_background_cover_color));
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.itemLayout3, getColorFromResource(itemLayout3, R.color.white), getColorFromResource(itemLayout3, R.color.pressed_background_cover_color));
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.itemLayout4, getColorFromResource(itemLayout4, R.color.white), getColorFromResource(itemLayout4, R.color.pressed_background_cover_color));
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.itemLayout5, getColorFromResource(itemLayout5, R.color.white), getColorFromResource(itemLayout5, R.color.pressed_background_cover_color));
        }
    }

    public static MyTaskBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyTaskBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent. Attaching to it is controlled by attachToRoot.
        return DataBindingUtil.<MyTaskBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_my_task, root, attachToRoot, bindingComponent);
    }
    public static MyTaskBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyTaskBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_my_task, null, false), bindingComponent);
    }
    public static MyTaskBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyTaskBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. Any other tag, including null, throws before a
        // binding is built.
        if (!"layout/fragment_my_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyTaskBinding(bindingComponent, view);
    }
}
