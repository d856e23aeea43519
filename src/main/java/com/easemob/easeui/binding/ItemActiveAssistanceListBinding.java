/*
 * Binds an assistance list item to an AssistanceEntity and shows that entity's message content in
 * one TextView. The entity is registered as an observable at local field 0, so a change it reports
 * reaches onFieldChange, sets bit 0x1 and causes a rebind without another setter call. Bit 0x2 of
 * mDirtyFlags means invalidate all, and executeBindings runs when either bit is set. The other
 * views are exposed only for the caller's own use.
 */
package com.easemob.easeui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.jalnomex.kfx.core.model.entity.AssistanceEntity;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;
import com.easemob.easeui.R;

public class ItemActiveAssistanceListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are views found by id; slot 0 is the root and slot 1 is the content text.
        sViewsWithIds.put(R.id.header_space, 2);
        sViewsWithIds.put(R.id.creat_time, 3);
        sViewsWithIds.put(R.id.unread_msg_point, 4);
        sViewsWithIds.put(R.id.iv_icon_community, 5);
    }

    // views
    public final TextView createTime;
    public final Space headerSpace;
    public final AutoLinearLayout assistanceLayout;
    public final ImageView communityIcon;
    private final TextView messageContent;
    public final View unreadMsgPoint;
    // variables
    private AssistanceEntity mAssistance;
    // status bit flags

    private long mDirtyFlags = -1L;

    public ItemActiveAssistanceListBinding(DataBindingComponent bindingComponent, View root) {
        // The value 1 reserves one observable registration slot, which setAssistance uses with id
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.createTime = (TextView) bindings[3];
        this.headerSpace = (Space) bindings[2];
        this.assistanceLayout = (AutoLinearLayout) bindings[0];
        this.assistanceLayout.setTag(null);
        this.communityIcon = (ImageView) bindings[5];
        this.messageContent = (TextView) bindings[1];
        this.messageContent.setTag(null);
        this.unreadMsgPoint = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 0x2, which falls inside the 0x3 mask, so the content text is set on
            // the first pass even when no entity has been given.
            mDirtyFlags = 2;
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
            // Id 12 is assistance; an object that is not an AssistanceEntity throws
            // ClassCastException.
            case 12:
                setAssistance((AssistanceEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAssistance(AssistanceEntity assistance) {
        // Moves the change listener in slot 0 from the previous entity to this one before the
        // field is stored; passing null removes the old registration.
        updateRegistration(0, assistance);
        mAssistance = assistance;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public AssistanceEntity getAssistance() {
        return mAssistance;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registration made in setAssistance, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAssistance((AssistanceEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAssistance(AssistanceEntity Assistance, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; any other property id returns false, which
            // schedules no rebind.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistanceEntity assistance = mAssistance;
        String assistanceMessageContent = null;
        // Mask 0x3 means a new entity, a change reported by the entity, or invalidate all.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity the text stays null, so the adapter clears the TextView.
                if (assistance != null) {
                    // read assistance.messageContent
                    assistanceMessageContent = assistance.getMessageContent();
                }


            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.messageContent, assistanceMessageContent);
            }
        }
    }

    public static ItemActiveAssistanceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemActiveAssistanceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id is taken from the com.jalnomex.kfx R class.
        return (ItemActiveAssistanceListBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.item_active_assistance_list, root, attachToRoot, bindingComponent);
    }

    public static ItemActiveAssistanceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemActiveAssistanceListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_active_assistance_list, null, false), bindingComponent);
    }

    public static ItemActiveAssistanceListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemActiveAssistanceListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must equal "layout/item_active_assistance_list_0", or a
        // RuntimeException is thrown.
        if (!"layout/item_active_assistance_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActiveAssistanceListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): assistance
        flag 1 (0x2L): null
    flag mapping end*/
}
