/*
 * Binds one finished-task feed item, taking the avatar, nickname, relative create time, HTML task
 * text, position and location from a CompositeTaskDynamicEntity and writing them into the views of
 * the item_dynamic_task_finish layout. Setters and invalidateAll record what changed as bits in
 * dirtyFlags, under the object lock, and then call requestRebind. executeBindings later takes and
 * clears those bits, derives extra branch bits from the entity's values, and writes the views only
 * when the task-entity bit or the invalidate bit is set. The static inflateBinding and bind
 * factories create instances, and they reach the constructor only after the root view carries the
 * expected layout tag.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity;
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity;
import com.jalnomex.kfx.core.util.FriendlyTimeKt;
import com.jalnomex.kfx.core.util.StringUtils;

public class DynamicTaskFinishBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_menu, 7);
    }
    // views
    @NonNull
    public final ImageView userImage;
    @NonNull
    public final TextView createTimeView;
    @NonNull
    public final ImageView menuView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView taskView;
    @NonNull
    private final TextView positionView;
    @NonNull
    private final TextView locationView;
    @NonNull
    public final TextView nickNameView;
    // variables
    @Nullable
    private CompositeTaskDynamicEntity taskEntity;
    @Nullable
    private DynamicMessageEntity messageEntity;
    // status bits
    private long dirtyFlags = -1L;
    public DynamicTaskFinishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, local field 0, which onFieldChange routes to the
        // message entity handler.
        super(bindingComponent, root, 1);
        // Walks the view tree into 8 slots: indices 0 to 6 come from the layout's binding tags,
        // and index 7 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.userImage = (ImageView) bindings[1];
        // Each bound view has its tag cleared, which removes the layout marker that mapBindings
        // matched on.
        this.userImage.setTag(null);
        this.createTimeView = (TextView) bindings[3];
        this.createTimeView.setTag(null);
        this.menuView = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.taskView = (TextView) bindings[4];
        this.taskView.setTag(null);
        this.positionView = (TextView) bindings[5];
        this.positionView.setTag(null);
        this.locationView = (TextView) bindings[6];
        this.locationView.setTag(null);
        this.nickNameView = (TextView) bindings[2];
        this.nickNameView.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because every view-writing check in
                // executeBindings masks with 0x6, and that mask includes 0x4.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id from the layout to its typed setter. An unknown id returns false so
        // the caller can tell the variable isn't declared here, and a value of the wrong type
        // fails the cast with ClassCastException.
        switch (variableId) {
            case 10 :
                setTaskEntity((CompositeTaskDynamicEntity) variable);
                break;
            case 12 :
                setMessageEntity((DynamicMessageEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setTaskEntity(@Nullable CompositeTaskDynamicEntity taskEntity) {
        this.taskEntity = taskEntity;
        // The bit is set under the same lock that executeBindings uses to snapshot and clear the
        // flags, so a set that arrives during a bind is kept for the next pass.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public CompositeTaskDynamicEntity getTaskEntity() {
        return this.taskEntity;
    }
    public void setMessageEntity(@Nullable DynamicMessageEntity messageEntity) {
        this.messageEntity = messageEntity;
    }
    @Nullable
    public DynamicMessageEntity getMessageEntity() {
        return this.messageEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMessageEntityChanged((DynamicMessageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the data binding id for all properties. Marking bit 0x1 and returning true
     * tells the base class to schedule a rebind; any other field id returns false.
     */
    private boolean onMessageEntityChanged(DynamicMessageEntity ObservableObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them in one locked step, so changes arriving after
        // this point set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String taskEntityUserImage = null;
        String taskEntityCreateTime = null;
        String taskEntityCity = null;
        CompositeTaskDynamicEntity taskEntity = this.taskEntity;
        String taskEntityPositionDetails = null;
        String taskEntityPosition = null;
        long taskEntityReward = 0L;
        String taskEntityNickName = null;
        boolean cityIsNull = false;
        boolean hasReward = false;
        String formattedCreateTime;
        boolean positionDetailsEmpty;
        // Bit 0x2 or 0x4 means the task entity must be read again. A null entity leaves every read
        // string null and the reward at 0.
        if ((dirtyFlags & 0x6L) != 0) {
            if (taskEntity != null) {
                taskEntityUserImage = taskEntity.getUserImage();
                taskEntityCreateTime = taskEntity.getCreateTime();
                taskEntityCity = taskEntity.getCity();
                taskEntityPositionDetails = taskEntity.getPositionDetails();
                taskEntityPosition = taskEntity.getPosition();
                taskEntityReward = taskEntity.getReward();
                taskEntityNickName = taskEntity.getNickName();
            }
            formattedCreateTime = FriendlyTimeKt.transFriendlyTimeSpanWithNow(taskEntityCreateTime, "yyyy-MM-dd HH:mm:ss");
            cityIsNull = taskEntityCity == null;
            positionDetailsEmpty = StringUtils.isEmpty((CharSequence) taskEntityPositionDetails);
            hasReward = taskEntityReward > 0L;
            // These branch bits live only in the local copy: 0x80 and 0x100 for city present or
            // absent, 0x200 and 0x400 for position details present or empty, and 0x40 and 0x20 for
            // a reward above zero or not. Later steps test them to skip work that their branch
            // doesn't need.
            if((dirtyFlags & 0x6L) != 0) {
                if(cityIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(positionDetailsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasReward) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        } else {
            formattedCreateTime = null;
            positionDetailsEmpty = false;
        }
        String wrappedPositionDetails;
        // Built only when the details are non-empty; for example, details "North Gate" give
        // "(North Gate)".
        if ((dirtyFlags & 0x200L) != 0) {
            wrappedPositionDetails = "(" + taskEntityPositionDetails + ")";
        } else {
            wrappedPositionDetails = null;
        }
        String taskValueText;
        String completeTaskText;
        String taskEntityProvince;
        boolean provinceIsNull;
        // Entered when either reward bit or the city-present bit is set. The plain task value is
        // formatted for both reward cases, because the with-reward string needs it as well.
        if ((dirtyFlags & 0xe0L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                taskValueText = StringUtils.formatMoney(Long.valueOf(taskEntity != null ? taskEntity.getTaskValue() : 0L));
                if ((dirtyFlags & 0x20L) != 0) {
                    // Reward of 0 or below: the dynamic_complete_task format string receives only
                    // the formatted task value.
                    completeTaskText = String.format(taskView.getResources().getString(R.string.dynamic_complete_task), taskValueText);
                } else {
                    completeTaskText = null;
                }
            } else {
                taskValueText = null;
                completeTaskText = null;
            }
            // The province is read only when a city exists, and it then selects bit 0x8 (province
            // present) or 0x10 (province missing).
            if ((dirtyFlags & 0x80L) != 0) {
                if (taskEntity != null) {
                    taskEntityProvince = taskEntity.getProvince();
                } else {
                    taskEntityProvince = null;
                }
                provinceIsNull = taskEntityProvince == null;
                if ((dirtyFlags & 0x80L) != 0) {
                    if (provinceIsNull) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            } else {
                taskEntityProvince = null;
                provinceIsNull = false;
            }
        } else {
            taskEntityProvince = null;
            taskValueText = null;
            completeTaskText = null;
            provinceIsNull = false;
        }
        String completeTaskWithRewardText;
        // Reward above zero: the format string receives both the task value and the reward, each
        // passed through StringUtils.formatMoney.
        if ((dirtyFlags & 0x40L) != 0) {
            String rewardText = StringUtils.formatMoney(Long.valueOf(taskEntityReward));
            completeTaskWithRewardText = String.format(taskView.getResources().getString(R.string.dynamic_complete_task_with_reward), taskValueText, rewardText);
        } else {
            completeTaskWithRewardText = null;
        }
        String taskDescription;
        String positionText;
        if ((dirtyFlags & 0x6L) != 0) {
            taskDescription = hasReward ? completeTaskWithRewardText : completeTaskText;
            // The position is followed by the bracketed details; for example, "Hall 3" and "East"
            // give "Hall 3(East)", and empty details add nothing.
            positionText = taskEntityPosition + (positionDetailsEmpty ? "" : wrappedPositionDetails);
        } else {
            taskDescription = null;
            positionText = null;
        }
        // true when only the city is shown: province missing or equal to the city
        boolean showCityOnly;
        // With a province present, the city is shown alone only when the two are equal; for
        // example, province "Shanghai" with city "Shanghai" shows just "Shanghai".
        if ((dirtyFlags & 0x8L) != 0) {
            if (taskEntity != null) {
                taskEntityCity = taskEntity.getCity();
            }
            if (taskEntityProvince != null) {
                showCityOnly = taskEntityProvince.equals(taskEntityCity);
            } else {
                showCityOnly = false;
            }
        } else {
            showCityOnly = false;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // A missing province also shows the city alone. The outcome selects bit 0x1000 (city
            // only) or 0x800 (province and city pair).
            if (provinceIsNull) {
                showCityOnly = true;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (showCityOnly) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            showCityOnly = false;
        }
        if ((dirtyFlags & 0x1800L) != 0 && taskEntity != null) {
            taskEntityCity = taskEntity.getCity();
        }
        String provinceAndCity;
        // For example, province "Hubei" and city "Wuhan" give "Hubei-Wuhan".
        if ((dirtyFlags & 0x800L) != 0) {
            provinceAndCity = taskEntityProvince + "-" + taskEntityCity;
        } else {
            provinceAndCity = null;
        }
        String locationText;
        if ((dirtyFlags & 0x80L) != 0) {
            locationText = showCityOnly ? taskEntityCity : provinceAndCity;
        } else {
            locationText = null;
        }
        // A null city replaces whatever location was chosen above with the unknow_location string
        // resource.
        if ((dirtyFlags & 0x6L) != 0) {
            if (cityIsNull) {
                locationText = locationView.getResources().getString(R.string.unknow_location);
            }
        } else {
            locationText = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All six views are written together whenever the task entity changed or everything
            // was invalidated. The avatar passes vip_default_user_image for all three placeholder
            // drawables, and the task description goes through setHtmlText instead of plain
            // setText.
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setCircleImageWithPlaceholders(this.userImage, taskEntityUserImage, getDrawableFromResource(this.userImage, R.drawable.vip_default_user_image), getDrawableFromResource(this.userImage, R.drawable.vip_default_user_image), getDrawableFromResource(this.userImage, R.drawable.vip_default_user_image));
            TextViewBindingAdapter.setText(this.createTimeView, formattedCreateTime);
            com.jalnomex.kfx.core.view.binding.TextViewBindingAdapters.setHtmlText(this.taskView, taskDescription);
            TextViewBindingAdapter.setText(this.positionView, positionText);
            TextViewBindingAdapter.setText(this.locationView, locationText);
            TextViewBindingAdapter.setText(this.nickNameView, taskEntityNickName);
        }
    }
    /**
     * Inflating with a parent goes through DataBindingUtil.inflate for item_dynamic_task_finish,
     * and the overloads that take no component use the default one.
     */
    @NonNull
    public static DynamicTaskFinishBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DynamicTaskFinishBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DynamicTaskFinishBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_dynamic_task_finish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DynamicTaskFinishBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DynamicTaskFinishBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the new root and binds it
        // through bind.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_dynamic_task_finish, null, false), bindingComponent);
    }
    @NonNull
    public static DynamicTaskFinishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DynamicTaskFinishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout can be bound; any other tag, or none, raises a
        // RuntimeException that names the tag it found.
        if (!"layout/item_dynamic_task_finish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DynamicTaskFinishBinding(bindingComponent, view);
    }
}
