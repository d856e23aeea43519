/*
 * Binds one list row to a TaskEntityV2. The constructor collects the inflated views into fields
 * and schedules a full bind. setTaskEntity stores the entity and marks it dirty, and
 * executeBindings then copies the nickname, avatar, amounts, content, position and status onto the
 * views. The bit field mDirtyFlags is guarded by synchronizing on the binding and is shared by the
 * setter, the entity change callback and executeBindings; it decides whether a pass has anything
 * to write. The entity is watched through observable slot 0, so its own change notifications also
 * trigger a rebind. Instances come from the static inflate and bind methods.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;

public class ItemFinishNeedListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 8 through 12 of the bindings
     * array, so mapBindings can still return them for the public fields below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.cv_countdownViewTest, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.nine_Photo, 11);
        sViewsWithIds.put(R.id.task_mark, 12);
    }
    // views
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout contentLayout;
    /**
     * The countdown, spacer, time, photo grid and task mark views are only looked up here. No
     * binding in this class writes to them, so callers drive them through these public fields.
     */
    public final cn.iwgang.countdownview.CountdownView countdownView;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    public final com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout ninePhotoLayout;
    public final android.widget.TextView rewardView;
    public final android.widget.TextView space;
    public final android.widget.TextView taskMark;
    public final android.widget.LinearLayout taskStatusLayout;
    public final android.widget.TextView time;
    public final android.widget.ImageView userAvatar;
    // variables
    private com.jalnomex.kfx.core.model.entity.TaskEntityV2 mTaskEntity;

    public ItemFinishNeedListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The last argument reserves one observable slot, which setTaskEntity fills with the
        // entity as slot 0.
        super(bindingComponent, root, 1);
        // Collects 13 views: slots 0 to 7 are views tagged for binding, and slots 8 to 12 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.contentLayout = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the reference is held
        // in a field.
        this.contentLayout.setTag(null);
        this.countdownView = (cn.iwgang.countdownview.CountdownView) bindings[9];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.ninePhotoLayout = (com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout) bindings[11];
        this.rewardView = (android.widget.TextView) bindings[7];
        this.rewardView.setTag(null);
        this.space = (android.widget.TextView) bindings[8];
        this.taskMark = (android.widget.TextView) bindings[12];
        this.taskStatusLayout = (android.widget.LinearLayout) bindings[1];
        this.taskStatusLayout.setTag(null);
        this.time = (android.widget.TextView) bindings[10];
        this.userAvatar = (android.widget.ImageView) bindings[2];
        this.userAvatar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row is populated even before setTaskEntity runs,
        // using the defaults that executeBindings applies for a null entity.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything. Assigning it rather than OR-ing it is enough,
            // because every binding in executeBindings runs when this bit is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the full-rebind bit left by the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 12 belongs to this layout. Any other id returns false, so the
            // caller knows the value was not applied; a value of the wrong type under id 12 fails
            // the cast.
            if (12 == variableId) {
                setTaskEntity((com.jalnomex.kfx.core.model.entity.TaskEntityV2) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setTaskEntity(com.jalnomex.kfx.core.model.entity.TaskEntityV2 TaskEntity) {
        // Moves observable slot 0 to the new entity before storing it, so later change
        // notifications come from this entity and not from the one it replaces.
        updateRegistration(0, TaskEntity);
        this.mTaskEntity = TaskEntity;
        synchronized(this) {
            // Bit 0x1 marks the entity dirty, and OR-ing it keeps any full-rebind bit that is
            // still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // The rebind is requested only after the flag is set, so the scheduled pass sees both the
        // new entity and its bit.
        super.requestRebind();
    }
    public com.jalnomex.kfx.core.model.entity.TaskEntityV2 getTaskEntity() {
        return mTaskEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot id falls through and
                // returns false.
                return onChangeTaskEntity((com.jalnomex.kfx.core.model.entity.TaskEntityV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskEntity(com.jalnomex.kfx.core.model.entity.TaskEntityV2 TaskEntity, int fieldId) {
        switch (fieldId) {
            // Only a notification with field id 0 marks the entity dirty. Other field ids return
            // false without touching the flags.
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
        // Works from one snapshot of the flags and the entity: it derives display strings and a
        // visibility value, then writes them to the views.
        long dirtyFlags = 0;
        long taskEntityReward = 0;
        java.lang.String taskEntityContent = null;
        java.lang.String taskEntityNickName = null;
        java.lang.String taskEntityPosition = null;
        long taskEntityTaskValue = 0;
        java.lang.String taskEntityUserImage = null;
        java.lang.String taskEntityPositionDetails = null;
        java.lang.String taskEntityTaskStatus = null;
        boolean taskEntityTaskStatus2 = false;
        int taskEntityTaskStatusViewVisibleViewGone = 0;
        java.lang.String taskEntityContentText = null;
        java.lang.String taskEntityPositionText = null;
        java.lang.String taskEntityTaskValueKB = null;
        java.lang.String taskEntityRewardKB = null;

        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entity is read once, so every value below comes from the same object even if
        // setTaskEntity runs meanwhile.
        com.jalnomex.kfx.core.model.entity.TaskEntityV2 taskEntity = mTaskEntity;

        // Mask 0x3 covers the entity bit and the full-rebind bit. Either one makes every derived
        // value below be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity, the two amounts stay 0 and the strings stay null. The
                // formatting and concatenation that follow still run on these defaults.
                if (taskEntity != null) {
                    // read taskEntity.reward
                    taskEntityReward = taskEntity.getReward();
                    // read taskEntity.content
                    taskEntityContent = taskEntity.getContent();
                    // read taskEntity.nickName
                    taskEntityNickName = taskEntity.getNickName();
                    // read taskEntity.position
                    taskEntityPosition = taskEntity.getPosition();
                    // read taskEntity.taskValue
                    taskEntityTaskValue = taskEntity.getTaskValue();
                    // read taskEntity.userImage
                    taskEntityUserImage = taskEntity.getUserImage();
                    // read taskEntity.positionDetails
                    taskEntityPositionDetails = taskEntity.getPositionDetails();
                    // read taskEntity.taskStatus
                    taskEntityTaskStatus = taskEntity.getTaskStatus();
                }

                    // read StringUtils.formatMoney(taskEntity.reward)
                    taskEntityRewardKB = StringUtils.formatMoney(taskEntityReward);

                    // read "            " + taskEntity.content
                    taskEntityContentText = "            " + taskEntityContent;

                    // read StringUtils.formatMoney(taskEntity.taskValue)
                    taskEntityTaskValueKB = StringUtils.formatMoney(taskEntityTaskValue);

                    // read taskEntity.position + taskEntity.positionDetails
                    taskEntityPositionText = taskEntityPosition + taskEntityPositionDetails;

                // Only status "2" makes the test true and shows the status layout. For example,
                // status "1" or a null status leaves it false, so taskStatusLayout gets View.GONE.
                if(taskEntityTaskStatus != null) {
                    // read taskEntity.taskStatus.equals("2")
                    taskEntityTaskStatus2 = taskEntityTaskStatus.equals("2");
                }
                // Bit 0x8 records status "2" and bit 0x4 records any other status. Both are
                // written only into the local copy and never back into mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(taskEntityTaskStatus2) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // read StringUtils.formatMoney(taskEntity.reward) + "KB"
                    taskEntityRewardKB = taskEntityRewardKB + "KB";

                    // read StringUtils.formatMoney(taskEntity.taskValue) + "KB"
                    taskEntityTaskValueKB = taskEntityTaskValueKB + "KB";

                // read taskEntity.taskStatus.equals("2") ? View.VISIBLE : View.GONE
                taskEntityTaskStatusViewVisibleViewGone = (taskEntityTaskStatus2) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Every derived value is written under the same mask, so all seven bound views refresh
        // together whenever the entity bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same drawable resource is supplied for all three placeholder arguments of the
            // avatar adapter.
            ImageBindingAdapter.setCircleImageWithPlaceholders(this.userAvatar, taskEntityUserImage, getDrawableFromResource(this.userAvatar, R.drawable.vip_default_user_image), getDrawableFromResource(this.userAvatar, R.drawable.vip_default_user_image), getDrawableFromResource(this.userAvatar, R.drawable.vip_default_user_image));
            this.taskStatusLayout.setVisibility(taskEntityTaskStatusViewVisibleViewGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, taskEntityNickName);
            // mboundView4 shows the formatted reward followed by "KB", while rewardView below
            // shows the formatted taskValue followed by "KB".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, taskEntityRewardKB);
            // The content is shown after a fixed run of leading spaces.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, taskEntityContentText);
            // Position and positionDetails are joined with no separator, so "A" and "B" are
            // displayed as "AB".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, taskEntityPositionText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardView, taskEntityTaskValueKB);
        }
    }

    public static ItemFinishNeedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the application.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFinishNeedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent, so the layout params come from
        // root even when attachToRoot is false.
        return (ItemFinishNeedListBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.item_finish_need_list, root, attachToRoot, bindingComponent);
    }

    public static ItemFinishNeedListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFinishNeedListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag before
        // building the binding.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_finish_need_list, null, false), bindingComponent);
    }

    public static ItemFinishNeedListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFinishNeedListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag written at inflation. Any other view, or a null tag,
        // fails with a RuntimeException before a binding is built.
        if (!"layout/item_finish_need_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFinishNeedListBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
