/*
 * Binds a layout holding an EmptyLayout root, a label and a checkbox to a selected flag, which
 * sets the label's background drawable and enabled state. setSelected stores the flag, ORs bit 1
 * into mDirtyFlags, notifies and requests a rebind. executeBindings then clears the flags under
 * the lock and, when bit 1 or the full-rebind bit is set, applies the flag to the label. The
 * static inflate and bind methods create instances, with bind requiring the layout's root tag.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.CanCreatNeighbourEntity;
import com.jalnomex.kfx.core.widget.EmptyLayout;

public class FragmentGrandMasterTestBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The checkbox carries no binding expression and is found by id into slot 2, so unlike
        // label and emptyLayout its tag is left as is.
        sViewsWithIds.put(R.id.checkbox, 2);
    }
    // views
    public final CheckBox checkBox;
    public final EmptyLayout emptyLayout;
    public final TextView label;
    // variables
    private CanCreatNeighbourEntity mEntity;
    private boolean mSelected;
    // bit 0: entity, bit 1: selected, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentGrandMasterTestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root EmptyLayout, 1 the label, 2 the checkbox.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[2];
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.emptyLayout = (EmptyLayout) bindings[0];
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone forces a full pass, because the mask tested in executeBindings, 0x6,
                // includes 0x4.
                mDirtyFlags = 0x4L;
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
            // Ids 12 and 9 match those of the neighbourhood binding's variables; anything else
            // returns false, and a null for id 9 fails on unboxing.
            if (12 == variableId) {
                setEntity((CanCreatNeighbourEntity) variable);
            }
            else if (9 == variableId) {
                setSelected((boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setEntity(CanCreatNeighbourEntity Entity) {
        this.mEntity = Entity;
    }
    public CanCreatNeighbourEntity getEntity() {
        return mEntity;
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        // Defers the label update to the next executeBindings, so the view keeps its old state
        // until that pass runs.
        super.requestRebind();
    }
    public boolean getSelected() {
        return mSelected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((CanCreatNeighbourEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(CanCreatNeighbourEntity Entity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block lets a concurrent setSelected set its bit
            // for the next pass rather than lose it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable labelBackground = null;
        boolean selected = mSelected;

        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
                // selected true gives the accent rounded drawable from the core module, and false
                // gives this module's checkbox drawable.
                labelBackground = selected ? getDrawableFromResource(label, com.jalnomex.kfx.R.drawable.selector_button_color_accent_corner_5dp) : getDrawableFromResource(label, R.drawable.selector_checkbox_color_primary_normal_5dp);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.label, labelBackground);
            // Enabled follows selected, so a false flag disables the label along with giving it
            // the checkbox-style background.
            this.label.setEnabled(selected);
        }
    }
    public static FragmentGrandMasterTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGrandMasterTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentGrandMasterTestBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_grand_master_test, root, attachToRoot, bindingComponent);
    }
    public static FragmentGrandMasterTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGrandMasterTestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_grand_master_test, null, false), bindingComponent);
    }
    public static FragmentGrandMasterTestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGrandMasterTestBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other view throws with its tag in
        // the message.
        if ("layout/fragment_grand_master_test_0".equals(view.getTag())) {
            return new FragmentGrandMasterTestBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
