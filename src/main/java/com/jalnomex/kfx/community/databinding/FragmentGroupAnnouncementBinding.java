/*
 * Drives an announcement screen layout that embeds a swipe layout. Three flags decide which panels
 * show and whether the checkbox is ticked, and two click listeners are attached to a container and
 * a text view. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings clears the bits under the lock, updates only the views whose bits (or the
 * full-rebind bit 0x40) are set, and finally runs the included swipe binding. The included binding
 * is observed in slot 0 and folded into invalidateAll and hasPendingBindings, so this binding is
 * pending whenever the child is.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.widget.autolayout.AutoFrameLayout;

public class FragmentGroupAnnouncementBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include sits inside view slot 1 (contentFrame); its binding is stored at index 9 of
        // the bindings array and is inflated from the core module's layout_default_swipe.
        sIncludes.setIncludes(1,
            new String[] {"layout_default_swipe"},
            new int[] {9},
            new int[] {R.layout.layout_default_swipe});
        // The edit and submit buttons have no expressions and are found by id into slots 10 and
        // 11, which is why the constructor keeps their tags.
        sViewsWithIds.put(com.jalnomex.kfx.community.R.id.btn_edit, 10);
        sViewsWithIds.put(com.jalnomex.kfx.community.R.id.btn_submit, 11);
    }
    // views
    public final CheckBox checkBox;
    public final RelativeLayout contentLayout;
    public final LinearLayout editButton;
    public final LinearLayout submitButton;
    // variables
    private View.OnClickListener mContainerClickListener;
    private boolean mChecked;
    private boolean mHasNotice;
    private View.OnClickListener mTextClickListener;
    private boolean mEditMode;
    // views
    public final LayoutDefaultSwipeBinding defaultSwipe;
    private final AutoFrameLayout rootLayout;
    private final FrameLayout contentFrame;
    private final ImageView submitIcon;
    private final ImageView addIcon;
    private final LinearLayout clickContainer;
    private final TextView clickText;
    public final LinearLayout announcementLayout;
    // bit 0: included swipe layout, 1: editMode, 2: hasNotice, 3: checked,
    // 4: text click listener, 5: container click listener, 6: full rebind
    private long mDirtyFlags = -1L;

    public FragmentGroupAnnouncementBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, used for the included swipe binding.
        super(bindingComponent, root, 1);
        // Twelve slots: 0 to 8 hold tagged views, 9 holds the included binding, and 10 and 11 hold
        // the id-only buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[7];
        this.checkBox.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.editButton = (LinearLayout) bindings[10];
        this.defaultSwipe = (LayoutDefaultSwipeBinding) bindings[9];
        // Records defaultSwipe as contained in this binding, so the two are handled as parent and
        // child.
        setContainedBinding(this.defaultSwipe);
        this.rootLayout = (AutoFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.submitIcon = (ImageView) bindings[3];
        this.submitIcon.setTag(null);
        this.addIcon = (ImageView) bindings[4];
        this.addIcon.setTag(null);
        this.clickContainer = (LinearLayout) bindings[6];
        this.clickContainer.setTag(null);
        this.clickText = (TextView) bindings[8];
        this.clickText.setTag(null);
        this.submitButton = (LinearLayout) bindings[11];
        this.announcementLayout = (LinearLayout) bindings[2];
        this.announcementLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone forces a full pass, because every mask tested in executeBindings
                // (0x46, 0x48, 0x42, 0x40, 0x60, 0x50) contains it.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, so a full rebind here also rewrites every view of the
        // swipe layout.
        defaultSwipe.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child work counts as pending here even when this binding's own flags are zero.
        if (defaultSwipe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Five ids are handled and unknown ids return false; a null for the boolean ids 30, 45
            // or 35 throws when it is unboxed.
            if (67 == variableId) {
                setContainerClickListener((View.OnClickListener) variable);
            }
            else if (30 == variableId) {
                setChecked((boolean) variable);
            }
            else if (45 == variableId) {
                setHasNotice((boolean) variable);
            }
            else if (68 == variableId) {
                setTextClickListener((View.OnClickListener) variable);
            }
            else if (35 == variableId) {
                setEditMode((boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * A null listener is stored as is and handed to setOnClickListener on the next pass.
     */
    public void setContainerClickListener(View.OnClickListener ContainerClickListener) {
        this.mContainerClickListener = ContainerClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public View.OnClickListener getContainerClickListener() {
        return mContainerClickListener;
    }
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public boolean getChecked() {
        return mChecked;
    }
    public void setHasNotice(boolean HasNotice) {
        this.mHasNotice = HasNotice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public boolean getHasNotice() {
        return mHasNotice;
    }
    public void setTextClickListener(View.OnClickListener TextClickListener) {
        this.mTextClickListener = TextClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public View.OnClickListener getTextClickListener() {
        return mTextClickListener;
    }
    public void setEditMode(boolean EditMode) {
        this.mEditMode = EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public boolean getEditMode() {
        return mEditMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultSwipe((LayoutDefaultSwipeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultSwipe(LayoutDefaultSwipeBinding defaultSwipe, int fieldId) {
        switch (fieldId) {
            // A whole-object change (field id 0) on the child sets bit 0 and returns true, so the
            // base class schedules a rebind. No view update below tests bit 0, so that pass
            // reaches the child through executeBindingsOn.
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
            // Snapshot and reset happen in one locked block, so a setter running during this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editMode = mEditMode;
        boolean hasNotice = mHasNotice;
        int announcementVisibility = 0;
        boolean checked = mChecked;
        int contentVisibility = 0;
        View.OnClickListener textClickListener = mTextClickListener;
        View.OnClickListener containerClickListener = mContainerClickListener;

        // 0x46 covers editMode (0x2), hasNotice (0x4) and full rebind (0x40), the inputs of the
        // announcement visibility.
        if ((dirtyFlags & 0x46L) != 0) {
            if((dirtyFlags & 0x42L) != 0) {
                if(editMode) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
                // the announcement is shown only outside edit mode
                boolean hasNoticeAndNotInEditMode = !editMode & hasNotice;
            if((dirtyFlags & 0x46L) != 0) {
                if(hasNoticeAndNotInEditMode) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
                // For example, editMode false with hasNotice true gives VISIBLE, while editMode
                // true gives GONE whatever hasNotice is.
                announcementVisibility = hasNoticeAndNotInEditMode ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x42L) != 0) {
                // contentVisibility is computed only under 0x42. When just hasNotice changed it
                // stays 0, but it is not applied either, since the write below tests the same
                // mask.
                contentVisibility = editMode ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Runs on checked (0x8) or full rebind only.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.announcementLayout.setVisibility(announcementVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // No variable feeds these icons, so they are set only on a full rebind, with the same
            // fixed color argument passed for both.
            ImageBindingAdapter.setUnPressableImageSrc(this.submitIcon, getDrawableFromResource(submitIcon, com.jalnomex.kfx.community.R.drawable.ic_submit_contract), -1358009);
            ImageBindingAdapter.setUnPressableImageSrc(this.addIcon, getDrawableFromResource(addIcon, com.jalnomex.kfx.community.R.drawable.ic_add_white_24dp), -1358009);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Each listener is reapplied only when its own bit (0x20 or 0x10) or the full-rebind
            // bit is set.
            this.clickContainer.setOnClickListener(containerClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.clickText.setOnClickListener(textClickListener);
        }
        // Runs the child's pending bindings on every pass, after this binding's own views,
        // whatever bits were set.
        executeBindingsOn(defaultSwipe);
    }
    public static FragmentGroupAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentGroupAnnouncementBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.community.R.layout.fragment_group_announcement, root, attachToRoot, bindingComponent);
    }
    public static FragmentGroupAnnouncementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupAnnouncementBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind's tag check.
        return bind(inflater.inflate(com.jalnomex.kfx.community.R.layout.fragment_group_announcement, null, false), bindingComponent);
    }
    public static FragmentGroupAnnouncementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupAnnouncementBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not carrying this layout's root tag, naming that tag in the exception.
        if ("layout/fragment_group_announcement_0".equals(view.getTag())) {
            return new FragmentGroupAnnouncementBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
