/*
 * Connects one chat row's layout to a ChatEntity. The root and four child views come from their
 * binding tags, and only the name text is driven by the entity. setEntity and invalidateAll set
 * bits in dirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits and writes the entity's name when either bit is set. The avatar, message and
 * time views are public so that list code fills them directly, and the static inflate and bind
 * overloads build the binding, with bind checking the root's layout tag first.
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
 * Binds item_chat, one conversation of the chat list. The variable entity (id 12, the item id
 * DataBindingAdapter passes) gives the name; avatar, last message and time are set by the list.
 */
public class ItemChatBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because item_chat includes no other layouts.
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
    public final com.jalnomex.kfx.core.widget.CompositionAvatarView avatar;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.TextView timeText;
    // variables
    private com.jalnomex.kfx.core.model.entity.ChatEntity entity;

    // runtime
    private long dirtyFlags = -1;

    public ItemChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 5 slots, filled by binding-tag index: 0 is the root, 1 the avatar, 2 the
        // name, 3 the message and 4 the time. Each view's tag is cleared once the view is taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar = (com.jalnomex.kfx.core.widget.CompositionAvatarView) bindings[1];
        this.avatar.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.messageText = (android.widget.TextView) bindings[3];
        this.messageText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and 0x1 belongs to entity, so the 0x3 mask in
            // executeBindings catches either.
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
            // 12 is the entity id. Any other id returns false, so the caller can tell the variable
            // was not taken, and a value that is not a ChatEntity throws ClassCastException.
            case 12 :
                setEntity((com.jalnomex.kfx.core.model.entity.ChatEntity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEntity(@Nullable com.jalnomex.kfx.core.model.entity.ChatEntity entity) {
        // The field is written before the flag is set and the rebind is requested, so the pending
        // pass reads the new entity.
        this.entity = entity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that variable 12 changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public com.jalnomex.kfx.core.model.entity.ChatEntity getEntity() {
        return this.entity;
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
            this.dirtyFlags = 0;
        }
        com.jalnomex.kfx.core.model.entity.ChatEntity entity = this.entity;

        // For example, after setEntity alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // name is written. With the flags at 0, the text view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String entityName = null;
            // A null entity leaves entityName null, so the name view is given null text and is
            // cleared rather than failing.
            if (entity != null) {
                // read entity.name
                entityName = entity.getName();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, entityName);
        }
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemChatBinding>inflate(inflater, R.layout.item_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the same tag check as
        // any bind call.
        return bind(inflater.inflate(R.layout.item_chat, null, false), bindingComponent);
    }

    @NonNull
    public static ItemChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view tagged for another layout. It also throws for this layout's root after
        // one binding, because the constructor sets that tag to null.
        if (!"layout/item_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatBinding(bindingComponent, view);
    }
}
