/*
 * Wraps an inflated item_doing_demand_list_v2 row and holds one DemandEntity as its item variable,
 * but only the content text is bound; the id, status, photo, time, task-user and detail views are
 * public fields that the list fills itself. setItem, or setVariable with id 12, stores the entity,
 * raises flag bit 0x1 and asks for a rebind, while invalidateAll raises bit 0x2. executeBindings
 * takes and clears the flags under the lock and, if either bit was set, copies the item's content
 * into contentText. The static inflate and bind methods create instances, and bind checks the root
 * tag first.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.taskcontract.R;

/**
 * Binds item_doing_demand_list_v2, one finished demand. The variable item (id 12) gives the content;
 * id, status, time, photos and task user are set by the list.
 */
public class DemandItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so all ten views come from their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView demandIdText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout photoLayout;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.LinearLayout taskUserView;
    @NonNull
    public final android.widget.ImageView taskUserAvatar;
    @NonNull
    public final android.widget.TextView taskUserName;
    @NonNull
    public final android.widget.TextView detailView;
    // variables
    private com.jalnomex.kfx.core.model.entity.DemandEntity item;

    // runtime
    private long dirtyFlags = -1;

    public DemandItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots in layout order, index 0 being the root LinearLayout; the casts below rely on
        // that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used, so each view's tag is free again.
        this.mboundView0.setTag(null);
        this.demandIdText = (android.widget.TextView) bindings[1];
        this.demandIdText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        this.photoLayout = (com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout) bindings[4];
        this.photoLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[5];
        this.timeText.setTag(null);
        this.taskUserView = (android.widget.LinearLayout) bindings[6];
        this.taskUserView.setTag(null);
        this.taskUserAvatar = (android.widget.ImageView) bindings[7];
        this.taskUserAvatar.setTag(null);
        this.taskUserName = (android.widget.TextView) bindings[8];
        this.taskUserName.setTag(null);
        this.detailView = (android.widget.TextView) bindings[9];
        this.detailView.setTag(null);
        setRootTag(root);
        // Raises bit 0x2 and schedules the first pass, so the content text is written even if no
        // item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks everything stale and is kept apart from bit 0x1, which setItem raises;
            // the 0x3 mask in executeBindings treats both alike.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 12 is accepted; any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                // A value of any type other than DemandEntity (or null) fails this cast with a
                // ClassCastException.
                setItem((com.jalnomex.kfx.core.model.entity.DemandEntity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.jalnomex.kfx.core.model.entity.DemandEntity item) {
        // The item is stored before the flag is raised, so a pass that picks up the flag reads
        // this item.
        this.item = item;
        synchronized (this) {
            // ORs rather than assigns, so a pending 0x2 from invalidateAll is kept.
            dirtyFlags |= 0x1L;
        }
        // Notifies any listeners registered on this binding that property 12 changed.
        notifyPropertyChanged(12);
        // Only schedules a pass; several setItem calls before it runs merge into one, since the
        // flags only accumulate.
        super.requestRebind();
    }

    @Nullable
    public com.jalnomex.kfx.core.model.entity.DemandEntity getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared together, so a setItem call that lands after this
            // point raises 0x1 again and gets its own pass.
            this.dirtyFlags = 0;
        }
        // Copied once, so the whole pass works on the same item even if setItem runs meanwhile.
        com.jalnomex.kfx.core.model.entity.DemandEntity item = this.item;

        // For example, right after construction the flags are 0x2 and 0x2 & 0x3 = 2, so the text
        // is written; after setItem on a cleared binding they are 0x1, and 0x1 & 0x3 = 1; at 0,
        // the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemContent = null;
            // With no item, null is passed to the adapter rather than item.getContent() being
            // called on null.
            if (item != null) {
                // read item.content
                itemContent = item.getContent();
            }
            // Uses the data binding TextView adapter rather than calling setText on the view
            // directly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemContent);
        }
    }

    @NonNull
    public static DemandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DemandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the row under root and return this binding type.
        return DataBindingUtil.<DemandItemBinding>inflate(inflater, R.layout.item_doing_demand_list_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DemandItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DemandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent's layout params apply, then binds with the tag
        // check.
        return bind(inflater.inflate(R.layout.item_doing_demand_list_v2, null, false), bindingComponent);
    }

    @NonNull
    public static DemandItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DemandItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A row from another layout throws a RuntimeException here rather than failing on a cast
        // later.
        if (!"layout/item_doing_demand_list_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DemandItemBinding(bindingComponent, view);
    }
}
