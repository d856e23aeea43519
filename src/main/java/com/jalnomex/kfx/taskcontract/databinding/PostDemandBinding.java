/*
 * Binds the post-demand form layout to a NeighboursEntity and a demand-type string, and exposes
 * its views as fields for the screen that drives it. Each setter stores its value, sets its bit in
 * mDirtyFlags (0x1 for the entity, 0x2 for the demand type) and requests a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views they cover. Changes inside an
 * observed entity reach the same bit through updateRegistration, onFieldChange and
 * onEntityChanged. invalidateAll sets bit 0x8, which every mask in executeBindings includes, so a
 * full pass also applies the fixed press-feedback colours.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.core.model.entity.NeighboursEntity;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.taskcontract.R;

public class PostDemandBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 5 to 13 of the array that mapBindings returns; slots 0 to 4 are views
     * located by their layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ed_demand, 5);
        sViewsWithIds.put(R.id.ninePhoto, 6);
        sViewsWithIds.put(R.id.tv_location, 7);
        sViewsWithIds.put(R.id.ed_task_reward, 8);
        sViewsWithIds.put(R.id.ed_keyword, 9);
        sViewsWithIds.put(R.id.btn_select_demand_type, 10);
        sViewsWithIds.put(R.id.btn_select_time, 11);
        sViewsWithIds.put(R.id.tv_event_time, 12);
        sViewsWithIds.put(R.id.btn_submit, 13);
    }

    /**
     * Starts with every bit set, so the object reports pending bindings until the constructor's
     * invalidateAll narrows it to 0x8; it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private com.jalnomex.kfx.core.model.entity.NeighboursEntity mEntity;
    private String mDemandType;
    private String mVillageName;

    public final android.widget.LinearLayout demandLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout demandTypeLayout;
    public final android.widget.LinearLayout timeLayout;
    public final android.widget.TextView submitButton;
    public final android.widget.EditText edDemand;
    public final android.widget.EditText edKeyword;
    public final android.widget.EditText edTaskReward;
    private final android.widget.TextView mboundView1;
    public final com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout ninePhotoLayout;
    public final com.jalnomex.kfx.core.widget.EmptyLayout emptyLayout;
    public final android.widget.TextView demandTypeText;
    public final android.widget.TextView eventTimeText;
    public final android.widget.TextView locationText;

    public NeighboursEntity getEntity(){return this.mEntity;}
    public void setEntity(NeighboursEntity entity){
        // Registers the entity as observed object 0, so its own change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, entity);
        this.mEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under id 65, the same id that setVariable routes to setEntity.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public String getDemandType() { return this.mDemandType; }
    public void setDemandType(String demandType) {
        this.mDemandType = demandType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setVillageName(String name) { this.mVillageName = name; }
    public String getVillageName() { return this.mVillageName; }

    public PostDemandBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-object slot, the one setEntity registers under
        // id 0.
        super(bindingComponent, root, 1);
        // Collects 14 views: indices 0 to 4 by layout tag and 5 to 13 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.demandLayout = (android.widget.LinearLayout) bindings[1];
        // Tags are cleared only on the tag-located views, indices 0 to 4; views found by id keep
        // theirs.
        this.demandLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.demandTypeLayout = (android.widget.LinearLayout) bindings[10];
        this.timeLayout = (android.widget.LinearLayout) bindings[11];
        this.submitButton = (android.widget.TextView) bindings[13];
        this.edDemand = (android.widget.EditText) bindings[5];
        this.edKeyword = (android.widget.EditText) bindings[9];
        this.edTaskReward = (android.widget.EditText) bindings[8];
        this.mboundView1 = (android.widget.TextView) bindings[4];
        this.mboundView1.setTag(null);
        this.ninePhotoLayout = (com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout) bindings[6];
        this.emptyLayout = (com.jalnomex.kfx.core.widget.EmptyLayout) bindings[0];
        this.emptyLayout.setTag(null);
        this.demandTypeText = (android.widget.TextView) bindings[2];
        this.demandTypeText.setTag(null);
        this.eventTimeText = (android.widget.TextView) bindings[12];
        this.locationText = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than merging with them; 0x8 lies inside both
                // the 0x9 and 0xa masks, so one full pass still refreshes the village name and the
                // demand-type label as well as the feedback colours.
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
            case 65 :
                setEntity((NeighboursEntity) variable);
                break;
            case 13 :
                setDemandType((String) variable);
                break;
            case 14 :
                setVillageName((String) variable);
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
                return onEntityChanged((com.jalnomex.kfx.core.model.entity.NeighboursEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the entity bit; notifications for any other field id return false and
     * cause no rebind.
     */
    private boolean onEntityChanged(NeighboursEntity entity, int fieldId) {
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
        // Takes and clears the pending bits under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String demandTypeLabel = null;
        java.lang.String entityVillageName = null;
        boolean demandTypeIsNull = false;
        NeighboursEntity entity = mEntity;

        String demandType = mDemandType;

        // Mask 0x9 means the entity bit or the full-pass bit; with a null entity the name stays
        // null and the text view is cleared.
        if ((dirtyFlags & 0x9L) != 0) {
            if (entity != null) {
                // read entity.villageName
                entityVillageName = entity.getVillageName();
            }
        }

        // Example: after setDemandType(null), 0x2 & 0xa is non-zero and the label falls back to
        // the select_demand_type string; after setDemandType("Repair") the label shows Repair.
        if ((dirtyFlags & 0xaL) != 0) {
            // read demandType == null
            demandTypeIsNull = (demandType) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(demandTypeIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // without a demand type the selection hint is shown
            demandTypeLabel = ((demandTypeIsNull) ? (demandTypeText.getResources().getString(R.string.select_demand_type)) : (demandType));
        }
        // These colours come only from resources, so they are applied on full passes alone and not
        // when the entity or the demand type changes.
        if ((dirtyFlags & 0x8L) != 0) {

                DrawableBindingAdapter.setFeedBackColors(this.demandLayout, getColorFromResource(demandLayout, R.color.white), getColorFromResource(demandLayout, R.color.pressed_background_cover_color));

                DrawableBindingAdapter.setFeedBackColors(this.contentLayout, getColorFromResource(contentLayout, R.color.white), getColorFromResource(contentLayout, R.color.pressed_background_cover_color));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, entityVillageName);

        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.demandTypeText, demandTypeLabel);
        }
    }

    /**
     * Uses the default binding component; the four-argument form inflates fragment_post_demand
     * through DataBindingUtil.
     */
    public static PostDemandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PostDemandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
            return DataBindingUtil.<PostDemandBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_post_demand, root, attachToRoot,bindingComponent);
    }

    public static PostDemandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PostDemandBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
            // Inflates with no parent, then goes through bind so that the root tag is checked.
            return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_post_demand, null, false), bindingComponent);
    }

    public static PostDemandBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PostDemandBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // throws here.
        if (!"layout/fragment_post_demand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PostDemandBinding(bindingComponent, view);
    }
}
