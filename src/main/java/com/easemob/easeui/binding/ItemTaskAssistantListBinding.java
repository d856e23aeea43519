/*
 * Binds one task-assistant row to an AssistanceEntity, and only the message text is shown through
 * the binding. The views come from binding tags into six slots, while the header space, icon, time
 * and unread point stay public for the list to set. setItem and invalidateAll record dirty bits
 * under the lock and ask for a rebind. executeBindings takes and clears those bits and writes the
 * message content when bit 0x1 or 0x2 is set. bind checks the root tag before constructing, and
 * the inflate overloads end in bind or in DataBindingUtil.
 */
package com.easemob.easeui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.easeui.R;

/**
 * Binds item_task_assistant_list, one message of the task assistant. The variable item (id 12)
 * gives the message text; time, header space and unread point are set by the list.
 */
public class ItemTaskAssistantListBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because there are no included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Space headerSpace;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView messageContent;
    @NonNull
    public final android.widget.TextView creatTime;
    @NonNull
    public final android.view.View unreadPoint;
    // variables
    private com.jalnomex.kfx.core.model.entity.AssistanceEntity item;

    // runtime
    private long dirtyFlags = -1;

    public ItemTaskAssistantListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 6 slots by binding-tag index: 0 is the root, 1 headerSpace, 2 iconImage, 3
        // messageContent, 4 creatTime and 5 unreadPoint.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerSpace = (android.widget.Space) bindings[1];
        this.headerSpace.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.messageContent = (android.widget.TextView) bindings[3];
        this.messageContent.setTag(null);
        this.creatTime = (android.widget.TextView) bindings[4];
        this.creatTime.setTag(null);
        this.unreadPoint = (android.view.View) bindings[5];
        this.unreadPoint.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass writes the message text even before setItem,
        // using a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        switch (variableId) {
            // 12 is the item id, and null is accepted. A value of another type throws
            // ClassCastException, and any other id returns false.
            case 12 :
                setItem((com.jalnomex.kfx.core.model.entity.AssistanceEntity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.jalnomex.kfx.core.model.entity.AssistanceEntity item) {
        this.item = item;
        synchronized (this) {
            // Bits are OR-ed, so several setItem calls before a pass collapse into one. For
            // example, two calls leave the flags at 0x1 | 0x1 = 0x1, and a single pass writes the
            // latest item.
            dirtyFlags |= 0x1L;
        }
        // Reports variable 12 as changed to the binding's property-change listeners.
        notifyPropertyChanged(12);
        // Schedules a pass rather than running one, so the views update later, not inside this
        // call.
        super.requestRebind();
    }

    @Nullable
    public com.jalnomex.kfx.core.model.entity.AssistanceEntity getItem() {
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
            // Zeroing the flags inside the lock means a setItem that lands after this point sets
            // 0x1 again and gets its own pass.
            this.dirtyFlags = 0;
        }
        // The whole pass uses this one read of the field.
        com.jalnomex.kfx.core.model.entity.AssistanceEntity item = this.item;

        // For example, just after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // content is written. After setItem they are 0x1, which also passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemMessageContent = null;
            // A null item leaves itemMessageContent null, so the message view is cleared instead
            // of failing.
            if (item != null) {
                // read item.messageContent
                itemMessageContent = item.getMessageContent();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageContent, itemMessageContent);
        }
    }

    @NonNull
    public static ItemTaskAssistantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskAssistantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_task_assistant_list into root, or only uses it for layout
        // params when attachToRoot is false, and returns the binding for the layout.
        return DataBindingUtil.<ItemTaskAssistantListBinding>inflate(inflater, R.layout.item_task_assistant_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTaskAssistantListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskAssistantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, then bind performs the tag check.
        return bind(inflater.inflate(R.layout.item_task_assistant_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTaskAssistantListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskAssistantListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is this layout's untouched root. After a binding is made, that
        // tag is null and a repeat bind fails.
        if (!"layout/item_task_assistant_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTaskAssistantListBinding(bindingComponent, view);
    }
}
