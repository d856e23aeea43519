/*
 * Fills the action-free task detail layout from a TaskEntityV2: avatar, nickname, reward, content,
 * requirement id and position. setTask, or a whole-object change notice from the task, sets dirty
 * bit 0x1, and invalidateAll sets 0x2. executeBindings clears the mask under the lock and rewrites
 * all six views when either bit is present. No view depends on invalidation alone, so every update
 * goes through one mask. The static factories check the root tag before constructing the binding.
 */
package com.jalnomex.kfx.taskcontract.databinding;

public class TaskDetailWithoutActionsBinding extends android.databinding.ViewDataBinding {
    
    

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views without expressions, event time and photos, to slots 7 and 8. Slots 0 to
     * 6 hold the root and the six bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalnomex.kfx.taskcontract.R.id.tv_event_time, 7);
        sViewsWithIds.put(com.jalnomex.kfx.taskcontract.R.id.photos, 8);
    }
    // views
    public final android.widget.ImageView ivUserImage;
    // variables
    private com.jalnomex.kfx.core.model.entity.TaskEntityV2 mTask;

    // cache a long for the variables
    private long mDirtyFlags = -1L;

    /**
     * The private views, including the root layout, are written only by executeBindings.
     * ivUserImage, photos and tvEventTime are exposed to callers.
     */
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout root;
    private final android.widget.TextView tvNickname;
    private final android.widget.TextView tvReward;
    private final android.widget.TextView tvContent;
    private final android.widget.TextView tvRequireId;
    private final android.widget.TextView tvPosition;
    public final android.support.v7.widget.RecyclerView photos;
    public final android.widget.TextView tvEventTime;

    public TaskDetailWithoutActionsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View view) {
        // Reserves a single observable slot, slot 0, for the task.
        super(bindingComponent, view, 1);
        // 9 slots: the highest index used, 8, plus one.
        final Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.ivUserImage = (android.widget.ImageView) bindings[1];
        // The root and slots 1 to 6 have their tags cleared once resolved, and photos and
        // tvEventTime keep theirs.
        this.ivUserImage.setTag(null);
        this.root = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvReward = (android.widget.TextView) bindings[3];
        this.tvReward.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvRequireId = (android.widget.TextView) bindings[5];
        this.tvRequireId.setTag(null);
        this.tvPosition = (android.widget.TextView) bindings[6];
        this.tvPosition.setTag(null);
        this.photos = (android.support.v7.widget.RecyclerView) bindings[8];
        this.tvEventTime = (android.widget.TextView) bindings[7];
        setRootTag(view);
        // Runs after every view field is assigned, so the first pass can write to all of them.
        invalidateAll();
    }

    // methods
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting -1L with bit 0x2 alone. Every block in executeBindings
                // tests 0x3, so that bit is enough to rebind everything.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Remains true until executeBindings consumes the mask.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 12 goes to setTask and any other id returns false, so the task is the only variable
        // this layout takes.
        switch(variableId) {
            case 12 :
                setTask((com.jalnomex.kfx.core.model.entity.TaskEntityV2) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTask(com.jalnomex.kfx.core.model.entity.TaskEntityV2 Task) {
        // Moves the change listener to the new task before the field is replaced, then marks the
        // task dirty and schedules a pass.
        updateRegistration(0, Task);
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.jalnomex.kfx.core.model.entity.TaskEntityV2 getTask() {
        return mTask;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so other slots return false.
        switch (localFieldId) {
            case 0 :
                return onTaskChanged((com.jalnomex.kfx.core.model.entity.TaskEntityV2) object, fieldId);
        }
        return false;
    }
    private boolean onTaskChanged(com.jalnomex.kfx.core.model.entity.TaskEntityV2 Task, int fieldId) {
        // Field id 0 dirties the task. Any other field id returns false and triggers no rebind.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setTask that arrives mid-pass sets new bits
        // and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the task is null: reward 0 and every string null.
        long taskReward = 0;
        java.lang.String taskContent = null;
        java.lang.String taskPosition = null;
        java.lang.String taskPositionDetails = null;
        java.lang.String kfxTaskContract5TaskPositionDetails = null;
        java.lang.String taskNickName = null;
        java.lang.String kfxTaskContract4String0 = null;
        com.jalnomex.kfx.core.model.entity.TaskEntityV2 task = mTask;
        java.lang.String kfxTaskContract3String0 = null;
        boolean kfxTaskContract2TaskPositionDetailsIsEmpty = false;
        java.lang.String taskRequireId = null;
        java.lang.String stringFormatMoneyTaskReward = null;
        java.lang.String kfxTaskContract0String0 = null;
        java.lang.String taskUserImage = null;

        // 0x3 means a task change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null task skips every getter, leaving reward at 0 and the strings null for the
                // steps below.
                if (task != null) {
                    // read task.reward
                    taskReward = task.getReward();
                    // read task.content
                    taskContent = task.getContent();
                    // read task.position
                    taskPosition = task.getPosition();
                    // read task.positionDetails
                    taskPositionDetails = task.getPositionDetails();
                    // read task.nickName
                    taskNickName = task.getNickName();
                    // read task.userImage
                    taskUserImage = task.getUserImage();
                    // read task.requireId
                    taskRequireId = task.getRequireId();
                }
                // read com.jalnomex.kfx.core.util.StringUtils.formatMoney(task.reward)
                stringFormatMoneyTaskReward = com.jalnomex.kfx.core.util.StringUtils.formatMoney(java.lang.Long.valueOf(taskReward));
                // read com.jalnomex.kfx.core.util.StringUtils.isEmpty(task.positionDetails)
                kfxTaskContract2TaskPositionDetailsIsEmpty = com.jalnomex.kfx.core.util.StringUtils.isEmpty(taskPositionDetails);
            // Derived bit 0x8 marks empty details and 0x4 non-empty details. The 0x4 block below
            // is the only place the bracketed details are built.
            if((dirtyFlags & 0x3L) != 0) {
                if(kfxTaskContract2TaskPositionDetailsIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (com.jalnomex.kfx.core.util.StringUtils.formatMoney(task.reward)) + ("KB")
                kfxTaskContract4String0 = (stringFormatMoneyTaskReward) + ("KB");
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

                // read ("(") + (task.positionDetails)
                kfxTaskContract5TaskPositionDetails = ("(") + (taskPositionDetails);
                // read ((("(") + (task.positionDetails))) + (")")
                kfxTaskContract0String0 = ((kfxTaskContract5TaskPositionDetails)) + (")");
        }

        // Example: position "Gate 4" with details "east" gives "Gate 4(east)", while details that
        // isEmpty treats as empty leave "Gate 4".
        if ((dirtyFlags & 0x3L) != 0) {

                // read task.position + (task.positionDetails is empty ? "" : (("(") + (task.positionDetails)) + (")"))
                kfxTaskContract3String0 = taskPosition + (kfxTaskContract2TaskPositionDetailsIsEmpty? "" : kfxTaskContract0String0);
        }


        // binding processing when state is kept
        if ((dirtyFlags & 0x3L) != 0) {

            // ic_default_avatar fills all three placeholder arguments for the avatar image.
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setCircleImageWithPlaceholders(this.ivUserImage, taskUserImage, getDrawableFromResource(this.ivUserImage, com.jalnomex.kfx.R.drawable.ic_default_avatar), getDrawableFromResource(this.ivUserImage, com.jalnomex.kfx.R.drawable.ic_default_avatar), getDrawableFromResource(this.ivUserImage, com.jalnomex.kfx.R.drawable.ic_default_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, taskNickName);
            // The reward shows formatMoney's text for the reward followed by "KB".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReward, kfxTaskContract4String0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, taskContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRequireId, taskRequireId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, kfxTaskContract3String0);
        }
    }

    public static TaskDetailWithoutActionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TaskDetailWithoutActionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout, optionally attaches it to root, and returns the
        // binding.
        return (TaskDetailWithoutActionsBinding) android.databinding.DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.layout_task_detail_without_actions, root, attachToRoot, bindingComponent);
    }

    public static TaskDetailWithoutActionsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TaskDetailWithoutActionsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind so the tag check runs.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.layout_task_detail_without_actions, null, false), bindingComponent);
    }

    public static TaskDetailWithoutActionsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TaskDetailWithoutActionsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/layout_task_detail_without_actions_0", or a
        // RuntimeException naming the found tag is thrown.
        if (!"layout/layout_task_detail_without_actions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskDetailWithoutActionsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
        flag 2 (0x4L): StringUtils.isEmpty(task.positionDetails) ? "" : (("(") + (task.positionDetails)) + (")") == false
        flag 3 (0x8L): StringUtils.isEmpty(task.positionDetails) ? "" : (("(") + (task.positionDetails)) + (")") == true
    flag mapping end*/
}
