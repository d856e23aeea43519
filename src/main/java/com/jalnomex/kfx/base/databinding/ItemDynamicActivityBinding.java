/*
 * Binds one activity-feed list item to an ActivityEntity and an expanded flag, mapping 21 views
 * and pushing entity fields into them. Setters store a value, OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits under the object lock
 * and updates only the views whose bits are set. Once setActivity has registered the entity, its
 * field changes arrive through onFieldChange and set the same activity bit. The static inflate and
 * bind factories create instances, and bind rejects any root whose tag doesn't name this layout.
 */
package com.jalnomex.kfx.base.databinding;

import android.view.View;

import com.jalnomex.kfx.base.R;

public class ItemDynamicActivityBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: these eleven views carry ids but no binding
     * tags, so mapBindings finds them by id as slots 10 through 20.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_avatar, 10);
        sViewsWithIds.put(R.id.tv_distance, 11);
        sViewsWithIds.put(R.id.item_menu, 12);
        sViewsWithIds.put(R.id.tv_content, 13);
        sViewsWithIds.put(R.id.iv_ninePhoto, 14);
        sViewsWithIds.put(R.id.iv_single_image, 15);
        sViewsWithIds.put(R.id.tv_location, 16);
        sViewsWithIds.put(R.id.iv_btn_like, 17);
        sViewsWithIds.put(R.id.tv_btn_like, 18);
        sViewsWithIds.put(R.id.iv_btn_forward, 19);
        sViewsWithIds.put(R.id.tv_btn_forward, 20);
    }
    // views
    public final android.widget.LinearLayout layoutLeft;
    public final android.widget.LinearLayout layoutRight;
    public final android.widget.ImageView itemMenu;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivBtnForward;
    public final android.widget.ImageView ivBtnLike;
    public final com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout ivNinePhoto;
    public final android.widget.ImageView ivSingleImage;
    public final android.widget.LinearLayout layoutButtons;
    /**
     * Slot 0, the root view: it gets its pressed-feedback colors in the initial-bind step of
     * executeBindings.
     */
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout layoutRoot;
    private final android.widget.TextView tvNickName;
    private final android.widget.TextView tvTime;
    private final android.widget.TextView tvSignature;
    public final android.widget.TextView tvBtnForward;
    public final android.widget.TextView tvBtnLike;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvDistance;
    public final android.widget.TextView tvLabel;
    public final android.widget.TextView tvLevel;
    public final android.widget.TextView tvLocation;
    public final android.widget.TextView tvPositionDetails;
    // variables
    private com.jalnomex.kfx.core.model.entity.ActivityEntity activity;
    private com.jalnomex.kfx.core.model.entity.DynamicMessageEntity dynamicMessage;
    /**
     * Drives layoutButtons visibility: a primitive, so it is false until setExpanded runs.
     */
    private boolean expanded;
    // dirty flags: 0x1 activity, 0x2 dynamicMessage, 0x4 expanded, 0x8 initial bind
    private long mDirtyFlags = -1L;

    public ItemDynamicActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable local fields: 0 for activity and 1 for dynamicMessage,
        // as onFieldChange numbers them.
        super(bindingComponent, root, 2);
        // Returns 21 slots, one per bound or id-bearing view; the slot indexes read below must
        // match those in sViewsWithIds and in the layout's tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.layoutLeft = (android.widget.LinearLayout) bindings[9];
        // Clearing the tag after lookup frees the view's tag; only the root keeps a binding tag,
        // via setRootTag.
        this.layoutLeft.setTag(null);
        this.layoutRight = (android.widget.LinearLayout) bindings[8];
        this.layoutRight.setTag(null);
        this.itemMenu = (android.widget.ImageView) bindings[12];
        this.ivAvatar = (android.widget.ImageView) bindings[10];
        this.ivBtnForward = (android.widget.ImageView) bindings[19];
        this.ivBtnLike = (android.widget.ImageView) bindings[17];
        this.ivNinePhoto = (com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout) bindings[14];
        this.ivSingleImage = (android.widget.ImageView) bindings[15];
        this.layoutButtons = (android.widget.LinearLayout) bindings[6];
        this.layoutButtons.setTag(null);
        this.layoutRoot = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[1];
        this.tvNickName.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvSignature = (android.widget.TextView) bindings[4];
        this.tvSignature.setTag(null);
        this.tvBtnForward = (android.widget.TextView) bindings[20];
        this.tvBtnLike = (android.widget.TextView) bindings[18];
        this.tvContent = (android.widget.TextView) bindings[13];
        this.tvDistance = (android.widget.TextView) bindings[11];
        this.tvLabel = (android.widget.TextView) bindings[5];
        this.tvLabel.setTag(null);
        this.tvLevel = (android.widget.TextView) bindings[2];
        this.tvLevel.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[16];
        this.tvPositionDetails = (android.widget.TextView) bindings[7];
        this.tvPositionDetails.setTag(null);
        setRootTag(root);
        // Marks the first full bind; the views stay as inflated until the rebind it requests runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
                setActivity((com.jalnomex.kfx.core.model.entity.ActivityEntity) variable);
                break;
            case 23:
                setExpanded((Boolean) variable);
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
     * Sets bit 0x4, so the next pass recomputes layoutButtons visibility.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public boolean isExpanded() {
        return expanded;
    }
    /**
     * Registers the new entity before storing it, so its field changes set bit 0x1. With null, the
     * next pass passes null texts and grade 0 to the views.
     */
    public void setActivity(com.jalnomex.kfx.core.model.entity.ActivityEntity activity) {
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public com.jalnomex.kfx.core.model.entity.ActivityEntity getActivity() {
        return activity;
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
                return onChangeActivity((com.jalnomex.kfx.core.model.entity.ActivityEntity) object, fieldId);
            case 1 :
                return onChangeDynamicMessage((com.jalnomex.kfx.core.model.entity.DynamicMessageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(com.jalnomex.kfx.core.model.entity.ActivityEntity Activity, int fieldId) {
        // Only field id 0 marks the activity dirty; any other id is ignored and returns false.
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
    private boolean onChangeDynamicMessage(com.jalnomex.kfx.core.model.entity.DynamicMessageEntity DynamicMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        boolean expanded = false;
        com.jalnomex.kfx.core.model.entity.ActivityEntity activity = null;

        // The pass reads each variable once into a local and uses that value throughout.
        expanded = this.expanded;
        activity = this.activity;
        int expandedViewVisible2 = 0;
        java.lang.String activityCreateTimeFormatFriendlyTimeFromStringStringYyyyMmDdHHMmSs = null;
        java.lang.String activityGetSignature = null;
        java.lang.String activityPositionDetails = null;
        java.lang.String tvLevelViewLevelLevel = null;
        java.lang.String activityGetNickName = null;
        boolean hasGrade = false;
        int activityGrade = 0;
        int activityGradeGradeColorColor4fe88ccAndroidColorWhiteAa = 0;

        // Bit 0x4 (expanded) or 0x8 (initial): expanded true gives VISIBLE and false gives GONE
        // for layoutButtons.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                expandedViewVisible2 = expanded ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Bit 0x1 (activity) or 0x8 (initial). With a null activity every string stays null and
        // the grade stays 0.
        if ((dirtyFlags & 0x9L) != 0) {


                if (activity != null) {
                    // read activity.createTime
                    activityCreateTimeFormatFriendlyTimeFromStringStringYyyyMmDdHHMmSs = activity.getCreateTime();
                    // read activity.positionDetails
                    activityPositionDetails = activity.getPositionDetails();
                    // read activity.grade
                    activityGrade = activity.getGrade();
                    // read activity.nickName
                    activityGetNickName = activity.getNickName();
                    // read activity.signature
                    activityGetSignature = activity.getSignature();
                }


                activityCreateTimeFormatFriendlyTimeFromStringStringYyyyMmDdHHMmSs = com.jalnomex.kfx.core.util.FriendlyTimeKt.transFriendlyTimeSpanWithNow(activityCreateTimeFormatFriendlyTimeFromStringStringYyyyMmDdHHMmSs, "yyyy-MM-dd HH:mm:ss");
                // read activity.grade > 0
                hasGrade = (activityGrade) > (0);
                // read ("Lv") + (activity.grade)
                tvLevelViewLevelLevel = ("Lv") + (activityGrade);
                // level label background: highlighted when graded, grey otherwise
                activityGradeGradeColorColor4fe88ccAndroidColorWhiteAa = hasGrade ? 0xffffa830 : 0xffb8bcbc;
                if((dirtyFlags & 0x9L) != 0) {
                    if(hasGrade) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


        }
        // Only the initial-bind bit reaches here, so these fixed pressed-feedback colors and the
        // label background are set once per invalidateAll, not on each setter call.
        if ((dirtyFlags & 0x8L) != 0) {

                    com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layoutLeft, getColorFromResource(this.layoutLeft, com.jalnomex.kfx.R.color.white), getColorFromResource(this.layoutLeft, R.color.pressed_background_cover_color));
                    com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layoutRight, getColorFromResource(this.layoutRight, com.jalnomex.kfx.R.color.white), getColorFromResource(this.layoutRight, R.color.pressed_background_cover_color));
                    com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layoutRoot, getColorFromResource(this.layoutRoot, com.jalnomex.kfx.R.color.white), getColorFromResource(this.layoutRoot, R.color.pressed_background_cover_color));
                    // tvLabel gets the shape_label drawable with a fixed color, unlike tvLevel,
                    // whose color follows the grade.
                    com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setBaseBackground(this.tvLabel, getDrawableFromResource(this.tvLabel, R.drawable.shape_label), 0xfff95237);

        }
        // Uses the same mask as the step that computed the visibility, so it never applies a value
        // that step skipped.
        if ((dirtyFlags & 0xcL) != 0) {

                this.layoutButtons.setVisibility(expandedViewVisible2);
        }
        // Same 0x9 mask as the read step, so these texts always come from the current activity.
        if ((dirtyFlags & 0x9L) != 0) {


                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, activityGetNickName);
                    // tvTime gets createTime after it passes through transFriendlyTimeSpanWithNow
                    // with the "yyyy-MM-dd HH:mm:ss" pattern.
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, activityCreateTimeFormatFriendlyTimeFromStringStringYyyyMmDdHHMmSs);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignature, activityGetSignature);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, tvLevelViewLevelLevel);
                    // The same shape_label drawable as tvLabel, tinted with the color chosen from
                    // the grade.
                    com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setBaseBackground(this.tvLevel, getDrawableFromResource(this.tvLevel, R.drawable.shape_label), activityGradeGradeColorColor4fe88ccAndroidColorWhiteAa);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPositionDetails, activityPositionDetails);
        }
    }
    public static ItemDynamicActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this class for the layout; attachToRoot
        // decides whether the view is added to root.
        return android.databinding.DataBindingUtil.<ItemDynamicActivityBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_dynamic_activity, root, attachToRoot, bindingComponent);
    }
    public static ItemDynamicActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent  component) {
        // Inflates with no parent and no attaching, then validates and binds the root.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_dynamic_activity, null, false), component);
    }
    public static ItemDynamicActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag confirms the view came from this layout; a wrong or missing tag throws
        // RuntimeException instead of casting slots to the wrong view types.
        if (!"layout/item_dynamic_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicActivityBinding(bindingComponent, view);
    }
}
