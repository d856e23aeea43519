/*
 * Keeps a comment row's nick name and time in step with one observed CommentEntity. Every other
 * view of the row is left to the screen through public fields. setComment, or setVariable with id
 * 12, registers the comment for callbacks, sets the dirty bit and requests a rebind.
 * executeBindings later takes a snapshot of the bits and writes both texts. Whole-object
 * notifications from the comment reach onFieldChange and only mark the row dirty.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.model.entity.CommentEntity;
import com.jalnomex.kfx.core.util.FriendlyTimeKt;

/**
 * Binds one comment (item_comment) to a CommentEntity: the commenter's nick name and when the
 * comment was made. The screens fill avatar, likes, content and the reply previews themselves.
 * Bit 0x1 marks a changed comment, 0x2 a full rebind.
 */
public class CommentItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has no binding tag, so it is found by its view id and stored at slot 10,
        // after the tagged views 0 to 9. The 11 passed to mapBindings covers both kinds.
        sViewsWithIds.put(R.id.divider, 10);
    }

    // views
    public final android.widget.TextView actionView;
    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView contentText;
    public final android.view.View divider;
    public final android.widget.TextView likeCountText;
    public final android.widget.ImageView likeIcon;
    public final android.widget.LinearLayout likeLayout;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView nickNameText;
    public final android.widget.LinearLayout replyContainer;
    public final android.widget.TextView timeText;
    // variables
    private CommentEntity mComment;

    /**
     * -1 sets every bit, keeping hasPendingBindings true until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CommentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.likeLayout = (android.widget.LinearLayout) bindings[4];
        this.likeLayout.setTag(null);
        this.likeIcon = (android.widget.ImageView) bindings[5];
        this.likeIcon.setTag(null);
        this.likeCountText = (android.widget.TextView) bindings[6];
        this.likeCountText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[7];
        this.contentText.setTag(null);
        this.replyContainer = (android.widget.LinearLayout) bindings[8];
        this.replyContainer.setTag(null);
        this.actionView = (android.widget.TextView) bindings[9];
        this.actionView.setTag(null);
        // Unlike the tagged views, the divider gets no setTag(null), because it was located by id
        // rather than by a binding tag.
        this.divider = (android.view.View) bindings[10];
        setRootTag(root);
        // Schedules the first full pass, which writes null texts until a comment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        switch (variableId) {
            // Only id 12 is accepted, and a value that is not a CommentEntity throws
            // ClassCastException. Any other id returns false without touching the row.
            case 12 :
                setComment((CommentEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setComment(CommentEntity Comment) {
        // Local field 0 now watches this comment instead of the previous one, so a reused row
        // stops reacting to the comment it showed before.
        updateRegistration(0, Comment);
        this.mComment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // The texts change on the later executeBindings pass, not inside this setter.
        super.requestRebind();
    }

    public CommentEntity getComment() {
        return mComment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComment((CommentEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeComment(CommentEntity Comment, int fieldId) {
        switch (fieldId) {
            // Only id 0, the whole-object change id in data binding, marks the row dirty. A
            // single-property notification returns false and leaves the texts as they are.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Reading and zeroing in one locked step means a setComment during this pass leaves a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentEntity comment = mComment;
        String commentNickName = null;
        String commentCreateTime = null;
        // The comment bit 0x1 and the full-rebind bit 0x2 lead to the same work, so either one
        // rewrites the nick name and the time.
        if ((dirtyFlags & 0x3L) != 0) {
            if (comment != null) {
                commentNickName = comment.getNickName();
                // The raw createTime string goes through formatFriendlyTimeFromString. With a null
                // comment the formatter is not called and both texts are set to null.
                commentCreateTime = FriendlyTimeKt.formatFriendlyTimeFromString(comment.getCreateTime());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nickNameText, commentNickName);
            TextViewBindingAdapter.setText(this.timeText, commentCreateTime);
        }
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CommentItemBinding>inflate(inflater, R.layout.item_comment, root, attachToRoot, bindingComponent);
    }

    public static CommentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_comment, null, false), bindingComponent);
    }

    public static CommentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose root tag does not name item_comment, an untagged one included, makes bind
        // throw a RuntimeException that shows the tag it found.
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentItemBinding(bindingComponent, view);
    }
}
