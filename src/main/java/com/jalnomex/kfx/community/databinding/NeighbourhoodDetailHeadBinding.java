/*
 * Binds one neighbourhood header layout to a NeighboursEntity and five boolean flags, copying
 * entity fields into text and image views and deriving colours, backgrounds and visibilities from
 * them. Each setter stores its value, ORs a bit into mDirtyFlags under a lock and requests a
 * rebind. executeBindings later takes those bits and updates only the view groups whose inputs
 * changed. Bit 0x1 tracks the entity, 0x2 selected, 0x4 member, 0x10 spread and 0x20 hasNotice,
 * while 0x40, set by invalidateAll, makes every group run, including the fixed label backgrounds.
 * Instances come from the static inflate and bind factories, which require the root view to carry
 * the tag checked in bind.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;

public class NeighbourhoodDetailHeadBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included sub-layouts, so sIncludes stays null. sViewsWithIds lists the views
     * that have an id but no bound expression, each mapped to a fixed slot in the array that
     * mapBindings returns.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 22 to 37 hold the id-only views, and slots 0 to 21 hold the views with bound
        // expressions that the constructor reads. The 38 slots passed to mapBindings must reach
        // past the highest slot here, which is 37.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_background, 22);
        sViewsWithIds.put(R.id.ll_name_info, 23);
        sViewsWithIds.put(R.id.name_text, 24);
        sViewsWithIds.put(R.id.textView4, 25);
        sViewsWithIds.put(R.id.text_notice_content, 26);
        sViewsWithIds.put(R.id.notice_text1, 27);
        sViewsWithIds.put(R.id.show_more, 28);
        sViewsWithIds.put(R.id.more_down, 29);
        sViewsWithIds.put(R.id.spread_message, 30);
        sViewsWithIds.put(R.id.pack_up_view, 31);
        sViewsWithIds.put(R.id.notice_text2, 32);
        sViewsWithIds.put(R.id.iv_forward_image, 33);
        sViewsWithIds.put(R.id.tv_forward_content, 34);
        sViewsWithIds.put(R.id.iv_avatar, 35);
        sViewsWithIds.put(R.id.neighbourhood_name_text, 36);
        sViewsWithIds.put(R.id.neighbourhood_member, 37);
    }
    // views
    public final android.widget.LinearLayout actionLayout;
    public final android.widget.LinearLayout infoLayout;
    public final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout rootLayout;
    public final android.widget.ImageView avatar1;
    public final android.widget.ImageView avatar3;
    public final android.widget.ImageView avatar2;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivForwardImage;
    public final android.widget.ImageView ivHeadBackground;
    public final android.widget.TextView tvLabelPrimary;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout llNameInfo;
    /**
     * The private views are written only by executeBindings, so callers can reach just the public
     * ones.
     */
    private final android.widget.ImageView ivNeighbourhoodImage;
    private final android.widget.LinearLayout llSpread;
    private final android.widget.TextView tvNickName;
    private final android.widget.TextView tvLevel;
    private final android.widget.TextView tvLabelOne;
    private final android.widget.TextView tvLabelTwo;
    private final android.widget.LinearLayout llBottom;
    private final android.widget.TextView tvFreshMonth;
    private final android.widget.TextView tvSomethingMonth;
    private final android.widget.TextView tvActivityMonth;
    public final android.widget.ImageView ivMoreDown;
    public final android.widget.LinearLayout llNameText;
    public final android.widget.LinearLayout llNeighbourhoodMember;
    public final android.widget.LinearLayout llNeighbourhoodName;
    public final android.widget.TextView tvNoticeText1;
    public final android.widget.TextView tvNoticeText2;
    public final android.widget.LinearLayout llPackUp;
    public final android.widget.LinearLayout llShowMore;
    public final android.widget.TextView tvSpreadMessage;
    public final android.widget.LinearLayout llNoticeContent;
    public final android.widget.TextView tvContentTitle;
    public final android.widget.TextView tvLabelThree;
    public final android.widget.TextView tvForwardContent;
    public final android.widget.TextView tvLabelFour;
    public final android.widget.TextView tvVillageName;
    public final android.widget.TextView tvNeighbourCount;
    // variables
    private boolean mSelected;
    private boolean mMember;
    private com.jalnomex.kfx.core.model.entity.NeighboursEntity mEntity;
    private boolean mExpanded;
    private boolean mSpread;
    private boolean mHasNotice;
    /**
     * This starts with every bit set, but the constructor's invalidateAll call replaces it with
     * 0x40 straight away, so the first pass is a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NeighbourhoodDetailHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots. Slot 0 is the one setEntity uses to watch the
        // entity.
        super(bindingComponent, root, 1);
        // Every cast below depends on this slot layout. If a view's slot in the layout or in
        // sViewsWithIds changes, the matching index here must change too.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.actionLayout = (android.widget.LinearLayout) bindings[10];
        // Views taken from expression slots have their tag reset to null after lookup. Views
        // assigned without this call, such as ivAvatar, come from the id-only slots.
        this.actionLayout.setTag(null);
        this.avatar1 = (android.widget.ImageView) bindings[19];
        this.avatar1.setTag(null);
        this.avatar3 = (android.widget.ImageView) bindings[21];
        this.avatar3.setTag(null);
        this.avatar2 = (android.widget.ImageView) bindings[20];
        this.avatar2.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[35];
        this.ivForwardImage = (android.widget.ImageView) bindings[33];
        this.ivHeadBackground = (android.widget.ImageView) bindings[22];
        this.ivMoreDown = (android.widget.ImageView) bindings[29];
        this.infoLayout = (android.widget.LinearLayout) bindings[13];
        this.infoLayout.setTag(null);
        this.llNameInfo = (android.widget.LinearLayout) bindings[23];
        this.llNameText = (android.widget.LinearLayout) bindings[24];
        this.llNeighbourhoodMember = (android.widget.LinearLayout) bindings[37];
        this.llNeighbourhoodName = (android.widget.LinearLayout) bindings[36];
        this.rootLayout = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabelPrimary = (android.widget.TextView) bindings[11];
        this.tvLabelPrimary.setTag(null);
        this.tvNoticeText1 = (android.widget.TextView) bindings[27];
        this.tvNoticeText2 = (android.widget.TextView) bindings[32];
        this.headerLayout = (android.widget.LinearLayout) bindings[14];
        this.headerLayout.setTag(null);
        this.llPackUp = (android.widget.LinearLayout) bindings[31];
        this.llShowMore = (android.widget.LinearLayout) bindings[28];
        this.tvSpreadMessage = (android.widget.TextView) bindings[30];
        this.ivNeighbourhoodImage = (android.widget.ImageView) bindings[1];
        this.ivNeighbourhoodImage.setTag(null);
        this.llNoticeContent = (android.widget.LinearLayout) bindings[26];
        this.llSpread = (android.widget.LinearLayout) bindings[12];
        this.llSpread.setTag(null);
        this.tvContentTitle = (android.widget.TextView) bindings[25];
        this.tvNickName = (android.widget.TextView) bindings[16];
        this.tvNickName.setTag(null);
        this.tvLevel = (android.widget.TextView) bindings[17];
        this.tvLevel.setTag(null);
        this.tvLabelOne = (android.widget.TextView) bindings[18];
        this.tvLabelOne.setTag(null);
        this.tvLabelTwo = (android.widget.TextView) bindings[4];
        this.tvLabelTwo.setTag(null);
        this.llBottom = (android.widget.LinearLayout) bindings[6];
        this.llBottom.setTag(null);
        this.tvFreshMonth = (android.widget.TextView) bindings[7];
        this.tvFreshMonth.setTag(null);
        this.tvSomethingMonth = (android.widget.TextView) bindings[8];
        this.tvSomethingMonth.setTag(null);
        this.tvActivityMonth = (android.widget.TextView) bindings[9];
        this.tvActivityMonth.setTag(null);
        this.tvLabelThree = (android.widget.TextView) bindings[15];
        this.tvLabelThree.setTag(null);
        this.tvForwardContent = (android.widget.TextView) bindings[34];
        this.tvLabelFour = (android.widget.TextView) bindings[3];
        this.tvLabelFour.setTag(null);
        this.tvVillageName = (android.widget.TextView) bindings[2];
        this.tvVillageName.setTag(null);
        this.tvNeighbourCount = (android.widget.TextView) bindings[5];
        this.tvNeighbourCount.setTag(null);
        // This links the root view to this binding instance.
        setRootTag(root);
        // This must come after every view field is assigned, because the rebind it schedules
        // writes to those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing into them. 0x40 alone satisfies every
                // mask executeBindings tests (0x41, 0x42, 0x46, 0x50, 0x60 and 0x40), so all views
                // get refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including one a setter set since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. The Boolean casts throw ClassCastException on another type, and unboxing throws
        // NullPointerException on null.
        if (12 == variableId) {
            setEntity((com.jalnomex.kfx.core.model.entity.NeighboursEntity) variable);
        }
        else if (31 == variableId) {
            setHasNotice(((java.lang.Boolean) variable).booleanValue());
        }
        else if (37 == variableId) {
            setMember(((java.lang.Boolean) variable).booleanValue());
        }
        else if (42 == variableId) {
            setSelected(((java.lang.Boolean) variable).booleanValue());
        }
        else if (43 == variableId) {
            setSpread(((java.lang.Boolean) variable).booleanValue());
        }
        else if (92 == variableId) {
            setExpanded(((java.lang.Boolean) variable).booleanValue());
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(com.jalnomex.kfx.core.model.entity.NeighboursEntity Entity) {
        // This moves the observer in slot 0 from the previous entity to the new one, so change
        // notifications from the new entity reach onFieldChange.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            // Only the entity group is marked. The pass rebuilds images, texts and the level
            // badge, and leaves the action and visibility views alone unless their bits are also
            // set.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are notified under the same id that setVariable maps to the
        // entity.
        notifyPropertyChanged(12);
        // requestRebind only schedules the work. The views change when executeBindings runs, so a
        // view read right after this setter can still show the old value.
        super.requestRebind();
    }
    public com.jalnomex.kfx.core.model.entity.NeighboursEntity getEntity() {
        return mEntity;
    }
    public void setMember(boolean Member) {
        this.mMember = Member;
        synchronized(this) {
            // Member shares the 0x46 group with selected, because action visibility needs both
            // values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public boolean getMember() {
        return mMember;
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Selected feeds two groups: 0x42 for the action background and text colour, and 0x46
            // for action visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public boolean getSelected() {
        return mSelected;
    }
    public void setHasNotice(boolean HasNotice) {
        this.mHasNotice = HasNotice;
        synchronized(this) {
            // hasNotice drives only the bottom layout's visibility, through mask 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public boolean getHasNotice() {
        return mHasNotice;
    }
    public void setSpread(boolean Spread) {
        this.mSpread = Spread;
        synchronized(this) {
            // spread drives the mask 0x50 pair of views, which always get opposite visibilities.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public boolean getSpread() {
        return mSpread;
    }
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
    }
    public boolean getExpanded() {
        return mExpanded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the entity registered in setEntity. Any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.jalnomex.kfx.core.model.entity.NeighboursEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.jalnomex.kfx.core.model.entity.NeighboursEntity Entity, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the entity dirty and returns true, which leads to a rebind. A
            // notification for any other field id returns false and leaves the views unchanged.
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
            // The snapshot and clear happen under the same lock the setters use. A setter called
            // during the pass therefore sets a fresh bit that the next pass picks up, instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variable fields are read outside the lock, so the pass uses whatever values they
        // hold at this point.
        boolean selected = mSelected;
        boolean member = mMember;
        java.lang.String neighbourCountText = null;
        int levelColor = 0;
        com.jalnomex.kfx.core.model.entity.NeighboursEntity entity = mEntity;
        boolean spread = mSpread;
        boolean hasNotice = mHasNotice;
        int actionTextColor;
        android.graphics.drawable.Drawable actionBackground;
        // This runs when selected changed or on a full rebind. Otherwise the action values stay at
        // 0 and null, and they are not applied, because the apply step below tests the same mask.
        if ((dirtyFlags & 0x42L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x40000L | 0x400000L;
                }
                else {
                    dirtyFlags |= 0x20000L | 0x200000L;
                }
            }
            // read selected ? @drawable/shape_rounded_rectangle_white_with_stoke : @drawable/shape_rounded_rectangle_trans_with_color_primary_stoke
            actionBackground = ((selected) ? (getDrawableFromResource(actionLayout, R.drawable.shape_rounded_rectangle_white_with_stoke)) : (getDrawableFromResource(actionLayout, R.drawable.shape_rounded_rectangle_trans_with_color_primary_stoke)));
            // read selected ? @color/normal_text_color : @color/colorPrimary
            actionTextColor = ((selected) ? (getColorFromResource(tvLabelPrimary, com.jalnomex.kfx.R.color.normal_text_color)) : (getColorFromResource(tvLabelPrimary, com.jalnomex.kfx.R.color.colorPrimary)));
        }
        else {
            actionTextColor = 0;
            actionBackground = null;
        }
        boolean notMember;
        // notMember is computed whenever member or selected changed, because the visibility step
        // under mask 0x46 needs it even when only selected moved.
        if ((dirtyFlags & 0x46L) != 0) {
            notMember = !member;
            if ((dirtyFlags & 0x46L) != 0) {
                if (notMember) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
            notMember = false;
        }
        java.lang.String levelText;
        java.lang.String entityUserImage1;
        java.lang.String entityImages;
        java.lang.String entityUserImage2;
        java.lang.String freshMonthText;
        java.lang.String entityVillageName;
        java.lang.String entitySomethingMonth;
        java.lang.String entityNickName;
        java.lang.String entityUserImage3;
        java.lang.String entityActivityMonth;
        // With a null entity every string is null and the grade is 0, so the level reads "Lv0"
        // with the second colour. Java string concatenation turns null into the text null, so the
        // count and month texts then contain that word next to their fixed prefix or suffix.
        if ((dirtyFlags & 0x41L) != 0) {
            java.lang.String entityNeighborsNumber;
            java.lang.String entityMonth;
            int entityGrade;
            if (entity != null) {
                entityUserImage2 = entity.getUserImage2();
                entityImages = entity.getImages();
                entityUserImage1 = entity.getUserImage1();
                entityNeighborsNumber = entity.getNeighborsNumber();
                entityActivityMonth = entity.getActivityMonth();
                entityMonth = entity.getMonth();
                entityNickName = entity.getNickName();
                entitySomethingMonth = entity.getSomethingMonth();
                entityGrade = entity.getGrade();
                entityVillageName = entity.getVillageName();
                entityUserImage3 = entity.getUserImage3();
            }
            else {
                entityUserImage3 = null;
                entityVillageName = null;
                entityGrade = 0;
                entitySomethingMonth = null;
                entityNickName = null;
                entityMonth = null;
                entityActivityMonth = null;
                entityNeighborsNumber = null;
                entityUserImage1 = null;
                entityImages = null;
                entityUserImage2 = null;
            }
            // read "邻居人数: " + entity.neighbors_number
            neighbourCountText = ("邻居人数: ") + (entityNeighborsNumber);
            // read entity.month + "月份新鲜事"
            freshMonthText = (entityMonth) + ("月份新鲜事");
            // read "Lv" + entity.grade
            levelText = ("Lv") + (entityGrade);
            // Only a positive grade gets the first colour. For example, grade 3 gives "Lv3" with
            // -22480, while grade 0 or any negative grade gives -4670276.
            boolean entityGradeGt0 = (entityGrade) > (0);
            // read ((entity.grade) > 0) ? -22480 : -4670276
            levelColor = ((entityGradeGt0) ? (-22480) : (-4670276));
            if ((dirtyFlags & 0x41L) != 0) {
                if (entityGradeGt0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        else {
            entityUserImage3 = null;
            entityUserImage1 = null;
            freshMonthText = null;
            levelText = null;
            entityVillageName = null;
            entityActivityMonth = null;
            entityImages = null;
            entityUserImage2 = null;
            entitySomethingMonth = null;
            entityNickName = null;
        }
        int spreadViewGONEViewVISIBLE;
        int spreadViewVISIBLEViewGONE;
        if ((dirtyFlags & 0x50L) != 0) {
            // When spread is true, llSpread is shown and infoLayout is hidden; when false, the
            // reverse. Exactly one of the two is visible after any pass that touches mask 0x50.
            spreadViewGONEViewVISIBLE = ((spread) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            spreadViewVISIBLEViewGONE = ((spread) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x50L) != 0) {
                if (spread) {
                        dirtyFlags |= 0x100000L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x80000L | 0x200L;
                }
            }
        }
        else {
            spreadViewGONEViewVISIBLE = 0;
            spreadViewVISIBLEViewGONE = 0;
        }
        int hasNoticeViewVISIBLEViewGONE;
        if ((dirtyFlags & 0x60L) != 0) {
            // When hasNotice is true, llBottom is shown; when false, GONE removes it from the
            // layout entirely instead of leaving blank space.
            hasNoticeViewVISIBLEViewGONE = ((hasNotice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x60L) != 0) {
                if (hasNotice) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            hasNoticeViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x2000L) != 0 && (dirtyFlags & 0x42L) != 0) {
            if (selected) {
                    dirtyFlags |= 0x40000L | 0x400000L;
            }
            else {
                    dirtyFlags |= 0x20000L | 0x200000L;
            }
        }
        int actionVisibility;
        if ((dirtyFlags & 0x46L) != 0) {
            // the action is hidden for members who have not selected it
            boolean hideAction = !notMember && !selected;
            if ((dirtyFlags & 0x46L) != 0) {
                if (hideAction) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Worked cases: if member is false, notMember is true, hideAction is false and the
            // action is VISIBLE whatever selected is. If member is true and selected is false, the
            // action is GONE. If member is true and selected is true, it is VISIBLE.
            actionVisibility = ((hideAction) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        else {
            actionVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x42L) != 0) {

                // Each apply block tests the same mask as its compute block. A value is written
                // only when it was just computed, never the 0 or null placeholders.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.actionLayout, actionBackground);
                this.tvLabelPrimary.setTextColor(actionTextColor);
        }
        if ((dirtyFlags & 0x46L) != 0) {

                // Visibility is applied separately from the background because it also depends on
                // member. A change to member alone updates visibility and leaves the background
                // and text colour as they were.
                this.actionLayout.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // infoLayout and llSpread always get opposite values, so toggling spread swaps
                // which of the two is visible.
                this.infoLayout.setVisibility(spreadViewGONEViewVISIBLE);
                this.llSpread.setVisibility(spreadViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

                // Each of the four image views passes the same default avatar drawable for all
                // three placeholder arguments, and each call fetches it from resources again. The
                // image itself is loaded by ImageBindingAdapter.
                ImageBindingAdapter.setImageWithPlaceholders(this.avatar1, entityUserImage1, getDrawableFromResource(avatar1, R.drawable.ic_default_avatar), getDrawableFromResource(avatar1, R.drawable.ic_default_avatar), getDrawableFromResource(avatar1, R.drawable.ic_default_avatar));
                ImageBindingAdapter.setImageWithPlaceholders(this.avatar3, entityUserImage3, getDrawableFromResource(avatar3, R.drawable.ic_default_avatar), getDrawableFromResource(avatar3, R.drawable.ic_default_avatar), getDrawableFromResource(avatar3, R.drawable.ic_default_avatar));
                ImageBindingAdapter.setImageWithPlaceholders(this.avatar2, entityUserImage2, getDrawableFromResource(avatar2, R.drawable.ic_default_avatar), getDrawableFromResource(avatar2, R.drawable.ic_default_avatar), getDrawableFromResource(avatar2, R.drawable.ic_default_avatar));
                ImageBindingAdapter.setImageWithPlaceholders(this.ivNeighbourhoodImage, entityImages, getDrawableFromResource(ivNeighbourhoodImage, R.drawable.ic_default_avatar), getDrawableFromResource(ivNeighbourhoodImage, R.drawable.ic_default_avatar), getDrawableFromResource(ivNeighbourhoodImage, R.drawable.ic_default_avatar));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, entityNickName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, levelText);
                // The level badge reuses the shared label shape with levelColor, so its tint
                // follows the grade computed above.
                DrawableBindingAdapter.setBaseBackground(this.tvLevel, getDrawableFromResource(tvLevel, R.drawable.shape_label), levelColor);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFreshMonth, freshMonthText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSomethingMonth, entitySomethingMonth);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivityMonth, entityActivityMonth);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVillageName, entityVillageName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeighbourCount, neighbourCountText);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // These calls run only on a full rebind, because only invalidateAll sets 0x40. The
                // four label colours are fixed and are not written again on later partial passes.
                // tvLabelFour uses the same value as levelColor for a positive grade.
                DrawableBindingAdapter.setFeedBackColors(this.headerLayout, getColorFromResource(headerLayout, com.jalnomex.kfx.R.color.background_color1), getColorFromResource(headerLayout, R.color.pressed_background_cover_color));
                DrawableBindingAdapter.setBaseBackground(this.tvLabelOne, getDrawableFromResource(tvLabelOne, R.drawable.shape_label), -1358009);
                DrawableBindingAdapter.setBaseBackground(this.tvLabelTwo, getDrawableFromResource(tvLabelTwo, R.drawable.shape_label), -12538);
                DrawableBindingAdapter.setBaseBackground(this.tvLabelThree, getDrawableFromResource(tvLabelThree, R.drawable.shape_label), -437705);
                DrawableBindingAdapter.setBaseBackground(this.tvLabelFour, getDrawableFromResource(tvLabelFour, R.drawable.shape_label), -22480);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // llBottom is written only when hasNotice changed or on a full rebind. Setting the
                // entity alone does not change its visibility.
                this.llBottom.setVisibility(hasNoticeViewVISIBLEViewGONE);
        }
    }
    public static NeighbourhoodDetailHeadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // This uses the default binding component and delegates to the overload below.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NeighbourhoodDetailHeadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, builds the binding for that layout id and returns
        // it. The cast relies on the layout id matching this class.
        return (NeighbourhoodDetailHeadBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.community.R.layout.layout_neighbourhood_detail_head, root, attachToRoot, bindingComponent);
    }
    public static NeighbourhoodDetailHeadBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NeighbourhoodDetailHeadBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // This inflates without a parent and without attaching, then validates the root through
        // bind. The caller must add the returned root view to a parent itself.
        return bind(inflater.inflate(com.jalnomex.kfx.community.R.layout.layout_neighbourhood_detail_head, null, false), bindingComponent);
    }
    public static NeighbourhoodDetailHeadBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NeighbourhoodDetailHeadBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Binding any other view throws RuntimeException
        // with the tag that was found, which protects the fixed slot positions the constructor
        // casts.
        if (!"layout/layout_neighbourhood_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NeighbourhoodDetailHeadBinding(bindingComponent, view);
    }
}
