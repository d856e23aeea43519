/*
 * Maps the seven views of item_finish_need_list_v2 and, from one TaskEntityV2, writes its content
 * into contentText and its reward with a KB suffix into rewardText; time, status, countdown and
 * photos are not set here. A static inflate or bind builds the binding, the constructor maps the
 * views and invalidates all, and the data binding runtime runs executeBindings later. setItem and
 * invalidateAll set bits in dirtyFlags under the object's lock, and executeBindings copies and
 * clears them under that lock before it writes both texts.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.taskcontract.R;

/**
 * Binds item_finish_need_list_v2, one finished task. The variable item (id 12) gives the content and
 * the reward in KB; time, status, countdown and photos are set by the list.
 */
public class FinishNeedListV2ItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null, so mapBindings fills its seven slots from the layout's binding tags alone,
     * with no included layouts and no views looked up by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout photoLayout;
    @NonNull
    public final android.widget.TextView rewardText;
    @NonNull
    public final cn.iwgang.countdownview.CountdownView countdownView;
    // variables
    private com.jalnomex.kfx.core.model.entity.TaskEntityV2 item;

    // runtime
    private long dirtyFlags = -1;

    public FinishNeedListV2ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 0 observed fields are declared; the casts below need slot 0 to be the private
        // LinearLayout and slots 1 to 6 the public views, in the listed types.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is cleared once the view is mapped, freeing the tag for other code.
        this.mboundView0.setTag(null);
        this.tvCreateTime = (android.widget.TextView) bindings[1];
        this.tvCreateTime.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[2];
        this.tvStatus.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        this.photoLayout = (com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout) bindings[4];
        this.photoLayout.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[5];
        this.rewardText.setTag(null);
        this.countdownView = (cn.iwgang.countdownview.CountdownView) bindings[6];
        this.countdownView.setTag(null);
        setRootTag(root);
        // Marks all dirty so the first pass writes both texts even with no item, giving null
        // content and a zero reward.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is set only here and 0x1 only by setItem; executeBindings tests both through the
            // 0x3 mask.
            dirtyFlags = 0x2L;
        }
        // Queues executeBindings rather than running it; executePendingBindings forces it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Example: id 12 with a TaskEntityV2 calls setItem and returns true; any other id returns
        // false; a value of another type throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                setItem((com.jalnomex.kfx.core.model.entity.TaskEntityV2) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.jalnomex.kfx.core.model.entity.TaskEntityV2 item) {
        this.item = item;
        synchronized (this) {
            // The lock stops this bit being lost while executeBindings copies and clears the
            // flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public com.jalnomex.kfx.core.model.entity.TaskEntityV2 getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so edits to the task's content or reward after setItem show only
        // after setItem or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so bits raised during the writes below go to the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.jalnomex.kfx.core.model.entity.TaskEntityV2 item = this.item;

        // Example: a fresh binding holds 0x2, setItem makes it 0x3, and 0x3 & 0x3 is nonzero, so
        // both texts are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemContent = null;
            // These defaults stand when item is null: null content and a reward of 0.
            long itemReward = 0;
            if (item != null) {
                // read item.content, item.reward
                itemContent = item.getContent();
                itemReward = item.getReward();
            }
            // read StringUtils.formatMoney(item.reward) + "KB"
            java.lang.String rewardText = com.jalnomex.kfx.core.util.StringUtils.formatMoney((java.lang.Long) itemReward) + "KB";
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, rewardText);
        }
    }

    @NonNull
    public static FinishNeedListV2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinishNeedListV2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FinishNeedListV2ItemBinding>inflate(inflater, R.layout.item_finish_need_list_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FinishNeedListV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinishNeedListV2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_finish_need_list_v2, null, false), bindingComponent);
    }

    @NonNull
    public static FinishNeedListV2ItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinishNeedListV2ItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; a view from any other layout raises a
        // RuntimeException with the tag it has.
        if (!"layout/item_finish_need_list_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FinishNeedListV2ItemBinding(bindingComponent, view);
    }
}
