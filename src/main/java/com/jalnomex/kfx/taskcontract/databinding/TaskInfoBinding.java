/*
 * Binds a TaskEntityV2 and an int distance to the task info card, tracking three dirty bits: 0x1
 * for the task, 0x2 for the distance and 0x4 for full invalidation. executeBindings takes and
 * clears the mask under the lock and rewrites only the groups whose inputs changed. The nickname,
 * position and content views update on 0x5, the distance text on 0x6, and the card's click
 * listener on 0x4 alone. The task is observed through slot 0, so its own change notices also
 * rebind, while distance is a plain int with no observer. The static factories check the root tag
 * before constructing the binding.
 */
package com.jalnomex.kfx.taskcontract.databinding;

public class TaskInfoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the four views without expressions to slots 6 to 9. Slots 0 to 5 hold the root, the
     * card and the four text views that executeBindings writes.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalnomex.kfx.taskcontract.R.id.iv_user_image, 6);
        sViewsWithIds.put(com.jalnomex.kfx.taskcontract.R.id.tv_value, 7);
        sViewsWithIds.put(com.jalnomex.kfx.taskcontract.R.id.tv_value_hint, 8);
        sViewsWithIds.put(com.jalnomex.kfx.taskcontract.R.id.btn_task_detail, 9);
    }
    // views
    public final android.widget.TextView btnTaskDetail;
    public final android.widget.TextView tvDistance;
    /**
     * Unlike in the two detail bindings, the avatar here is only exposed; executeBindings never
     * writes it.
     */
    public final android.widget.ImageView ivUserImage;
    // variables
    private com.jalnomex.kfx.core.model.entity.TaskEntityV2 mTask;
    /**
     * Holds 0 until setDistance or setVariable supplies a value.
     */
    private int mDistance;

    // cache a long for the variables
    private long mDirtyFlags = -1L;

    /**
     * The card receives the click listener, and its tag is cleared below like those of the other
     * bound views.
     */
    private final android.support.v7.widget.CardView cardView;
    private final android.widget.TextView tvNickname;
    private final android.widget.TextView tvPosition;
    private final android.widget.TextView tvContent;
    public final com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout root;
    public final android.widget.TextView tvValue;
    public final android.widget.TextView tvValueHint;
    // Listeners
    private final android.view.View.OnClickListener onClickListener;

    public TaskInfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View view) {
        super(bindingComponent, view, 1);
        // 10 slots: the highest index used, 9, plus one.
        final Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.btnTaskDetail = (android.widget.TextView) bindings[9];
        this.tvDistance = (android.widget.TextView) bindings[5];
        this.tvDistance.setTag(null);
        this.ivUserImage = (android.widget.ImageView) bindings[6];
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvPosition = (android.widget.TextView) bindings[3];
        this.tvPosition.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvContent.setTag(null);
        this.root = (com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout) bindings[0];
        this.root.setTag(null);
        this.tvValue = (android.widget.TextView) bindings[7];
        this.tvValueHint = (android.widget.TextView) bindings[8];
        setRootTag(view);
        // A single listener, built with this binding and source id 1, is created here and reused
        // on every full pass.
        this.onClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    // methods
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers a full pass because every mask in executeBindings
                // contains it. It also replaces the starting -1L.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Id 12 takes the task and id 16 the distance. The (int) cast unboxes an Integer, so a
            // null value throws NullPointerException and any other type throws ClassCastException.
            switch(variableId) {
                case 12 :
                    setTask((com.jalnomex.kfx.core.model.entity.TaskEntityV2) variable);
                    return true;
                case 16 :
                    setDistance((int) variable);
                    return true;
                default:
                    return false;
            }
    }

    public void setTask(com.jalnomex.kfx.core.model.entity.TaskEntityV2 Task) {
        // The task is the only observable input, and its listener moves to the new task before the
        // field changes.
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
    public void setDistance(int Distance) {
        // There is no registration because an int cannot send change notices. Only this setter or
        // setVariable marks bit 0x2.
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public int getDistance() {
        return mDistance;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable.
        switch (localFieldId) {
            case 0 :
                return onTaskChanged((com.jalnomex.kfx.core.model.entity.TaskEntityV2) object, fieldId);
        }
        return false;
    }
    private boolean onTaskChanged(com.jalnomex.kfx.core.model.entity.TaskEntityV2 Task, int fieldId) {
        // Only field id 0 dirties the task, and other field ids return false without a rebind.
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
        // Copying and clearing under the lock keeps setter calls made during the pass for a
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskContent = null;
        java.lang.String taskPosition = null;
        java.lang.String taskPositionDetails = null;
        java.lang.String kfxTaskContract3String0 = null;
        java.lang.String taskNickName = null;
        com.jalnomex.kfx.core.model.entity.TaskEntityV2 task = mTask;
        // Distance is read once here, so the formatted text uses the value current when the pass
        // starts.
        int distance = mDistance;
        boolean taskPositionDetailsIsEmpty = false;
        java.lang.String stringFormatTvDistanceResourcesGetStringRKfxTaskContractStringTaskDistanceDistance = null;
        java.lang.String kfxTaskContract0String0 = null;

        // 0x5 means a task change or full invalidation, so a distance change alone does not
        // recompute the task text.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null task skips the getters and leaves all four strings null.
                if (task != null) {
                    // read task.content
                    taskContent = task.getContent();
                    // read task.position
                    taskPosition = task.getPosition();
                    // read task.positionDetails
                    taskPositionDetails = task.getPositionDetails();
                    // read task.nickName
                    taskNickName = task.getNickName();
                }
                // read android.text.TextUtils.isEmpty(task.positionDetails)
                taskPositionDetailsIsEmpty = android.text.TextUtils.isEmpty(taskPositionDetails);
            // TextUtils.isEmpty is true for null or zero-length details, which sets derived bit
            // 0x10. Otherwise 0x8 is set, and that selects building the bracketed details.
            if((dirtyFlags & 0x5L) != 0) {
                if(taskPositionDetailsIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // 0x6 means a distance change or full invalidation. The task_distance string from
        // tvDistance's resources is the format pattern, and distance is the one argument passed to
        // it.
        if ((dirtyFlags & 0x6L) != 0) {

                // read String.format(tvDistance.getResources().getString(R.string.task_distance),distance)
                stringFormatTvDistanceResourcesGetStringRKfxTaskContractStringTaskDistanceDistance = java.lang.String.format(tvDistance.getResources().getString(com.jalnomex.kfx.taskcontract.R.string.task_distance), distance);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

                // read ((("(") + (task.positionDetails))) + (")")
                kfxTaskContract0String0 = ("(") + (taskPositionDetails) + (")");
        }
        // Example: position "Dock" with details "B2" gives "Dock(B2)", while null or "" details
        // give "Dock".
        if ((dirtyFlags & 0x5L) != 0) {

                // read task.position + (task.positionDetails is empty ? "" : (("(") + (task.positionDetails)) + (")"))
                kfxTaskContract3String0 = taskPosition + (taskPositionDetailsIsEmpty? "" : kfxTaskContract0String0);
        }
        // The distance text is written only under 0x6, so a task change does not reformat it.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, stringFormatTvDistanceResourcesGetStringRKfxTaskContractStringTaskDistanceDistance);
        }
        // The listener never changes after construction, so it is attached only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(onClickListener);
        }
        // The three task views are rewritten together whenever the task bit or the
        // full-invalidation bit is set.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, taskNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, kfxTaskContract3String0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, taskContent);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    }

    public static TaskInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TaskInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the card layout, optionally attaches it to root, and returns
        // this binding.
        return (TaskInfoBinding) android.databinding.DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.layout_task_info, root, attachToRoot, bindingComponent);
    }

    public static TaskInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TaskInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check runs.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.layout_task_info, null, false), bindingComponent);
    }

    public static TaskInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TaskInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/layout_task_info_0", or a RuntimeException naming
        // the found tag is thrown.
        if (!"layout/layout_task_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): distance
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(task.positionDetails) ? "" : (("(") + (task.positionDetails)) + (")") == false
        flag 4 (0x10L): TextUtils.isEmpty(task.positionDetails) ? "" : (("(") + (task.positionDetails)) + (")") == true
    flag mapping end*/
}
