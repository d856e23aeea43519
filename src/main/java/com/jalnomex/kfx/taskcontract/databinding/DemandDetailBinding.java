/*
 * Binds a demand-detail layout to one observable DemandEntity. The constructor collects the
 * layout's views into fields, and each rebind reads the entity and pushes text, visibility and
 * enabled state to those views. Setting the entity, or a whole-object change notification from it,
 * sets bit 0x1 of mDirtyFlags and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * takes and clears those flags under the object's lock, then derives the displayed values from one
 * read of the entity. Static inflate and bind helpers build instances from the layout, and bind
 * rejects a view whose tag names a different layout.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnomex.kfx.core.model.entity.DemandEntity;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout;
import com.jalnomex.kfx.taskcontract.R;

public class DemandDetailBinding extends ViewDataBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array returned by mapBindings. These views have ids but no
        // binding expressions, so they are found by id and stored at indices 10 to 20, after the
        // expression-bound views at 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_notify, 10);
        sViewsWithIds.put(R.id.tv_countdown, 11);
        sViewsWithIds.put(R.id.btn_remove_notify, 12);
        sViewsWithIds.put(R.id.map_view, 13);
        sViewsWithIds.put(R.id.location_marker, 14);
        sViewsWithIds.put(R.id.location_marker1, 15);
        sViewsWithIds.put(R.id.my_location_marker, 16);
        sViewsWithIds.put(R.id.iv_user_image, 17);
        sViewsWithIds.put(R.id.tv_task_status_hint, 18);
        sViewsWithIds.put(R.id.ninePhoto, 19);
        sViewsWithIds.put(R.id.btn_contact, 20);
    }
    // views
    public final android.widget.TextView actionText;
    public final android.widget.LinearLayout contactButton;
    public final android.widget.ImageView removeNotifyButton;
    public final android.widget.ImageView userImage;
    public final android.widget.LinearLayout notifyLayout;
    public final com.airbnb.lottie.LottieAnimationView locationMarker;
    public final FrameLayout secondLocationMarker;
    public final com.amap.api.maps.MapView mapView;
    private final android.view.View rewardDivider;
    private final android.widget.LinearLayout statusLayout;
    private final android.widget.ImageView messageIcon;
    public final com.airbnb.lottie.LottieAnimationView myLocationMarker;
    public final BGASortableNinePhotoLayout ninePhotoLayout;
    public final EmptyLayout emptyLayout;
    public final TextView locationText;
    public final TextView contentText;
    public final TextView countdownText;
    public final TextView rewardLabel;
    public final TextView positionText;
    public final TextView taskStatusHint;
    public final TextView rewardText;
    // variables
    private DemandEntity demandEntity;

    /**
     * Bit 0x1 means the entity changed and 0x2 means a full rebind. The initial -1 sets every bit,
     * so a binding counts as pending until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    public DemandDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects. Its single slot, 0, is filled by
        // updateRegistration in setDemandEntity.
        super(bindingComponent, root, 1);
        // 21 is the total slot count: indices 0 to 9 hold views with binding expressions, and 10
        // to 20 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.actionText = (android.widget.TextView) bindings[9];
        // Clears the tag mapBindings used to locate this view, so the view's tag is free again
        // once it is mapped.
        this.actionText.setTag(null);
        this.contactButton = (android.widget.LinearLayout) bindings[20];
        this.removeNotifyButton = (android.widget.ImageView) bindings[12];
        this.userImage = (android.widget.ImageView) bindings[17];
        this.notifyLayout = (android.widget.LinearLayout) bindings[10];
        this.locationMarker = (com.airbnb.lottie.LottieAnimationView) bindings[14];
        this.secondLocationMarker = (android.widget.FrameLayout) bindings[15];
        this.mapView = (com.amap.api.maps.MapView) bindings[13];
        this.rewardDivider = (android.view.View) bindings[5];
        this.rewardDivider.setTag(null);
        this.statusLayout = (android.widget.LinearLayout) bindings[7];
        this.statusLayout.setTag(null);
        this.messageIcon = (android.widget.ImageView) bindings[8];
        this.messageIcon.setTag(null);
        this.myLocationMarker = (com.airbnb.lottie.LottieAnimationView) bindings[16];
        this.ninePhotoLayout = (BGASortableNinePhotoLayout) bindings[19];
        this.emptyLayout = (EmptyLayout) bindings[0];
        this.emptyLayout.setTag(null);
        this.locationText = (android.widget.TextView) bindings[6];
        this.locationText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        this.countdownText = (android.widget.TextView) bindings[11];
        this.rewardLabel = (android.widget.TextView) bindings[4];
        this.rewardLabel.setTag(null);
        this.positionText = (android.widget.TextView) bindings[1];
        this.positionText.setTag(null);
        this.taskStatusHint = (android.widget.TextView) bindings[18];
        this.rewardText = (android.widget.TextView) bindings[2];
        this.rewardText.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind, so the views get their values even if no entity is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 passes every 0x3 test in executeBindings, so a
                // pending 0x1 is still covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; executeBindings resets the field to zero.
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
            // 12 is the same id that setDemandEntity passes to notifyPropertyChanged. Any other id
            // returns false, so the caller can tell the variable does not belong to this layout.
            case 12 :
                setDemandEntity((DemandEntity) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setDemandEntity(DemandEntity demandEntity) {
        // Registers the new entity in slot 0, which replaces the listener on the previous one, so
        // only the current entity's changes trigger rebinds. Null is accepted, and executeBindings
        // then shows empty values.
        updateRegistration(0, demandEntity);
        this.demandEntity = demandEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is set before the rebind request, so the scheduled pass sees the new
        // entity.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public DemandEntity getDemandEntity() {
        return demandEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot reports no change.
                return onChangeDemandEntity((DemandEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDemandEntity(DemandEntity demandEntity, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a change to the whole object. Any other field id returns false
            // and does not cause a rebind.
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
        // 0x1: demandEntity changed, 0x2: full rebind; higher bits record intermediate results
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change arriving during binding sets
            // fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String positionAndDetail = null;
        boolean demandEntityPositionJavaLangObjectNull = false;
        java.lang.String demandEntityContent = null;
        int rewardVisibility = 0;
        boolean demandEntityJavaLangObjectNotNull = false;
        boolean demandEntityStatusEquals2 = false;
        DemandEntity demandEntity = this.demandEntity;
        boolean demandEntityPositionDetailJavaLangObjectNull;
        java.lang.String rewardWithUnit;
        java.lang.String demandEntityPositionDetail;
        java.lang.String demandEntityPosition;
        boolean demandEntityProvinceJavaLangObjectNotNull;
        java.lang.String demandEntityProvince;
        java.lang.String demandEntityStatus;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String demandEntityReward;
            java.lang.String demandEntityCreateTime;
            // With a null entity every field read stays null, so the texts below are built from
            // nulls.
            if (demandEntity != null) {
                // read demandEntity.reward
                demandEntityReward = demandEntity.getReward();
                // read demandEntity.content
                demandEntityContent = demandEntity.getContent();
                // read demandEntity.position
                demandEntityPosition = demandEntity.getPosition();
                // read demandEntity.positionDetail
                demandEntityPositionDetail = demandEntity.getPositionDetail();
                // read demandEntity.province
                demandEntityProvince = demandEntity.getProvince();
                // read demandEntity.status
                demandEntityStatus = demandEntity.getStatus();
                // read demandEntity.createTime
                demandEntityCreateTime = demandEntity.getCreateTime();
            } else {
                demandEntityStatus = null;
                demandEntityProvince = null;
                demandEntityPosition = null;
                demandEntityPositionDetail = null;
                demandEntityCreateTime = null;
                demandEntityReward = null;
            }
            demandEntityJavaLangObjectNotNull = demandEntity != null;
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x200 (entity present) is tested later and causes the status "3" check to
                // run.
                dirtyFlags |= demandEntityJavaLangObjectNotNull ? 0x200L : 0x100L;
            }
            // read StringUtils.formatReward(demandEntity.reward)
            java.lang.String formattedReward = StringUtils.formatReward(demandEntityReward);
            demandEntityPositionJavaLangObjectNull = demandEntityPosition == null;
            demandEntityPositionDetailJavaLangObjectNull = demandEntityPositionDetail == null;
            demandEntityProvinceJavaLangObjectNotNull = demandEntityProvince != null;
            // read "2".equals(demandEntity.status)
            demandEntityStatusEquals2 = "2".equals(demandEntityStatus);
            boolean demandEntityCreateTimeJavaLangObjectNull = demandEntityCreateTime == null;
            // These bits record which branch was taken. Of them, only 0x800 (province present) and
            // 0x4000 (status not "2") are tested later.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= demandEntityPositionJavaLangObjectNull ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= demandEntityPositionDetailJavaLangObjectNull ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= demandEntityProvinceJavaLangObjectNotNull ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= demandEntityStatusEquals2 ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= demandEntityCreateTimeJavaLangObjectNull ? 0x20L : 0x10L;
            }
            // read StringUtils.formatReward(demandEntity.reward) + "KB"
            rewardWithUnit = formattedReward + "KB";
            // The reward divider and reward label share this visibility: they are hidden when
            // createTime is null and shown otherwise.
            rewardVisibility = demandEntityCreateTimeJavaLangObjectNull ? View.GONE : View.VISIBLE;
        } else {
            // This branch runs only when neither 0x1 nor 0x2 is set. Nothing is written to the
            // views in that case, so these values only satisfy definite assignment.
            demandEntityProvince = null;
            demandEntityStatus = null;
            demandEntityPositionDetail = null;
            demandEntityPosition = null;
            demandEntityProvinceJavaLangObjectNotNull = false;
            demandEntityPositionDetailJavaLangObjectNull = false;
            rewardWithUnit = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // read position + positionDetail, a missing part counts as ""
            positionAndDetail = (demandEntityPositionJavaLangObjectNull ? "" : demandEntityPosition)
                    + (demandEntityPositionDetailJavaLangObjectNull ? "" : demandEntityPositionDetail);
        }

        boolean demandEntityStatusEquals3 = false;
        // Runs when the status is not "2" (0x4000) or when the entity is present (0x200), which
        // covers every non-null entity. For example, status "3" sets 0x4000, and the check yields
        // true.
        if ((dirtyFlags & 0x4200L) != 0) {
            // read "3".equals(demandEntity.status)
            demandEntityStatusEquals3 = "3".equals(demandEntityStatus);
        }

        java.lang.String demandEntityCity = null;
        boolean demandEntityProvinceEqualsCity = false;
        // The city is read only when the province is non-null (0x800), because only then does the
        // equality test matter.
        if ((dirtyFlags & 0x800L) != 0) {
            if (demandEntity != null) {
                // read demandEntity.city
                demandEntityCity = demandEntity.getCity();
            }
            if (demandEntityProvince != null) {
                // read demandEntity.province.equals(demandEntity.city)
                demandEntityProvinceEqualsCity = demandEntityProvince.equals(demandEntityCity);
            }
        }

        boolean actionEnabled = false;
        int statusLayoutVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // The action text is enabled only for a non-null entity whose status is "3".
            actionEnabled = demandEntityJavaLangObjectNotNull ? demandEntityStatusEquals3 : false;
            // A missing province forces the "differs" path (0x40) below.
            if (!demandEntityProvinceJavaLangObjectNotNull) {
                demandEntityProvinceEqualsCity = false;
            }
            // the status layout shows for status "2" and "3"
            boolean statusShown = demandEntityStatusEquals2 || demandEntityStatusEquals3;
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x40 is set when the province is missing or differs from the city, and it
                // selects the concatenated location.
                dirtyFlags |= demandEntityProvinceEqualsCity ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= statusShown ? 0x2000L : 0x1000L;
            }
            statusLayoutVisibility = statusShown ? View.VISIBLE : View.GONE;
        }

        java.lang.String demandEntityLocation = null;
        if ((dirtyFlags & 0x40L) != 0) {
            // read demandEntity.province + demandEntity.city
            demandEntityLocation = demandEntityProvince + (demandEntity != null ? demandEntity.getCity() : demandEntityCity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When province equals city, the name is shown once: "Beijing" and "Beijing" give
            // "Beijing", not "BeijingBeijing".
            if (demandEntityProvinceEqualsCity) {
                demandEntityLocation = demandEntityProvince;
            }
        } else {
            demandEntityLocation = null;
        }

        // All entity-derived values are written together, so one rebind updates every dependent
        // view at once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionText.setEnabled(actionEnabled);
            this.rewardDivider.setVisibility(rewardVisibility);
            this.statusLayout.setVisibility(statusLayoutVisibility);
            TextViewBindingAdapter.setText(this.locationText, demandEntityLocation);
            TextViewBindingAdapter.setText(this.contentText, demandEntityContent);
            this.rewardLabel.setVisibility(rewardVisibility);
            TextViewBindingAdapter.setText(this.positionText, positionAndDetail);
            TextViewBindingAdapter.setText(this.rewardText, rewardWithUnit);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The icon does not depend on the entity, so it is drawn only on a full rebind (0x2),
            // tinted with a fixed ARGB color int.
            ImageBindingAdapter.setImageSrcTinted(this.messageIcon, getDrawableFromResource(messageIcon, R.drawable.ic_message), -13421773);
        }
    }

    public static DemandDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DemandDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent. Attaching to it is controlled by attachToRoot.
        return DataBindingUtil.<DemandDetailBinding>inflate(inflater, R.layout.fragment_demand_detail, root, attachToRoot, bindingComponent);
    }
    public static DemandDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DemandDetailBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the view through bind so its tag check still
        // applies.
        return bind(inflater.inflate(R.layout.fragment_demand_detail, null, false), bindingComponent);
    }
    public static DemandDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DemandDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. Any other tag, including null, throws before a
        // binding is built.
        if (!"layout/fragment_demand_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DemandDetailBinding(bindingComponent, view);
    }
}
