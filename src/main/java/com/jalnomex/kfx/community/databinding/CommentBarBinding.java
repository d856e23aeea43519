/*
 * Binds the comment bar layout: a root AutoLinearLayout, two image views that the layout tags for
 * binding, and a comment EditText and submit TextView found by ID. With no variables and no
 * observed fields, executeBindings has one job: setting pressed-state feedback colors on the two
 * images. It does this only when bit 0x1 in mDirtyFlags, set by invalidateAll, is present.
 * Instances come from inflate or bind, which check the root tag.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;

public class CommentBarBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 come from binding tags in the layout (root, ivImage, ivEmoji); these two
        // IDs fill slots 3 and 4.
        sViewsWithIds.put(R.id.ed_comment, 3);
        sViewsWithIds.put(R.id.btn_submit, 4);
    }
    // views
    public final android.widget.ImageView ivEmoji;
    public final android.widget.ImageView ivImage;
    public final android.widget.TextView btnSubmit;
    public final android.widget.EditText edComment;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout layoutRoot;

    public CommentBarBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivEmoji = (android.widget.ImageView) bindings[2];
        // Tagged views have their tag cleared after mapping; edComment and btnSubmit were found by
        // ID and keep theirs.
        this.ivEmoji.setTag(null);
        this.ivImage = (android.widget.ImageView) bindings[1];
        this.ivImage.setTag(null);
        this.btnSubmit = (android.widget.TextView) bindings[4];
        this.edComment = (android.widget.EditText) bindings[3];
        this.layoutRoot = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones initial value to 0x1 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }



    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a concurrent invalidateAll
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this class sets bit 0x1 except invalidateAll, so the colors are reapplied
        // only on a full refresh.
        if ((dirtyFlags & 0x1L) != 0) {
            // Both images get the same pair, white first and the pressed cover color second, each
            // resolved from resources through the image view itself.
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.ivEmoji
                , getColorFromResource(this.ivEmoji, R.color.white)
                , getColorFromResource(this.ivEmoji, R.color.pressed_background_cover_color));
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.ivImage
                , getColorFromResource(this.ivImage, R.color.white)
                , getColorFromResource(this.ivImage, R.color.pressed_background_cover_color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CommentBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CommentBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout resource comes from the app-wide R class, while the view IDs above come from
        // the community module's R.
        return DataBindingUtil.<CommentBarBinding>inflate(inflater, com.jalnomex.kfx.R.layout.layout_comment_bar, root, attachToRoot, bindingComponent);
    }
    public static CommentBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CommentBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then bind checks the root tag before constructing the binding.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.layout_comment_bar, null, false), bindingComponent);
    }
    public static CommentBarBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CommentBarBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any tag other than the expected string, null included, throws a RuntimeException.
        if (!"layout/layout_comment_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentBarBinding(bindingComponent, view);
    }
}
