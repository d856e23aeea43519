/*
 * Binds one user search-result row. Given a UserEntity, it shows the nickname, an "Lv" grade label
 * with a grade-dependent background color, a seller state label and seller name that appear only
 * for sellers, and the signature. setUser, or setVariable with id 12, stores the user, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads the bits
 * once: either bit recomputes the user-derived text, colors and visibility, but only bit 0x2
 * paints the fixed backgrounds of the state and seller-name labels. A new user therefore refreshes
 * the content without repainting those two backgrounds.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.util.StringUtils2;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;

public class UserResultItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the avatar is found by id, and slots 0 to 5 are tagged views. executeBindings never
        // touches the avatar, so callers set its image.
        sViewsWithIds.put(R.id.iv_avatar, 6);
    }
    // views
    public final ImageView avatar;
    private final TextView gradeLabel;
    // variables
    private UserEntity user;

    private final LinearLayout container;
    private final TextView nickName;
    private final TextView signature;
    private final TextView sellerNameLabel;
    private final TextView stateLabel;
    /**
     * All bits start set, so the first pass runs both the user block and the fixed-background
     * block.
     */
    private long dirtyFlags = -1L;
    public UserResultItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar =
                (ImageView) bindings[6];
        this.container =
                (LinearLayout) bindings[0];
        container.setTag(null);
        this.nickName =
                (TextView) bindings[1];
        nickName.setTag(null);
        this.gradeLabel = (TextView) bindings[2];
        gradeLabel.setTag(null);
        this.stateLabel = (TextView) bindings[3];
        stateLabel.setTag(null);
        this.sellerNameLabel = (TextView) bindings[4];
        sellerNameLabel.setTag(null);
        this.signature = (TextView) bindings[5];
        signature.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh. Because the 0x3 mask covers it, a full refresh also
            // recomputes the user fields, using a null user if none was set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 12 is accepted and routed to setUser. Any other id returns false
            // and leaves the binding unchanged.
            case 12 :
                setUser((UserEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setUser(UserEntity User) {
        this.user = User;
        synchronized(this) {
            // Bit 0x1 means the user changed. OR-ing keeps any pending 0x2 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 12 before scheduling the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public UserEntity getUser() {
        return user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A local copy, so the whole pass works on one object.
        UserEntity user = this.user;
        String userSellerName = null;
        String userNickName = null;
        String userSignature = null;
        String userSellerState = null;
        int userGrade = 0;
        String gradeText = null;
        int gradeColor = 0;
        boolean userSignatureIsEmpty = false;
        int sellerVisibility = 0;

        // Runs when either the user changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null user the strings stay null and the grade stays 0, which gives "Lv0"
                // and the zero-grade color below.
                if (user != null) {
                    userSellerName = user.getSellerName();
                    userSignature = user.getSignature();
                    userNickName = user.getNickName();
                    userSellerState = user.getSellerState();
                    userGrade = user.getGrade();
                }

                // This result decides below whether "" replaces the signature text.
                userSignatureIsEmpty = StringUtils.isEmpty((CharSequence) userSignature);
                // Seller status comes only from the state string, not the seller name. A user with
                // a name but a non-seller state has both seller labels hidden.
                boolean userIsSeller = StringUtils2.toBoolean(userSellerState, false);
                // For example, grade 3 gives "Lv3". A negative grade gives text such as "Lv-2" and
                // is colored like 0.
                gradeText = "Lv" + userGrade;
                boolean userGradeGt0 = userGrade > 0;

            // per-branch flag bits; only the low bits are read below
            if ((dirtyFlags & 0x3L) != 0) {
                if (userSignatureIsEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (userIsSeller) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (userGradeGt0) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

                // Positive grades take the first color constant, and zero or negative grades take
                // the second. The chosen color is passed as the label background's tint.
                gradeColor = userGradeGt0 ? 0xFFFFA830 : 0xFFB8BCBC;
                // GONE rather than INVISIBLE, so non-seller rows give up the labels' space.
                sellerVisibility = userIsSeller ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // an empty signature is shown as ""
                if (userSignatureIsEmpty) {
                    userSignature = "";
                }
        }
        else {
                userSignature = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All user-derived views are written together under the same mask, so any user change
            // rewrites every field.
            TextViewBindingAdapter.setText(this.nickName, userNickName);
            TextViewBindingAdapter.setText(this.gradeLabel, gradeText);
            DrawableBindingAdapter.setBaseBackground(this.gradeLabel, getDrawableFromResource(this.gradeLabel, R.drawable.shape_label), gradeColor);
            // The state label gets only its visibility here, with no text. The seller-name label
            // gets both its text and the same visibility.
            this.stateLabel.setVisibility(sellerVisibility);
            TextViewBindingAdapter.setText(this.sellerNameLabel, userSellerName);
            this.sellerNameLabel.setVisibility(sellerVisibility);
            TextViewBindingAdapter.setText(this.signature, userSignature);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on bit 0x2, from construction or invalidateAll, because these two
            // backgrounds use fixed color constants that do not depend on the user.
            DrawableBindingAdapter.setBaseBackground(this.stateLabel, getDrawableFromResource(this.stateLabel, R.drawable.shape_label), 0xFFFFCF06);
            DrawableBindingAdapter.setBaseBackground(this.sellerNameLabel, getDrawableFromResource(this.sellerNameLabel, R.drawable.shape_label), 0xFF57CEE0);
        }
    }

    public static UserResultItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UserResultItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout comes from the app-level R. It attaches to root only when attachToRoot is
        // true.
        return (UserResultItemBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.item_user_result, root, attachToRoot, bindingComponent);
    }

    public static UserResultItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UserResultItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached with a null parent, then tag-checked in bind.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_user_result, null, false), bindingComponent);
    }

    public static UserResultItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserResultItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag with a RuntimeException that names
        // the tag it found.
        if (!"layout/item_user_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserResultItemBinding(bindingComponent, view);
    }
}
