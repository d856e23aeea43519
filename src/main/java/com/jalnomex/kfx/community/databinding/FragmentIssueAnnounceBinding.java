/*
 * Binds an announcement editing layout to an ActivityEntity. It shows the entity's type name and
 * content and picks the close icon by whether an entity is set. It hides the type label when the
 * name is empty and shows a hint string when the content is empty. setActivityEntity registers the
 * entity on observable slot 0, so a new entity or a change the entity reports sets bit 0x1 and
 * reruns executeBindings. Bit 0x4, set by invalidateAll, also applies the container's pressed
 * feedback colors. The editing flag is only stored.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.ActivityEntity;
import com.jalnomex.kfx.core.util.StringUtils;

public class FragmentIssueAnnounceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 come from these ids; mapBindings finds the root and slots 1 to 4 without this
     * table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.input_edit_text, 5);
        sViewsWithIds.put(R.id.text_size, 6);
        sViewsWithIds.put(R.id.announce, 7);
    }

    // views
    public final android.widget.TextView announce;
    public final android.widget.LinearLayout container;
    public final android.widget.ImageView closeIcon;
    public final android.widget.EditText inputEditText;
    private final android.support.v4.widget.NestedScrollView rootScrollView;
    private final android.widget.TextView activityTypeText;
    public final android.widget.TextView textSize;
    public final android.widget.TextView contentText;
    // variables
    private ActivityEntity mActivityEntity;
    private boolean mEditing;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit, and the 0x5 masks include it. The first pass therefore
            // applies both the entity views and the feedback colors.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each case casts and forwards to the setter. A null for editing throws
        // NullPointerException on unboxing, and an unknown id returns false.
        switch (variableId) {
            case 1 :
                setActivityEntity((ActivityEntity) variable);
                return true;
            case 31 :
                setEditing((boolean) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityEntity((ActivityEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityEntity(ActivityEntity activityEntity, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the registered entity sets bit 0x1, which reruns every 0x5 step on
            // the next pass.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityEntity activityEntity = mActivityEntity;
        boolean contentEmpty;
        int activityTypeVisibility;
        String activityEntityContent;
        Drawable closeIconDrawable;
        String activityEntityActivityTypeName;

        // The entity-derived values are computed only when bit 0x1 or 0x4 is set. Otherwise the
        // locals get placeholders that no later step reads, because the same mask guards every
        // use.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null entity yields a null name and content.
            if (activityEntity != null) {
                activityEntityActivityTypeName = activityEntity.getActivityTypeName();
                activityEntityContent = activityEntity.getContent();
            } else {
                activityEntityContent = null;
                activityEntityActivityTypeName = null;
            }
            boolean activityEntityNull = activityEntity == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (activityEntityNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            boolean activityTypeNameEmpty = StringUtils.isEmpty((CharSequence) activityEntityActivityTypeName);
            contentEmpty = StringUtils.isEmpty((CharSequence) activityEntityContent);
            // For example, with an entity set the icon resolves to ic_close_gray_24dp; with none
            // it is ic_more_and_more. Both are loaded through the icon view.
            closeIconDrawable = activityEntityNull ? getDrawableFromResource(this.closeIcon, R.drawable.ic_more_and_more)
                    : getDrawableFromResource(this.closeIcon, R.drawable.ic_close_gray_24dp);
            if ((dirtyFlags & 0x5L) != 0) {
                if (activityTypeNameEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (contentEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // For example, an empty type name gives GONE, so the label takes no space; a non-empty
            // one gives VISIBLE.
            activityTypeVisibility = activityTypeNameEmpty ? View.GONE : View.VISIBLE;
        } else {
            activityTypeVisibility = 0;
            closeIconDrawable = null;
            activityEntityActivityTypeName = null;
            activityEntityContent = null;
            contentEmpty = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // empty content shows the hint text instead
            if (contentEmpty) {
                // The hint is looked up through the content view's resources on every pass where
                // the content is empty.
                activityEntityContent = this.contentText.getResources().getString(R.string.add_your_interesting_activity);
            }
        } else {
            activityEntityContent = null;
        }

        // Bit 0x4 is set only by invalidateAll. The white background with the pressed cover color
        // is therefore applied on the first pass and after each full invalidation, not on entity
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setFeedBackColors(this.container, getColorFromResource(this.container, R.color.white), getColorFromResource(this.container, R.color.pressed_background_cover_color));
        }
        // The four entity-driven updates run together, so the icon, label text, label visibility
        // and content all come from the same snapshot of the entity.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.closeIcon, closeIconDrawable);
            TextViewBindingAdapter.setText(this.activityTypeText, activityEntityActivityTypeName);
            this.activityTypeText.setVisibility(activityTypeVisibility);
            TextViewBindingAdapter.setText(this.contentText, activityEntityContent);
        }
    }
    /**
     * Holds -1 only until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;
    public FragmentIssueAnnounceBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves observable slot 0 for the entity.
        super(bindingComponent, root, 1);
        // Eight slots: the root in slot 0, the four tag-located views in 1 to 4, and the ids in 5
        // to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.announce = (android.widget.TextView) bindings[7];
        this.container = (android.widget.LinearLayout) bindings[1];
        // Tags are cleared on the root and the four views executeBindings updates; the id-located
        // views keep theirs.
        this.container.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[4];
        this.closeIcon.setTag(null);
        this.inputEditText = (android.widget.EditText) bindings[5];
        this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.activityTypeText = (android.widget.TextView) bindings[2];
        this.activityTypeText.setTag(null);
        this.textSize = (android.widget.TextView) bindings[6];
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static FragmentIssueAnnounceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIssueAnnounceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentIssueAnnounceBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_issue_announce, root, attachToRoot, bindingComponent);
    }
    public static FragmentIssueAnnounceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIssueAnnounceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_issue_announce, null, false), bindingComponent);
    }
    public static FragmentIssueAnnounceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIssueAnnounceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws here before the constructor casts
        // any slot.
        if (!"layout/fragment_issue_announce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIssueAnnounceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activityEntity
        flag 1 (0x2L): editing
        flag 2 (0x4L): null
        flag 3 (0x8L): activityEntity == null ? ic_more_and_more : ic_close_gray_24dp (false)
        flag 4 (0x10L): activityEntity == null ? ic_more_and_more : ic_close_gray_24dp (true)
        flag 5 (0x20L): StringUtils.isEmpty(activityEntity.activityTypeName) (false)
        flag 6 (0x40L): StringUtils.isEmpty(activityEntity.activityTypeName) (true)
        flag 7 (0x80L): StringUtils.isEmpty(activityEntity.content) (false)
        flag 8 (0x100L): StringUtils.isEmpty(activityEntity.content) (true)
    flag mapping end*/

    public void setActivityEntity(ActivityEntity activityEntity) {
        // This moves the slot 0 listener to the new entity, so changes the old entity reports no
        // longer reach this binding. Passing null leaves no entity observed.
        updateRegistration(0, activityEntity);
        this.mActivityEntity = activityEntity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ActivityEntity getActivityEntity() {
        return this.mActivityEntity;
    }

    /**
     * Stores the flag only: no dirty bit is set and no rebind is requested, so no view changes.
     */
    public void setEditing(boolean editing) {
        this.mEditing = editing;
    }
    public boolean getEditing() {
        return this.mEditing;
    }
}
