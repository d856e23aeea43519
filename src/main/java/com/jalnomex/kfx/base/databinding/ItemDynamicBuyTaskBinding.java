/*
 * Binds a buy-task feed item to a CompositeTaskDynamicEntity, showing its avatar, nickname,
 * relative time, a formatted task amount and a location line. setCompositeTask stores the entity,
 * sets bit 0x2 and requests a rebind. executeBindings snapshots and clears mDirtyFlags under the
 * lock, then rebuilds all text and the avatar whenever bit 0x2 or the initial bit 0x4 is set. The
 * location line is chosen through a chain of extra local bits, 0x8 to 0x100, that record whether
 * city and province are null and whether they match. The static factories inflate or bind the
 * item_dynamic_buy_task layout, checking the root tag first.
 */
package com.jalnomex.kfx.base.databinding;

import android.view.View;

import com.jalnomex.kfx.base.R;

public class ItemDynamicBuyTaskBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // item_menu is the only view found by id alone, in slot 6; the other views come from
        // binding tags in slots 0 to 5.
        sViewsWithIds.put(R.id.item_menu, 6);
    }
    // views
    public final android.widget.ImageView ivAvatar;
    public final android.widget.TextView tvTime;
    public final android.widget.ImageView itemMenu;
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView tvTaskAmount;
    private final android.widget.TextView tvLocation;
    public final android.widget.TextView tvNickName;
    // variables
    private com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity compositeTask;
    private com.jalnomex.kfx.core.model.entity.DynamicMessageEntity dynamicMessage;
    // dirty flags: 0x1 dynamicMessage, 0x2 compositeTask, 0x4 initial bind
    private long mDirtyFlags = -1L;

    public ItemDynamicBuyTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field, number 0, which onFieldChange matches to dynamicMessage.
        super(bindingComponent, root, 1);
        // Seven slots: 0 is the root, 1 to 5 the bound views, 6 the menu icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        this.itemMenu = (android.widget.ImageView) bindings[6];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTaskAmount = (android.widget.TextView) bindings[4];
        this.tvTaskAmount.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[5];
        this.tvLocation.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[2];
        this.tvNickName.setTag(null);
        setRootTag(root);
        // Queues the first bind; the views stay as inflated until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit 0x4 falls inside mask 0x6, so a full invalidate rebuilds every
                // bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
            case 10 :
                setCompositeTask((com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity) variable);
                break;
            case 12 :
                setDynamicMessage((com.jalnomex.kfx.core.model.entity.DynamicMessageEntity) variable);

                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Sets bit 0x2 without registering the entity, so only this setter or invalidateAll triggers a
     * refresh of its values.
     */
    public void setCompositeTask(com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity compositeTask) {
        this.compositeTask = compositeTask;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity getCompositeTask() {
        return compositeTask;
    }
    public void setDynamicMessage(com.jalnomex.kfx.core.model.entity.DynamicMessageEntity dynamicMessage) {
        this.dynamicMessage = dynamicMessage;
    }
    public com.jalnomex.kfx.core.model.entity.DynamicMessageEntity getDynamicMessage() {
        return dynamicMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDynamicMessage((com.jalnomex.kfx.core.model.entity.DynamicMessageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1; other ids return false.
     */
    private boolean onChangeDynamicMessage(com.jalnomex.kfx.core.model.entity.DynamicMessageEntity DynamicMessage, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity compositeTask = this.compositeTask;
        java.lang.String compositeTaskGetUserImage = null;
        java.lang.String compositeTaskCreateTime = null;
        java.lang.String compositeTaskCity = null;
        boolean nullCityNullCityLocation = false;
        java.lang.String compositeTaskProvinceCitySign = null;
        java.lang.String compositeTaskProvince = null;
        java.lang.String compositeTaskGetNickName = null;
        java.lang.String locationText = null;
        long compositeTaskTaskAmount2 = 0;
        boolean provinceEqualsCity = false;
        boolean compositeTaskProvinceCityLocationS3 = false;
        java.lang.String tvTaskAmountResourcesGetStringR_string_dynamic_buy_task = null;
        java.lang.String compositeTaskTaskAmountFormatMoneyCompositeTaskGetTaskA = null;

        // With a null task the strings stay null and the amount stays 0, so the location becomes
        // the unknown text and the amount line formats 0.
        if ((dirtyFlags & 0x6L) != 0) {


                if (compositeTask != null) {
                    // read compositeTask.userImage
                    compositeTaskGetUserImage = compositeTask.getUserImage();
                    // read compositeTask.createTime
                    compositeTaskCreateTime = compositeTask.getCreateTime();
                    // read compositeTask.city
                    compositeTaskCity = compositeTask.getCity();
                    // read compositeTask.taskAmount
                    compositeTaskTaskAmount2 = compositeTask.getTaskAmount();
                    // read compositeTask.nickName
                    compositeTaskGetNickName = compositeTask.getNickName();
                }


                // The raw createTime is replaced by its relative form before it reaches tvTime.
                compositeTaskCreateTime = com.jalnomex.kfx.core.util.FriendlyTimeKt.transFriendlyTimeSpanWithNow(compositeTaskCreateTime, "yyyy-MM-dd HH:mm:ss");
                // read compositeTask.city == null
                nullCityNullCityLocation = (compositeTaskCity) == (null);
                // Boxes the long amount for formatMoney.
                compositeTaskTaskAmountFormatMoneyCompositeTaskGetTaskA = com.jalnomex.kfx.core.util.StringUtils.formatMoney(java.lang.Long.valueOf(compositeTaskTaskAmount2));
                if((dirtyFlags & 0x6L) != 0) {
                    if(nullCityNullCityLocation) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // Fills the dynamic_buy_task format string with the fixed text "60" and then
                    // the formatted amount; this argument order must match the string's
                    // placeholders.
                    tvTaskAmountResourcesGetStringR_string_dynamic_buy_task = String.format(tvTaskAmount.getResources().getString(R.string.dynamic_buy_task), "60", compositeTaskTaskAmountFormatMoneyCompositeTaskGetTaskA);
        }
        // Province is read only when a city exists.
        if ((dirtyFlags & 0x20L) != 0) {

                if (compositeTask != null) {
                    // read compositeTask.province
                    compositeTaskProvince = compositeTask.getProvince();
                }


                // read compositeTask.province == null
                compositeTaskProvinceCityLocationS3 = (compositeTaskProvince) == (null);
                if((dirtyFlags & 0x20L) != 0) {
                    if(compositeTaskProvinceCityLocationS3) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // Compares only when the province is non-null: province Beijing with city Beijing gives
        // true.
        if ((dirtyFlags & 0x8L) != 0) {

                if (compositeTask != null) {
                    // read compositeTask.city
                    compositeTaskCity = compositeTask.getCity();
                }


                // read compositeTask.province.equals(compositeTask.city)
                if (compositeTaskProvince != null) {
                    provinceEqualsCity = compositeTaskProvince.equals(compositeTaskCity);
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // a missing province shows the city alone, like a province equal to the city
                if (compositeTaskProvinceCityLocationS3) {
                    provinceEqualsCity = true;
                }
                // Records which text the later steps build: 0x100 for the city alone, 0x80 for the
                // joined form.
                if((dirtyFlags & 0x20L) != 0) {
                    if(provinceEqualsCity) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // Re-reads the city for either outcome before it is used below.
        if ((dirtyFlags & 0x180L) != 0 && compositeTask != null) {
                // read compositeTask.city
                compositeTaskCity = compositeTask.getCity();
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read compositeTask.province + "-" + compositeTask.city
                compositeTaskProvinceCitySign = compositeTaskProvince + "-" + compositeTaskCity;
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Runs only when a city exists; with a null city, locationText is left for the
                // next step.
                locationText = provinceEqualsCity ? compositeTaskCity : compositeTaskProvinceCitySign;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // no city at all: show the unknown-location text
                if (nullCityNullCityLocation) {
                        locationText = this.tvLocation.getResources().getString(R.string.unknow_location);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Loads userImage as a circle, passing vip_default_user_image for each of the
                // three drawable arguments; with a null task the image string is null.
                com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setCircleImageWithPlaceholders(this.ivAvatar, compositeTaskGetUserImage, getDrawableFromResource(this.ivAvatar, R.drawable.vip_default_user_image), getDrawableFromResource(this.ivAvatar, R.drawable.vip_default_user_image), getDrawableFromResource(this.ivAvatar, R.drawable.vip_default_user_image));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, compositeTaskCreateTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskAmount, tvTaskAmountResourcesGetStringR_string_dynamic_buy_task);
                // Because mask 0x6 is set here, locationText is one of the city alone, the joined
                // province-city text, or the unknown-location text.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, locationText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, compositeTaskGetNickName);
        }
    }
    public static ItemDynamicBuyTaskBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicBuyTaskBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemDynamicBuyTaskBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_dynamic_buy_task, root, attachToRoot, bindingComponent);
    }
    public static ItemDynamicBuyTaskBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicBuyTaskBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent  component) {
        // Inflates without a parent, then validates the tag in bind.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_dynamic_buy_task, null, false), component);
    }
    public static ItemDynamicBuyTaskBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicBuyTaskBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout by checking their root tag, and throws
        // RuntimeException.
        if (!"layout/item_dynamic_buy_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicBuyTaskBinding(bindingComponent, view);
    }
}
