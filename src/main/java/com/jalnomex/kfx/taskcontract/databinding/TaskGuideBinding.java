/*
 * Binds the task guide layout to a TaskEntityV2: it builds the address line from the task's
 * position and position details and styles the contact and phone rows. setTask stores the task,
 * registers it as observed object 0, sets bit 0x1 and requests a rebind. Changes inside the task
 * come back through onFieldChange and onTaskChanged to the same bit. invalidateAll sets bit 0x2,
 * which executeBindings uses for the tinted icons and resource colours, while mask 0x3 (either
 * bit) rebuilds the address. The map, distance, countdown and completion views are only exposed as
 * fields for the caller to drive.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.core.model.entity.TaskEntityV2;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ViewBindings;
import com.jalnomex.kfx.taskcontract.R;

public class TaskGuideBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds the ids of the views reached by id, slots 7 to 12; slots 0 to 6 are views located by
     * layout tag, and the constructor clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.map_view, 7);
        sViewsWithIds.put(R.id.tv_location, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.tv_distance, 10);
        sViewsWithIds.put(R.id.tv_countdown, 11);
        sViewsWithIds.put(R.id.btn_complete_task, 12);
    }

    public final android.widget.TextView completeTaskButton;
    public final android.widget.ImageView contactIcon;
    public final android.widget.LinearLayout contactLayout;
    public final android.widget.ImageView phoneIcon;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView countdownText;
    public final android.widget.TextView distanceText;
    public final android.widget.TextView locationText;
    public final android.widget.TextView addressText;
    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;
    private com.jalnomex.kfx.core.model.entity.TaskEntityV2 mTask;

    public TaskEntityV2 getTask(){return this.mTask;}
    public void setTask(TaskEntityV2 task){
        // Observed slot 0 is the task, so its notifications arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, task);
        this.mTask = task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 12 matches the case in setVariable that routes to setTask.
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    public final android.widget.LinearLayout bottomLayout;
    public final com.jalnomex.kfx.core.widget.map.CustomMapView mapView;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                setTask((TaskEntityV2) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTaskChanged((com.jalnomex.kfx.core.model.entity.TaskEntityV2) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the task bit; other field ids return false and cause no rebind.
     */
    private boolean onTaskChanged(TaskEntityV2 task, int fieldId) {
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

    public TaskGuideBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, for the task.
        super(bindingComponent, root, 1);
        // Thirteen slots: 0 to 6 by layout tag and 7 to 12 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.completeTaskButton = (android.widget.TextView) bindings[12];
        this.contactIcon = (android.widget.ImageView) bindings[5];
        this.contactIcon.setTag(null);
        this.contactLayout = (android.widget.LinearLayout) bindings[4];
        this.contactLayout.setTag(null);
        this.phoneIcon = (android.widget.ImageView) bindings[6];
        this.phoneIcon.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[1];
        this.phoneText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[9];
        this.mapView = (com.jalnomex.kfx.core.widget.map.CustomMapView) bindings[7];
        this.rootLayout = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countdownText = (android.widget.TextView) bindings[11];
        this.distanceText = (android.widget.TextView) bindings[10];
        this.locationText = (android.widget.TextView) bindings[8];
        this.addressText = (android.widget.TextView) bindings[3];
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 also lies inside the 0x3 address mask, so a full pass rebuilds the
                // address line too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        java.lang.String addressLine = null;
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setTask call during this pass
        // schedules a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskEntityV2 task = mTask;
        java.lang.String taskPositionDetails;
        String taskAddressAddress;
        boolean taskPositionDetailsEmpty;

        // Example: a task with position "Park Road" and details "Gate 2" gives the task_address_
        // string followed by Park Road(Gate 2).
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String position;
            if (task != null) {
                // read task.position
                position = task.getPosition();
                // read task.positionDetails
                taskPositionDetails = task.getPositionDetails();
            } else {
                taskPositionDetails = null;
                position = null;
            }
            // read @string/task_address_ + task.position
            taskAddressAddress = (addressText.getResources().getString(R.string.task_address_)) + (position);
            // read task.positionDetails.empty
            taskPositionDetailsEmpty = StringUtils.isEmpty(taskPositionDetails);
            // Bit 0x4 marks non-empty details and 0x8 marks empty ones; only 0x4 lets the
            // bracketed text be built below.
            if((dirtyFlags & 0x3L) != 0) {
                if(taskPositionDetailsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            taskPositionDetailsEmpty = false;
            taskAddressAddress = null;
            taskPositionDetails = null;
        }
        java.lang.String bracketedPositionDetails;
        if ((dirtyFlags & 0x4L) != 0) {
            bracketedPositionDetails = "(" + taskPositionDetails + ")";
        } else {
            bracketedPositionDetails = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // position details are appended in brackets only when present
            addressLine = taskAddressAddress + (taskPositionDetailsEmpty ? "" : bracketedPositionDetails);
        }
        // Icons and colours depend only on resources, so they are set on full passes and not on
        // task changes.
        if ((dirtyFlags & 0x2L) != 0) {
                // the icons are tinted with -11683897 (ARGB 0xFF4DB7C7)
                ImageBindingAdapter.setImageSrcTinted(this.contactIcon, getDrawableFromResource(contactIcon, R.drawable.ic_contact), -11683897);

                DrawableBindingAdapter.setFeedBackColors(this.contactLayout, getColorFromResource(contactLayout, R.color.white), getColorFromResource(contactLayout, R.color.pressed_background_cover_color));

                ImageBindingAdapter.setImageSrcTinted(this.phoneIcon, getDrawableFromResource(phoneIcon, R.drawable.ic_make_phone_call), -11683897);

                ViewBindings.setBgColor(this.phoneText, getColorFromResource(phoneText, R.color.white));

                ViewBindings.setBgColor(this.nameText, getColorFromResource(nameText, R.color.white));

        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, addressLine);
        }
    }

    public static TaskGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TaskGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
            // Inflates fragment_task_guide through DataBindingUtil with the given component.
            return DataBindingUtil.<TaskGuideBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_task_guide, root, attachToRoot,bindingComponent);
    }

    public static TaskGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TaskGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
            // Inflates with no parent, then bind checks the root tag before the binding is
            // constructed.
            return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_task_guide, null, false), bindingComponent);
    }

    public static TaskGuideBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TaskGuideBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the fragment_task_guide tag; a missing tag also throws.
        if (!"layout/fragment_task_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskGuideBinding(bindingComponent, view);
    }
}
