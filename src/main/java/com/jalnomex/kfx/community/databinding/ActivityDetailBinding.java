/*
 * Shows one ActivityEntity in the activity detail layout. The constructor stores references to the
 * 21 mapped views and then calls invalidateAll, so the first pass writes every view. Calling
 * setActivity, or an observed field change on the entity, sets bit 0x1 in mDirtyFlags and requests
 * a rebind; invalidateAll sets bit 0x2, which covers the fixed backgrounds. executeBindings later
 * takes the flags and clears them, builds text, colors and visibility from the entity, and writes
 * only the groups whose bits were set. After construction, mDirtyFlags is read and written only
 * inside synchronized(this) blocks.
 */
package com.jalnomex.kfx.community.databinding;

import android.view.View;

import com.jalnomex.kfx.community.R;

public class ActivityDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to slots 14–20 of the bindings array. Slots
     * 0–13 hold the tagged views that executeBindings writes. The views in slots 14–20 (avatar,
     * distance, title, nine-photo, single image, reply and like) are exposed to callers, and
     * nothing in this class writes to them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_avatar, 14);
        sViewsWithIds.put(R.id.tv_distance, 15);
        sViewsWithIds.put(R.id.tv_activity_title, 16);
        sViewsWithIds.put(R.id.iv_ninePhoto, 17);
        sViewsWithIds.put(R.id.iv_single_image, 18);
        sViewsWithIds.put(R.id.iv_btn_reply, 19);
        sViewsWithIds.put(R.id.iv_btn_like, 20);
    }
    // views
    public final android.widget.ImageView avatarImage;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.TextView commentCountText;
    private final android.widget.TextView contentText;
    private final android.widget.TextView createTimeText;
    private com.jalnomex.kfx.core.model.entity.ActivityEntity mActivity;
    public final android.widget.TextView distanceText;
    /**
     * The start value -1 sets every bit, so hasPendingBindings reports true from the moment the
     * object is built.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.ImageView likeImage;
    private final android.widget.TextView levelText;
    private final android.widget.TextView nickNameText;
    public final com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout ninePhotoLayout;
    private final android.widget.TextView neighbourText;
    private final android.widget.TextView positionText;
    public final android.widget.ImageView replyImage;
    public final android.widget.TextView replyCountText;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout mboundView0;
    public final android.widget.ImageView singleImage;
    private final android.widget.TextView signatureText;
    private final android.widget.TextView activityTypeText;
    public final android.widget.LinearLayout topLayout;
    public final android.widget.TextView titleText;
    private final android.widget.TextView timeText;

    public ActivityDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed local fields. Here it is one: slot 0, the
        // entity registered in setActivity.
        super(bindingComponent, root, 1);
        // The array size of 21 matches the highest slot index, 20, plus one. A view the layout
        // lacks leaves its slot null, and the casts below pass null through.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.avatarImage = (android.widget.ImageView) bindings[14];
        this.bottomLayout = (android.widget.LinearLayout) bindings[10];
        // Clears the tag that mapBindings used to find this view.
        this.bottomLayout.setTag(null);
        this.commentCountText = (android.widget.TextView) bindings[13];
        this.commentCountText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[6];
        this.contentText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[3];
        this.createTimeText.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[15];
        this.likeImage = (android.widget.ImageView) bindings[20];
        this.levelText = (android.widget.TextView) bindings[2];
        this.levelText.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[1];
        this.nickNameText.setTag(null);
        this.ninePhotoLayout = (com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout) bindings[17];
        this.neighbourText = (android.widget.TextView) bindings[9];
        this.neighbourText.setTag(null);
        this.positionText = (android.widget.TextView) bindings[8];
        this.positionText.setTag(null);
        this.replyImage = (android.widget.ImageView) bindings[19];
        this.replyCountText = (android.widget.TextView) bindings[11];
        this.replyCountText.setTag(null);
        this.mboundView0 = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.singleImage = (android.widget.ImageView) bindings[18];
        this.signatureText = (android.widget.TextView) bindings[4];
        this.signatureText.setTag(null);
        this.activityTypeText = (android.widget.TextView) bindings[5];
        this.activityTypeText.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[12];
        this.topLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[16];
        this.timeText = (android.widget.TextView) bindings[7];
        this.timeText.setTag(null);
        setRootTag(root);
        // Setting bit 0x2 falls inside the 0x3 mask, so the first executeBindings also fills the
        // entity views. With no entity set yet, they receive the null and zero defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing into them. Any pending 0x1 is dropped,
                // but the 0x3 checks in executeBindings still pass because 0x2 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 12 is the activity variable. Any other id returns false, which tells the caller
            // that this layout has no such variable.
            case 12 :
                // A non-null object of another type throws ClassCastException. A null clears the
                // activity.
                setActivity((com.jalnomex.kfx.core.model.entity.ActivityEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(com.jalnomex.kfx.core.model.entity.ActivityEntity Activity) {
        // Slot 0 moves from the previous entity to this one, so only the current entity reports
        // changes to onFieldChange. Passing null leaves nothing observed.
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.jalnomex.kfx.core.model.entity.ActivityEntity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only local field this binding registers.
                return onChangeActivity((com.jalnomex.kfx.core.model.entity.ActivityEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(com.jalnomex.kfx.core.model.entity.ActivityEntity Activity, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the activity dirty. Changes reported under any other property
            // id return false and cause no rebind.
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
            // The flags are taken and cleared under the lock. A change that arrives while the rest
            // of the method runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean activityTurnCountGt0 = false;
        java.lang.String activityContent = null;
        int activityFabulousCount = 0;
        java.lang.String positionDetailsText = null;
        com.jalnomex.kfx.core.model.entity.ActivityEntity activity = mActivity;
        java.lang.String valigeName = null;
        java.lang.String activityPositionDetails = null;
        boolean activityPositionDetailsNull;
        int levelBackgroundColor;
        java.lang.String activityActivityTypeName;
        int activityTypeVisibility;
        int activityTurnCount;
        java.lang.String formatFriendlyTimeFromStringActivityCreateTime;
        java.lang.String activityNickName;
        java.lang.String strSymbolLvActivityGrade;
        java.lang.String activitySignature;
        int replyCountTextColor;
        boolean valigeNameNotEmpty;
        boolean activityFabulousCountGt0;
        int commentCountTextColor;
        java.lang.String strTimeTextText;

        // The mask 0x3 covers both an entity change (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String activityEndTime;
            int activityGrade;
            java.lang.String activityStartTime;
            java.lang.String activityCreateTime;

            if (activity != null) {
                // read activity.fabulousCount
                activityFabulousCount = activity.getFabulousCount();
                // read activity.positionDetails
                activityPositionDetails = activity.getPositionDetails();
                // read activity.turnCount
                activityTurnCount = activity.getTurnCount();
                // read activity.signature
                activitySignature = activity.getSignature();
                // read activity.content
                activityContent = activity.getContent();
                // read activity.nickName
                activityNickName = activity.getNickName();
                // read activity.startTime
                activityStartTime = activity.getStartTime();
                // read activity.grade
                activityGrade = activity.getGrade();
                // read activity.createTime
                activityCreateTime = activity.getCreateTime();
                // read activity.endTime
                activityEndTime = activity.getEndTime();
                // read activity.activityTypeName
                activityActivityTypeName = activity.getActivityTypeName();
                // read activity.valigeName
                valigeName = activity.getValigeName();
            } else {
                // With no entity, every value falls back to null or 0. The views then show "Lv0",
                // the not-positive colors and the empty-count strings.
                activityFabulousCount = 0;
                activityPositionDetails = null;
                activityTurnCount = 0;
                activitySignature = null;
                activityContent = null;
                activityNickName = null;
                activityStartTime = null;
                activityGrade = 0;
                activityCreateTime = null;
                activityEndTime = null;
                activityActivityTypeName = null;
                valigeName = null;
            }

            activityFabulousCountGt0 = (activityFabulousCount) > (0);
            activityTurnCountGt0 = (activityTurnCount) > (0);
            java.lang.String activityStartTimeStringToolsToText = new java.lang.StringBuilder().append(activityStartTime).append(this.timeText.getResources().getString(R.string.to)).toString();
            // For example, a grade of 3 becomes "Lv3".
            strSymbolLvActivityGrade = "Lv" + activityGrade;
            boolean activityGradeGt0 = activityGrade > 0;
            boolean activityActivityTypeNameGtEmpty = com.jalnomex.kfx.core.util.StringUtils2.isNotBlankAndNotNull(activityActivityTypeName);
            valigeNameNotEmpty = com.jalnomex.kfx.core.util.StringUtils2.isNotBlankAndNotNull(valigeName);
            activityPositionDetailsNull = activityPositionDetails == null;
            // The creation time is parsed with the pattern yyyy-MM-dd HH:mm:ss before it is handed
            // to transFriendlyTimeSpanWithNow.
            formatFriendlyTimeFromStringActivityCreateTime = com.jalnomex.kfx.core.util.FriendlyTimeKt.transFriendlyTimeSpanWithNow(activityCreateTime, "yyyy-MM-dd HH:mm:ss");

            // mark which branches of the conditional expressions are needed
            if ((dirtyFlags & 0x3L) != 0) {
                // The bits from 0x4 to 0x20000 record which branch each conditional took. Later
                // steps test 0x800, 0x20 and 0x4 to decide whether to build the formatted counts
                // and the position fallback. For example, fabulousCount 5 sets 0x20|0x2000, so the
                // comment-count string is formatted.
                if (activityFabulousCountGt0) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (activityTurnCountGt0) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (activityGradeGt0) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (activityActivityTypeNameGtEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (valigeNameNotEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // A null positionDetails sets 0x200, and any non-null value, including an empty
                // string, sets 0x100.
                if (activityPositionDetailsNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            commentCountTextColor = ((activityFabulousCountGt0) ? (-11894373) : (-6710887));
            replyCountTextColor = ((activityTurnCountGt0) ? (-11894373) : (-6710887));
            strTimeTextText = new java.lang.StringBuilder().append(activityStartTimeStringToolsToText).append(activityEndTime).toString();
            // The level label tint depends only on whether the grade is above 0.
            levelBackgroundColor = ((activityGradeGt0) ? (-22480) : (-4670276));
            activityTypeVisibility = ((activityActivityTypeNameGtEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        } else {
            activityTurnCount = 0;
            replyCountTextColor = 0;
            activitySignature = null;
            activityNickName = null;
            strTimeTextText = null;
            activityFabulousCountGt0 = false;
            valigeNameNotEmpty = false;
            levelBackgroundColor = 0;
            activityActivityTypeName = null;
            activityPositionDetailsNull = false;
            strSymbolLvActivityGrade = null;
            formatFriendlyTimeFromStringActivityCreateTime = null;
            commentCountTextColor = 0;
            activityTypeVisibility = 0;
        }
        java.lang.String stringFormatForwardCountActivityTurnCount = ((dirtyFlags & 0x800L) != 0)
                ? java.lang.String.format(this.replyCountText.getResources().getString(com.jalnomex.kfx.R.string.forward_count_hint), activityTurnCount) : null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null positionDetails is shown as "". Any other value, including an empty string,
            // is shown unchanged.
            positionDetailsText = ((activityPositionDetailsNull) ? ("") : (activityPositionDetails));
        }
        // The position is read only when the village name was blank (bit 0x4) and an entity
        // exists. It then stands in for the village name in the neighbour text.
        java.lang.String activityPosition = ((dirtyFlags & 0x4L) != 0 && activity != null) ? activity.getPosition() : null;
        java.lang.String stringFormatCommentCountActivityFabulousCount = ((dirtyFlags & 0x20L) != 0)
                ? java.lang.String.format(this.commentCountText.getResources().getString(com.jalnomex.kfx.R.string.comment_count_hint), activityFabulousCount) : null;
        java.lang.String replyCountTextValue;
        java.lang.String neighbourTextValue;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!valigeNameNotEmpty) {
                valigeName = activityPosition;
            }
            if (!activityFabulousCountGt0) {
                stringFormatCommentCountActivityFabulousCount = this.commentCountText.getResources().getString(com.jalnomex.kfx.R.string.no_one_like);
            }
            replyCountTextValue = ((activityTurnCountGt0) ? (stringFormatForwardCountActivityTurnCount) : (this.replyCountText.getResources().getString(com.jalnomex.kfx.R.string.no_one_reply)));
            // The neighbour text is come_form_neighbours followed by the village name, or by the
            // position fallback. If both are missing, string concatenation appends "null".
            neighbourTextValue = this.neighbourText.getResources().getString(com.jalnomex.kfx.R.string.come_form_neighbours) + valigeName;
        } else {
            replyCountTextValue = null;
            neighbourTextValue = null;
            stringFormatCommentCountActivityFabulousCount = null;
        }
        // This block runs only on invalidateAll (bit 0x2). An entity change alone does not redo
        // the press-feedback colors or the type label background.
        if ((dirtyFlags & 0x2L) != 0) {
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.bottomLayout, getColorFromResource(this.bottomLayout, R.color.white), getColorFromResource(this.bottomLayout, R.color.pressed_background_cover_color));
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.topLayout, getColorFromResource(this.topLayout, R.color.white), getColorFromResource(this.topLayout, R.color.pressed_background_cover_color));
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setBaseBackground(this.activityTypeText, getDrawableFromResource(this.activityTypeText, R.drawable.shape_label), -437705);
        }
        // Every entity-derived view is written together, even when only one entity field changed.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, activityNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, strSymbolLvActivityGrade);
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setBaseBackground(this.levelText, getDrawableFromResource(this.levelText, R.drawable.shape_label), levelBackgroundColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, formatFriendlyTimeFromStringActivityCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signatureText, activitySignature);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityTypeText, activityActivityTypeName);
            this.activityTypeText.setVisibility(activityTypeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, activityContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, strTimeTextText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, positionDetailsText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neighbourText, neighbourTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, stringFormatCommentCountActivityFabulousCount);
            this.commentCountText.setTextColor(commentCountTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyCountText, replyCountTextValue);
            this.replyCountText.setTextColor(replyCountTextColor);
        }
    }
    public static ActivityDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityDetailBinding>inflate(inflater, R.layout.layout_activity_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so no parent layout params are applied to the
        // root.
        return bind(inflater.inflate(R.layout.layout_activity_detail, null, false), bindingComponent);
    }
    public static ActivityDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_activity_detail carries this tag. Any other view makes
        // bind throw a RuntimeException.
        if (!"layout/layout_activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): constant bindings
    flag mapping end*/
}
