/*
 * Binds a second demand-detail layout to an observable DemandEntity, showing the poster's avatar,
 * nickname, reward, content, id and a position line. Setting the entity or a whole-object change
 * sets bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2. executeBindings consumes both bits
 * under the lock and rewrites every bound view when either is set. The position line is built in
 * stages, with bits 0x4 and 0x8 recording whether positionDetail is empty, so the closing
 * parenthesis is added only when the detail is shown. Static inflate and bind helpers create
 * instances and reject a view tagged for another layout.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalnomex.kfx.core.model.entity.DemandEntity;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.taskcontract.R;

public class DemandDetailV2Binding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The event-time text and the photo list have ids but no expressions, so they are found by
        // id and stored at slots 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_event_time, 7);
        sViewsWithIds.put(R.id.photos, 8);
    }
    // views
    public final android.widget.ImageView avatarImage;
    private final android.widget.TextView nickNameText;
    private final android.widget.TextView rewardText;
    private final android.widget.TextView contentText;
    private final android.widget.TextView idText;
    private final android.widget.TextView positionText;
    public final android.support.v7.widget.RecyclerView photosRecycler;
    public final EmptyLayout emptyLayout;
    public final TextView eventTimeText;
    // variables
    private DemandEntity demandEntity;

    /**
     * Bits: 0x1 means the entity changed, 0x2 means a full rebind, and 0x4 or 0x8 records whether
     * positionDetail is non-empty or empty. The initial -1 is replaced by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public DemandDetailV2Binding(DataBindingComponent bindingComponent, View root) {
        // One observed object: the entity in slot 0.
        super(bindingComponent, root, 1);
        // Nine slots: 0 to 6 hold views written by executeBindings, and 7 and 8 hold views that
        // are only exposed as fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[3];
        this.rewardText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.idText = (android.widget.TextView) bindings[5];
        this.idText.setTag(null);
        this.positionText = (android.widget.TextView) bindings[6];
        this.positionText.setTag(null);
        this.photosRecycler = (android.support.v7.widget.RecyclerView) bindings[8];
        this.emptyLayout = (EmptyLayout) bindings[0];
        this.emptyLayout.setTag(null);
        this.eventTimeText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 satisfies every 0x3 test, so a pending 0x1 is still
                // covered.
                mDirtyFlags = 0x2L;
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
            // 12 matches the id passed to notifyPropertyChanged. Other ids return false.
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
        // Moves the change listener from the previous entity to this one. A null entity is
        // accepted and yields null texts.
        updateRegistration(0, demandEntity);
        this.demandEntity = demandEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
                return onChangeDemandEntity((DemandEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDemandEntity(DemandEntity demandEntity, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (field id 0) marks the binding dirty; any other field id
            // returns false.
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
            // Read and cleared under the lock, so changes made during binding schedule another
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String positionDetailJavaLangObjectNullDemandEntityPositionDetailJavaLangObjectNullDemandEntityPositionDetailJavaLangObjectNull = null;
        java.lang.String demandEntityUserImage = null;
        java.lang.String demandEntityPosition = null;
        boolean positionDetailJavaLangObjectNull = false;
        java.lang.String demandEntityId = null;
        java.lang.String demandEntityContent = null;
        java.lang.String stringFormatKBDemandEntityReward = null;
        java.lang.String positionJavaLangObjectNullDemandEntityPositionJavaLangObjectNullDemandEntityPositionStringNull = null;
        java.lang.String demandEntityNickName = null;
         com.jalnomex.kfx.core.model.entity.DemandEntity demandEntity = this.demandEntity;
        java.lang.String stringNull = null;
        java.lang.String stringNullStringNull = null;
        java.lang.String demandEntityReward = null;
        java.lang.String demandEntityPositionDetail = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity leaves every value below null, so the views receive null text and
                // a null image.
                if (demandEntity != null) {
                    // read demandEntity.userImage
                    demandEntityUserImage = demandEntity.getUserImage();
                    // read demandEntity.position
                    demandEntityPosition = demandEntity.getPosition();
                    // read demandEntity.id
                    demandEntityId = demandEntity.getId();
                    // read demandEntity.content
                    demandEntityContent = demandEntity.getContent();
                    // read demandEntity.nickName
                    demandEntityNickName = demandEntity.getNickName();
                    // read demandEntity.reward
                    demandEntityReward = demandEntity.getReward();
                    // read demandEntity.positionDetail
                    demandEntityPositionDetail = demandEntity.getPositionDetail();
                }

                // read "(" + demandEntity.positionDetail
                stringNull = "(" + demandEntityPositionDetail;
                // read StringUtils.formatReward(demandEntity.reward) + "KB"
                stringFormatKBDemandEntityReward = StringUtils.formatReward(demandEntityReward) + "KB";
                // read StringUtils.isEmpty((CharSequence) demandEntity.positionDetail)
                positionDetailJavaLangObjectNull = StringUtils.isEmpty((CharSequence) demandEntityPositionDetail);
             if ((dirtyFlags & 0x3L) != 0) {
                // 0x8 marks an empty detail and 0x4 a non-empty one. Only 0x4 is tested, and it
                // gates the closing parenthesis.
                if(positionDetailJavaLangObjectNull) {
                         dirtyFlags |= 0x8L;
                     } else {
                         dirtyFlags |= 0x4L;
                     }
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

                // read "(" + demandEntity.positionDetail + ")"
                stringNullStringNull = stringNull + ")";
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read StringUtils.isEmpty((CharSequence) demandEntity.positionDetail) ? "" : "(" + demandEntity.positionDetail + ")"
                positionDetailJavaLangObjectNullDemandEntityPositionDetailJavaLangObjectNullDemandEntityPositionDetailJavaLangObjectNull = positionDetailJavaLangObjectNull ? "" : stringNullStringNull;
                // read demandEntity.position + StringUtils.isEmpty((CharSequence) demandEntity.positionDetail) ? "" : "(" + demandEntity.positionDetail + ")"
                positionJavaLangObjectNullDemandEntityPositionJavaLangObjectNullDemandEntityPositionStringNull = demandEntityPosition + positionDetailJavaLangObjectNullDemandEntityPositionDetailJavaLangObjectNullDemandEntityPositionDetailJavaLangObjectNull;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Loads the avatar into a circle, passing the same default-avatar drawable for all
            // three drawable arguments.
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setCircleImageWithPlaceholders(this.avatarImage, demandEntityUserImage, getDrawableFromResource(avatarImage, com.jalnomex.kfx.R.drawable.ic_default_avatar), getDrawableFromResource(avatarImage, com.jalnomex.kfx.R.drawable.ic_default_avatar), getDrawableFromResource(avatarImage, com.jalnomex.kfx.R.drawable.ic_default_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, demandEntityNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, stringFormatKBDemandEntityReward);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, demandEntityContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idText, demandEntityId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, positionJavaLangObjectNullDemandEntityPositionJavaLangObjectNullDemandEntityPositionStringNull);
        }
    }

    public static DemandDetailV2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DemandDetailV2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent. Attaching to it is controlled by attachToRoot.
        return DataBindingUtil.<DemandDetailV2Binding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_demand_detail_v2, root, attachToRoot, bindingComponent);
    }
    public static DemandDetailV2Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DemandDetailV2Binding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still runs.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_demand_detail_v2, null, false), bindingComponent);
    }
    public static DemandDetailV2Binding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DemandDetailV2Binding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other value throws RuntimeException.
        if (!"layout/fragment_demand_detail_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DemandDetailV2Binding(bindingComponent, view);
    }
}
