/*
 * Binds one person-dynamic row to a DemandEntity. setEntity stores the entity, registers it in
 * observer slot 0 and sets dirty bit 0x1. Field-change notices from that entity set the same bit,
 * and invalidateAll sets bit 0x2. executeBindings then fills the avatar, nickname, reward and
 * content views, formatting the reward with StringUtils.formatIntegerMoney plus a "KB" suffix and
 * hiding the content view when StringUtils.isEmpty reports it empty. The time text, nine-photo
 * layout and content image are only located here and get no values from this class, so callers
 * fill them through the public fields.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.DemandEntity;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;
import com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout;

public class PersonDynamicItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 7 hold views found by id; none of them is given a value in executeBindings.
        sViewsWithIds.put(R.id.tv_event_time, 5);
        sViewsWithIds.put(R.id.ninePhoto, 6);
        sViewsWithIds.put(R.id.iv_content_image, 7);
    }

    public final ImageView avatar;
    private final AutoLinearLayout rootLayout;
    /**
     * Dirty bits under synchronized(this): 0x1 for an entity change, 0x2 for a full refresh; the
     * constructor's invalidateAll replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1;
    public final ImageView contentImage;
    private final TextView nickname;
    private final TextView rewardText;
    private final TextView content;
    public final BGASortableNinePhotoLayout ninePhotoLayout;
    public final TextView timeText;

    public PersonDynamicItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills 8 slots: 0 is the root layout, 1 to 4 are the bound views and 5 to 7 the id-mapped
        // ones, and the casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Views found by id keep their tag; only the tag-located views have it cleared.
        this.contentImage = (ImageView) bindings[7];
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickname = (TextView) bindings[2];
        this.nickname.setTag(null);
        this.rewardText = (TextView) bindings[3];
        this.rewardText.setTag(null);
        this.content = (TextView) bindings[4];
        this.content.setTag(null);
        this.ninePhotoLayout = (BGASortableNinePhotoLayout) bindings[6];
        this.timeText = (TextView) bindings[5];
        setRootTag(root);
        // The first pass runs on bit 0x2 and fills every entity-driven view, with null values when
        // no entity is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing a pending 0x1 bit loses nothing, since the entity block runs on mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Only id 12 is accepted; a value that is neither a DemandEntity nor null makes the
            // cast throw, and any other id returns false.
            case 12:
                setEntity((com.jalnomex.kfx.core.model.entity.DemandEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEntity(DemandEntity entity) {
        // Slot 0 routes this entity's change notices to onFieldChange with localFieldId 0.
        updateRegistration(0, entity);
        this.mEntity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    public DemandEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEntityChange((com.jalnomex.kfx.core.model.entity.DemandEntity) object, fieldId);
        }
        return false;
    }

    private boolean onEntityChange(DemandEntity Entity, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only one that marks the entity dirty; other ids return false and
            // trigger no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private DemandEntity mEntity;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during this pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityReward = null;
        java.lang.String entityContent = null;
        java.lang.String entityNickName = null;
        java.lang.String entityUserImage = null;

        com.jalnomex.kfx.core.model.entity.DemandEntity Entity = mEntity;

        java.lang.String entityRewardStringUtilsFormatIntegerMoneyEntityReward = null;
        boolean entityContentStringUtilsIsEmptyEntityContent = false;
        java.lang.String entityRewardStringUtilsFormatIntegerMoneyEntityRewardKB = null;
        int entityContentStringUtilsIsEmptyEntityContentViewGONEViewVISIBLEInt = 0;

        // Runs on 0x1 or 0x2. When StringUtils.isEmpty reports the content empty, the content view
        // becomes GONE, otherwise VISIBLE; the reward view shows whatever formatIntegerMoney
        // returns with KB appended, so a formatted value F is shown as F followed by KB.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null entity all four values stay null, and null is still passed to both
            // StringUtils calls below.
            if (Entity != null) {
                // read Entity.reward
                entityReward = Entity.getReward();
                // read Entity.content
                entityContent = Entity.getContent();
                // read Entity.nickName
                entityNickName = Entity.getNickName();
                // read Entity.userImage
                entityUserImage = Entity.getUserImage();
            }
            // read StringUtils.formatIntegerMoney(Entity.reward)
            entityRewardStringUtilsFormatIntegerMoneyEntityReward = StringUtils.formatIntegerMoney(entityReward);
            // read StringUtils.isEmpty(Entity.content)
            entityContentStringUtilsIsEmptyEntityContent = StringUtils.isEmpty((CharSequence) entityContent);
            if ((dirtyFlags & 0x3L) != 0) {
                if (entityContentStringUtilsIsEmptyEntityContent) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read StringUtils.formatIntegerMoney(Entity.reward) + "KB"
            entityRewardStringUtilsFormatIntegerMoneyEntityRewardKB = entityRewardStringUtilsFormatIntegerMoneyEntityReward + "KB";
            // read StringUtils.isEmpty(Entity.content) ? View.GONE : View.VISIBLE
            entityContentStringUtilsIsEmptyEntityContentViewGONEViewVISIBLEInt = entityContentStringUtilsIsEmptyEntityContent ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ic_default_avatar from this module's resources fills all three drawable arguments.
            ImageBindingAdapter.setCircleImageWithPlaceholders(this.avatar, entityUserImage, getDrawableFromResource(this.avatar, R.drawable.ic_default_avatar), getDrawableFromResource(this.avatar, R.drawable.ic_default_avatar), getDrawableFromResource(this.avatar, R.drawable.ic_default_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, entityNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, entityRewardStringUtilsFormatIntegerMoneyEntityRewardKB);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, entityContent);
            // Visibility is set on every entity pass, so a row hidden for empty content shows
            // again once the entity's content is reported non-empty.
            this.content.setVisibility(entityContentStringUtilsIsEmptyEntityContentViewGONEViewVISIBLEInt);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Press feedback colours are applied only on a full refresh (bit 0x2), not after
            // setEntity alone.
            DrawableBindingAdapter.setFeedBackColors(this.rootLayout, getColorFromResource(rootLayout, R.color.white), getColorFromResource(rootLayout, R.color.pressed_background_cover_color));
        }
    }

    public static PersonDynamicItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static PersonDynamicItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // Builds through DataBindingUtil for item_person_dynamic; the cast assumes that layout
        // maps to this class.
        return (PersonDynamicItemBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_person_dynamic, parent, attachToParent, bindingComponent);
    }

    public static PersonDynamicItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PersonDynamicItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attaching; passing through bind keeps the root tag check.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_person_dynamic, null, false), bindingComponent);
    }

    public static PersonDynamicItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PersonDynamicItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root not tagged layout/item_person_dynamic_0 with a RuntimeException that
        // names the tag it found.
        if (!"layout/item_person_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonDynamicItemBinding(bindingComponent, view);
    }
}
