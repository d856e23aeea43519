/*
 * Binds one String variable, the message, to the visibility of an icon in a layout that also holds
 * a send button, an edit text and a status layout. setMessage sets bit 0x1 and requests a rebind.
 * executeBindings then treats null and empty text the same way, hiding the icon for both and
 * showing it otherwise.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.widget.EmptyLayout;

public class SendFriendVerificationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 4 come from these ids. Slot 1, the icon, is found by its binding tag instead,
        // and slot 0 is the root, giving 5 slots in all.
        sViewsWithIds.put(R.id.status_layout, 2);
        sViewsWithIds.put(com.jalnomex.kfx.community.R.id.ed_message, 3);
        sViewsWithIds.put(com.jalnomex.kfx.community.R.id.btn_send_message, 4);
    }
    // views
    public final ImageView ivIcon;
    public final Button btnSend;
    public final EditText edMessage;
    public final EmptyLayout statusLayout;
    private String mMessage;
    private final LinearLayout rootLayout;

    /**
     * 0x1 means the message changed and 0x2 means a full rebind. Bits 0x4, 0x8, 0x10 and 0x20 are
     * set only on the local copy inside executeBindings, where they record which branch was taken.
     */
    private long dirtyFlags = -1L;

    public SendFriendVerificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds);

        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.btnSend = (Button) bindings[4];
        this.edMessage = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusLayout = (EmptyLayout) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is part of the 0x3 mask used throughout executeBindings, so this bit alone is
            // enough to recompute the icon's visibility.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            case 76:
                setMessage((String) variable);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public String getMessage() {
        return this.mMessage;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setMessage call that comes later
        // sets 0x1 again for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String message = mMessage;
        boolean isNullMessage = false;
        boolean messageLengthZero = false;

        // Null is tested first so that length() is never called on null. A non-null message sets
        // local bit 0x10, which is what lets the length test below run.
        if ((dirtyFlags & 0x3L) != 0) {
            isNullMessage = message == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (isNullMessage) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Examples: "" has length 0, giving true, and "hi" gives false. For null, 0x10 is not
            // set, so this line is skipped and messageLengthZero stays false until the next block.
            messageLengthZero = (message != null ? message.length() : 0) == 0;
        }

        int messageVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // a null message counts as empty
            messageLengthZero = isNullMessage ? true : messageLengthZero;
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageLengthZero) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // hide the icon while the message is empty
            messageVisibility = messageLengthZero ? 8 : 0;
        }

        // Visibility is set only when the message changed or a full rebind is pending; other
        // passes leave the icon as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivIcon.setVisibility(messageVisibility);
        }
    }

    public static SendFriendVerificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SendFriendVerificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SendFriendVerificationBinding>inflate(inflater, R.layout.activity_send_friend_verification, root, attachToRoot, bindingComponent);
    }

    public static SendFriendVerificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SendFriendVerificationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_send_friend_verification, null, false), bindingComponent);
    }

    public static SendFriendVerificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SendFriendVerificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null, throws RuntimeException.
        if (!"layout/activity_send_friend_verification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SendFriendVerificationBinding(bindingComponent, view);
    }

}
