/*
 * Binds a person entity to a selectable friend item: a root frame holding a layout with a check
 * box, a circular avatar and a nickname text. The binding runs both ways. setPersonInfo (or
 * setVariable with id 12) observes the entity and marks bit 0x1, and executeBindings pushes
 * dataChecked, the image URL and the nickname into the views. In the other direction,
 * checkedListener copies the check box state back into the entity whenever the user toggles it.
 * That listener is installed only during a full rebind (bit 0x2), which the constructor triggers,
 * so the write-back works from the first pass onward.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;

public class ItemMyFriendSelecterBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts and no id-only views, so only the five tagged views are mapped.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout layout;
    public final android.widget.CheckBox checkBox;
    public final android.widget.ImageView avatar;
    /**
     * The root frame is held so its tag can be cleared; nothing is bound to it.
     */
    private final com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout frame;
    /**
     * Private because only the nickname binding writes to it.
     */
    private final android.widget.TextView mboundView4;
    // variables
    private com.jalnomex.kfx.core.model.entity.PersonInfoEntity mPersonInfo;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener checkedListener = new android.databinding.InverseBindingListener() {
        // Reads mPersonInfo at the moment of the change, so it always writes into whichever person
        // is currently bound.
        @Override
        public void onChange() {
            // writes the check box state back into personInfo.dataChecked
            com.jalnomex.kfx.core.model.entity.PersonInfoEntity personInfo = mPersonInfo;
            // If no person is bound, the toggle is simply not recorded anywhere.
            boolean personInfoNotNull = false;
            boolean checkBoxIsChecked = false;

            // The state is read from the view itself, after the user's change has been applied.
            checkBoxIsChecked = checkBox.isChecked();


            personInfoNotNull = (personInfo) != (null);
            if (personInfoNotNull) {




                personInfo.setDataChecked(((checkBoxIsChecked) ? (true) : (false)));
            }
        }
    };

    public ItemMyFriendSelecterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, for the person entity.
        super(bindingComponent, root, 1);
        // Five tagged views: frame 0, layout 1, check box 2, avatar 3 and nickname text 4. Each
        // tag is cleared after capture.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layout = (android.widget.LinearLayout) bindings[1];
        this.layout.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[3];
        this.avatar.setTag(null);
        this.frame = (com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout) bindings[0];
        this.frame.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties the root view to this binding.
        setRootTag(root);
        // The first pass must run so that checkedListener is attached. Without it, toggles would
        // never reach the entity.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 outright. Every 0x3 test still matches, so a pending person change is
                // bound too.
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
            // Only id 12 is handled. The wrong type throws ClassCastException, and other ids
            // return false.
            case 12 :
                setPersonInfo((com.jalnomex.kfx.core.model.entity.PersonInfoEntity) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPersonInfo(com.jalnomex.kfx.core.model.entity.PersonInfoEntity PersonInfo) {
        // Re-registers slot 0 on the new person. Null only clears the old registration.
        updateRegistration(0, PersonInfo);
        this.mPersonInfo = PersonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 12 is announced before the rebind is queued.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public com.jalnomex.kfx.core.model.entity.PersonInfoEntity getPersonInfo() {
        return mPersonInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the single registration, so other local ids return false.
                return onChangePersonInfo((com.jalnomex.kfx.core.model.entity.PersonInfoEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonInfo(com.jalnomex.kfx.core.model.entity.PersonInfoEntity PersonInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 causes a rebind. A notification under any other id returns false.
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
            // The mask is taken and zeroed under the lock. A change made while binding runs is
            // left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean personInfoDataChecked = false;
        java.lang.String personInfoNickName = null;
        java.lang.String personInfoUserImage = null;
        com.jalnomex.kfx.core.model.entity.PersonInfoEntity personInfo = mPersonInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no person, dataChecked stays false and both strings stay null. The box then
                // shows unchecked, and the name text receives null.
                if (personInfo != null) {
                    // read personInfo.dataChecked
                    personInfoDataChecked = personInfo.getDataChecked();
                    // read personInfo.nickName
                    personInfoNickName = personInfo.getNickName();
                    // read personInfo.userImage
                    personInfoUserImage = personInfo.getUserImage();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.layout, -1, -2009910477);
            // Attached only on a full rebind. A null check listener is passed together with the
            // inverse listener, so checkedListener is the one hooked to check changes.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for both bits. Example: setPersonInfo with dataChecked true gives a mask of
            // 0x1, which ticks the box while the listener set-up above is skipped.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, personInfoDataChecked);
            // The same default user drawable is used for all three placeholder arguments.
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setCircleImageWithPlaceholders(this.avatar, personInfoUserImage, getDrawableFromResource(this.avatar, R.drawable.vip_default_user_image), getDrawableFromResource(this.avatar, R.drawable.vip_default_user_image), getDrawableFromResource(this.avatar, R.drawable.vip_default_user_image));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, personInfoNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemMyFriendSelecterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyFriendSelecterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id comes from the top-level package's R.
        return (ItemMyFriendSelecterBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.item_my_friend_selecter, root, attachToRoot, bindingComponent);
    }

    public static ItemMyFriendSelecterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyFriendSelecterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then bind verifies the root tag.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_my_friend_selecter, null, false), bindingComponent);
    }

    public static ItemMyFriendSelecterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyFriendSelecterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's binding tag. A null tag fails too.
        if (!"layout/item_my_friend_selecter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyFriendSelecterBinding(bindingComponent, view);
    }
}
