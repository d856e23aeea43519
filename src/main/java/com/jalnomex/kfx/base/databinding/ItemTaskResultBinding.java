/*
 * Binds one task search-result row from an observed TaskEntityV2. Nickname, signature and content
 * are copied straight into TextViews, while grade, reward and create time are first turned into
 * display text. The grade also picks the colour of the label behind it. The avatar and distance
 * views are found by id and exposed but never written here. setTask and entity notifications set
 * the 0x1 bit and invalidateAll sets 0x2. executeBindings clears both bits and rewrites every text
 * in one pass.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.model.entity.TaskEntityV2;
import com.jalnomex.kfx.core.util.FriendlyTimeKt;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;

public class ItemTaskResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 7);
        // Id-only views take slots 7 and 8, after the tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.tv_distance, 8);
    }

    public final ImageView avatarView;
    public final TextView sizeView;
    public final TextView distanceView;
    private final LinearLayout container;
    private final TextView nicknameView;
    private final TextView gradeView;
    private final TextView timeView;
    private final TextView signatureView;
    private final TextView contentView;

    private TaskEntityV2 task;
    /**
     * 0x1 means a new or changed task and 0x2 a full invalidation; the constructor replaces the -1
     * start value.
     */
    private long dirtyFlags = -1;

    public ItemTaskResultBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the single observable field, holding the task.
        super(bindingComponent, root, 1);
        // Nine slots: 0 the row, 1 to 6 the tagged texts, 7 and 8 the id-found avatar and
        // distance.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        avatarView = (ImageView) bindings[7];
        container = (LinearLayout) bindings[0];
        container.setTag(null);

        nicknameView = (TextView) bindings[1];
        nicknameView.setTag(null);

        gradeView = (TextView) bindings[2];
        gradeView.setTag(null);

        timeView = (TextView) bindings[4];
        timeView.setTag(null);

        signatureView = (TextView) bindings[5];
        signatureView.setTag(null);

        contentView = (TextView) bindings[6];
        contentView.setTag(null);

        sizeView = (TextView) bindings[3];
        sizeView.setTag(null);

        distanceView = (TextView) bindings[8];

        setRootTag(root);
        // Forces the first pass, so the default grade, reward and colour are shown even before a
        // task arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false and changes nothing.
        if (12 == variableId) {
            setTask((TaskEntityV2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTask(TaskEntityV2 task) {
        // Moves the observer in slot 0 to the new task, so its notifications reach onTaskChanged.
        updateRegistration(0, task);
        this.task = task;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public TaskEntityV2 getTask() {
        return task;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTaskChanged((TaskEntityV2) object, fieldId);
        }
        return false;
    }

    private boolean onTaskChanged(TaskEntityV2 task, int fieldId) {
        // Field id 0 re-marks the task bit; other field ids return false, so they cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= (long) 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared together under the lock, so an update during the pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand for a null task: reward 0 and grade 0 still go through the
        // formatting below.
        long taskReward = 0;
        final TaskEntityV2 task = this.task;
        int taskGrade = 0;
        java.lang.String taskCreateTime = null;
        java.lang.String taskContent = null;
        java.lang.String taskSignature = null;
        java.lang.String taskNickName = null;
        java.lang.String gradeText = null;
        java.lang.String rewardText = null;
        java.lang.String createTimeText = null;
        boolean taskGradeInt0 = false;
        int gradeBackgroundColor = 0;

        // Entered on a new task or a full invalidation. The derived texts are built even for a
        // null task: grade 0 gives "Lv0" on a grey label, and a reward of 0 is formatted and
        // followed by "KB".
        if ((dirtyFlags & 0x3L) != 0) {
            if (task != null) {
                taskReward = task.getReward();
                taskContent = task.getContent();
                taskSignature = task.getSignature();
                taskNickName = task.getNickName();
                taskGrade = task.getGrade();
                taskCreateTime = task.getCreateTime();
            }

            // The reward is boxed and formatted by StringUtils before the unit suffix is added.
            java.lang.String formattedReward = StringUtils.formatMoney(Long.valueOf(taskReward));
            // Grade 3, for instance, becomes "Lv3".
            gradeText = "Lv" + taskGrade;

            // Only a strictly positive grade counts as graded; zero and negative grades get the
            // grey label.
            taskGradeInt0 = taskGrade > 0;

            // The create time, null when there is no task, is handed unchanged to FriendlyTimeKt
            // with the date pattern.
            createTimeText = FriendlyTimeKt.transFriendlyTimeSpanWithNow(taskCreateTime, "yyyy-MM-dd HH:mm:ss");

            if ((dirtyFlags & 0x3L) != 0) {
                if (taskGradeInt0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            rewardText = formattedReward + "KB";

            // orange label for graded users, grey otherwise
            gradeBackgroundColor = taskGradeInt0 ? 0xFFFFA830 : 0xFFB8BCBC;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameView, taskNickName);
            TextViewBindingAdapter.setText(this.gradeView, gradeText);
            // The shape_label drawable is coloured with the chosen value on each pass, so a grade
            // change swaps grey and orange.
            DrawableBindingAdapter.setBaseBackground(this.gradeView, getDrawableFromResource(this.gradeView, R.drawable.shape_label), gradeBackgroundColor);
            TextViewBindingAdapter.setText(this.timeView, createTimeText);
            TextViewBindingAdapter.setText(this.signatureView, taskSignature);
            TextViewBindingAdapter.setText(this.contentView, taskContent);
            // sizeView shows the reward text, the formatted amount followed by KB.
            TextViewBindingAdapter.setText(this.sizeView, rewardText);
        }
    }

    public static ItemTaskResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaskResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTaskResultBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_task_result, root, attachToRoot, bindingComponent);
    }

    public static ItemTaskResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaskResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Goes through bind, so the inflated root must carry this layout's tag.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_task_result, null, false), bindingComponent);
    }

    public static ItemTaskResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaskResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's root tag, before the constructor casts
        // its nine slots.
        if (!"layout/item_task_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTaskResultBinding(bindingComponent, view);
    }

}
