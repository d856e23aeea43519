/*
 * Binds the comment list header: a root AutoLinearLayout that includes one comment item layout, a
 * header TextView and an EmptyLayout for list status. The included item is held as a child
 * CommentItemBinding, and invalidateAll, hasPendingBindings and executeBindings all pass through
 * to it. The header has no views of its own to update, so executeBindings only clears its flags
 * and then runs the child's pending work. Bit 0x2 marks a full refresh and bit 0x1 a change
 * reported by the child; neither drives any update here beyond the child pass.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;

public class CommentHeaderBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes item_comment, whose binding fills slot 1; the four slots are
        // root, included item, header text and status layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_comment"},
            new int[] {1},
            new int[] {R.layout.item_comment});
        // The header text and status layout have no binding tag and are found by ID in slots 2 and
        // 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalnomex.kfx.community.R.id.tv_list_header, 2);
        sViewsWithIds.put(com.jalnomex.kfx.community.R.id.comment_list_status_layout, 3);
    }
    // views
    public final com.jalnomex.kfx.core.widget.EmptyLayout emptyStatusLayout;
    public final CommentItemBinding itemComment;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout layoutRoot;
    public final android.widget.TextView tvListHeader;

    public CommentHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, index 0, stands for the included item binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyStatusLayout = (com.jalnomex.kfx.core.widget.EmptyLayout) bindings[3];
        this.itemComment = (CommentItemBinding) bindings[1];
        // Makes this binding the container of the included item binding.
        setContainedBinding(this.itemComment);
        this.layoutRoot = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvListHeader = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and invalidates the child, so both rebind
        // on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        itemComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding reported as pending even when its own flags
        // are zero.
        if (itemComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // unused
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 is the included item; with one local field, no other index is handled.
            case 0 :
                return onItemCommentChanged((CommentItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onItemCommentChanged(CommentItemBinding ItemComment, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so the base class treats it as a change;
            // any other id returns false.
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
            // Clearing the flags under the lock is the whole of this layout's own work; the value
            // read is not used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All visible updates in this layout come from the included item binding.
        executeBindingsOn(itemComment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CommentHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CommentHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CommentHeaderBinding>inflate(inflater, R.layout.layout_comment_header, root, attachToRoot, bindingComponent);
    }
    public static CommentHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CommentHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_comment_header, null, false), bindingComponent);
    }
    public static CommentHeaderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CommentHeaderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; otherwise, null included, a RuntimeException
        // reports what was found.
        if (!"layout/layout_comment_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentHeaderBinding(bindingComponent, view);
    }
}
