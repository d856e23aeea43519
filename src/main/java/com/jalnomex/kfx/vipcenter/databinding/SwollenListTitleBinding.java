/*
 * Binds the header row layout item_swollen_list_title and exposes its date TextView and
 * date-picker ImageView so callers can set and wire them directly. The factory methods inflate the
 * layout or verify an existing view's tag. The constructor then maps three views: the root by its
 * binding tag and the two children by view id. A VipSwollenListEntity can be stored through
 * setEntity or setVariable with id 12 and read back. executeBindings only clears the dirty flags,
 * so no view content comes from the entity.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.core.model.entity.VipSwollenListEntity;
import com.jalnomex.kfx.vipcenter.R;

public class SwollenListTitleBinding extends ViewDataBinding {
    public final ImageView mDatePickerButton;
    private final LinearLayout mRootLayout;
    public final TextView mDateText;

    private VipSwollenListEntity mEntity;

    private long mDirtyFlags = -1;
    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
        flag mapping end
        */
    static {
        sIncludedLayouts = null;
        // Maps view ids to binding indices so mapBindings finds the date text at index 1 and the
        // picker button at index 2; the ids come from the vipcenter R class, while the layout
        // comes from com.jalnomex.kfx.R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.btn_date_picker, 2);
    }
    public SwollenListTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds);
        // Views found by id keep their tags; only the root, located through its binding tag, has
        // its tag cleared.
        this.mDatePickerButton = (ImageView) bindings[2];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDateText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh; with nothing bound to views, it only keeps
            // hasPendingBindings true until executeBindings clears it.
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
            // Only id 12 is accepted; a value that isn't a VipSwollenListEntity throws
            // ClassCastException, and other ids return false.
            case 12:
                setEntity((VipSwollenListEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(VipSwollenListEntity Entity) {
        // Only stores the entity: no dirty bit is set and no rebind is requested, so no view
        // reacts to the change.
        this.mEntity = Entity;

    }
    public VipSwollenListEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes always return false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the lock is the whole of this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static SwollenListTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SwollenListTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                     DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SwollenListTitleBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_swollen_list_title, root,
                attachToRoot, bindingComponent);
    }

    public static SwollenListTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SwollenListTitleBinding inflate(LayoutInflater inflater,
                                     DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_swollen_list_title, null, false), bindingComponent);
    }

    public static SwollenListTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SwollenListTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws, so only a root inflated from this title layout can be
        // bound.
        if (!"layout/item_swollen_list_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SwollenListTitleBinding(bindingComponent, view);
    }
}
