/*
 * Binds the chat list's header. The root, notification bar and divider come from binding tags, and
 * the four included authority-message layouts each get their own ItemAuthorityMessageBinding. The
 * one variable, notifyVisible (id 100), only switches the divider between VISIBLE and GONE.
 * invalidateAll, hasPendingBindings and executeBindings each act on this binding and then on the
 * four included bindings in a fixed order, so the header goes dirty and rebinds as one unit.
 * Construction marks everything dirty, so the first pass hides the divider until notifyVisible is
 * set to true.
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
 * Binds layout_message_header, the head of the chat list: the no-network bar and the four
 * authority-message entries (each an included item_authority_message). The variable notifyVisible
 * shows the divider between these entries and the chats below.
 */
public class LayoutMessageHeaderBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the included layouts. It is filled in the static block before any constructor
     * runs.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized 7 to match the length of the bindings array passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // Index 0 is the parent, so the four includes are children of the root. Their bindings go
        // into slots 3 to 6 in order, each inflated from item_authority_message.
        sIncludes.setIncludes(0,
                new String[] {"item_authority_message", "item_authority_message", "item_authority_message", "item_authority_message"},
                new int[] {3, 4, 5, 6},
                new int[] {R.layout.item_authority_message, R.layout.item_authority_message, R.layout.item_authority_message, R.layout.item_authority_message});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout notifyLayout;
    @NonNull
    public final android.view.View notifyDivider;
    @NonNull
    public final com.easemob.easeui.binding.ItemAuthorityMessageBinding firstItem;
    @NonNull
    public final com.easemob.easeui.binding.ItemAuthorityMessageBinding secondItem;
    @NonNull
    public final com.easemob.easeui.binding.ItemAuthorityMessageBinding thirdItem;
    @NonNull
    public final com.easemob.easeui.binding.ItemAuthorityMessageBinding fourthItem;
    // variables
    private boolean notifyVisible;

    // runtime
    private long dirtyFlags = -1;

    public LayoutMessageHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 2 are views (root, notifyLayout, notifyDivider). Slots 3 to 6 hold the
        // included bindings, not views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notifyLayout = (android.widget.LinearLayout) bindings[1];
        this.notifyLayout.setTag(null);
        this.notifyDivider = (android.view.View) bindings[2];
        this.notifyDivider.setTag(null);
        this.firstItem = (com.easemob.easeui.binding.ItemAuthorityMessageBinding) bindings[3];
        // Slots 3 to 6 hold bindings rather than views, so each one is registered as contained in
        // this binding instead of having a tag cleared.
        setContainedBinding(this.firstItem);
        this.secondItem = (com.easemob.easeui.binding.ItemAuthorityMessageBinding) bindings[4];
        setContainedBinding(this.secondItem);
        this.thirdItem = (com.easemob.easeui.binding.ItemAuthorityMessageBinding) bindings[5];
        setContainedBinding(this.thirdItem);
        this.fourthItem = (com.easemob.easeui.binding.ItemAuthorityMessageBinding) bindings[6];
        setContainedBinding(this.fourthItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is invalidate-all, and 0x1 is set by setNotifyVisible.
            dirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full invalidate of the header also rebinds the
        // four entries.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        fourthItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, then each child in turn, and returns true at the first
            // dirty one.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 100 :
                // The cast to boolean unboxes the value: null throws NullPointerException, and a
                // non-Boolean throws ClassCastException.
                setNotifyVisible((boolean) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNotifyVisible(boolean notifyVisible) {
        this.notifyVisible = notifyVisible;
        synchronized (this) {
            // Marks only the notifyVisible bit, so the pass touches just the divider, plus the
            // children it always visits.
            dirtyFlags |= 0x1L;
        }
        // Id 100 matches the case in setVariable.
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    public boolean getNotifyVisible() {
        return this.notifyVisible;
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
        boolean notifyVisible = this.notifyVisible;

        // For example, after construction the flags are 0x2 and notifyVisible is still false, so
        // the divider becomes GONE. After setNotifyVisible(true) the flags are 0x1 and the divider
        // becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read notifyVisible ? View.VISIBLE : View.GONE
            int notifyVisibleViewVISIBLEViewGONE = notifyVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            this.notifyDivider.setVisibility(notifyVisibleViewVISIBLEViewGONE);
        }
        // The children are visited on every pass, whichever header bits were set.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(fourthItem);
    }

    @NonNull
    public static LayoutMessageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMessageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutMessageHeaderBinding>inflate(inflater, R.layout.layout_message_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMessageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_message_header, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMessageHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMessageHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of layout_message_header carries this tag. The constructor clears it, so
        // binding the same root twice throws.
        if (!"layout/layout_message_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMessageHeaderBinding(bindingComponent, view);
    }
}
