/*
 * Binds an authority-message list item to a Gson JsonObject. Each shown value comes from a
 * MessageUtilsKt helper that reads the JSON: the avatar image resource, a name, a count, a
 * timestamp string, the message string and a visibility value. The whole item is set to GONE when
 * the message string is empty. Bit 0x1 tracks messageJson and bit 0x2 means invalidate all. A
 * JsonObject is not observable, so edits made inside it appear only after setMessageJson is called
 * again.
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
import android.widget.TextView;

import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;
import com.easemob.easeui.R;
import com.easemob.easeui.component.MessageUtilsKt;
import com.google.gson.JsonObject;

public class ItemAuthorityMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view carries a binding tag, so no view needs to be found by id
     * alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final ImageView avatar;
    private final AutoLinearLayout messageLayout;
    private final TextView messageTitle;
    public final TextView messageTime;
    public final TextView messageContent;
    public final TextView messageAction;
    // variables
    private JsonObject mMessageJson;
    // status bit flags

    private long mDirtyFlags = -1L;

    public ItemAuthorityMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots are filled: slot 0 is the root layout and slots 1 to 5 are the avatar and the
        // four text views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.messageLayout = (AutoLinearLayout) bindings[0];
        this.messageLayout.setTag(null);
        this.messageTitle = (TextView) bindings[2];
        this.messageTitle.setTag(null);
        this.messageTime = (TextView) bindings[5];
        this.messageTime.setTag(null);
        this.messageContent = (TextView) bindings[3];
        this.messageContent.setTag(null);
        this.messageAction = (TextView) bindings[4];
        this.messageAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 0x2, and the 0x3 mask includes it, so the first pass runs the helpers
            // even on a null messageJson.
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
            // Id 12 is messageJson; an object that is not a JsonObject throws ClassCastException.
            case 12:
                setMessageJson((JsonObject) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMessageJson(JsonObject messageJson) {
        // Nothing is registered for change events, so mutating this object in place does not mark
        // the binding dirty.
        mMessageJson = messageJson;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public JsonObject getMessageJson() {
        return mMessageJson;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = null;
        String value = null;
        int imageResource = 0;
        String messageCount = null;
        String time = null;
        int visible = 0;
        JsonObject messageJson = mMessageJson;
        int messageValue = 0;
        boolean isEmptyMessageValue = false;
        // Every helper below is called on each pass where mask 0x3 matches, whether or not the
        // JSON's content changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // read com.easemob.easeui.component.MessageUtilsKt.getMessageString(messageJson)
            value = MessageUtilsKt.getMessageString(messageJson);
            // read com.easemob.easeui.component.MessageUtilsKt.getMessageVisible(messageJson)
            visible = MessageUtilsKt.getMessageVisible(messageJson);
            // read com.easemob.easeui.component.MessageUtilsKt.getMessageName(messageJson)
            name = MessageUtilsKt.getMessageName(messageJson);
            // read com.easemob.easeui.component.MessageUtilsKt.getTimestampString(messageJson)
            time = MessageUtilsKt.getTimestampString(messageJson);
            // read com.easemob.easeui.component.MessageUtilsKt.getMessageImageResource(messageJson)
            imageResource = MessageUtilsKt.getMessageImageResource(messageJson);
            // read com.easemob.easeui.component.MessageUtilsKt.getMessageCount(messageJson)
            messageCount = MessageUtilsKt.getMessageCount(messageJson);

                // read com.jalnomex.kfx.core.util.StringUtils.isEmpty(value)
                isEmptyMessageValue = StringUtils.isEmpty((CharSequence) value);
            // Bits 0x8 (empty) and 0x4 (non-empty) are set only in the local copy, and mDirtyFlags
            // stays as it was cleared.
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptyMessageValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read com.jalnomex.kfx.core.util.StringUtils.isEmpty(value) ? View.GONE : View.VISIBLE
                messageValue = isEmptyMessageValue ? android.view.View.GONE : android.view.View.VISIBLE;


            // For example, if getMessageString returns an empty string, isEmpty is true,
            // messageValue becomes View.GONE and the whole item collapses, while the text setters
            // still run.
            if ((dirtyFlags & 0x3L) != 0) {
                ImageBindingAdapter.setImageResourceId(this.avatar, imageResource);
                this.messageLayout.setVisibility(messageValue);
                TextViewBindingAdapter.setText(this.messageTitle, name);
                TextViewBindingAdapter.setText(this.messageTime, messageCount);
                // The visibility int from getMessageVisible is applied as it is, so it must be one
                // of the View visibility constants.
                this.messageTime.setVisibility(visible);
                TextViewBindingAdapter.setText(this.messageContent, value);
                TextViewBindingAdapter.setText(this.messageAction, time);
            }
        }
        // The feedback colors are applied only on a full invalidation; a new messageJson alone
        // does not reapply them.
        if ((dirtyFlags & 0x2L) != 0) {

            DrawableBindingAdapter.setFeedBackColors(this.messageLayout, 0xffffffff, 0x88333333);
        }
    }

    public static ItemAuthorityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAuthorityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAuthorityMessageBinding) DataBindingUtil.inflate(inflater, R.layout.item_authority_message, root, attachToRoot, bindingComponent);
    }

    public static ItemAuthorityMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAuthorityMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_authority_message, null, false), bindingComponent);
    }

    public static ItemAuthorityMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAuthorityMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged "layout/item_authority_message_0" is accepted; any other view
        // throws a RuntimeException.
        if (!"layout/item_authority_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAuthorityMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): messageJson
        flag 1 (0x2L): null
    flag mapping end*/
}
