/*
 * Binds the views of the neighbourhood-application screen to a NeighboursEntity and a selected
 * flag. The setters record change bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later snapshots and clears those bits, then pushes only the affected
 * values into the views. The neighbour is registered as observed field 0, so its own change
 * notifications reach onFieldChange and mark it dirty the same way. Instances come from the static
 * inflate and bind methods, which require the root view tag of the activity_applyfor_neighbourhood
 * layout.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.NeighboursEntity;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.widget.EmptyLayout;

public class ApplyForNeighbourhoodBinding extends ViewDataBinding {

    private final static IncludedLayouts sIncludes = null;

    /**
     * Maps the view ids that carry no binding expression to slots 12 through 22 of the bindings
     * array, after the expression-bound views in slots 0 through 11.
     */
    private final static SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_background, 12);
        sViewsWithIds.put(R.id.image_back, 13);
        sViewsWithIds.put(R.id.avator, 14);
        sViewsWithIds.put(R.id.user_head_imager, 15);
        sViewsWithIds.put(R.id.iv_avatar, 16);
        sViewsWithIds.put(R.id.time, 17);
        sViewsWithIds.put(R.id.building_no_text, 18);
        sViewsWithIds.put(R.id.building_unit_text, 19);
        sViewsWithIds.put(R.id.house_number_text, 20);
        sViewsWithIds.put(R.id.reject_request, 21);
        sViewsWithIds.put(R.id.pass_request, 22);
    }

    public final LinearLayout statusLayout;

    public final TextView tvAddress;

    public final FrameLayout avator;

    public final TextView buildingNo;

    public final TextView buildingUnit;

    public final TextView actionButton;

    public final TextView tvAccessTime;

    public final TextView houseNumber;

    public final ImageView imageBack;

    public final ImageView ivAvatar;

    public final ImageView ivHeadBackground;

    private final TextView mboundView1;

    private final LinearLayout mboundView10;

    private final TextView mboundView2;

    private final TextView mboundView3;

    private final TextView mboundView6;

    public final TextView passRequest;

    public final TextView rejectRequest;

    public final EmptyLayout emptyLayout;

    public final TextView statusHint;

    public final TextView time;

    public final TextView tvGrade;

    public final ImageView userHeadImager;

    // dirty bits: 0x1 neighbour, 0x8 selected, 0x10 full rebind
    private long mDirtyFlags = -1L;

    /**
     * Drives the action button's enabled state, background and text colour in executeBindings.
     */
    private boolean mSelected;

    private NeighboursEntity mNeighbour;

    /**
     * Held only for getEditable; executeBindings never reads it, so changing it alters no view.
     */
    private boolean mEditable;

    /**
     * Held only for getScale; like mEditable, no view reads it.
     */
    private float mScale;

    /**
     * Looks up all 23 views of the layout in one pass. The 1 passed to super is the count of
     * observed fields, matching the neighbour's registration slot 0. Each view found by its
     * binding tag has that tag cleared after lookup, and the closing invalidateAll schedules the
     * first full bind.
     */
    public ApplyForNeighbourhoodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.statusLayout = (LinearLayout) bindings[7];
        this.statusLayout.setTag(null);
        this.tvAddress = (TextView) bindings[5];
        this.tvAddress.setTag(null);
        this.avator = (FrameLayout) bindings[14];
        this.buildingNo = (TextView) bindings[18];
        this.buildingUnit = (TextView) bindings[19];
        this.actionButton = (TextView) bindings[11];
        this.actionButton.setTag(null);
        this.tvAccessTime = (TextView) bindings[8];
        this.tvAccessTime.setTag(null);
        this.houseNumber = (TextView) bindings[20];
        this.imageBack = (ImageView) bindings[13];
        this.ivAvatar = (ImageView) bindings[16];
        this.ivHeadBackground = (ImageView) bindings[12];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.passRequest = (TextView) bindings[22];
        this.rejectRequest = (TextView) bindings[21];
        this.emptyLayout = (EmptyLayout) bindings[0];
        this.emptyLayout.setTag(null);
        this.statusHint = (TextView) bindings[9];
        this.statusHint.setTag(null);
        this.time = (TextView) bindings[17];
        this.tvGrade = (TextView) bindings[4];
        this.tvGrade.setTag(null);
        this.userHeadImager = (ImageView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-rebind bit rather than OR-ing it in. 0x10 lies inside both
     * the 0x11 and 0x18 masks tested in executeBindings, so a full rebind refreshes the neighbour
     * views, the action button and the one-time tvGrade background.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit, including the full-rebind bit, is still waiting for
     * executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 9 is selected, 91 is scale, 49 is editable and 12 is neighbour.
     * Any other id returns false, so the caller learns this layout has no such variable. The casts
     * throw on a value of the wrong type, and a null for the boolean or float ids fails on
     * unboxing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 9 :
                setSelected((boolean) variable);
                break;
            case 91 :
                setScale((float) variable);
                break;
            case 49 :
                setEditable((boolean) variable);
                break;
            case 12 :
                setNeighbour((NeighboursEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Slot 0 is the neighbour registered in setNeighbour. Returning true tells the base class that
     * a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNeighbour((NeighboursEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks the neighbour dirty. Any other field id returns
     * false and leaves the views as they are.
     */
    private boolean onChangeNeighbour(NeighboursEntity Neighbour, int fieldId) {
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
        // Reads and zeroes the flags in one locked step. A setter that runs while the views are
        // being updated therefore sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables once so every view in this pass sees the same values, even if a
        // setter runs meanwhile.
        boolean selected = mSelected;
        NeighboursEntity Neighbour = mNeighbour;
        int actionButtonTextColor;
        Drawable actionButtonBackground;
        // Runs when selected changed (0x8) or on a full rebind (0x10). Selected picks the accent
        // corner background from the shared kfx resources with white text. Unselected picks the
        // primary normal background with the image text colour.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (selected) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L;
                }
            }
            actionButtonBackground = selected ? getDrawableFromResource(actionButton, com.jalnomex.kfx.R.drawable.selector_button_color_accent_corner_5dp)
                    : getDrawableFromResource(actionButton, R.drawable.selector_checkbox_color_primary_normal_5dp);
            actionButtonTextColor = selected ? getColorFromResource(actionButton, R.color.white) : getColorFromResource(actionButton, R.color.image_text_color);
        } else {
            actionButtonTextColor = 0;
            actionButtonBackground = null;
        }
        java.lang.String neighboursGetNickName;
        java.lang.String neighboursGetNeighbourhoodName;
        java.lang.String neighboursGetAccessTime;
        java.lang.String neighboursGetVillageName;
        int statusHintVisibility;
        java.lang.String gradeText;
        int statusLayoutVisibility;
        java.lang.String addressText;
        java.lang.String neighborsNumberText;
        // Runs when the neighbour changed (0x1) or on a full rebind. A null neighbour yields null
        // strings and grade 0, and the texts still bind. For example, the grade shows "Lv  0" and
        // the address shows "null-null-null", because Java concatenation writes a null as that
        // word.
        if ((dirtyFlags & 0x11L) != 0) {
            java.lang.String neighboursGetNeighborsNumber;
            java.lang.String neighboursGetDistrict;
            int neighboursGetGrade;
            java.lang.String neighboursGetProvince;
            java.lang.String neighboursGetCity;
            java.lang.String neighboursGetStatus;
            if (Neighbour != null) {
                neighboursGetNeighborsNumber = Neighbour.getNeighborsNumber();
                neighboursGetDistrict = Neighbour.getDistrict();
                neighboursGetNickName = Neighbour.getNickName();
                neighboursGetNeighbourhoodName = Neighbour.getNeighbourhoodName();
                neighboursGetAccessTime = Neighbour.getAccessTime();
                neighboursGetGrade = Neighbour.getGrade();
                neighboursGetVillageName = Neighbour.getVillageName();
                neighboursGetProvince = Neighbour.getProvince();
                neighboursGetCity = Neighbour.getCity();
                neighboursGetStatus = Neighbour.getStatus();
            } else {
                neighboursGetStatus = null;
                neighboursGetCity = null;
                neighboursGetProvince = null;
                neighboursGetVillageName = null;
                neighboursGetGrade = 0;
                neighboursGetAccessTime = null;
                neighboursGetNeighbourhoodName = null;
                neighboursGetNickName = null;
                neighboursGetDistrict = null;
                neighboursGetNeighborsNumber = null;
            }
            // Appends the count as returned, so a null count ends the label with the word null.
            neighborsNumberText = "\u90bb\u5c45\u4eba\u6570: " + neighboursGetNeighborsNumber;
            // Grade 3, for example, gives "Lv  3", with two spaces between the prefix and the
            // number.
            gradeText = "Lv  " + neighboursGetGrade;
            boolean neighboursGetStatusEqualsMNeighboursGetStatus;
            // Status is compared as a string, and only exactly "1" matches. Null, "0" or " 1" all
            // count as not matching.
            if (neighboursGetStatus != null) {
                neighboursGetStatusEqualsMNeighboursGetStatus = neighboursGetStatus.equals("1");
            } else {
                neighboursGetStatusEqualsMNeighboursGetStatus = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (neighboursGetStatusEqualsMNeighboursGetStatus) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                }
            }
            // Status "1" shows statusLayout and mboundView10 and hides statusHint. Every other
            // status, null included, does the reverse, so exactly one of the two areas is visible.
            statusLayoutVisibility = neighboursGetStatusEqualsMNeighboursGetStatus ? View.VISIBLE : View.GONE;
            statusHintVisibility = neighboursGetStatusEqualsMNeighboursGetStatus ? View.GONE : View.VISIBLE;
            // Province "A", city "B" and district "C" give "A-B-C"; a missing part appears as null
            // in its place.
            addressText = neighboursGetProvince + "-" + neighboursGetCity + "-" + neighboursGetDistrict;
        } else {
            // These defaults never reach a view, because the view updates below are guarded by the
            // same 0x11 mask.
            statusHintVisibility = 0;
            neighborsNumberText = null;
            neighboursGetVillageName = null;
            neighboursGetAccessTime = null;
            addressText = null;
            neighboursGetNeighbourhoodName = null;
            statusLayoutVisibility = 0;
            neighboursGetNickName = null;
            gradeText = null;
        }
        // Writes the neighbour-derived values. tvAccessTime, mboundView1, mboundView3 and
        // mboundView6 get the raw getter results without formatting.
        if ((dirtyFlags & 0x11L) != 0) {
            this.statusLayout.setVisibility(statusLayoutVisibility);
            TextViewBindingAdapter.setText(this.tvAddress, addressText);
            TextViewBindingAdapter.setText(this.tvAccessTime, neighboursGetAccessTime);
            TextViewBindingAdapter.setText(this.mboundView1, neighboursGetVillageName);
            this.mboundView10.setVisibility(statusLayoutVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, neighborsNumberText);
            TextViewBindingAdapter.setText(this.mboundView3, neighboursGetNickName);
            TextViewBindingAdapter.setText(this.mboundView6, neighboursGetNeighbourhoodName);
            this.statusHint.setVisibility(statusHintVisibility);
            TextViewBindingAdapter.setText(this.tvGrade, gradeText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, actionButtonBackground);
            // The button is enabled only while selected, so the unselected state leaves it
            // disabled as well as restyled.
            this.actionButton.setEnabled(selected);
            this.actionButton.setTextColor(actionButtonTextColor);
        }
        // The tvGrade base background depends on no variable, so it is applied only on a full
        // rebind, such as the one the constructor schedules. The constant -22480 is passed through
        // unchanged.
        if ((dirtyFlags & 0x10L) != 0) {
            DrawableBindingAdapter.setBaseBackground(this.tvGrade, getDrawableFromResource(tvGrade, R.drawable.shape_label), -22480);
        }
    }

    /**
     * Stores the value only. No dirty bit is set and no rebind is requested.
     */
    public void setScale(float Scale) {
        this.mScale = Scale;
    }

    public float getScale() {
        return mScale;
    }

    /**
     * Like setScale, this only stores the value.
     */
    public void setEditable(boolean Editable) {
        this.mEditable = Editable;
    }

    public boolean getEditable() {
        return mEditable;
    }

    /**
     * Stores the flag before marking bit 0x8, so the next executeBindings reads the new value. It
     * then notifies listeners of property 9, the same id setVariable uses for selected.
     */
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public boolean getSelected() {
        return mSelected;
    }

    /**
     * Registers the new entity as observed field 0 first, which drops the observer on any previous
     * entity, so only the current neighbour's changes trigger rebinds. Null is accepted and binds
     * the empty texts described in executeBindings.
     */
    public void setNeighbour(NeighboursEntity Neighbour) {
        updateRegistration(0, Neighbour);
        this.mNeighbour = Neighbour;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public NeighboursEntity getNeighbour() {
        return mNeighbour;
    }

    /**
     * Inflates into the given parent through DataBindingUtil, using the default binding component.
     */
    public static ApplyForNeighbourhoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ApplyForNeighbourhoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ApplyForNeighbourhoodBinding>inflate(inflater, com.jalnomex.kfx.R.layout.activity_applyfor_neighbourhood, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, then checks the root tag through bind.
     */
    public static ApplyForNeighbourhoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ApplyForNeighbourhoodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.activity_applyfor_neighbourhood, null, false), bindingComponent);
    }
    public static ApplyForNeighbourhoodBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Refuses any view whose tag is not the activity_applyfor_neighbourhood root tag, throwing a
     * RuntimeException that shows the tag found.
     */
    public static ApplyForNeighbourhoodBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_applyfor_neighbourhood_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApplyForNeighbourhoodBinding(bindingComponent, view);
    }
}
