/*
 * Binds a TaskEntityV2 to the views of the task detail layout and keeps a dirty-bit mask of the
 * inputs that changed since the last pass. Setting the task, or a whole-object change notice from
 * the task, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, which also reapplies
 * the fixed tint on the message icon. executeBindings takes and clears the mask under the object
 * lock, reads the task once, builds the reward and position strings, and writes them to the views.
 * The static inflate and bind factories build an instance only for a root view that carries this
 * layout's tag.
 */
package com.jalnomex.kfx.taskcontract.databinding;

public class TaskDetailBinding extends android.databinding.ViewDataBinding {
    
    

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the ids of views that have no binding expression, mapped to slots 8 to 15 of the array
     * from mapBindings. Slots 0 to 7 hold the root and the views that executeBindings writes.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalnomex.kfx.taskcontract.R.id.ll_notify, 8);
        sViewsWithIds.put(com.jalnomex.kfx.taskcontract.R.id.tv_notify, 9);
        sViewsWithIds.put(com.jalnomex.kfx.taskcontract.R.id.tv_event_time, 10);
        sViewsWithIds.put(com.jalnomex.kfx.taskcontract.R.id.photos, 11);
        sViewsWithIds.put(com.jalnomex.kfx.taskcontract.R.id.ll_actions, 12);
        sViewsWithIds.put(com.jalnomex.kfx.taskcontract.R.id.btn_contact, 13);
        sViewsWithIds.put(com.jalnomex.kfx.taskcontract.R.id.tv_contact, 14);
        sViewsWithIds.put(com.jalnomex.kfx.taskcontract.R.id.btn_action, 15);
    }
    // views
    public final android.widget.TextView btnAction;
    public final android.widget.LinearLayout btnContact;
    public final android.widget.ImageView ivUserImage;
    public final android.widget.LinearLayout llActions;
    public final android.widget.LinearLayout llNotify;
    // variables
    private com.jalnomex.kfx.core.model.entity.TaskEntityV2 mTask;

    // cache a long for the variables
    private long mDirtyFlags = -1L;

    /**
     * These private views are written only by executeBindings, while callers reach the public
     * views directly.
     */
    private final android.widget.TextView tvNickname;
    private final android.widget.TextView tvReward;
    private final android.widget.TextView tvContent;
    private final android.widget.TextView tvRequireId;
    private final android.widget.TextView tvPosition;
    private final android.widget.ImageView ivMessage;
    public final android.support.v7.widget.RecyclerView photos;
    public final com.jalnomex.kfx.core.widget.EmptyLayout root;
    public final android.widget.TextView tvContact;
    public final android.widget.TextView tvEventTime;
    public final android.widget.TextView tvNotify;

    public TaskDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View view) {
        // The last argument reserves one observable slot, slot 0. setTask fills it through
        // updateRegistration, and onFieldChange later reports it as localFieldId 0.
        super(bindingComponent, view, 1);
        // 16 is the slot count: the highest index used, 15 from sViewsWithIds, plus one.
        final Object[] bindings = mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds);
        this.btnAction = (android.widget.TextView) bindings[15];
        this.btnContact = (android.widget.LinearLayout) bindings[13];
        this.ivUserImage = (android.widget.ImageView) bindings[1];
        // The root and the views in slots 1 to 7 have their tags cleared once resolved, and the
        // views taken from sViewsWithIds keep theirs.
        this.ivUserImage.setTag(null);
        this.llActions = (android.widget.LinearLayout) bindings[12];
        this.llNotify = (android.widget.LinearLayout) bindings[8];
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
        this.ivMessage = (android.widget.ImageView) bindings[7];
        this.ivMessage.setTag(null);
        this.photos = (android.support.v7.widget.RecyclerView) bindings[11];
        this.root = (com.jalnomex.kfx.core.widget.EmptyLayout) bindings[0];
        this.root.setTag(null);
        this.tvContact = (android.widget.TextView) bindings[14];
        this.tvEventTime = (android.widget.TextView) bindings[10];
        this.tvNotify = (android.widget.TextView) bindings[9];
        // Attaches this binding to the root view before the first rebind is requested.
        setRootTag(view);
        // Runs last so the first pass finds every view field assigned, and it marks everything
        // dirty for that initial pass.
        invalidateAll();
    }

    // methods
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed, which replaces the starting -1L. Every
                // mask tested in executeBindings contains 0x2, so this one bit rebinds every view.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, for example task bit 0x1 between setTask and the
            // next executeBindings.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 12 is accepted and sent to setTask, where a value of another type throws
        // ClassCastException. Returning false for any other id tells the caller the variable is
        // not part of this layout.
        switch(variableId) {
            case 12 :
                setTask((com.jalnomex.kfx.core.model.entity.TaskEntityV2) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTask(com.jalnomex.kfx.core.model.entity.TaskEntityV2 Task) {
        // Registers the new task in observable slot 0 before storing it, so change callbacks come
        // from the current task and not the one it replaces.
        updateRegistration(0, Task);
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under id 12, then schedules executeBindings instead
        // of binding at once.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.jalnomex.kfx.core.model.entity.TaskEntityV2 getTask() {
        return mTask;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the task, is the only observable ever registered, so any other slot falls
        // through to false.
        switch (localFieldId) {
            case 0 :
                return onTaskChanged((com.jalnomex.kfx.core.model.entity.TaskEntityV2) object, fieldId);
        }
        return false;
    }
    private boolean onTaskChanged(com.jalnomex.kfx.core.model.entity.TaskEntityV2 Task, int fieldId) {
        // Only field id 0 marks the task dirty. A change reported for any other property id
        // returns false and requests no rebind.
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
        // Copies and clears the mask under the lock. A setter that runs during this pass then sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the task is null: reward 0 and null strings.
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

        // 0x3 covers a new or changed task (0x1) and full invalidation (0x2), and either one
        // recomputes every value drawn from the task.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no task, every getter is skipped, so the defaults above flow into
                // formatMoney, isEmpty and the views.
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
            // The isEmpty result sets derived bit 0x8 for empty details or 0x4 for non-empty
            // details. Only the 0x4 block below builds the bracketed text, so nothing is
            // concatenated for a value that would be dropped.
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

        // Example: position "Dock" with details "B2" sets 0x4, builds "(B2)" and yields
        // "Dock(B2)". When isEmpty reports the details empty, 0x8 is set and the text is just
        // "Dock".
        if ((dirtyFlags & 0x3L) != 0) {

                // read task.position + (task.positionDetails is empty ? "" : (("(") + (task.positionDetails)) + (")"))
                kfxTaskContract3String0 = taskPosition + (kfxTaskContract2TaskPositionDetailsIsEmpty? "" : kfxTaskContract0String0);
        }


        // binding processing when state is kept
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the same ic_default_avatar drawable for all three placeholder arguments. This
            // group runs on any task change or full invalidation.
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setCircleImageWithPlaceholders(this.ivUserImage, taskUserImage, getDrawableFromResource(this.ivUserImage, com.jalnomex.kfx.R.drawable.ic_default_avatar), getDrawableFromResource(this.ivUserImage, com.jalnomex.kfx.R.drawable.ic_default_avatar), getDrawableFromResource(this.ivUserImage, com.jalnomex.kfx.R.drawable.ic_default_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, taskNickName);
            // The reward text is the formatMoney result with "KB" appended; with no task set, it
            // is the formatted 0 followed by "KB".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReward, kfxTaskContract4String0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, taskContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRequireId, taskRequireId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, kfxTaskContract3String0);
        }
        // Bit 0x2 is set only by invalidateAll. The message icon is therefore tinted on the first
        // pass and on later full invalidations, never on a task change alone.
        if ((dirtyFlags & 0x2L) != 0) {

            // tint color 0xFF333333
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setImageSrcTinted(this.ivMessage, getDrawableFromResource(this.ivMessage, com.jalnomex.kfx.taskcontract.R.drawable.ic_message), -13421773);
        }
    }

    public static TaskDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TaskDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Leaves inflation, attachment to root and creation of the binding for this layout to
        // DataBindingUtil.
        return (TaskDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.layout_task_detail, root, attachToRoot, bindingComponent);
    }

    public static TaskDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TaskDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.layout_task_detail, null, false), bindingComponent);
    }

    public static TaskDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TaskDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/layout_task_detail_0". Any other view, including one
        // with no tag, fails with a RuntimeException that reports the tag it found.
        if (!"layout/layout_task_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
        flag 2 (0x4L): StringUtils.isEmpty(task.positionDetails) ? "" : (("(") + (task.positionDetails)) + (")") == false
        flag 3 (0x8L): StringUtils.isEmpty(task.positionDetails) ? "" : (("(") + (task.positionDetails)) + (")") == true
    flag mapping end*/
}
