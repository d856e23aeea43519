/*
 * Binds the item_dynamic_something_new layout to three variables: a SomethingNewEntity, a
 * DynamicMessageEntity and a liked flag. Each setter stores its value, sets its bit in
 * mDirtyFlags, notifies property observers and requests a rebind. The two entities are also
 * registered as observables, so their change notifications set the same bits through
 * onFieldChange. executeBindings snapshots and clears the bits, then updates only the views tied
 * to the bits that were set. The like bar follows liked, the texts, visibilities and grade styling
 * follow the SomethingNewEntity, and the fixed backgrounds are applied only on a full refresh.
 */
package com.jalnomex.kfx.base.databinding;

import com.jalnomex.kfx.base.R;

public class ItemDynamicSomethingNewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 12 to 23; these views are found by id rather than by binding
     * tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.iv_avatar, 12);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.tv_distance, 13);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.item_menu, 14);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.iv_ninePhoto, 15);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.iv_single_image, 16);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.iv_forward_image, 17);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.tv_forward_content, 18);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.tv_location, 19);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.iv_btn_like, 20);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.tv_btn_like, 21);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.iv_btn_forward, 22);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.tv_btn_forward, 23);
    }

    // views
    public final android.widget.LinearLayout layoutContent;
    public final android.widget.LinearLayout layoutTop;
    public final android.widget.ImageView itemMenu;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivBtnForward;
    public final android.widget.ImageView ivBtnLike;
    public final android.widget.ImageView ivForwardImage;
    public final com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout ninePhotoLayout;
    public final android.widget.ImageView ivSingleImage;
    public final android.widget.LinearLayout layoutForward;
    public final android.widget.LinearLayout layoutLikeBar;
    /**
     * rootLayout, tvNickName, tvTime and tvSignature are private and are only updated by
     * executeBindings. Views such as ivAvatar, tvDistance, tvLocation and the like and forward
     * buttons get no value from executeBindings and stay as inflated unless callers set them.
     */
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout rootLayout;
    private final android.widget.TextView tvNickName;
    private final android.widget.TextView tvTime;
    public final android.widget.TextView tvBtnForward;
    public final android.widget.TextView tvBtnLike;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvDistance;
    public final android.widget.TextView tvLabel;
    public final android.widget.TextView tvForwardContent;
    public final android.widget.TextView tvGrade;
    private final android.widget.TextView tvSignature;
    public final android.widget.TextView tvLocation;
    /**
     * Each of the three variables changes only through its setter, which setVariable also uses, so
     * its dirty bit is always marked with it.
     */
    private com.jalnomex.kfx.core.model.entity.SomethingNewEntity somethingNew;
    private com.jalnomex.kfx.core.model.entity.DynamicMessageEntity dynamicMessage;
    private boolean liked;
    public final android.widget.TextView tvPositionDetails;
    /**
     * Dirty bits are 0x1 for somethingNew, 0x2 for dynamicMessage, 0x4 for liked and 0x8 for a
     * full refresh; executeBindings sets bits 0x10 to 0x800 on its local copy only. Starting at -1
     * sets every bit, and the constructor's invalidateAll then replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemDynamicSomethingNewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Reserves two observed local fields, 0 for somethingNew and 1 for dynamicMessage,
        // matching the slots used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // There are 24 slots. Slots 0 to 11 are tagged views whose tags are cleared with
        // setTag(null) below, and slots 12 to 23 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.layoutContent = (android.widget.LinearLayout) bindings[11];
        this.layoutContent.setTag(null);
        this.layoutTop = (android.widget.LinearLayout) bindings[10];
        this.layoutTop.setTag(null);
        this.itemMenu = (android.widget.ImageView) bindings[14];
        this.ivAvatar = (android.widget.ImageView) bindings[12];
        this.ivBtnForward = (android.widget.ImageView) bindings[22];
        this.ivBtnLike = (android.widget.ImageView) bindings[20];
        this.ivForwardImage = (android.widget.ImageView) bindings[17];
        this.ninePhotoLayout = (com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout) bindings[15];
        this.ivSingleImage = (android.widget.ImageView) bindings[16];
        this.layoutForward = (android.widget.LinearLayout) bindings[6];
        this.layoutForward.setTag(null);
        this.layoutLikeBar = (android.widget.LinearLayout) bindings[8];
        this.layoutLikeBar.setTag(null);
        this.rootLayout = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[1];
        this.tvNickName.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvBtnForward = (android.widget.TextView) bindings[23];
        this.tvBtnLike = (android.widget.TextView) bindings[21];
        this.tvContent = (android.widget.TextView) bindings[5];
        this.tvContent.setTag(null);
        this.tvDistance = (android.widget.TextView) bindings[13];
        this.tvLabel = (android.widget.TextView) bindings[7];
        this.tvLabel.setTag(null);
        this.tvForwardContent = (android.widget.TextView) bindings[18];
        this.tvGrade = (android.widget.TextView) bindings[2];
        this.tvGrade.setTag(null);
        this.tvSignature = (android.widget.TextView) bindings[4];
        this.tvSignature.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[19];
        this.tvPositionDetails = (android.widget.TextView) bindings[9];
        this.tvPositionDetails.setTag(null);
        setRootTag(root);
        // Schedules the first full refresh so every bound view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but every block in executeBindings checks a mask that contains 0x8
            // (0x8, 0x9 or 0xc), so a full refresh updates all bound views.
            mDirtyFlags = 0x8L;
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
        // These ids match the ones each setter passes to notifyPropertyChanged: 23 for liked, 10
        // for somethingNew and 12 for dynamicMessage. Any other id returns false, telling the
        // caller this layout lacks that variable.
        switch (variableId) {
            case 23:
                // Unboxing cast: a null value throws NullPointerException and a non-Boolean value
                // throws ClassCastException.
                setLiked((boolean) variable);
                break;
            case 10:
                setSomethingNew((com.jalnomex.kfx.core.model.entity.SomethingNewEntity) variable);
                break;
            case 12:
                setDynamicMessage((com.jalnomex.kfx.core.model.entity.DynamicMessageEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setLiked(boolean Liked) {
        // liked is a plain boolean, so it gets no updateRegistration, and only this setter marks
        // bit 0x4.
        this.liked = Liked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id as the liked case in setVariable, so observers of this binding see the
        // change.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public boolean getLiked() {
        return liked;
    }

    public void setSomethingNew(com.jalnomex.kfx.core.model.entity.SomethingNewEntity somethingNew) {
        // Moves change observation at local slot 0 to the new entity before storing it, so its
        // later notifications arrive in onChangeSomethingNew.
        updateRegistration(0, somethingNew);
        this.somethingNew = somethingNew;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public com.jalnomex.kfx.core.model.entity.SomethingNewEntity getSomethingNew() {
        return somethingNew;
    }

    public void setDynamicMessage(com.jalnomex.kfx.core.model.entity.DynamicMessageEntity dynamicMessage) {
        // Moves change observation at local slot 1 to the new entity, so its notifications arrive
        // in onChangeDynamicMessage.
        updateRegistration(1, dynamicMessage);
        this.dynamicMessage = dynamicMessage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public com.jalnomex.kfx.core.model.entity.DynamicMessageEntity getDynamicMessage() {
        return dynamicMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for somethingNew and 1 for
        // dynamicMessage; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeSomethingNew((com.jalnomex.kfx.core.model.entity.SomethingNewEntity) object, fieldId);
            case 1:
                return onChangeDynamicMessage((com.jalnomex.kfx.core.model.entity.DynamicMessageEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSomethingNew(com.jalnomex.kfx.core.model.entity.SomethingNewEntity SomethingNew, int fieldId) {
        // Only fieldId 0 marks the whole entity dirty (0x1); notifications for other field ids
        // return false and trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
                synchronized (this) {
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
        // The flags are snapshotted and cleared under the lock the setters use, so a setter that
        // runs during this pass sets bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so every read in this pass sees one consistent value.
        final boolean liked = this.liked;
        final com.jalnomex.kfx.core.model.entity.SomethingNewEntity somethingNew = this.somethingNew;
        // These defaults never reach a view, because each view update below sits under the same
        // mask as the block that computes its value.
        int layoutLikeBarVISIBILITY = 0;
        java.lang.String somethingNewCreateTime = null;
        java.lang.String friendlySomethingNewCreateTime = null;
        java.lang.String somethingNewNickName = null;
        int somethingNewGradeColor = 0;
        java.lang.String somethingNewSignature = null;
        java.lang.String somethingNewPositionDetails = null;
        java.lang.String stringLvSomethingNewGrade = null;
        java.lang.String somethingNewContent = null;
        java.lang.String somethingNewForwardType = null;
        int tvSignatureVISIBILITY = 0;
        int somethingNewGrade = 0;
        boolean somethingNewGradeGreaterThan0 = false;
        int layoutForwardVISIBILITY = 0;
        boolean somethingNewForwardTypeNotEmpty = false;
        boolean somethingNewSignatureNotEmpty = false;

        // 0xc means liked (0x4) or a full refresh (0x8). For example, liked true yields VISIBLE
        // and false yields GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (liked) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read liked ? View.VISIBLE : View.GONE
            layoutLikeBarVISIBILITY = ((liked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x9 means somethingNew (0x1) or a full refresh (0x8). Every read is null-guarded, so
        // with no entity the strings stay null and the grade is 0.
        if ((dirtyFlags & 0x9L) != 0) {
            // read somethingNew.createTime
            somethingNewCreateTime = somethingNew != null ? somethingNew.getCreateTime() : null;
            // read somethingNew.positionDetails
            somethingNewPositionDetails = somethingNew != null ? somethingNew.getPositionDetails() : null;
            // read somethingNew.forwardType
            somethingNewForwardType = somethingNew != null ? somethingNew.getForwardType() : null;
            // read somethingNew.content
            somethingNewContent = somethingNew != null ? somethingNew.getContent() : null;
            // read somethingNew.grade
            somethingNewGrade = somethingNew != null ? somethingNew.getGrade() : 0;
            // read somethingNew.nickName
            somethingNewNickName = somethingNew != null ? somethingNew.getNickName() : null;
            // read somethingNew.signature
            somethingNewSignature = somethingNew != null ? somethingNew.getSignature() : null;
            // read FriendlyTimeKt.transFriendlyTimeSpanWithNow(somethingNew.createTime, "yyyy-MM-dd HH:mm:ss")
            friendlySomethingNewCreateTime = com.jalnomex.kfx.core.util.FriendlyTimeKt.transFriendlyTimeSpanWithNow(somethingNewCreateTime, "yyyy-MM-dd HH:mm:ss");
            // read StringUtils2.isNotEmpty(somethingNew.forwardType)
            somethingNewForwardTypeNotEmpty = com.jalnomex.kfx.core.util.StringUtils2.isNotEmpty(somethingNewForwardType);
            // read somethingNew.grade > 0
            somethingNewGradeGreaterThan0 = somethingNewGrade > 0;
            // Built from the int grade whatever its value: grade 3 gives "Lv3", and a null entity
            // or grade 0 gives "Lv0".
            stringLvSomethingNewGrade = "Lv" + somethingNewGrade;
            // read StringUtils2.isNotEmpty(somethingNew.signature)
            somethingNewSignatureNotEmpty = com.jalnomex.kfx.core.util.StringUtils2.isNotEmpty(somethingNewSignature);
            if ((dirtyFlags & 0x9L) != 0) {
                if (somethingNewForwardTypeNotEmpty) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (somethingNewGradeGreaterThan0) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (somethingNewSignatureNotEmpty) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }

            // read somethingNew.grade > 0 ? active grade color : inactive grade color
            somethingNewGradeColor = ((somethingNewGradeGreaterThan0) ? (-22480) : (-4670276));
            // read StringUtils2.isNotEmpty(somethingNew.forwardType) ? View.VISIBLE : View.GONE
            layoutForwardVISIBILITY = ((somethingNewForwardTypeNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read StringUtils2.isNotEmpty(somethingNew.signature) ? View.VISIBLE : View.GONE
            tvSignatureVISIBILITY = ((somethingNewSignatureNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies the pressed-state backgrounds and the label background only on a full refresh,
        // because they depend on no variable. Setting a variable alone never reruns them.
        if ((dirtyFlags & 0x8L) != 0) {
            // Passes the normal color first and the pressed cover color second; layoutForward
            // below uses background_color1 instead of white as its normal color.
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layoutContent,
                    getColorFromResource(layoutContent, com.jalnomex.kfx.R.color.white),
                    getColorFromResource(layoutContent, R.color.pressed_background_cover_color)
                    );
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layoutTop,
                    getColorFromResource(layoutTop, com.jalnomex.kfx.R.color.white),
                    getColorFromResource(layoutTop, R.color.pressed_background_cover_color)
                    );
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layoutForward,
                    getColorFromResource(layoutForward, com.jalnomex.kfx.R.color.background_color1),
                    getColorFromResource(layoutForward, R.color.pressed_background_cover_color)
                    );
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.rootLayout,
                    getColorFromResource(rootLayout, com.jalnomex.kfx.R.color.white),
                    getColorFromResource(rootLayout, R.color.pressed_background_cover_color)
                    );
            // tvLabel gets the shape_label drawable with a fixed color int, and tvGrade below uses
            // the same drawable with a color chosen by grade.
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setBaseBackground(this.tvLabel,
                    getDrawableFromResource(tvLabel, R.drawable.shape_label),
                    -437705
                    );
        }
        // Applies the values from the 0x9 block. With a null entity the texts receive null, and
        // tvGrade shows "Lv0" in the color for a grade not above 0.
        if ((dirtyFlags & 0x9L) != 0) {
            // layoutForward is VISIBLE only when forwardType passes StringUtils2.isNotEmpty, and
            // GONE otherwise.
            this.layoutForward.setVisibility(layoutForwardVISIBILITY);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, somethingNewNickName);
            // tvTime shows what transFriendlyTimeSpanWithNow returns for createTime read with the
            // yyyy-MM-dd HH:mm:ss pattern, not the raw createTime.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, friendlySomethingNewCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignature, somethingNewSignature);
            // The signature text is set first, but the view stays GONE whenever
            // StringUtils2.isNotEmpty reports false for it.
            this.tvSignature.setVisibility(tvSignatureVISIBILITY);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, somethingNewContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrade, stringLvSomethingNewGrade);
            // A grade above 0 picks the first fixed color, and 0 or below picks the second. For
            // example, grade 5 gets the first and grade -1 the second.
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setBaseBackground(this.tvGrade,
                    getDrawableFromResource(tvGrade, R.drawable.shape_label),
                    somethingNewGradeColor
                    );
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPositionDetails, somethingNewPositionDetails);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // For example, setLiked(false) alone sets only 0x4, so only the like bar changes and
            // every other view keeps its values.
            this.layoutLikeBar.setVisibility(layoutLikeBarVISIBILITY);
        }
    }

    public static ItemDynamicSomethingNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicSomethingNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent, and attachToRoot decides whether
        // the view is added to it.
        return android.databinding.DataBindingUtil.<ItemDynamicSomethingNewBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_dynamic_something_new, root, attachToRoot, bindingComponent);
    }

    public static ItemDynamicSomethingNewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicSomethingNewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_dynamic_something_new, null, false), bindingComponent);
    }

    public static ItemDynamicSomethingNewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicSomethingNewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag isn't layout/item_dynamic_something_new_0 with a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_dynamic_something_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicSomethingNewBinding(bindingComponent, view);
    }
}
