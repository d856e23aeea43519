/*
 * Binds one share-platform cell and also carries a string m for the row. setVariable routes id 12
 * to setM, and setM only stores the string. No dirty bit is set and no rebind is requested, so
 * setting m leaves the views and hasPendingBindings unchanged. Creation goes through inflate or
 * bind, and bind checks the root's layout tag before constructing. Each requested rebind only
 * clears mDirtyFlags.
 */
package com.jalnomex.kfx.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.core.R;

/**
 * Binds item_share_board_platform. One share platform of the share sheet: icon over text, both set
 * by the sheet. The variable m (id 12, BR.m) is the platform key the list holds for the row; no
 * view reads it. Slot 0 is the root and slots 1 to 2 the views below, in layout order.
 */
public class ItemShareBoardPlatformBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView text;
    /**
     * Null until setM or setVariable assigns it; within this class only getM reads it.
     */
    @Nullable
    private String m;

    private long mDirtyFlags = -1;

    public ItemShareBoardPlatformBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only views are mapped; m has no slot because it is data, not a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.text = (android.widget.TextView) bindings[2];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts true so the one matching case only has to break; the default branch flips it to
        // false for any other id.
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                // The cast accepts null and any String. Any other object throws ClassCastException
                // here, before m changes.
                setM((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setM(@Nullable String m) {
        // Plain assignment with no notification or requestRebind. A later rebind would not read m
        // either, since executeBindings only clears flags.
        this.m = m;
    }

    @Nullable
    public String getM() {
        return this.m;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemShareBoardPlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareBoardPlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent lets the inflater build LayoutParams from the cell's layout_ attributes, even
        // when attachToRoot is false.
        return DataBindingUtil.<ItemShareBoardPlatformBinding>inflate(inflater, R.layout.item_share_board_platform, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShareBoardPlatformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareBoardPlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_share_board_platform, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShareBoardPlatformBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareBoardPlatformBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check runs before any cast, so a wrong view fails with this message rather than
        // with a ClassCastException in the constructor.
        if (!"layout/item_share_board_platform_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShareBoardPlatformBinding(bindingComponent, view);
    }
}
