/*
 * Fills one like-or-forward row from a LikeAndForwardInfoEntity: a nickname, a level label whose
 * background color depends on the grade, the content, and two seller views that appear only when
 * seller is "1". setLikeAndForwardInfo stores the entity, sets a dirty bit in mDirtyFlags and
 * requests a rebind. executeBindings snapshots and clears the bits under the binding's lock, then
 * derives and writes the values. No observable slot is reserved and onFieldChange always returns
 * false. Edits made inside the entity therefore reach the views only when the entity is set again
 * or the binding is invalidated.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;

public class ItemForwardOrLikeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar is the only view without a binding expression. It takes slot 6, so the avatar
        // field can still be filled.
        sViewsWithIds.put(R.id.iv_avatar, 6);
    }
    // views
    public final android.widget.ImageView avatar;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView5;
    public final android.widget.TextView sellerSimple;
    // variables
    private com.jalnomex.kfx.core.model.entity.LikeAndForwardInfoEntity mLikeAndForwardInfo;

    public ItemForwardOrLikeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observable slots, so the entity is held as a plain reference and never registered
        // for change callbacks.
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 5 are tagged bound views, and 6 is the avatar from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.sellerSimple = (android.widget.TextView) bindings[4];
        this.sellerSimple.setTag(null);
        setRootTag(root);
        // The first full bind runs with a null entity. Both seller views are hidden, and the label
        // reads "Lv" followed by the text "null".
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-rebind bit. It is also the only bit that applies the fixed
            // background of mboundView3 at the end of executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 12 is handled, and a value of another type under that id fails the cast with
            // a ClassCastException.
            if (12 == variableId) {
                setLikeAndForwardInfo((com.jalnomex.kfx.core.model.entity.LikeAndForwardInfoEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setLikeAndForwardInfo(com.jalnomex.kfx.core.model.entity.LikeAndForwardInfoEntity LikeAndForwardInfo) {
        // The entity is stored without updateRegistration, so the binding does not listen to
        // changes inside it.
        this.mLikeAndForwardInfo = LikeAndForwardInfo;
        synchronized(this) {
            // Bit 0x1 marks the entity as changed, and OR-ing it keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.jalnomex.kfx.core.model.entity.LikeAndForwardInfoEntity getLikeAndForwardInfo() {
        return mLikeAndForwardInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is nothing to react to, so every callback is
        // reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String likeAndForwardInfoContent = null;
        java.lang.String likeAndForwardInfoNickName = null;
        java.lang.String likeAndForwardInfoSeller = null;
        java.lang.Integer likeAndForwardInfoGrade = null;
        java.lang.String likeAndForwardInfoSellerSimple = null;
        boolean likeAndForwardInfoContentEmpty = false;
        int likeAndForwardInfoGradeIntValue0 = 0;
        boolean likeAndForwardInfoGradeIntValue = false;
        boolean likeAndForwardInfoSellerEquals1 = false;
        java.lang.String likeAndForwardInfoGradeLv = null;
        int likeAndForwardInfoContentViewGoneViewVisible = 0;
        int likeAndForwardInfoSellerViewVisibleViewGone = 0;
        int likeAndForwardInfoGradeColor = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entity is read once, so all values in this pass come from the same object.
        com.jalnomex.kfx.core.model.entity.LikeAndForwardInfoEntity likeAndForwardInfo = mLikeAndForwardInfo;

        // Mask 0x3 is the entity bit or the full-rebind bit. Either one recomputes every derived
        // value.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity leaves all five fields null. This hides both seller views, and
                // safeUnbox turns the null grade into 0 for the color test.
                if (likeAndForwardInfo != null) {
                    // read likeAndForwardInfo.content
                    likeAndForwardInfoContent = likeAndForwardInfo.getContent();
                    // read likeAndForwardInfo.nickName
                    likeAndForwardInfoNickName = likeAndForwardInfo.getNickName();
                    // read likeAndForwardInfo.seller
                    likeAndForwardInfoSeller = likeAndForwardInfo.getSeller();
                    // read likeAndForwardInfo.grade
                    likeAndForwardInfoGrade = likeAndForwardInfo.getGrade();
                    // read likeAndForwardInfo.sellerSimple
                    likeAndForwardInfoSellerSimple = likeAndForwardInfo.getSellerSimple();
                }


                    // read StringUtils.isEmpty(likeAndForwardInfo.content)
                    likeAndForwardInfoContentEmpty = StringUtils.isEmpty((java.lang.CharSequence)(likeAndForwardInfoContent));
                    // read DynamicUtil.safeUnbox(likeAndForwardInfo.grade)
                    likeAndForwardInfoGradeIntValue0 = DynamicUtil.safeUnbox(likeAndForwardInfoGrade);
                    // read ("Lv") + (likeAndForwardInfo.grade)
                    likeAndForwardInfoGradeLv = ("Lv") + (likeAndForwardInfoGrade);

                // Bit 0x20 records empty content and bit 0x10 non-empty content. Both are set only
                // in the local copy.
                if((dirtyFlags & 0x3L) != 0) {
                    if(likeAndForwardInfoContentEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // The seller is compared to "1" with equals. For example, "1" gives VISIBLE, while
                // "0", any other value or null gives GONE for both seller views.
                if(likeAndForwardInfoSeller != null) {
                    // read likeAndForwardInfo.seller.equals("1")
                    likeAndForwardInfoSellerEquals1 = likeAndForwardInfoSeller.equals("1");
                }
                // Bit 0x8 records seller "1" and bit 0x4 any other seller. Like the other branch
                // bits, they stay in the local copy.
                if((dirtyFlags & 0x3L) != 0) {
                    if(likeAndForwardInfoSellerEquals1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // read StringUtils.isEmpty(likeAndForwardInfo.content) ? View.GONE : View.VISIBLE
                    likeAndForwardInfoContentViewGoneViewVisible = (likeAndForwardInfoContentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read DynamicUtil.safeUnbox(likeAndForwardInfo.grade) > 0
                    likeAndForwardInfoGradeIntValue = ((likeAndForwardInfoGradeIntValue0) > (0));
                    // read likeAndForwardInfo.seller.equals("1") ? View.VISIBLE : View.GONE
                    likeAndForwardInfoSellerViewVisibleViewGone = (likeAndForwardInfoSellerEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

                // A grade above zero picks the first color constant; zero, a negative grade or
                // null picks the second. For example, grade 3 gives "Lv3" with -22480, and grade 0
                // gives "Lv0" with -4670276.
                if((dirtyFlags & 0x3L) != 0) {
                    if(likeAndForwardInfoGradeIntValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read (DynamicUtil.safeUnbox(likeAndForwardInfo.grade) > 0) ? -22480 : -4670276
                    likeAndForwardInfoGradeColor = (likeAndForwardInfoGradeIntValue) ? (-22480) : (-4670276);
            }
        // The texts, the label background and the visibilities are all written under the same
        // mask, so they change together whenever the entity is set.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, likeAndForwardInfoNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, likeAndForwardInfoGradeLv);
            // The label text and its background color both derive from the same grade, so they
            // cannot disagree within one pass.
            DrawableBindingAdapter.setBaseBackground(this.mboundView2, getDrawableFromResource(this.mboundView2, R.drawable.shape_label), likeAndForwardInfoGradeColor);
            // mboundView3 and sellerSimple share one visibility value, so they always appear and
            // disappear together.
            this.mboundView3.setVisibility(likeAndForwardInfoSellerViewVisibleViewGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, likeAndForwardInfoContent);
            // The text is set even when the content is empty; the view is then hidden with GONE
            // rather than left showing blank space.
            this.mboundView5.setVisibility(likeAndForwardInfoContentViewGoneViewVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sellerSimple, likeAndForwardInfoSellerSimple);
            this.sellerSimple.setVisibility(likeAndForwardInfoSellerViewVisibleViewGone);
        }
        // Only the full-rebind bit sets the background of mboundView3, because its color is a
        // constant that no variable changes.
        if ((dirtyFlags & 0x2L) != 0) {

            DrawableBindingAdapter.setBaseBackground(this.mboundView3, getDrawableFromResource(this.mboundView3, R.drawable.shape_label), -12538);
        }
    }

    public static ItemForwardOrLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the application.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForwardOrLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates with the given parent through DataBindingUtil, so the layout params come from
        // root even when attachToRoot is false.
        return (ItemForwardOrLikeBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.item_forward_or_like, root, attachToRoot, bindingComponent);
    }

    public static ItemForwardOrLikeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForwardOrLikeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the result through bind.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_forward_or_like, null, false), bindingComponent);
    }

    public static ItemForwardOrLikeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForwardOrLikeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, including a view with a null tag, fails with
        // a RuntimeException.
        if (!"layout/item_forward_or_like_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemForwardOrLikeBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): likeAndForwardInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
