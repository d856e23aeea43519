/*
 * Exposes the six text views of the member statistics header and holds one boolean, isAssist, for
 * the screen to set and read back. setIsAssist stores the value, ORs in bit 0x1 and requests a
 * rebind. invalidateAll instead replaces the flags with 0x2. executeBindings takes and clears the
 * flags and copies the boolean out but writes no view. The texts therefore keep whatever the
 * screen puts in them, and a pass only ends the pending state that hasPendingBindings reports.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;

/**
 * Binds fragment_neighbourhood_member_head, the statistics above a neighbourhood's member list. The
 * screen fills the texts itself; isAssist (whether the viewer manages the neighbourhood) is kept for it
 * to read. Bit 0x1 marks a changed isAssist, 0x2 a full rebind.
 */
public class NeighbourhoodMemberHeadFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.TextView activityMonthText;
    public final android.widget.TextView activityTotalText;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView monthTitle;
    public final android.widget.TextView requireTotalText;
    public final android.widget.TextView somethingMonthText;
    public final android.widget.TextView somethingTotalText;
    // variables
    private boolean mIsAssist;

    /**
     * Starts with all bits set, so the binding is pending until its first pass, even before
     * invalidateAll narrows the flags.
     */
    private long mDirtyFlags = -1L;

    public NeighbourhoodMemberHeadFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots: isAssist is a primitive changed only through its
        // setter, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // Seven slots, in the order the casts below take them: 0 is the root, 1 the month title, 2
        // and 3 the month figures, and 4 to 6 the totals.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthTitle = (android.widget.TextView) bindings[1];
        this.monthTitle.setTag(null);
        this.somethingMonthText = (android.widget.TextView) bindings[2];
        this.somethingMonthText.setTag(null);
        this.activityMonthText = (android.widget.TextView) bindings[3];
        this.activityMonthText.setTag(null);
        this.somethingTotalText = (android.widget.TextView) bindings[4];
        this.somethingTotalText.setTag(null);
        this.requireTotalText = (android.widget.TextView) bindings[5];
        this.requireTotalText.setTag(null);
        this.activityTotalText = (android.widget.TextView) bindings[6];
        this.activityTotalText.setTag(null);
        // Marks the root, so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by the full-rebind bit instead
            // of kept beside it.
            mDirtyFlags = 0x2L;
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
        // Only id 33 is accepted; every other id returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 33 :
                // A null value throws NullPointerException on unboxing, and a value that is not a
                // Boolean throws ClassCastException.
                setIsAssist((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsAssist(boolean IsAssist) {
        this.mIsAssist = IsAssist;
        synchronized (this) {
            // The OR keeps a full-rebind bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told of the change under the same id that setVariable
        // accepts.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public boolean getIsAssist() {
        return mIsAssist;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock ends the pending state in one step; a setter that
            // ORs a bit in afterwards is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value is only copied into a local; no view reads it in this pass.
        boolean isAssist = mIsAssist;
    }

    public static NeighbourhoodMemberHeadFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodMemberHeadFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated root is added to the given parent; with false, the
        // parent only supplies layout params.
        return DataBindingUtil.<NeighbourhoodMemberHeadFragmentBinding>inflate(inflater, R.layout.fragment_neighbourhood_member_head, root, attachToRoot, bindingComponent);
    }

    public static NeighbourhoodMemberHeadFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodMemberHeadFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's layout_ attributes are not applied, then
        // checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_neighbourhood_member_head, null, false), bindingComponent);
    }

    public static NeighbourhoodMemberHeadFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NeighbourhoodMemberHeadFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with a null tag, fails this check and makes bind
        // throw.
        if (!"layout/fragment_neighbourhood_member_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NeighbourhoodMemberHeadFragmentBinding(bindingComponent, view);
    }
}
