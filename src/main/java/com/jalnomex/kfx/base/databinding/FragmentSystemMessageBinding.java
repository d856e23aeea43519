/*
 * Binds the system-message layout to four variables: a swipeable flag, a checked flag and two
 * click listeners. Each setter stores its value, sets its own bit in dirtyFlags (swipeable 0x1,
 * checked 0x2, text listener 0x4, container listener 0x8) and requests a rebind. Bit 0x10 means a
 * full rebind. executeBindings takes the bits and updates only the views whose own bit or the
 * full-rebind bit is set. A ViewStub is wrapped in a ViewStubProxy, and once that stub has been
 * inflated, its binding is run at the end of each pass.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.jalnomex.kfx.base.R;

public class FragmentSystemMessageBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The stub has no expression of its own, so it is found by id and placed in slot 5; slots
        // 0 to 4 come from the tags on the bound views.
        viewIdMap.put(R.id.layout_swipe_stub, 5);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.CheckBox checkBox;
    public final android.widget.RelativeLayout contentLayout;
    /**
     * getBinding on this proxy returns null until the stub has been inflated, which
     * executeBindings checks before running it.
     */
    public final android.databinding.ViewStubProxy swipeStub;
    private final android.widget.LinearLayout containerLayout;
    private final android.widget.TextView messageText;
    // variables
    private boolean swipeable;
    private boolean checked;
    private android.view.View.OnClickListener textClickListener;
    private android.view.View.OnClickListener containerClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass.
     */
    private long dirtyFlags = -1;
    public FragmentSystemMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[3];
        this.checkBox.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        // The proxy is linked to this binding, and executeBindings runs the stub's binding once it
        // exists.
        this.swipeStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[5]);
        this.swipeStub.setContainingBinding(this);
        this.containerLayout = (android.widget.LinearLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.messageText = (android.widget.TextView) bindings[4];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is kept, and each mask tested in executeBindings includes it, so
                // every view is rewritten on the next pass.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 30, 35, 67 and 68 map to the four setters; anything else returns false. The Boolean
        // cases throw on null because of unboxing, while the listener cases accept null.
        switch (variableId) {
            case 30:
                setChecked(((Boolean) variable).booleanValue());
                return true;
            case 35:
                setSwipeable(((Boolean) variable).booleanValue());
                return true;
            case 67:
                setContainerClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 68:
                setTextClickListener((android.view.View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify
     * listeners with its variable id, then request a rebind.
     */
    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public boolean getSwipeable() {
        return this.swipeable;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public boolean isChecked() {
        return this.checked;
    }

    /**
     * A null listener is allowed; it reaches messageText.setOnClickListener on the next pass and
     * removes any earlier listener.
     */
    public void setTextClickListener(android.view.View.OnClickListener textClickListener) {
        this.textClickListener = textClickListener;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getTextClickListener() {
        return this.textClickListener;
    }

    public void setContainerClickListener(android.view.View.OnClickListener containerClickListener) {
        this.containerClickListener = containerClickListener;
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getContainerClickListener() {
        return this.containerClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared together under the lock, so a setter called during this
        // pass marks a new rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean swipeable = this.swipeable;
        boolean checked = this.checked;
        int swipeableViewGone0 = 0;
        android.view.View.OnClickListener textClickListener = this.textClickListener;
        android.view.View.OnClickListener containerClickListener = this.containerClickListener;

        // Worked example: swipeable true makes contentLayout VISIBLE; false makes it GONE, so the
        // layout takes no space rather than just being hidden.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(swipeable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read swipeable ? View.VISIBLE : View.GONE
                swipeableViewGone0 = ((swipeable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x12 covers the checked bit and the full-rebind bit; the check state goes through
        // CompoundButtonBindingAdapter rather than a direct setChecked call.
        if ((dirtyFlags & 0x12L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.contentLayout.setVisibility(swipeableViewGone0);
        }
        // Mask 0x18 covers the container listener bit and the full-rebind bit.
        if ((dirtyFlags & 0x18L) != 0) {
            this.containerLayout.setOnClickListener(containerClickListener);
        }
        // Mask 0x14 covers the text listener bit and the full-rebind bit.
        if ((dirtyFlags & 0x14L) != 0) {
            this.messageText.setOnClickListener(textClickListener);
        }
        // The stub's binding runs after this binding's own views have been updated, and only once
        // the stub has been inflated.
        if (swipeStub.getBinding() != null) {
            executeBindingsOn(swipeStub.getBinding());
        }
    }
    public static FragmentSystemMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSystemMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSystemMessageBinding>inflate(inflater, R.layout.fragment_system_message, root, attachToRoot, bindingComponent);
    }
    public static FragmentSystemMessageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSystemMessageBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_system_message, null, false), bindingComponent);
    }
    public static FragmentSystemMessageBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSystemMessageBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag, or a RuntimeException reports the tag that was
        // actually found.
        if (!"layout/fragment_system_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSystemMessageBinding(bindingComponent, view);
    }
}
