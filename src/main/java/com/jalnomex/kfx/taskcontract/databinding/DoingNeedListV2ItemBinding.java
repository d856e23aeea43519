/*
 * Holds typed references to the nine views of item_doing_need_list_v2 and copies the content of a
 * TaskEntityV2 into contentText; reward, countdown, time, photos and buttons get nothing from this
 * class. A static inflate or bind creates it, the constructor maps the views and marks all dirty,
 * and the data binding runtime runs executeBindings on a later rebind. setTask and invalidateAll
 * raise bits in dirtyFlags under the object's lock, and executeBindings takes and resets them
 * under the same lock before it writes.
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
 * Binds item_doing_need_list_v2, one task in progress. The variable task (id 12, BR.task, the item
 * of the list) gives the content; reward, countdown, time and photos are set by the list.
 */
public class DoingNeedListV2ItemBinding extends android.databinding.ViewDataBinding {

    /**
     * With both null, mapBindings locates every one of its nine slots through the binding tags in
     * the layout, with no included layouts and no id-only views.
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
    public final android.widget.TextView rewardLabel;
    @NonNull
    public final android.widget.TextView rewardText;
    @NonNull
    public final android.widget.ImageView moreButton;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout photoLayout;
    @NonNull
    public final android.widget.TextView createTimeText;
    @NonNull
    public final cn.iwgang.countdownview.CountdownView countdownView;
    @NonNull
    public final android.widget.TextView detailButton;
    // variables
    private com.jalnomex.kfx.core.model.entity.TaskEntityV2 task;

    // runtime
    private long dirtyFlags = -1;

    public DoingNeedListV2ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No observed fields are registered; the casts below hold only while each slot keeps the
        // view type it has in the layout, slot 0 being the private LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag has served its purpose once mapped and is cleared so the view's tag is
        // free again.
        this.mboundView0.setTag(null);
        this.rewardLabel = (android.widget.TextView) bindings[1];
        this.rewardLabel.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[2];
        this.rewardText.setTag(null);
        this.moreButton = (android.widget.ImageView) bindings[3];
        this.moreButton.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.photoLayout = (com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout) bindings[5];
        this.photoLayout.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[6];
        this.createTimeText.setTag(null);
        this.countdownView = (cn.iwgang.countdownview.CountdownView) bindings[7];
        this.countdownView.setTag(null);
        this.detailButton = (android.widget.TextView) bindings[8];
        this.detailButton.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass sets contentText, to null text if setTask was never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 comes only from here and 0x1 only from setTask; both fall inside the 0x3 mask
            // executeBindings checks.
            dirtyFlags = 0x2L;
        }
        // Queues a call to executeBindings; executePendingBindings runs it at once.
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
        // Example: id 12 with a TaskEntityV2 goes to setTask and yields true; other ids yield
        // false; a value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                setTask((com.jalnomex.kfx.core.model.entity.TaskEntityV2) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTask(@Nullable com.jalnomex.kfx.core.model.entity.TaskEntityV2 task) {
        this.task = task;
        synchronized (this) {
            // Set under the lock so a concurrent copy-and-clear in executeBindings can't drop this
            // bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public com.jalnomex.kfx.core.model.entity.TaskEntityV2 getTask() {
        return this.task;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change inside the task after setTask appears only after a new
        // setTask or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed together under the lock, so any bit raised during the
        // writes below waits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.jalnomex.kfx.core.model.entity.TaskEntityV2 task = this.task;

        // Example: a fresh binding holds 0x2; setTask ORs in 0x1 to give 0x3, which passes the
        // mask, so contentText is written.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String taskContent = null;
            // A null task leaves taskContent null, so contentText is set to null text instead of
            // throwing.
            if (task != null) {
                // read task.content
                taskContent = task.getContent();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, taskContent);
        }
    }

    @NonNull
    public static DoingNeedListV2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DoingNeedListV2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DoingNeedListV2ItemBinding>inflate(inflater, R.layout.item_doing_need_list_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DoingNeedListV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DoingNeedListV2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_doing_need_list_v2, null, false), bindingComponent);
    }

    @NonNull
    public static DoingNeedListV2ItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DoingNeedListV2ItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other tag raises a RuntimeException
        // that names what was found.
        if (!"layout/item_doing_need_list_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DoingNeedListV2ItemBinding(bindingComponent, view);
    }
}
