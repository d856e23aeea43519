/*
 * Binds one system-message row with a two-way checkbox. Three inputs drive it: the observed
 * message entity (bit 0x1), a select-mode flag (0x2) and a slide animation parameter (0x4), plus
 * 0x8 for a full invalidation. Each setter sets its bit and requests a rebind. executeBindings
 * masks the bits to pick which views to touch, so a change to one input leaves the other inputs'
 * views alone. In the other direction, the inverse listener copies the checkbox state back into
 * the message's dataChecked field, so the selection is kept in the entity.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.model.entity.SystemMessageEntity;
import com.jalnomex.kfx.core.model.entity.param.SlideViewParam;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ViewAnimationBindingAdapters;

public class ItemSystemMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sIncludes;

    static {
        includes = null;
        // Both tables are null, so all seven views are found through their binding tags.
        sIncludes = null;
    }

    public final CheckBox checkBox;
    public final LinearLayout container;
    private final FrameLayout iconContainer;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView dateView;
    private final ImageView iconView;

    private boolean selectMode;
    private SlideViewParam slideParam;
    private SystemMessageEntity message;
    /**
     * Inverse-binding callback, attached to the checkbox only during a full binding pass.
     */
    private InverseBindingListener checkedListener;
    /**
     * 0x1 message, 0x2 select mode, 0x4 slide parameter, 0x8 full invalidation; the constructor
     * replaces the -1 start value.
     */
    private long dirtyFlags = -1;

    public ItemSystemMessageBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, slot 0, holding the message.
        super(bindingComponent, root, 1);
        checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the box as it now stands and writes it into whatever message is current;
                // with no message set the change is dropped.
                boolean checked = checkBox.isChecked();
                SystemMessageEntity oldValue = message;
                boolean messageJavaLangObjectNull = oldValue != null;
                if (messageJavaLangObjectNull) {
                    oldValue.setDataChecked(checked);
                }
            }
        };
        // Seven slots: 0 is the icon container, 1 the row container, 2 the icon, 3 to 5 the texts
        // and 6 the checkbox.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sIncludes);
        checkBox = (CheckBox) bindings[6];
        checkBox.setTag(null);

        container = (LinearLayout) bindings[1];
        container.setTag(null);

        iconContainer = (FrameLayout) bindings[0];
        iconContainer.setTag(null);

        iconView = (ImageView) bindings[2];
        iconView.setTag(null);

        titleView = (TextView) bindings[3];
        titleView.setTag(null);

        contentView = (TextView) bindings[4];
        contentView.setTag(null);

        dateView = (TextView) bindings[5];
        dateView.setTag(null);

        setRootTag(root);
        // Sets only 0x8, which every mask below includes, so the first pass applies every binding
        // and attaches the checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            // The cast unboxes to boolean, so a null value for id 18 throws a
            // NullPointerException.
            setSelectMode((Boolean) variable);
        } else if (82 == variableId) {
            setSlideParam((SlideViewParam) variable);
        } else if (12 == variableId) {
            setMessage((SystemMessageEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the checkbox visibility depends on this flag; its bit reaches just the 0xa block.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public boolean getSelectMode() {
        return selectMode;
    }

    public void setSlideParam(SlideViewParam slideParam) {
        this.slideParam = slideParam;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public SlideViewParam getSlideParam() {
        return slideParam;
    }

    public void setMessage(SystemMessageEntity message) {
        // Switches the observation in slot 0 to the new message, so its notifications arrive
        // through onFieldChange.
        updateRegistration(0, message);
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public SystemMessageEntity getMessage() {
        return message;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMessageChanged((SystemMessageEntity) object, fieldId);
        }
        return false;
    }

    private boolean onMessageChanged(SystemMessageEntity message, int fieldId) {
        // Field id 0, a whole-object change, re-marks the message bit; any other field id is
        // ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= (long) 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock; setters called during the pass set new bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final boolean selectMode = this.selectMode;
        final SlideViewParam slideParam = this.slideParam;
        final SystemMessageEntity message = this.message;
        java.lang.String messageContent = null;
        java.lang.String messageTitle = null;
        java.lang.String messageReleaseDate = null;
        boolean messageDataChecked = false;
        // 0x9 is message changed (0x1) or full invalidation (0x8); a null message leaves the three
        // texts null and the checkbox unchecked.
        if ((dirtyFlags & 0x9L) != 0) {
            if (message != null) {
                messageContent = message.getContent();
                messageTitle = message.getTitle();
                messageReleaseDate = message.getReleaseDate();
                messageDataChecked = message.getDataChecked();
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // If this changes the box, the inverse listener copies the same value back into the
            // message, so the two stay equal.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, messageDataChecked);
            TextViewBindingAdapter.setText(this.titleView, messageTitle);
            TextViewBindingAdapter.setText(this.contentView, messageContent);
            TextViewBindingAdapter.setText(this.dateView, messageReleaseDate);
        }
        // 0xa is select mode changed (0x2) or full invalidation; flags of 0x2 alone, for example,
        // animate the checkbox in or out and leave the texts alone.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewAnimationBindingAdapters.setVisibleWithAnim(this.checkBox, selectMode);
        }
        // Only a full invalidation reaches this block: the listener pair and the tinted
        // notification icon depend on no variable, so they are set once per full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            // The plain change listener is null, so a tap on the box reaches only checkedListener.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, checkedListener);
            ImageBindingAdapter.setImageSrcTinted(this.iconView, getDrawableFromResource(this.iconView, R.drawable.ic_notification), getColorFromResource(this.iconView, R.color.red_500));
        }
        // 0xc is slide parameter changed (0x4) or full invalidation; the container gets the
        // parameter as is, null included.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAnimationBindingAdapters.setSlideAnim(this.container, slideParam);
        }
    }

    public static ItemSystemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSystemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSystemMessageBinding>inflate(inflater, R.layout.item_system_message, root, attachToRoot, bindingComponent);
    }

    public static ItemSystemMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSystemMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Goes through bind, so the inflated root must carry this layout's tag before any slot is
        // cast.
        return bind(inflater.inflate(R.layout.item_system_message, null, false), bindingComponent);
    }

    public static ItemSystemMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSystemMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's root tag, before the constructor casts
        // its seven slots.
        if (!"layout/item_system_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSystemMessageBinding(bindingComponent, view);
    }

}
