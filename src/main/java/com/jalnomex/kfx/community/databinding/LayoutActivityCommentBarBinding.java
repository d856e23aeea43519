/*
 * Binds the comment bar layout, which takes no variables. Its only binding work, on a full rebind,
 * is to give three option rows a white background with a pressed cover colour. The other views are
 * found by id through sViewsWithIds and exposed as public fields for the owning code to wire up.
 * setVariable and onFieldChange always return false, so after construction a rebind happens only
 * through invalidateAll.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class LayoutActivityCommentBarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final AutoLinearLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to binding indexes 4 to 9, so that mapBindings also finds views that have
        // an id but no binding expression. Index 0 is the root, and indexes 1 to 3 are the bound
        // rows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom_bar, 4);
        sViewsWithIds.put(R.id.iv_btn_like, 5);
        sViewsWithIds.put(R.id.btn_append, 6);
        sViewsWithIds.put(R.id.ll_comment_bar, 7);
        sViewsWithIds.put(R.id.ed_comment, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
    }

    public LayoutActivityCommentBarBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed to super means no observable slots, since the layout has no variables to
        // observe.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Only the root and the three bound rows have their tags cleared. Views found through
        // sViewsWithIds are assigned as they are.
        this.appendBarText = (TextView) bindings[6];
        this.commentBarDialogSelectColorA = (LinearLayout) bindings[2];
        this.commentBarDialogSelectColorA.setTag(null);
        this.commentBarDialogSelectColorB = (LinearLayout) bindings[3];
        this.commentBarDialogSelectColorB.setTag(null);
        this.commentBarDialogSelectColorC = (LinearLayout) bindings[1];
        this.commentBarDialogSelectColorC.setTag(null);
        this.commentBarSubmitText = (TextView) bindings[9];
        this.commentContent = (EditText) bindings[8];
        this.ivBtnLike = (ImageView) bindings[5];
        this.llBottomBar = (LinearLayout) bindings[4];
        this.llCommentBar = (LinearLayout) bindings[7];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, and it is the one executeBindings tests.
            mDirtyFlags = 0x1L;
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
        // There are no layout variables, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Colours are read from resources on each full rebind. Each row gets the white colour
            // for its normal state and pressed_background_cover_color for its pressed state.
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.commentBarDialogSelectColorA, getColorFromResource(this.commentBarDialogSelectColorA, R.color.white), getColorFromResource(this.commentBarDialogSelectColorA, R.color.pressed_background_cover_color));
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.commentBarDialogSelectColorB, getColorFromResource(this.commentBarDialogSelectColorB, R.color.white), getColorFromResource(this.commentBarDialogSelectColorB, R.color.pressed_background_cover_color));
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.commentBarDialogSelectColorC, getColorFromResource(this.commentBarDialogSelectColorC, R.color.white), getColorFromResource(this.commentBarDialogSelectColorC, R.color.pressed_background_cover_color));
        }
    }
    @NonNull
    public static LayoutActivityCommentBarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutActivityCommentBarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (LayoutActivityCommentBarBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.layout_activity_comment_bar,
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutActivityCommentBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutActivityCommentBarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.layout_activity_comment_bar, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutActivityCommentBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutActivityCommentBarBinding bind(@NonNull View view,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. Any other view throws a RuntimeException that names
        // the tag it found.
        if (!"layout/layout_activity_comment_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutActivityCommentBarBinding(bindingComponent, view);
    }
    public final TextView appendBarText;
    public final LinearLayout commentBarDialogSelectColorA;
    public final LinearLayout commentBarDialogSelectColorB;
    public final LinearLayout commentBarDialogSelectColorC;
    public final TextView commentBarSubmitText;
    public final EditText commentContent;
    public final ImageView ivBtnLike;
    public final LinearLayout llBottomBar;
    public final LinearLayout llCommentBar;
}
