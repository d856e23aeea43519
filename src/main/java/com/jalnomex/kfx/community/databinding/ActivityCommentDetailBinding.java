package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.jalnomex.kfx.community.R;

/**
 * Binding for activity_comment_detail: the toolbar, the list of replies and the included comment
 * bar. It has no variables of its own and only forwards rebinds to the comment bar.
 */
public class ActivityCommentDetailBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root, slot 0, includes layout_comment_bar, and its binding lands in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_comment_bar"},
            new int[] {1},
            new int[] {R.layout.layout_comment_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    public final CommentBarBinding commentBar;
    private final android.widget.LinearLayout layoutRoot;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityCommentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the included comment bar, registered as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commentBar = (CommentBarBinding) bindings[1];
        setContainedBinding(this.commentBar);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means invalidate all; 0x1 is a change reported by the included bar.
                mDirtyFlags = 0x2L;
        }
        commentBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return commentBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // unused
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCommentBarChanged((CommentBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCommentBarChanged(CommentBarBinding commentBar, int fieldId) {
        switch (fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(commentBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates and binds directly; the layout isn't one DataBinderMapper lists, so it goes through
     * bind rather than DataBindingUtil.
     */
    public static ActivityCommentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_comment_detail, null, false), bindingComponent);
    }
    public static ActivityCommentDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_comment_detail carries this tag; any other view throws.
        if (!"layout/activity_comment_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentDetailBinding(bindingComponent, view);
    }
}
