/*
 * Binds the activity header layout. That layout includes the detail layout as a nested
 * ActivityDetailBinding in slot 2 and shows an append count. setAppendCount sets bit 0x2, and
 * invalidateAll sets 0x4 and also invalidates the nested binding. executeBindings rewrites the
 * append text when either bit is set, then always lets the nested binding run its own
 * executeBindings. hasPendingBindings reports pending work in either this binding or the nested
 * one, so both are treated as one unit.
 */
package com.jalnomex.kfx.community.databinding;

import android.view.View;

import com.jalnomex.kfx.community.R;

public class ActivityHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size of 10 matches the binding slot count. setIncludes(0, …) records
        // that the root at index 0 contains the include layout_activity_detail, whose binding goes
        // to slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_activity_detail"},
            new int[] {2},
            new int[] {R.layout.layout_activity_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map the remaining views to slots 3–9. Slot 1, the append text, is found
        // through its binding tag instead.
        sViewsWithIds.put(R.id.ll_free_info, 3);
        sViewsWithIds.put(R.id.tv_freeze_reason, 4);
        sViewsWithIds.put(R.id.ll_append_list, 5);
        sViewsWithIds.put(R.id.btn_more_append_list, 6);
        sViewsWithIds.put(R.id.rv_append_list, 7);
        sViewsWithIds.put(R.id.tv_list_header, 8);
        sViewsWithIds.put(R.id.comment_list_status_layout, 9);
    }
    // views
    public final com.jalnomex.kfx.community.databinding.ActivityDetailBinding activityDetail;
    public final android.support.v7.widget.RecyclerView appendList;
    public final android.widget.LinearLayout appendListLayout;
    public final com.jalnomex.kfx.core.widget.EmptyLayout emptyLayout;
    public final android.widget.TextView freezeReasonText;
    public final android.widget.LinearLayout freeInfoLayout;
    public final android.widget.TextView hasAppendText;
    public final android.widget.TextView listHeaderText;
    public final android.widget.LinearLayout moreAppendLayout;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout mboundView0;
    // variables
    private int mAppendCount;
    private long mDirtyFlags = -1L;

    public ActivityHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observed local field, slot 0, which holds the nested detail binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.activityDetail = (com.jalnomex.kfx.community.databinding.ActivityDetailBinding) bindings[2];
        // Registers this binding as the container of the nested one, so the nested binding's
        // rebind requests are routed through this binding.
        setContainedBinding(this.activityDetail);
        this.appendList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.appendListLayout = (android.widget.LinearLayout) bindings[5];
        this.emptyLayout = (com.jalnomex.kfx.core.widget.EmptyLayout) bindings[9];
        this.freezeReasonText = (android.widget.TextView) bindings[4];
        this.freeInfoLayout = (android.widget.LinearLayout) bindings[3];
        this.hasAppendText = (android.widget.TextView) bindings[1];
        this.hasAppendText.setTag(null);
        this.listHeaderText = (android.widget.TextView) bindings[8];
        this.moreAppendLayout = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 replaces the current flags and falls inside the 0x6 mask, so the append
                // text is rewritten even if setAppendCount was never called.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested binding as well means its views are fully rewritten on the next
        // pass.
        activityDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included detail binding counts as pending work here.
        if (activityDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5 :
                // The cast unboxes an Integer. A null value throws NullPointerException, and a
                // non-Integer value throws ClassCastException.
                setAppendCount((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAppendCount(int AppendCount) {
        // The count is a plain int with no observation, so it changes only through this setter.
        this.mAppendCount = AppendCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public int getAppendCount() {
        return mAppendCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityDetail((com.jalnomex.kfx.community.databinding.ActivityDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityDetail(com.jalnomex.kfx.community.databinding.ActivityDetailBinding ActivityDetail, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true. Other property ids are ignored.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appendCount = 0;
        java.lang.String appendCountText = null;

        // The count is read on every pass but used only when the 0x6 mask matches.
        appendCount = mAppendCount;
        if ((dirtyFlags & 0x6L) != 0) {
                // For example, appendCount 3 gives the has_append string followed by "(3)".
                appendCountText = this.hasAppendText.getResources().getString(com.jalnomex.kfx.R.string.has_append) + "(" + appendCount + ")";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hasAppendText, appendCountText);
        }

        // The nested binding runs on every pass, whatever this binding's flags are. It decides
        // from its own flags what to write.
        executeBindingsOn(activityDetail);
    }
    public static ActivityHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates layout_activity_header, which is taken from the base R class, not the community
        // R class.
        return android.databinding.DataBindingUtil.<ActivityHeaderBinding>inflate(inflater, com.jalnomex.kfx.R.layout.layout_activity_header, root, attachToRoot, bindingComponent);
    }
    public static ActivityHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then checked by bind.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.layout_activity_header, null, false), bindingComponent);
    }
    public static ActivityHeaderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_activity_header carries this tag. Any other view
        // throws.
        if (!"layout/layout_activity_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activityDetail
        flag 1 (0x2L): appendCount
        flag 2 (0x4L): constant bindings
    flag mapping end*/
}
