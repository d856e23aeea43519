/*
 * Binds one group announcement row from three variables: the announcement entity, a select-mode
 * switch and a slide parameter. Each setter sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots the bits under the binding's lock and reruns only the view groups
 * whose mask they hit. The checkbox is two-way: the announcement's dataChecked value drives it,
 * and a listener writes user toggles back through setDataChecked. Only the announcement is
 * registered, as observable slot 0, so its change notifications also mark it dirty. Select mode
 * and the slide parameter update only through their setters.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ViewAnimationBindingAdapters;

public class ItemGroupAnnouncementBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view used here has a binding expression, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.CheckBox checkBox;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    // variables
    private com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity mAnnouncement;
    /**
     * Defaults to false until setSelectMode runs, so the first bind passes false to the checkbox
     * animation.
     */
    private boolean mSelectMode;
    private com.jalnomex.kfx.core.model.entity.param.SlideViewParam mSlideParam;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener checkBoxcheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the checkbox reports a checked change. It reads the new state from the view
        // and writes it into whatever announcement is held at that moment.
        @Override
        public void onChange() {
            // Inverse of announcement.dataChecked
            //         is announcement.setDataChecked(((boolean) callbackArg_0))
            boolean callbackArg0 = checkBox.isChecked();
            // localize variables for thread safety
            com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity announcement = mAnnouncement;
            // announcement != null
            boolean announcementJavaLangObjectNull = false;

            announcementJavaLangObjectNull = (announcement) != (null);
            // With no announcement set, the toggle is shown on the checkbox but stored nowhere.
            if (announcementJavaLangObjectNull) {
                announcement.setDataChecked(callbackArg0);
            }
        }
    };

    public ItemGroupAnnouncementBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable slot, filled by setAnnouncement as slot 0.
        super(bindingComponent, root, 1);
        // Six slots, all filled by views tagged for binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[5];
        this.checkBox.setTag(null);
        this.mboundView0 = (com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The first full bind runs with a null announcement, select mode false and a null slide
        // parameter.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is the full-rebind bit. The checkbox listener and the fixed styling in
            // executeBindings are applied only when it is set.
            mDirtyFlags = 0x8L;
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
        // Passing null under id 18 throws a NullPointerException when the cast unboxes it. Unknown
        // ids return false.
        if (18 == variableId) {
            setSelectMode((boolean) variable);
        }
        else if (82 == variableId) {
            setSlideParam((com.jalnomex.kfx.core.model.entity.param.SlideViewParam) variable);
        }
        else if (12 == variableId) {
            setAnnouncement((com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectMode(boolean SelectMode) {
        this.mSelectMode = SelectMode;
        synchronized(this) {
            // Bit 0x2 marks select mode. The flag is OR-ed in so that other pending bits survive.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public boolean isSelectMode() {
        return mSelectMode;
    }
    public void setSlideParam(com.jalnomex.kfx.core.model.entity.param.SlideViewParam SlideParam) {
        this.mSlideParam = SlideParam;
        synchronized(this) {
            // Bit 0x4 marks the slide parameter. No observable registration is made, so changes
            // inside it need a new setSlideParam call.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public com.jalnomex.kfx.core.model.entity.param.SlideViewParam getSlideParam() {
        return mSlideParam;
    }
    public void setAnnouncement(com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity Announcement) {
        // Moves observable slot 0 to the new announcement before storing it, so only that
        // announcement's notifications lead to onChangeAnnouncement.
        updateRegistration(0, Announcement);
        this.mAnnouncement = Announcement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity getAnnouncement() {
        return mAnnouncement;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot returns false.
                return onChangeAnnouncement((com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnnouncement(com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity Announcement, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the announcement dirty. Other field ids return false without
            // setting any bit.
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
        // Each mask combines one variable's bit with 0x8, so a full rebind reruns every group
        // while a single setter reruns only its own group. For example, setSlideParam sets 0x4, so
        // only the 0xc group runs.
        long dirtyFlags = 0;
        boolean announcementDataChecked = false;
        java.lang.String announcementReleaseDate = null;
        java.lang.String announcementContent = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that races with this
            // pass sets a fresh bit for a later pass.
            mDirtyFlags = 0;
        }
        boolean selectMode = mSelectMode;
        com.jalnomex.kfx.core.model.entity.param.SlideViewParam slideParam = mSlideParam;
        com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity announcement = mAnnouncement;

        if ((dirtyFlags & 0x9L) != 0) {

                // A null announcement keeps dataChecked false and both texts null, so the checkbox
                // is unchecked and the texts are cleared.
                if (announcement != null) {
                    // read announcement.content
                    announcementContent = announcement.getContent();
                    // read announcement.releaseDate
                    announcementReleaseDate = announcement.getReleaseDate();
                    // read announcement.dataChecked
                    announcementDataChecked = announcement.getDataChecked();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, announcementDataChecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, announcementReleaseDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, announcementContent);
        }
        // Mask 0xa is select mode or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewAnimationBindingAdapters.setVisibleWithAnim(this.checkBox, selectMode);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The inverse listener is attached only on a full rebind, and passing null for the
            // plain listener leaves only the write-back path.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.checkBoxcheckedAttrChanged);
            // Constant feedback colors are applied to the row root only on a full rebind, since no
            // variable affects them.
            DrawableBindingAdapter.setFeedBackColors(this.mboundView0, 0xffffffff, -2009910477);
            ImageBindingAdapter.setUnPressableImageSrc(this.mboundView2, getDrawableFromResource(this.mboundView2, R.drawable.ic_notification), -7829368);
        }
        // Mask 0xc is the slide parameter or a full rebind, so a null parameter is also passed on
        // the first bind.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAnimationBindingAdapters.setSlideAnim(this.mboundView1, slideParam);
        }
    }

    public static ItemGroupAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the application.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates with the given parent through DataBindingUtil, so the layout params come from
        // root even when attachToRoot is false.
        return (ItemGroupAnnouncementBinding) DataBindingUtil.inflate(inflater, R.layout.item_group_announcement, root, attachToRoot, bindingComponent);
    }

    public static ItemGroupAnnouncementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupAnnouncementBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the result to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_group_announcement, null, false), bindingComponent);
    }

    public static ItemGroupAnnouncementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupAnnouncementBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException is thrown and no
        // binding is created.
        if (!"layout/item_group_announcement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupAnnouncementBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): announcement
        flag 1 (0x2L): selectMode
        flag 2 (0x4L): slideParam
        flag 3 (0x8L): null
    flag mapping end*/
}
